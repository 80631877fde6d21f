package app.util2;

/**
 * Online config that AdConfig reads its switches from. No config service is reachable here, so
 * every key answers the default its caller gives.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }
}
