/*
 * Shows the like count and keeps the data it came from, so the card can read it back.
 */
package framework.app.main.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import framework.app.main.community.widget.data.LikeData;

/**
 * The like button under a post card: "点赞" and the post's like count.
 */
public class LikeButton extends CountButton {

    /**
     * The last data passed in; null until set or after null is passed.
     */
    private LikeData likeData;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.community_post_like);
    }

    public void setLikeData(LikeData data) {
        likeData = data;
        // Null data shows the label alone, as a count of 0 does.
        showCount(data == null ? 0 : data.getCount());
    }

    public LikeData getLikeData() {
        return likeData;
    }
}
