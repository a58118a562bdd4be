package app.game.presenter

import app.adapter.TaskListLoader
import app.frame.net.CallbackRequest
import app.frame.net.RequestOwner
import app.smallgame.ipc.contract.CallbackProvider
import app.smallgame.ipc.contract.TaskBridge
import app.smallgame.ipc.request.GameRequests

class TaskPresenterBridge : TaskBridge {
    private var presenter: ViewRef? = null

    override fun attachView(view: CallbackProvider) {
        presenter = ViewRef().apply {
            setView(view)
        }
    }

    override fun showTips(loader: TaskListLoader<*>?, tips: String) {
        // attachView must run before showTips, or presenter!! throws.
        if (!GameRequests.requestTaskList(CallbackRequest(TaskListCallback(tips, loader), presenter!!.getCallback()))
            && loader != null) {
            loader.showEmpty()
        }
    }

    inner class ViewRef : CallbackProvider {
        private var view: CallbackProvider? = null

        override fun getCallback(): RequestOwner? {
            return view?.getCallback()
        }

        fun setView(view: CallbackProvider) {
            this.view = view
        }
    }
}
