/*
 * Builds a horizontal row of text buttons, one per share channel id, each labelled with
 * ShareManager's name for that channel and taking an equal share of the width. The constructor
 * fills the row with the default four channels, and setChannels replaces both the id list and the
 * buttons. Each click reads the listener field when it happens, so setShareChannelClick may be
 * called before or after the buttons are built.
 */
package com.ll.llgame.view.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.basic.util.DensityUtil;
import core.sdk.share.ShareManager;

/**
 * The row of share channels in a share sheet: one button per channel, named after it; a click
 * reports the channel to the listener. Until setChannels is called it offers the four outside
 * channels.
 */
public class ShareChannelLayout extends LinearLayout {

    private static final List<Integer> DEFAULT_CHANNELS = Arrays.asList(
            ShareManager.CHANNEL_WECHAT, ShareManager.CHANNEL_MOMENTS, ShareManager.CHANNEL_WEIBO, ShareManager.CHANNEL_QQ);

    private final List<Integer> channels = new ArrayList<>();

    private OnChannelClickListener listener;

    public ShareChannelLayout(Context context) {
        this(context, null);
    }

    public ShareChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setChannels(DEFAULT_CHANNELS);
    }

    public void setChannels(List<Integer> channels) {
        this.channels.clear();
        // The ids are copied into this view's own list, so later changes to the caller's list do
        // not change the row.
        this.channels.addAll(channels);
        removeAllViews();
        // 12dp vertical padding, converted to px once and used for every button.
        int padding = DensityUtil.dip2px(getContext(), 12f);
        for (Integer channel : this.channels) {
            TextView button = new TextView(getContext());
            button.setText(ShareManager.getChannelName(channel));
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, padding);
            button.setTag(channel);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChannelClick(channel);
                }
            });
            // Width 0 with weight 1 gives every button an equal share: with four channels, each
            // takes a quarter of the row.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setShareChannelClick(OnChannelClickListener listener) {
        this.listener = listener;
    }

    public interface OnChannelClickListener {

        void onChannelClick(int channel);
    }
}
