package app.store.client.ui.home.tab.info

import app.proto.model.TabInfo

/**
 * Holds the tab configuration the backend sent.
 */
class TabInfoHolder {
    companion object {
        val instance by lazy { TabInfoHolder() }
    }

    var tabInfo: TabInfo? = null
        private set

    fun set(tabInfo: TabInfo) {
        this.tabInfo = tabInfo
    }
}
