/*
 * Base view holder for chat rows. onCreate runs once per row view: it inflates the subclass's
 * content layout into the bubble container and wires the tap, long-press and failed-mark handlers.
 * bind runs for each message, stores it, then lays out the time, side, bubble background, avatar,
 * name and sending state before bindContentView. The click handlers read the message field when
 * the click happens, so they act on the message bound last. The action listener comes from the
 * adapter only when it is a MessageAdapter.
 */
package chat.message.status;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.im.chat.module.contact.holder.MessageItem;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.base.holder.BaseViewHolder;
import com.veltevio.chat_v2.databinding.HolderMessageItemBaseBinding;
import com.veltevio.chat_v2.module.contact.adapter.MessageAdapter;

import java.util.Calendar;
import java.util.Map;

import app.team.util.TeamUtils;
import chat.core.session.AppSessionHolder;

/**
 * Draws one chat message in the row layout holder_message_item_base: the time label (when the
 * adapter shows one), the sender's avatar and name, the sending state and, in the bubble, the
 * content layout of the subclass (getContentResId, bound by bindSubView once, then bindContentView
 * per message). Sent messages sit on the right, received ones on the left, middle items (e.g.
 * notifications) centred without avatar or bubble. A tap goes to onItemClick, a long press to the
 * adapter's listener unless onItemLongClick takes it; a tap on the failed mark asks the listener
 * to act (resend).
 */
public abstract class MsgViewHolderBase extends MessageItem {

    /**
     * Key in a message's remote extension whose value, when it is a non-empty string, is the
     * sender's bubble font colour.
     */
    public static final String KEY_BUBBLE_FONT_COLOR = "BubbleFontColor";

    protected final BaseMultiItemFetchLoadAdapter<?, ?> adapter;

    /**
     * Set in onCreate; bindHolder, getContext and the click handlers all need onCreate to have run
     * first.
     */
    private HolderMessageItemBaseBinding binding;

    /**
     * Replaced on every bind, so the handlers wired once in onCreate always see the row's current
     * message.
     */
    private IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Layout inflated once into the bubble container in onCreate.
     */
    public abstract int getContentResId();

    /**
     * Called once, right after inflation, with the view from getContentResId, so the subclass can
     * keep its child views.
     */
    public abstract void bindSubView(View subView);

    /**
     * Called at the end of each bindHolder, after the shared parts are set; getMessage() already
     * returns the new message.
     */
    public abstract void bindContentView();

    /**
     * Returning true centres the row and drops both avatars, the bubble background, the padding,
     * the name and the sending state.
     */
    public boolean isMiddleItem() {
        return false;
    }

    /**
     * Return true to consume the long press, so the adapter's listener is not asked.
     */
    public boolean onItemLongClick() {
        return false;
    }

    public void onItemClick() {
        MessageAdapter.MessageActionListener listener = getListener();
        if (listener != null) {
            listener.onMessageClick(message);
        }
    }

    public int leftBackground() {
        return R.drawable.bg_chat_bubble_left;
    }

    public int rightBackground() {
        return R.drawable.bg_chat_bubble_right;
    }

    @Override
    public final void onCreate(BaseViewHolder holder) {
        binding = HolderMessageItemBaseBinding.bind(holder.itemView);
        FrameLayout container = binding.messageItemContent;
        // Inflated with attachToRoot false and added on the next line, so the container's layout
        // params apply to the view bindSubView receives.
        View subView = LayoutInflater.from(container.getContext()).inflate(getContentResId(), container, false);
        container.addView(subView);
        bindSubView(subView);
        container.setOnClickListener(view -> onItemClick());
        container.setOnLongClickListener(view -> {
            if (onItemLongClick()) {
                return true;
            }
            MessageAdapter.MessageActionListener listener = getListener();
            // With no listener the long press is reported as not handled.
            return listener != null && listener.onMessageLongClick(container, message);
        });
        binding.messageItemAlert.setOnClickListener(view -> {
            MessageAdapter.MessageActionListener listener = getListener();
            if (listener != null) {
                listener.onMessageAction(message);
            }
        });
    }

    @Override
    public final void bind(BaseViewHolder holder, Object item, int position) {
        // Items must be IMMessage; any other type throws ClassCastException here.
        message = (IMMessage) item;
        bindHolder(holder);
    }

