package app.smallgame.ipc.impl.net.bridge;

import app.smallgame.ipc.service.api.BridgeFactory;

/**
 * The small game's bridge to the app's API.
 */
public class ApiBridge implements BridgeFactory {
}
