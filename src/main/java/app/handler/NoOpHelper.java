/*
 * Offers a static handle method that takes a helper and performs no action.
 */
package app.handler;

public class NoOpHelper {

    public static void handle(NoOpHelper helper) {
        // do nothing
    }
}
