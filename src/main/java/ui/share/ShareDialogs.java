/*
 * Builds bottom-sheet share dialogs over the widget_share_dialog layout. createShareDialog sends a
 * picked channel to chat or ShareManager and simply closes on cancel. The two mini-game builders
 * also report event 1700 when built and 1723 per channel click, and route results through
 * createShareCallback, which puts a wrapper on the ShareInfo that on success reports 1701 and asks
 * ActionLimiter for action 2 before forwarding. Every builder changes the ShareInfo it is given,
 * and the variants taking channels change that list, so one dialog's changes are seen by later
 * users of the same objects.
 */
package ui.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galrirex.module.contact.view.ContactActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.view.widget.share.ShareChannelLayout;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ActivityStack;
import app.game.limit.ActionLimiter;
import core.chat.module.share.message.ShareMessage;
import core.chat.module.share.send.ChatShareManager;
import core.sdk.share.ShareManager;
import core.sdk.share.model.ShareCallback;
import core.sdk.share.model.ShareInfo;
import core.sdk.share.model.ShareResult;
import app.lib.stat.report.Analytics;
import app.basic.util.DensityUtil;

import java.util.List;

public class ShareDialogs {

    /**
     * Passes null channels, so setChannels is skipped and the channel layout keeps its own setup.
     */
    public static BottomSheetDialog createShareDialog(final Activity activity, final ShareInfo shareInfo) {
        return createShareDialog(activity, shareInfo, null);
    }

