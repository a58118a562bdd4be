/*
 * Ties one WebView and its Activity to a SmallGameJsCall connection. setJsCall registers the
 * binder listener, which loads the JavaScript strings it receives into the WebView and finishes
 * the Activity when it gets the finish signal. onAttach exposes a bridge to the page under the
 * name SDK: three commands are handled here, and all the others go to jsCall.invokeJs. detach
 * unregisters the listener, clears every reference and asks WebViewHolder to release its context.
 */
package app.game.limit;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import app.smallgame.ipc.SmallGameJsCall;
import app.smallgame.ipc.SmallGameJsCallback;

import app.web.bridge.JsBridge;
import app.web.bridge.WebPageBase;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageController extends WebPageBase {
    public Activity activity;
    public SmallGameJsCall jsCall;
    public WebView webView;

    /**
     * Binder stub that runs on a binder thread, so it touches the WebView only through post, and
     * the Activity only after a null check.
     */
    public SmallGameJsCallback listener = new SmallGameJsCallback.Stub() {

        @Override
        public void onFinished() {
            Activity activity = WebPageController.this.getActivity();
            if (activity != null) {
                // finishAndRemoveTask also removes the task, so the page leaves the recent-apps
                // list.
                activity.finishAndRemoveTask();
            }
        }

        @Override
        public void onMessage(final String jsString) {
            if (!TextUtils.isEmpty(jsString)) {
                WebView webView = WebPageController.this.webView;
                if (webView != null) {
                    // post moves loadUrl onto the view's UI thread; the view is read again inside
                    // run because detach may have cleared it by then.
                    webView.post(new Runnable() {
                        @Override
                        public final void run() {
                            WebView view = WebPageController.this.webView;
                            if (view != null) {
                                view.loadUrl(jsString);
                            }
                        }
                    });
                }
            }
        }
    };

    public final void detach() {
        try {
            SmallGameJsCall js = this.jsCall;
            if (js != null) {
                // Unregister must come before the listener is cleared below, or there would be
                // nothing to unregister.
                js.unregisterCallback(this.listener);
            }
            this.jsCall = null;
            this.listener = null;
            this.webView = null;
            this.activity = null;
            WebViewHolder.Companion.getInstance().releaseContext();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onAttach(WebView webView){
        this.webView = webView;
        if (webView != null) {
            // The handler reads jsCall each time it is called, so commands sent before setJsCall,
            // or after detach, are ignored instead of failing.
            webView.addJavascriptInterface(new JsBridge(new JsBridge.CommandHandler() {
                @Override
                public final void call(String command, String param, String callback) throws RemoteException {
                    if (Intrinsics.areEqual("backToApp", command)) {
                        // Handled locally without going through jsCall.
                        WebViewHolder.Companion.getInstance().backToApp();
                    } else if (Intrinsics.areEqual("jumpToMyGift", command)) {
                        SmallGameJsCall js = jsCall;
                        if (js != null) {
                            // The remote side is told to open the gift screen before the return to
                            // the app.
                            js.openMyGift();
                        }
                        WebViewHolder.Companion.getInstance().backToApp();
                    } else if (Intrinsics.areEqual("jumpToTask", command)) {
                        SmallGameJsCall js = jsCall;
                        if (js != null) {
                            js.openSmallGameTasks();
                        }
                        WebViewHolder.Companion.getInstance().backToApp();
                    }else {
                        SmallGameJsCall js = jsCall;
                        if(js != null){
                            // Forwards any other command, with its param and callback name
                            // unchanged.
                            js.invokeJs(command, param, callback);
                        }
                    }
                }
            }), "SDK");
        }
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setJsCall(SmallGameJsCall js) {
        try {
            this.jsCall = js;
            if (js != null) {
                // Registering a callback is a remote call, so a RemoteException is possible; it is
                // rethrown unchanged.
                js.registerCallback(this.listener);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
