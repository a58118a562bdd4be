package app.common.jump;

import android.content.Context;
import android.text.TextUtils;

import app.api.proto.JumpInfo;
import app.api.proto.JumpRequest;
import lib.utils.core.log.LogUtils;

/**
 * Follows a jump that the backend put in a message ({@link JumpInfo}): a web page, a
 * text-and-picture page under the request's title, or one of the player's own pages. Jump types
 * it does not know lead nowhere.
 */
public final class JumpHelper {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WEB = 1;
    public static final int TYPE_TEXT_AND_PICTURE = 2;
    public static final int TYPE_MY_POST = 3;
    public static final int TYPE_MY_QUESTIONS = 4;
    public static final int TYPE_MY_LIKES = 5;

    private static final String TAG = "JumpHelper";

    private JumpHelper() {
    }

    public static boolean jump(Context context, JumpRequest request) {
        JumpInfo jump = request.getJump();
        switch (jump.getType()) {
            case TYPE_WEB:
                if (TextUtils.isEmpty(jump.getUrl())) {
                    return false;
                }
                ViewJumpManager.openWebViewNoPreTitle(context, request.getTitle(), jump.getUrl(), false);
                return true;
            case TYPE_TEXT_AND_PICTURE:
                ViewJumpManager.INSTANCE.openTextAndPicture(request.getTitle(), jump.getContent(), jump.getImageUrl());
                return true;
            case TYPE_MY_POST:
                ViewJumpManager.openMyPost();
                return true;
            case TYPE_MY_QUESTIONS:
                ViewJumpManager.openMyQuestions();
                return true;
            case TYPE_MY_LIKES:
                ViewJumpManager.INSTANCE.openMyLikes();
                return true;
            default:
                LogUtils.e(TAG, "no page for jump type " + jump.getType() + " (request " + request.getId() + ")");
                return false;
        }
    }
}
