package app.smallgame.ipc.service.api;

/**
 * Creates the small game's bridge to the app.
 */
public interface BridgeFactory {
}
