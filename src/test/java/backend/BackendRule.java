package backend;

import app.net.RetrofitClient;

import app.util.AppPreferences;

import cn.dornera.extractor.base.Application;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Runs the backend stand-in (stubs/backend/BackendServer) for a Robolectric test: starts it once,
 * forgets its users, feedback and orders, and points this test's Application client at it.
 * Use: {@code @Rule public BackendRule backend = new BackendRule();} then
 * {@code backend.await(() -> answer != null)} after a request.
 */
public class BackendRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start();
        server.clear();
        AppPreferences.instance = null;
        // Robolectric keeps RetrofitClient's static client from an earlier test's Application.
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder()
                .baseUrl(server.url + "wallpaper/").client(Application.mOkHttpClient).build();
    }

    /** Runs the main looper (where answers arrive) until done holds, for at most 30 s. */
    public void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend stand-in within 30 s");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
