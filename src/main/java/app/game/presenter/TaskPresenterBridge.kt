/*
 * Requests the task list on behalf of a CallbackProvider, tying the request to that provider's
 * RequestOwner through ViewRef. Replies go to a TaskListCallback built from the loader and tips
 * text. When the request is not sent, the loader shows its empty view if one was given.
 */
package app.game.presenter

import app.adapter.TaskListLoader
import app.frame.net.CallbackRequest
import app.frame.net.RequestOwner
import app.smallgame.ipc.contract.CallbackProvider
import app.smallgame.ipc.contract.TaskBridge
import app.smallgame.ipc.request.GameRequests

class TaskPresenterBridge : TaskBridge {
    private var viewRef: ViewRef? = null

    override fun attachView(view: CallbackProvider) {
        // Each call replaces the previous ViewRef, so only the latest view supplies the owner.
        viewRef = ViewRef().apply {
            setView(view)
        }
    }

    override fun showTaskList(loader: TaskListLoader<*>?, tips: String) {
        // attachView must run before showTaskList, or viewRef!! throws.
        if (!GameRequests.requestTaskList(CallbackRequest(TaskListCallback(tips, loader), viewRef!!.getRequestOwner()))
            && loader != null) {
            loader.showEmpty()
        }
    }

    /**
     * Delegates getRequestOwner to the held view, returning null until setView is called.
     */
    inner class ViewRef : CallbackProvider {
        private var view: CallbackProvider? = null

        override fun getRequestOwner(): RequestOwner? {
            return view?.getRequestOwner()
        }

        fun setView(view: CallbackProvider) {
            this.view = view
        }
    }
}
