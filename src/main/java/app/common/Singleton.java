package app.common;

/**
 * Marks a class that has a single shared instance.
 */
public interface Singleton {
}