    public void bindHolder(BaseViewHolder holder) {
        bindTime();
        boolean middle = isMiddleItem();
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        // Received rows show the left avatar, sent rows the right one, and middle rows neither.
        binding.messageItemPortraitLeft.setVisibility(middle || out ? View.GONE : View.VISIBLE);
        binding.messageItemPortraitRight.setVisibility(!middle && out ? View.VISIBLE : View.GONE);
        binding.messageItemBubble.setGravity(middle ? Gravity.CENTER_HORIZONTAL : (out ? Gravity.END : Gravity.START));
        FrameLayout container = binding.messageItemContent;
        if (middle) {
            container.setBackground(null);
            container.setPadding(0, 0, 0, 0);
        } else {
            // The bubble background follows the side, and both background methods can be
            // overridden for custom bubbles.
            container.setBackgroundResource(out ? rightBackground() : leftBackground());
            // A sent message shows the signed-in user's own avatar through the session account,
            // not the message's sender.
            loadPortrait(out ? binding.messageItemPortraitRight : binding.messageItemPortraitLeft,
                    out ? AppSessionHolder.Companion.getInstance().getAccount() : message.getFromAccount());
        }
        bindName(middle || out);
        bindStatus(middle);
        bindContentView();
    }

    private void bindTime() {
        // Time labels appear only under a MessageAdapter that asks for one; other adapters never
        // show them.
        boolean shown = adapter instanceof MessageAdapter && ((MessageAdapter) adapter).isTimeShown(message);
        binding.messageItemTime.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            binding.messageItemTime.setText(formatTime(message.getTime()));
        }
    }

    private void bindName(boolean hidden) {
        String account = message.getFromAccount();
        // Names appear only in team sessions, for received non-middle messages that have a sender
        // account.
        if (hidden || account == null || message.getSessionType() != SessionTypeEnum.Team) {
            binding.messageItemNickname.setVisibility(View.GONE);
            return;
        }
        binding.messageItemNickname.setVisibility(View.VISIBLE);
        binding.messageItemNickname.setText(TeamUtils.INSTANCE.getDisplayName(message.getSessionId(), account));
    }

    private void bindStatus(boolean middle) {
        // The status ordinal is mapped through the lookup table: 1 shows the failed mark, 2 shows
        // the progress spinner, and any other value shows neither. Middle rows and a null status
        // map to 0.
        int state = middle || message.getStatus() == null ? 0
                : MsgStatusSwitchMap.CASE_BY_STATUS_ORDINAL[message.getStatus().ordinal()];
        binding.messageItemAlert.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        binding.messageItemProgress.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    private static void loadPortrait(CommonImageView view, String account) {
        NimUserInfo user = TeamUtils.INSTANCE.getUserInfo(account);
        // A user with no info passes a null URL, leaving the default chat icon in place.
        view.loadImage(user == null ? null : user.getAvatar(), R.drawable.chat_default_icon);
    }

    /**
     * A message from today shows "HH:mm", one from an earlier day this year shows "MM-dd HH:mm",
     * and an older one adds the year.
     */
    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        String pattern = sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm"
                : (sameYear ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
        return DateFormat.format(pattern, time).toString();
    }

    private MessageAdapter.MessageActionListener getListener() {
        // Non-MessageAdapter adapters give no listener, so taps, long presses and the failed mark
        // do nothing.
        return adapter instanceof MessageAdapter ? ((MessageAdapter) adapter).getListener() : null;
    }

    public HolderMessageItemBaseBinding getBinding() {
        return binding;
    }

    public IMMessage getMessage() {
        return message;
    }

    protected Context getContext() {
        return binding.getRoot().getContext();
    }

    public boolean hasUserBubble() {
        // True only when the remote extension carries a non-empty string colour.
        return !TextUtils.isEmpty(getUserBubbleFontColor());
    }

    public String getUserBubbleFontColor() {
        Map<String, Object> extension = message.getRemoteExtension();
        // A missing extension, a missing key or a non-string value all give "".
        Object color = extension == null ? null : extension.get(KEY_BUBBLE_FONT_COLOR);
        return color instanceof String ? (String) color : "";
    }
}
