/*
 * Turns a task-list reply into rows for a TaskListLoader, wrapping each item as a GameTaskItem. It
 * adds a TaskTipsItem carrying the given text when exactly two items arrive. A reply yielding no
 * rows, including a non-zero code or an empty list, goes to onError. There code 1001 opens the
 * login dialog and sets the error status, and any other failure shows the loader's empty view.
 */
package app.game.presenter

import app.adapter.TaskListLoader
import app.common.jump.ActivityStack
import app.frame.GameProto
import app.frame.net.Response
import app.frame.net.ResponseCallback
import app.widget.dialog.DialogManager
import app.smallgame.ipc.model.GameTaskItem
import app.smallgame.ipc.model.TaskTipsItem

class TaskListCallback(private val tips: String, private val loader: TaskListLoader<*>?) : ResponseCallback {
    override fun onSuccess(res: Response?) {
        // Missing or non-GameProto data goes straight to the error path.
        val resp = res?.data as GameProto? ?: return onError(res)
        val allData = mutableListOf<Any>()
        if (resp.code == 0) {
            resp.taskListRes.itemsList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { item ->
                        allData.add(GameTaskItem(item))
                    }
                    // Exactly two tasks get an extra tips item
                    if (it.size == 2) {
                        allData.add(
                            TaskTipsItem().apply {
                                tips = this@TaskListCallback.tips
                            }
                        )
                    }
                }
            }
        }
        // For example, code 0 with two items gives three rows (two tasks and the tips row), and
        // with three items three rows. Code 0 with no items gives an empty list and reaches
        // onError.
        if (allData.isNotEmpty()) {
            loader?.setData(allData)
        } else {
            onError(res)
        }
    }

    override fun onError(res: Response?) {
        // 1001: the user has to log in
        if (res?.code == 1001) {
            DialogManager.showLoginDialog(ActivityStack.instance.getTopActivity())
            // After the login dialog the loader gets the error status rather than the empty view.
            loader?.setStatus(TaskListLoader.STATUS_ERROR)
        } else {
            loader?.showEmpty()
        }
    }

    override fun onProgress(progress: Int, total: Int) {
    }
}
