/*
 * Binds the settings screen's layout to typed view fields so callers can reach its views without
 * repeated lookups. Callers get an instance in one of two ways: from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on a view tree that already exists.
 * bind looks up every required child by id in a fixed order. It then either passes them all to the
 * constructor or throws, naming the first id it could not find. The instance holds no other state,
 * and getRoot returns the LinearLayout that every field was found under.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivitySetting
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so the layout's top element must be a
     * LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addEnergyLayout;

    @NonNull
    public final EditText energyValue;

    @NonNull
    public final EditText etWebUrl;

    @NonNull
    public final TextView miniGameServerText;

    @NonNull
    public final LinearLayout miniGameSwitchLayout;

    @NonNull
    public final TextIndicateView moreAboutUs;

    @NonNull
    public final LinearLayout moreSwitchUrl;

    @NonNull
    public final ToggleButton moreSwitchUrlTb;

    @NonNull
    public final TextView moreSwitchUrlText;

    @NonNull
    public final GPGameTitleBar moreTitleBar;

    @NonNull
    public final TextIndicateView moreUpdate;

    @NonNull
    public final LinearLayout settingChannelLayout;

    @NonNull
    public final TextIndicateView settingFeedbackSuggest;

    @NonNull
    public final EditText settingOverrideChannel;

    @NonNull
    public final LinearLayout settingWebLayout;

    /**
     * The arguments follow the order in which bind looks the views up, which is alphabetical by
     * name. Several arguments share a type, for example six are LinearLayout and three are
     * EditText. Swapping two of the same type still compiles, but silently binds the wrong views,
     * so a new view must go in the same position here and in the call in bind.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button addEnergyBtn,
            @NonNull LinearLayout addEnergyLayout, @NonNull Button btWebOpen, @NonNull EditText energyValue,
            @NonNull EditText etWebUrl, @NonNull TextView miniGameServerText,
            @NonNull ToggleButton miniGameSwitch, @NonNull LinearLayout miniGameSwitchLayout,
            @NonNull TextIndicateView moreAboutUs, @NonNull LinearLayout moreSwitchUrl,
            @NonNull ToggleButton moreSwitchUrlTb, @NonNull TextView moreSwitchUrlText,
            @NonNull GPGameTitleBar moreTitleBar, @NonNull TextIndicateView moreUpdate,
            @NonNull LinearLayout settingChannelLayout, @NonNull TextIndicateView settingFeedbackSuggest,
            @NonNull EditText settingOverrideChannel, @NonNull Button settingOverrideChannelBtn,
            @NonNull LinearLayout settingWebLayout) {
        this.rootView = rootView;
        this.addEnergyLayout = addEnergyLayout;
        this.energyValue = energyValue;
        this.etWebUrl = etWebUrl;
        this.miniGameServerText = miniGameServerText;
        this.miniGameSwitchLayout = miniGameSwitchLayout;
        this.moreAboutUs = moreAboutUs;
        this.moreSwitchUrl = moreSwitchUrl;
        this.moreSwitchUrlTb = moreSwitchUrlTb;
        this.moreSwitchUrlText = moreSwitchUrlText;
        this.moreTitleBar = moreTitleBar;
        this.moreUpdate = moreUpdate;
        this.settingChannelLayout = settingChannelLayout;
        this.settingFeedbackSuggest = settingFeedbackSuggest;
        this.settingOverrideChannel = settingOverrideChannel;
        this.settingWebLayout = settingWebLayout;
    }

    /**
     * Returns the exact view passed to bind, which is the ancestor every field was found under.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand, so bind
     * receives the inflated root rather than the parent that LayoutInflater would return when
     * attaching. When attachToParent is true, parent must be non-null, because addView is called
     * on it. With a non-null parent and false, the parent still supplies the root's layout
     * parameters without the root being added.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup searches the whole subtree under rootView, so a matching id nested at any depth
     * satisfies it. If an id occurs more than once, the first view findViewById reaches is used.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw below with id still set to the id that failed. Because lookups run in the
        // listed order, only the first absent view is reported: if both bt_web_open and
        // more_update are missing, the message names bt_web_open.
        missingId: {
            id = R.id.add_energy_btn;
            Button addEnergyBtn = rootView.findViewById(id);
            if (addEnergyBtn == null) {
                break missingId;
            }

            id = R.id.add_energy_layout;
            LinearLayout addEnergyLayout = rootView.findViewById(id);
            if (addEnergyLayout == null) {
                break missingId;
            }

            id = R.id.bt_web_open;
            Button btWebOpen = rootView.findViewById(id);
            if (btWebOpen == null) {
                break missingId;
            }

            id = R.id.energy_value;
            EditText energyValue = rootView.findViewById(id);
            if (energyValue == null) {
                break missingId;
            }

            id = R.id.et_web_url;
            EditText etWebUrl = rootView.findViewById(id);
            if (etWebUrl == null) {
                break missingId;
            }

            id = R.id.mini_game_server_text;
            TextView miniGameServerText = rootView.findViewById(id);
            if (miniGameServerText == null) {
                break missingId;
            }

            id = R.id.mini_game_switch;
            ToggleButton miniGameSwitch = rootView.findViewById(id);
            if (miniGameSwitch == null) {
                break missingId;
            }

            id = R.id.mini_game_switch_layout;
            LinearLayout miniGameSwitchLayout = rootView.findViewById(id);
            if (miniGameSwitchLayout == null) {
                break missingId;
            }

            id = R.id.more_about_us;
            TextIndicateView moreAboutUs = rootView.findViewById(id);
            if (moreAboutUs == null) {
                break missingId;
            }

            id = R.id.more_switch_url;
            LinearLayout moreSwitchUrl = rootView.findViewById(id);
            if (moreSwitchUrl == null) {
                break missingId;
            }

            id = R.id.more_switch_url_tb;
            ToggleButton moreSwitchUrlTb = rootView.findViewById(id);
            if (moreSwitchUrlTb == null) {
                break missingId;
            }

            id = R.id.more_switch_url_text;
            TextView moreSwitchUrlText = rootView.findViewById(id);
            if (moreSwitchUrlText == null) {
                break missingId;
            }

            id = R.id.more_title_bar;
            GPGameTitleBar moreTitleBar = rootView.findViewById(id);
            if (moreTitleBar == null) {
                break missingId;
            }

            id = R.id.more_update;
            TextIndicateView moreUpdate = rootView.findViewById(id);
            if (moreUpdate == null) {
                break missingId;
            }

            id = R.id.setting_channel_layout;
            LinearLayout settingChannelLayout = rootView.findViewById(id);
            if (settingChannelLayout == null) {
                break missingId;
            }

            id = R.id.setting_feedback_suggest;
            TextIndicateView settingFeedbackSuggest = rootView.findViewById(id);
            if (settingFeedbackSuggest == null) {
                break missingId;
            }

            id = R.id.setting_override_channel;
            EditText settingOverrideChannel = rootView.findViewById(id);
            if (settingOverrideChannel == null) {
                break missingId;
            }

            id = R.id.setting_override_channel_btn;
            Button settingOverrideChannelBtn = rootView.findViewById(id);
            if (settingOverrideChannelBtn == null) {
                break missingId;
            }

            id = R.id.setting_web_layout;
            LinearLayout settingWebLayout = rootView.findViewById(id);
            if (settingWebLayout == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException instead of
            // the missing-view exception.
            return new ActivitySettingBinding((LinearLayout) rootView, addEnergyBtn, addEnergyLayout,
                    btWebOpen, energyValue, etWebUrl, miniGameServerText, miniGameSwitch,
                    miniGameSwitchLayout, moreAboutUs, moreSwitchUrl, moreSwitchUrlTb,
                    moreSwitchUrlText, moreTitleBar, moreUpdate, settingChannelLayout,
                    settingFeedbackSuggest, settingOverrideChannel, settingOverrideChannelBtn,
                    settingWebLayout);
        }
        // getResourceName turns the numeric id into its full name, such as package:id/entry, for
        // the message. It throws Resources.NotFoundException if the id is not among the app's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor inflate declares it and callers are not
        // forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
