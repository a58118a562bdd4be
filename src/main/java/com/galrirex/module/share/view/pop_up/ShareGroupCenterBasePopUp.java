/*
 * Shows a centered confirm dialog for sharing content into a group chat, and sends the share on
 * confirm. onCreate inflates the shared layout into the popup container. bindViews then fills the
 * group name and icon, asks the subclass for a content view placed in flContent, and hands it the
 * share param cast to T. On confirm, after a network check and an optional off-thread
 * onClickOKBtn, sendShare reads the note, dismisses, has the subclass build the message and opens
 * ContactActivity. The subclass may set onClickOKBtn at any point before confirm, because the
 * listener reads it at click time.
 */
package com.galrirex.module.share.view.pop_up;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrirex.module.contact.view.ContactActivity;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.databinding.PopUpShareGroupCenterBinding;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.net.NetworkUtil;
import base.utils.ToastUtil;
import lib.module.chat.data.message.builder.MessageBuildResult;
import app.lib.stat.report.Analytics;
import share.image.GroupInfo;
import share.image.ShareParam;
import share.image.ShareParams;

/**
 * 分享到群（中心弹窗）
 */
public abstract class ShareGroupCenterBasePopUp<T> extends CenterPopupView {

    /**
     * Set once at construction; bindViews and sendShare both read the group info and the share
     * param from here.
     */
    public final ShareParams params;
    /**
     * Optional. When non-null, confirm runs it on a new thread before sendShare; when null,
     * confirm calls sendShare directly on the main thread.
     */
    public Function0<Unit> onClickOKBtn;
    /**
     * Null until onCreate inflates it, which is why each view access below checks it and its
     * fields first.
     */
    public PopUpShareGroupCenterBinding binding;

    public ShareGroupCenterBasePopUp(Context context, ShareParams shareParams) {
        super(context);
        params = shareParams;
    }

    /**
     * Left empty; the layout is inflated in onCreate and attached to centerPopupContainer instead.
     */
    @Override
    public void addInnerContent() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 布局
        binding = PopUpShareGroupCenterBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, true);

        // Views and subclass content are bound before the click listeners are set.
        bindViews();
        bindClickListeners();

        // 上报数据
        Analytics.getInstance().newBuilder().report(2973);
    }

    public final void bindClickListeners() {
        if (binding != null && binding.tvCancel != null) {
            // Cancel only dismisses; no message is built or sent.
            binding.tvCancel.setOnClickListener(view -> {
                dismiss();
                // 上报数据
                if (getParams().getShareParam().getShareType() == ShareParam.TYPE_SMALL_GAME) {
                    // Cancel and confirm are reported only for small game shares.
                    Analytics.getInstance().newBuilder().report(2974);
                }
            });
        }

        if (binding != null && binding.tvConfirm != null) {
            binding.tvConfirm.setOnClickListener(view -> {
                // 判断网络
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    // Offline: a toast is shown and the click returns. The dialog stays open and
                    // confirm stays enabled, so the user can retry.
                    ToastUtil.showRes(R.string.chat_no_net);
                    return;
                }
                if (getOnClickOKBtn() != null) {
                    // The OK callback runs on a worker thread. sendShare is then posted to the
                    // main looper because it touches views and starts an activity. Confirm stays
                    // disabled meanwhile, so the share is sent once.
                    view.setEnabled(false);
                    new Thread(() -> {
                        // Blocks the worker thread until the callback returns, so anything it does
                        // finishes before sendShare is posted.
                        getOnClickOKBtn().invoke();
                        new Handler(Looper.getMainLooper()).post(this::sendShare);
                    }).start();
                } else {
                    sendShare();
                }
            });
        }
    }

    public final void bindViews() {
        // 标题
        if (binding != null && binding.tvGroupName != null) {
            // Title and icon come from the group info in params; chat_default_icon is the fallback
            // passed to loadImage.
            binding.tvGroupName.setText(params.getGroupInfo().getGroupName());
        }
        // 头像
        if (binding != null && binding.ivGroupIcon != null) {
            binding.ivGroupIcon.loadImage(params.getGroupInfo().getGroupIcon(), R.drawable.chat_default_icon);
        }
        // 分享内容
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (binding != null && binding.flContent != null) {
            // The subclass view fills flContent, MATCH_PARENT in both directions;
            // createContentView runs here, before bindShareData.
            binding.flContent.addView(createContentView(getContext()), layoutParams);
        }
        // Unchecked cast: T is erased, so nothing is checked at this line, and a subclass receives
        // whatever getShareParam returns.
        bindShareData((T) params.getShareParam());
    }

    /**
     * 创建内容布局
     */
    public abstract View createContentView(Context context);

    /**
     * 绑定信息内容
     */
    public abstract void bindShareData(T shareParam);

    /**
     * 构建消息
     */
    public abstract MessageBuildResult buildMessage(GroupInfo groupInfo, T shareParam, String extMessage);

    /**
     * 发送分享数据
     */
    public final void sendShare() {
        // 备注
        String extMessage = "";
        if (binding != null && binding.etMessage != null && binding.etMessage.getText() != null) {
            // The note defaults to an empty string when the field or its text is missing.
            extMessage = String.valueOf(binding.etMessage.getText());
        }
        // The popup is dismissed before the message is built and the activity is started.
        dismiss();

        // 构建消息
        MessageBuildResult messageBuildResult = buildMessage(params.getGroupInfo(), (T) params.getShareParam(), extMessage);

        Intent intent = new Intent();
        // The group id is always put in the intent; the message extras are added only when
        // buildMessage produced a message.
        intent.putExtra("GROUP_CHAT_GROUP_ID", params.getGroupInfo().getGroupId());
        if (messageBuildResult.getMessage() != null) {
            intent.putExtra("GROUP_CHAT_MESSAGE_INFO", messageBuildResult.getMessage().getMessageInfo());
            intent.putExtra(ContactActivity.EXTRA_NIM_MESSAGE, messageBuildResult.getNimMessage());
        }
        // NEW_TASK lets the start succeed even when the popup's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContactActivity.Companion.start(getContext(), intent);

        // 上报数据
        if (params.getShareParam().getShareType() == ShareParam.TYPE_SMALL_GAME) {
            // A completed share is reported only for the small game share type.
            Analytics.getInstance().newBuilder().report(2975);
        }
    }

    public final PopUpShareGroupCenterBinding getBinding() {
        return binding;
    }

    public final void setBinding(PopUpShareGroupCenterBinding binding) {
        this.binding = binding;
    }

    /**
     * Read at click time, so a callback set any time before confirm takes effect.
     */
    public final Function0<Unit> getOnClickOKBtn() {
        return onClickOKBtn;
    }

    public final void setOnClickOKBtn(Function0<Unit> onClickOKBtn) {
        this.onClickOKBtn = onClickOKBtn;
    }

    public final ShareParams getParams() {
        return params;
    }
}
