/*
 * Holds typed references to the main mine page: the swipe-refresh root plus ten child views found
 * by ID, such as the banner, tab app bar, tab indicator, view pager and the user header views.
 * inflate builds the view tree from the layout and hands its root to bind. bind fetches each child
 * in a fixed order, stops at the first one absent and throws a NullPointerException carrying that
 * ID's resource name. Once built, the object only keeps these references and does no further work.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ll.llgame.view.widget.BannerView;
import com.ll.llgame.view.widget.MineTopBarUserView;
import com.ll.llgame.view.widget.MineUserInfoView;
import com.ll.llgame.view.widget.SimpleIndicatorView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for FragmentMainMine
 */
public final class FragmentMainMineBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object here and to mineRefresh, so both fields
     * point at one view.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    /**
     * Never looked up by ID: the root layout is itself the refresh container. Listeners or refresh
     * state set through this field therefore act on the root.
     */
    @NonNull
    public final SwipeRefreshLayout mineRefresh;

    @NonNull
    public final ImageView mineBackground;

    @NonNull
    public final TextView mineEntrance;

    @NonNull
    public final LinearLayout mineMyGameTitle;

    @NonNull
    public final BannerView mineAdvertiseBanner;

    @NonNull
    public final AppBarLayout mineTabAppBarLayout;

    @NonNull
    public final LinearLayout mineTabEntranceContainer;

    @NonNull
    public final SimpleIndicatorView mineTabIndicator;

    @NonNull
    public final ViewPager mineTabViewPager;

    @NonNull
    public final MineTopBarUserView mineTopBarUser;

    @NonNull
    public final MineUserInfoView mineUserInfo;

    /**
     * Public and unchecked: it stores whatever views it is given. Only bind ensures they come from
     * one inflated tree and that mineRefresh is the root.
     */
    public FragmentMainMineBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout mineRefresh,
            @NonNull ImageView mineBackground,
            @NonNull TextView mineEntrance,
            @NonNull LinearLayout mineMyGameTitle,
            @NonNull BannerView mineAdvertiseBanner,
            @NonNull AppBarLayout mineTabAppBarLayout,
            @NonNull LinearLayout mineTabEntranceContainer,
            @NonNull SimpleIndicatorView mineTabIndicator,
            @NonNull ViewPager mineTabViewPager,
            @NonNull MineTopBarUserView mineTopBarUser,
            @NonNull MineUserInfoView mineUserInfo) {
        this.rootView = rootView;
        this.mineRefresh = mineRefresh;
        this.mineBackground = mineBackground;
        this.mineEntrance = mineEntrance;
        this.mineMyGameTitle = mineMyGameTitle;
        this.mineAdvertiseBanner = mineAdvertiseBanner;
        this.mineTabAppBarLayout = mineTabAppBarLayout;
        this.mineTabEntranceContainer = mineTabEntranceContainer;
        this.mineTabIndicator = mineTabIndicator;
        this.mineTabViewPager = mineTabViewPager;
        this.mineTopBarUser = mineTopBarUser;
        this.mineUserInfo = mineUserInfo;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach, so the caller
        // must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives the layout's own root rather
        // than the parent. The parent is still used to build layout params; with attachToParent
        // true a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMineBinding bind(@NonNull View rootView) {
        // id always holds the ID being fetched. For example, if mine_entrance is absent,
        // mine_background is found first, the second check breaks out with id still set to
        // mine_entrance, and the message names that view.
        int id;
        missingId: {
            id = R.id.mine_background;
            ImageView mineBackground = rootView.findViewById(id);
            if (mineBackground == null) {
                break missingId;
            }

            id = R.id.mine_entrance;
            TextView mineEntrance = rootView.findViewById(id);
            if (mineEntrance == null) {
                break missingId;
            }

            id = R.id.mine_my_game_title;
            LinearLayout mineMyGameTitle = rootView.findViewById(id);
            if (mineMyGameTitle == null) {
                break missingId;
            }

            id = R.id.mine_advertise_banner;
            BannerView mineAdvertiseBanner = rootView.findViewById(id);
            if (mineAdvertiseBanner == null) {
                break missingId;
            }

            id = R.id.mine_tab_app_bar_layout;
            AppBarLayout mineTabAppBarLayout = rootView.findViewById(id);
            if (mineTabAppBarLayout == null) {
                break missingId;
            }

            id = R.id.mine_tab_entrance_container;
            LinearLayout mineTabEntranceContainer = rootView.findViewById(id);
            if (mineTabEntranceContainer == null) {
                break missingId;
            }

            id = R.id.mine_tab_indicator;
            SimpleIndicatorView mineTabIndicator = rootView.findViewById(id);
            if (mineTabIndicator == null) {
                break missingId;
            }

            id = R.id.mine_tab_view_pager;
            ViewPager mineTabViewPager = rootView.findViewById(id);
            if (mineTabViewPager == null) {
                break missingId;
            }

            id = R.id.mine_top_bar_user;
            MineTopBarUserView mineTopBarUser = rootView.findViewById(id);
            if (mineTopBarUser == null) {
                break missingId;
            }

            id = R.id.mine_user_info;
            MineUserInfoView mineUserInfo = rootView.findViewById(id);
            if (mineUserInfo == null) {
                break missingId;
            }

            // The root is cast twice, once for rootView and once for mineRefresh. A layout whose
            // root is not a SwipeRefreshLayout makes this throw ClassCastException even when every
            // child was found.
            return new FragmentMainMineBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, mineBackground, mineEntrance, mineMyGameTitle, mineAdvertiseBanner, mineTabAppBarLayout, mineTabEntranceContainer, mineTabIndicator, mineTabViewPager, mineTopBarUser, mineUserInfo);
        }
        // getResourceName turns the int ID into its full package:type/name form. This only runs
        // after a failed lookup, so the exception always names exactly one missing view, the first
        // one in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
