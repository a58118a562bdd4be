package app.store.client.ui.home.tab

/**
 * One main-screen tab: its id, name and icon URL.
 */
class TabItem {
    var name: String? = null
    var id = 0
    var icon: String? = null
}
