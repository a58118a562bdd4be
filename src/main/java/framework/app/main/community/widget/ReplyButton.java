package framework.app.main.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The reply button under a post card: "回复" and the post's reply count. The card decides what a
 * tap does (it opens the post at its replies).
 */
public class ReplyButton extends CountButton {

    public ReplyButton(Context context) {
        this(context, null);
    }

    public ReplyButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.community_post_reply);
    }

    public void setReplyNum(long replyNum) {
        showCount(replyNum);
    }
}
