package lib.game.app.module.smallgame.ipc.binder;

import android.app.Activity;
import android.content.Context;

import app.common.jump.ActivityStack;
import app.common.jump.ViewJumpManager;
import app.game.limit.CallbackBroadcaster;
import app.game.limit.JsCommandBridge;
import app.smallgame.ipc.SmallGameJsCall;
import app.smallgame.ipc.SmallGameJsCallback;
import app.utils.ApplicationUtils;

/**
 * The host side of the small-game bridge, handed out by SmallGameService: the page's commands go
 * to {@link JsCommandBridge}, whose answers reach every registered page callback through
 * {@link CallbackBroadcaster}. openMyGift and openSmallGameTasks carry the page's jumpToMyGift and
 * jumpToTask commands, which open the user's gifts and the small-game task list in the app.
 */
public final class SmallGameBinder extends SmallGameJsCall.JsCallStub {

    private final JsCommandBridge bridge = new JsCommandBridge();

    @Override
    public void registerCallback(SmallGameJsCallback callback) {
        if (callback != null) {
            CallbackBroadcaster.Companion.getInstance().register(callback);
        }
    }

    @Override
    public void unregisterCallback(SmallGameJsCallback callback) {
        if (callback != null) {
            CallbackBroadcaster.Companion.getInstance().unregister(callback);
        }
    }

    @Override
    public void openMyGift() {
        bridge.handler.post(() -> ViewJumpManager.openMyGift(context()));
    }

    @Override
    public void openSmallGameTasks() {
        bridge.handler.post(() -> ViewJumpManager.INSTANCE.openSmallGameTasks());
    }

    @Override
    public void invokeJs(String command, String param, String callback) {
        if (command == null) {
            return;
        }
        bridge.dispatchCommand(command, param == null ? "" : param, callback == null ? "" : callback);
    }

    public void release() {
        bridge.handler.removeCallbacksAndMessages(null);
        CallbackBroadcaster.Companion.getInstance().release();
    }

    private static Context context() {
        Activity top = ActivityStack.Companion.getInstance().getTopActivity();
        return top != null ? top : ApplicationUtils.getContext();
    }
}
