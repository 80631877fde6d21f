/*
 * Keeps the listeners registered under one integer key, each listener object at most once, in a
 * list sorted by ascending priority. RegistryManager finds these registries by that key.
 */
package app.blocking;

import java.util.Vector;

public class ListenerRegistry {

    public final Vector<ListenerEntry> entries = new Vector<>();
    public final int key;

    public ListenerRegistry(int key) {
        this.key = key;
    }

    public static class ListenerEntry {
        public final Listener listener;
        public final int priority;

        public ListenerEntry(Listener listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }
    }

    /**
     * Compares by reference rather than equals, so two equal but distinct listener objects are
     * both accepted.
     */
    public final boolean contains(Listener listener) {
        try {
            int count = this.entries.size();
            for (int i = 0; i < count; ++i) {
                if (listener == this.entries.elementAt(i).listener) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 按优先级升序插入，已存在的监听器不重复添加
     */
    public void add(Listener listener, int priority) {
        try {
            if (this.contains(listener)) {
                return;
            }

            ListenerEntry entry = new ListenerEntry(listener, priority);
            int count = this.entries.size();
            if (count == 0) {
                this.entries.addElement(entry);
                return;
            }

            for (int i = 0; i < count; ++i) {
                // Inserts before the first entry whose priority is equal or higher, so among equal
                // priorities the newest comes first: adding 3 to priorities [1,3,3] places it at
                // index 1.
                if (priority <= this.entries.elementAt(i).priority) {
                    this.entries.insertElementAt(entry, i);
                    return;
                }
            }

            // Reached only when every existing priority is lower, so the new entry goes last.
            this.entries.addElement(entry);
        } catch (Exception ex) {
        }
    }
}
