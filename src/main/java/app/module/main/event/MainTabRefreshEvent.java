package app.module.main.event;

/**
 * Asks the main screen's current tab to reload.
 */
public class MainTabRefreshEvent {
}
