/*
 * Shows the favourite count and keeps the data it came from, so the card can read it back.
 */
package framework.app.main.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import framework.app.main.community.widget.data.FavoriteData;

/**
 * The favourite button under a post card: "收藏" and the post's favourite count.
 */
public class FavoriteButton extends CountButton {

    /**
     * The last data passed in; null until set or after null is passed.
     */
    private FavoriteData favoriteData;

    public FavoriteButton(Context context) {
        this(context, null);
    }

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.community_post_favorite);
    }

    public void setFavoriteData(FavoriteData data) {
        favoriteData = data;
        // Null data shows the label alone, as a count of 0 does.
        showCount(data == null ? 0 : data.getCount());
    }

    public FavoriteData getFavoriteData() {
        return favoriteData;
    }
}