    public static BottomSheetDialog createShareDialog(final Activity activity, final ShareInfo shareInfo,
                                                      List<Integer> channels) {
        final BottomSheetDialog dialog = new
                BottomSheetDialog(activity);
        // Inflated without a parent; setContentView places it inside the dialog's sheet container,
        // which is read back below.
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_share_dialog, null);
        dialog.setContentView(view);
        // The caller's list is modified in place. The chat channel is dropped while ContactActivity
        // is on the stack, and an unmodifiable list would throw UnsupportedOperationException here.
        if (channels != null) {
            if (channels.contains(ShareManager.CHANNEL_CHAT) && ActivityStack.Companion.getInstance().contains(ContactActivity.class)) {
                // The cast selects remove(Object). A plain int would remove an element by index.
                channels.remove((Integer) ShareManager.CHANNEL_CHAT);
            }
            ShareChannelLayout shareChannelLayout = view.findViewById(R.id.widget_share_channel_layout);
            // setChannels receives the caller's filtered list object itself, not a copy.
            shareChannelLayout.setChannels(channels);
        }
        // design_bottom_sheet is the Material sheet frame that wraps the content view; it exists
        // after setContentView, and its background is replaced with the rounded drawable.
        View viewBg = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        viewBg.setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog);

        // The content view's parent is that sheet frame. A peek height equal to the screen height
        // opens it fully on show, and setHideable(false) keeps a downward drag from hiding it.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(DensityUtil.getScreenHeight());
        behavior.setHideable(false);
        // Cancel only dismisses here; no ShareResult is delivered, unlike the mini-game dialogs.
        view.findViewById(R.id.gp_game_widget_share_btn_cancel).setOnClickListener(new
                                                                                           View.OnClickListener() {
                                                                                               @Override
                                                                                               public void onClick(View v) {
                                                                                                   // Any exception from dismiss is printed and
                                                                                                   // swallowed so the click handler doesn't propagate
                                                                                                   // it.
                                                                                                   try {
                                                                                                       if (dialog
                                                                                                               .isShowing()) {
                                                                                                           dialog
                                                                                                                   .dismiss();
                                                                                                       }
                                                                                                   } catch (Exception e) {
                                                                                                       e
                                                                                                               .printStackTrace();
                                                                                                   }
                                                                                               }
                                                                                           });
        // Looked up again for the click handler; when the view is absent no channel click is
        // handled.
        ShareChannelLayout shareChannelLayout = view.findViewById(R.id.widget_share_channel_layout);
        if (shareChannelLayout != null) {
            shareChannelLayout.setShareChannelClick(new ShareChannelLayout.OnChannelClickListener() {
                @Override
                public void onChannelClick(int channel) {
                    // The chat channel shares only when the extra is a ShareMessage. Otherwise
                    // nothing is sent, but the dialog still closes.
                    if (channel == ShareManager.CHANNEL_CHAT) {
                        if (shareInfo.getExtra() != null && shareInfo.getExtra() instanceof ShareMessage) {
                            ChatShareManager.Companion.getInstance().shareToChat(activity, (ShareMessage) shareInfo.getExtra());
                        }
                    } else {
                        // Share type 2 is rewritten to 1 on the caller's ShareInfo before sharing,
                        // and the change stays on the object after the dialog closes.
                        if (shareInfo.getShareType() == 2) {
                            shareInfo.setShareType(1);
                        }
                        ShareManager.getInstance().share(shareInfo,
                                channel);
                    }
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return dialog;
    }

    /**
     * Mini-game share dialog. It never filters channels and sends every picked channel, chat
     * included, through ShareManager, setting the share type by channel. Cancel reaches
     * shareInfo's earlier callback through the wrapper from createShareCallback.
     */
    public static BottomSheetDialog createMiniGameDialog(final Activity activity,
                                                         final ShareInfo shareInfo,
                                                         final String page) {
        final BottomSheetDialog dialog = new
                BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_share_dialog, null);
        dialog.setContentView(view);
        // Same sheet setup as createShareDialog: rounded background, fully opened, not hideable by
        // dragging.
        View viewBg = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        viewBg.setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View)
                view.getParent());
        behavior.setPeekHeight(DensityUtil.getScreenHeight());
        behavior.setHideable(false);

        // This replaces shareInfo's callback with a wrapper. Building a second dialog for the same
        // shareInfo wraps the wrapper, so event 1701 is sent and requestAction is called twice.
        final ShareCallback shareCallback = createShareCallback(shareInfo,
                page);

        // Dismisses first, then reports a STATUS_CANCEL result carrying shareInfo's id; an
        // exception from either step is swallowed.
        view.findViewById(R.id.gp_game_widget_share_btn_cancel).setOnClickListener(v -> {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // A cancel is passed through the wrapper unchanged to the earlier callback; only
                // a success is intercepted.
                ShareResult shareListenerResult = new ShareResult();
                shareListenerResult.setStatus(ShareResult.STATUS_CANCEL);
                shareListenerResult.setId(shareInfo.getId());

                shareCallback.onResult(shareListenerResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        ShareChannelLayout shareChannelLayout = view.findViewById(R.id.widget_share_channel_layout);
        if (shareChannelLayout != null) {
            shareChannelLayout.setShareChannelClick(channel -> {
                // Starts as the title, which non-WeChat channels report unchanged.
                String channelName = shareInfo.getTitle();
                // channelName is used only as the analytics source name. For WeChat it is the
                // short title, or the name when the short title is empty.
                if (channel == ShareManager.CHANNEL_WECHAT) {
                    // The share type is overwritten on every click, so the last channel picked
                    // decides the value left on shareInfo; WeChat leaves subtitle and summary as
                    // they are.
                    shareInfo.setShareType(662);

                    if (!TextUtils.isEmpty(shareInfo.getShortTitle())) {
                        channelName = shareInfo.getShortTitle();
                    } else {
                        channelName = shareInfo.getName();
                    }
                } else {
                    shareInfo.setShareType(661);
                    // The subtitle and summary are cleared on the shared object. A later WeChat
                    // share from the same dialog no longer has them.
                    shareInfo.setSubTitle("");
                    shareInfo.setSummary("");
                }
                ShareManager.getInstance().share(shareInfo,
                        channel);
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent after the share call and dismiss, once per click, whatever the share's
                // outcome.
                Analytics.AnalyticsBuilder builder = Analytics.getInstance()
                        .newBuilder();
                builder.put("page", page);
                builder.put("sourceName", channelName);
                builder.put("channelName", ShareManager.getChannelName(channel));
                // Every mini-game event carries this same fixed shareType label.
                builder.put("shareType", "小游戏");
                builder.report(1723);
            });
        }

        // Sent when the dialog is built, not when shown, so a dialog that is built but never shown
        // still counts.
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("page", page);
        builder.put("sourceName", shareInfo.getTitle());
        builder.put("shareType", "小游戏");
        builder.report(1700);
        return dialog;
    }

    /**
     * Same as createMiniGameDialog, but it filters the given channels like createShareDialog, and
     * the chat channel goes to chat.
     */
    public static BottomSheetDialog createMiniGameDialogWithChannels(final Activity
                                                                             activity, final ShareInfo
                                                                             shareInfo, final
    String page, List<Integer> channels) {
        final BottomSheetDialog dialog = new
                BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_share_dialog,
                null);
        dialog.setContentView(view);
        // Looked up before the filter because setChannels below needs it; with null channels the
        // layout stays as inflated.
        ShareChannelLayout shareChannelLayout = view.findViewById(R.id.widget_share_channel_layout);
        if (channels != null) {
            if (channels.contains(ShareManager.CHANNEL_CHAT) && ActivityStack.Companion.getInstance().contains(ContactActivity.class)) {
                // Removes chat from the caller's own list, as in createShareDialog.
                channels.remove((Integer) ShareManager.CHANNEL_CHAT);
            }
            shareChannelLayout.setChannels(channels);
        }

        View viewBg = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        viewBg.setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View)
                view.getParent());
        behavior.setPeekHeight(DensityUtil.getScreenHeight());
        behavior.setHideable(false);

        // Also wraps shareInfo's callback, so the same double wrapping applies if a second dialog
        // is built for this shareInfo.
        final ShareCallback shareCallback = createShareCallback(shareInfo,
                page);

        view.findViewById(R.id.gp_game_widget_share_btn_cancel).setOnClickListener(v -> {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ShareResult shareListenerResult = new ShareResult();
                shareListenerResult.setStatus(ShareResult.STATUS_CANCEL);
                shareListenerResult.setId(shareInfo.getId());

                shareCallback.onResult(shareListenerResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (shareChannelLayout != null) {
            shareChannelLayout.setShareChannelClick(channel -> {
                // Chat is handled as in createShareDialog and leaves the share type alone; every
                // other channel, WeChat included, gets type 661 with subtitle and summary cleared.
                if (channel == ShareManager.CHANNEL_CHAT) {
                    if (shareInfo.getExtra() != null && shareInfo.getExtra() instanceof ShareMessage) {
                        ChatShareManager.Companion.getInstance().shareToChat(activity, (ShareMessage) shareInfo
                                .getExtra());
                    }
                } else {
                    shareInfo.setShareType(661);
                    shareInfo.setSubTitle("");
                    shareInfo.setSummary("");
                    ShareManager.getInstance().share(shareInfo, channel);
                }
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                builder.put("page", page);
                // sourceName is always the title here, unlike createMiniGameDialog's WeChat case.
                builder.put("sourceName", shareInfo.getTitle());
                builder.put("channelName", ShareManager.getChannelName(channel));
                builder.put("shareType", "小游戏");
                builder.report(1723);
            });
        }

        // Reported at build time, as in createMiniGameDialog.
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("page", page);
        builder.put("sourceName", shareInfo.getTitle());
        builder.put("shareType", "小游戏");
        builder.report(1700);
        return dialog;
    }

    /**
     * A success sends event 1701 and calls requestAction before the earlier callback runs; every
     * other status is forwarded directly. With no earlier callback, the event and the request
     * still happen.
     */
    @NonNull
    public static ShareCallback createShareCallback(final ShareInfo shareInfo,
                                                                final String page) {
        // Read before setShareCallback below; reading it afterwards would make the wrapper forward
        // to itself and recurse. It may be null, and each forward checks for that.
        final ShareCallback next = shareInfo.getShareCallback();
        final ShareCallback resultListener = new ShareCallback() {
            @Override
            public void onResult(final ShareResult shareListenerResult) {
                // Only a success is reported and gated by ActionLimiter; a cancel or failure goes
                // straight to next.
                if (shareListenerResult.getStatus() == ShareResult.STATUS_SUCCESS) {
                    Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                    builder.put("page", page);
                    builder.put("sourceName", shareInfo.getTitle());
                    // The channel is taken from the result, not from the dialog.
                    builder.put("channelName", ShareManager.getChannelName(shareListenerResult.getChannel()));
                    builder.put("shareType", "小游戏");
                    builder.report(1701);
                    if (!ActionLimiter.Companion.getInstance().shouldProceed(2)) {
                        // Already rewarded in this time window: requestAction would return without
                        // calling back, so the result is forwarded here.
                        if (next != null) {
                            next.onResult(shareListenerResult);
                        }
                        return;
                    }
                    // When action 2 is allowed, the earlier callback waits until ActionLimiter
                    // answers, so its timing depends on that request.
                    ActionLimiter.Companion.getInstance().requestAction(2, new ActionLimiter
                            .Callback() {
                        @Override
                        public void onStatus(int status) {
                            if (next != null) {
                                next.onResult(shareListenerResult);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull String message) {
                            if (next != null) {
                                // The same ShareResult object is changed, so success becomes failure
                                // for the earlier callback.
                                shareListenerResult.setStatus(ShareResult.STATUS_FAILURE);
                                next.onResult(shareListenerResult);
                            }
                        }
                    });
                } else if (next != null) {
                    // A non-success with no earlier callback is dropped.
                    next.onResult(shareListenerResult);
                }
            }
        };
        // Installed before returning, so anything that later reads shareInfo's callback gets this
        // wrapper.
        shareInfo.setShareCallback(resultListener);
        return resultListener;
    }

}
