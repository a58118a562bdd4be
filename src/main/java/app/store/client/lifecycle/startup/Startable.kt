package app.store.client.lifecycle.startup

/**
 * A part of the app that is started once at app start.
 */
interface Startable {
    fun start()
}
