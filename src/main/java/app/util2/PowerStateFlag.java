package app.util2;

/**
 * Whether a charger is connected, as the last power broadcast said.
 */
public class PowerStateFlag {
    public static boolean powerConnected = false;
}
