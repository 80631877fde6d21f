package app.blocking;

/**
 * A listener kept by a ListenerRegistry; the registry tells them apart by identity.
 */
public interface Listener {
}
