package app.smallgame.storage;

/**
 * Build switches: verbose logging (lets a stored setting choose the server) and debug mode.
 */
public final class Switches {

    public static boolean verboseLog = false;

    public static boolean debugMode = false;

    private Switches() {
    }
}
