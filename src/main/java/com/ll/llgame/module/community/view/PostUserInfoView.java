/*
 * Builds the poster line in code: a round avatar, then a vertical column with a name line
 * (nickname plus tag) above a time line. The first setData fills the avatar, nickname, tag and
 * time. It hides the tag and the time when they are empty, and it shows a blank name when the user
 * is null. The other setData formats a praise count, marked when praised, and passes it through
 * the first as the time line with no tag.
 */
package com.ll.llgame.module.community.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.basic.util.DensityUtil;
import app.frame.PostUser;
import domain.CommonHelper;

/**
 * The poster line above a post in a list row: the poster's avatar and nickname, a label after the
 * name (作者, 官方 …, hidden when empty) and the post's time below them.
 */
public class PostUserInfoView extends LinearLayout {

    private final CommonImageView avatarView;
    private final TextView nameView;
    private final TextView tagView;
    private final TextView timeView;

    public PostUserInfoView(Context context) {
        this(context, null);
    }

    public PostUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // A corner radius of half the 32dp size turns the square avatar into a circle.
        int avatarSize = DensityUtil.dip2px(context, 32f);
        avatarView = new CommonImageView(context);
        avatarView.setCornerRadius(avatarSize / 2f);
        addView(avatarView, new LayoutParams(avatarSize, avatarSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 with weight 1 gives the text column all the width left after the avatar and the
        // 8dp margin.
        LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textsParams.setMarginStart(DensityUtil.dip2px(context, 8f));
        addView(texts, textsParams);

        LinearLayout nameLine = new LinearLayout(context);
        nameLine.setOrientation(HORIZONTAL);
        nameLine.setGravity(Gravity.CENTER_VERTICAL);
        texts.addView(nameLine);

        nameView = text(context, 14f, Color.parseColor("#333333"));
        // A single line with an end ellipsis keeps a long nickname from wrapping onto a second
        // line.
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameLine.addView(nameView);

        tagView = text(context, 11f, Color.parseColor("#3D7FFF"));
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.setMarginStart(DensityUtil.dip2px(context, 6f));
        nameLine.addView(tagView, tagParams);

        timeView = text(context, 12f, Color.parseColor("#979CA5"));
        texts.addView(timeView);
    }

    /**
     * Shared TextView factory. The size is in sp, so it scales with the user's font setting, and
     * the colour is fixed.
     */
    private static TextView text(Context context, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    public void setData(PostUser user, String time, String tag) {
        // A null user passes a null image to loadImage and gets an empty name, so a rebound row
        // never keeps the previous poster's name.
        avatarView.loadImage(user == null ? null : user.getAvatar(), CommonHelper.getImageOptions());
        nameView.setText(user == null ? "" : user.getNickName());
        tagView.setText(tag);
        // An empty or null tag sets the view to GONE, so LinearLayout also drops its 6dp start
        // margin and no gap is left after the name.
        tagView.setVisibility(TextUtils.isEmpty(tag) ? GONE : VISIBLE);
        timeView.setText(time);
        timeView.setVisibility(TextUtils.isEmpty(time) ? GONE : VISIBLE);
    }

    /**
     * The count is formatted with community_post_praise_count, and when praised that text is
     * wrapped again by community_post_praised. The result takes the time line's place, and the
     * null tag hides the tag view.
     */
    public void setData(PostUser user, long praiseCount, boolean praised) {
        String praise = getContext().getString(R.string.community_post_praise_count, praiseCount);
        if (praised) {
            praise = getContext().getString(R.string.community_post_praised, praise);
        }
        setData(user, praise, null);
    }
}
