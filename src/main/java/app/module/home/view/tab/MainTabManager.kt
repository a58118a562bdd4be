package app.module.home.view.tab

import app.store.client.common.jump.TabRegistry

/**
 * Maps a main-screen tab id to its position: the index of the id in the tabs the backend sent
 * (TabRegistry), or in the default order 1, 2, 3, 4 before any tabs arrived. An unknown id gives
 * the first tab.
 */
class MainTabManager {
    companion object {
        const val HOME_TAB = 1

        private val DEFAULT_TAB_IDS = intArrayOf(1, 2, 3, 4)

        val instance by lazy { MainTabManager() }
    }

    fun getTabPosition(tabId: Int): Int {
        val tabs = TabRegistry.instance.tabInfos
        val position = if (tabs.isEmpty()) {
            DEFAULT_TAB_IDS.indexOf(tabId)
        } else {
            tabs.indexOfFirst { it.id == tabId }
        }
        return if (position < 0) 0 else position
    }
}
