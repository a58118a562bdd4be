package app.store.client.common.jump

import app.store.client.ui.home.tab.TabItem

/**
 * The main screen's tabs as the backend sent them.
 */
class TabRegistry {
    companion object {
        val instance by lazy { TabRegistry() }
    }

    val tabInfos: MutableList<TabItem> = ArrayList()
}
