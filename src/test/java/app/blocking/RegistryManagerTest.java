/*
 * Checks that RegistryManager hands out one ListenerRegistry per key and that each registry orders
 * its listeners by priority.
 */
package app.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistryManagerTest {

    @Before
    public void resetSingleton() {
        // The manager is a static singleton, so clearing it keeps registries from earlier tests
        // out of this one.
        RegistryManager.instance = null;
    }

    @Test
    public void keepsListenersOfAKeyInPriorityOrder() {
        Listener a = new Listener() { };
        Listener b = new Listener() { };
        Listener c = new Listener() { };
        ListenerRegistry registry = RegistryManager.getInstance().getOrCreate(3);
        registry.add(a, 5);
        registry.add(b, 1);
        registry.add(c, 5);
        // Adding a again with priority 0 is ignored, so a keeps 5, and c, the newer entry at 5,
        // sits ahead of it: b(1), c(5), a(5).
        registry.add(a, 0);

        ListenerRegistry same = RegistryManager.getInstance().getOrCreate(3);
        assertSame(registry, same);
        assertEquals(3, same.entries.size());
        // Lowest priority first; a newcomer goes ahead of an equal priority; a listener is kept once.
        assertSame(b, same.entries.get(0).listener);
        assertSame(c, same.entries.get(1).listener);
        assertSame(a, same.entries.get(2).listener);
        assertEquals(0, RegistryManager.getInstance().getOrCreate(4).entries.size());
    }
}
