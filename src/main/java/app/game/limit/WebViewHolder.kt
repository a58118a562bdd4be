/*
 * Keeps a single ExWebView alive across activities by giving it a MutableContextWrapper whose base
 * context is swapped. getOrCreateWebView points the wrapper at the caller's context, creating and
 * storing the view on first use. releaseContext points it back at the application context.
 * backToApp uses backTaskId to bring that task forward if it is still running, or otherwise ends
 * the top activity's task. The view and task id are shared through the lazy singleton.
 */
package app.game.limit

import android.app.ActivityManager
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import app.common.jump.ActivityStack
import app.utils.ApplicationUtils
import com.ll.llgame.view.widget.ExWebView

class WebViewHolder {
    companion object {
        val instance by lazy { WebViewHolder() }
    }

    var webView: ExWebView? = null
    var backTaskId = 0

    // Brings the task with backTaskId to front if it is still alive, otherwise closes the current activity's task
    fun backToApp() {
        val normalContext = webView?.context ?: ApplicationUtils.getContext()
        val activityManager = normalContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isRunning = false

        val appTasks = activityManager.appTasks
        if (appTasks != null) {
            for (task in appTasks) {
                // On Q and later the match is on taskInfo.taskId and its isRunning flag is taken,
                // stopping at the first match. Below Q the match is on taskInfo.id, and any match
                // counts as running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (task.taskInfo.taskId == backTaskId) {
                        isRunning = task.taskInfo.isRunning
                        break
                    }
                } else {
                    if (task.taskInfo.id == backTaskId) {
                        isRunning = true
                    }
                }
            }
        }

        if (isRunning) {
            activityManager.moveTaskToFront(backTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
        } else {
            // This also covers a null appTasks list or no matching task, since isRunning then
            // stays false.
            ActivityStack.instance.getTopActivity()?.finishAndRemoveTask()
        }
    }

    fun getOrCreateWebView(curContext: Context) : ExWebView {
        // The existing view's context is cast to MutableContextWrapper. Both creation paths here
        // build it that way, so the cast holds for views made by this class.
        webView?.run {
            (context as MutableContextWrapper).baseContext = curContext
            return this
        }
        return ExWebView(MutableContextWrapper(curContext)).apply {
            webView = this
        }
    }

    fun initWebView(application: Context) {
        webView = ExWebView(MutableContextWrapper(application))
    }

    // Points the wrapper back at the application context so the previous context is no longer held
    fun releaseContext() {
        val context = webView?.context
        // A view without a context is dropped, so the next getOrCreateWebView builds a fresh one.
        if (context == null) {
            webView = null
            return
        }
        if (context is MutableContextWrapper) {
            context.baseContext = context.applicationContext
        }
    }
}
