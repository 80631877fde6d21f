/*
 * Holds every ListenerRegistry in one static list and returns the registry for a key. A registry
 * is created the first time its key is requested, so each key maps to one registry.
 */
package app.blocking;

import java.util.Vector;

public class RegistryManager {

    public static RegistryManager instance;
    public static Vector<ListenerRegistry> registries;

    public RegistryManager() {
        registries = new Vector<>();
    }

    /**
     * Only the constructor assigns registries, so getInstance must run before this is called.
     * Returns null for an unknown key.
     */
    public static ListenerRegistry findByKey(int key) {
        int count = registries.size();
        for (int i = 0; i < count; ++i) {
            ListenerRegistry registry = registries.elementAt(i);
            if (key == registry.key) {
                return registry;
            }
        }
        return null;
    }

    public static RegistryManager getInstance() {
        if (instance == null) {
            instance = new RegistryManager();
        }
        return instance;
    }

    public ListenerRegistry getOrCreate(int key) {
        ListenerRegistry registry = findByKey(key);
        if (registry != null) {
            return registry;
        } else {
            registry = new ListenerRegistry(key);
            registries.addElement(registry);
            return registry;
        }
    }
}
