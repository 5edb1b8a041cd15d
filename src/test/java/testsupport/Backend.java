/*
 * Test helpers that connect the app to the server and wait on asynchronous work. start resets the
 * server to its seed data and writes its url into the api.url system property used for requests.
 * stop writes the address of a port where nothing listens. await is how every test waits for
 * responses.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in backend from its seed data and points the app at it.
 */
public final class Backend {

    public static StubServer start() {
        StubServer server = StubServer.start();
        // Resetting means each test sees the same seed data, whatever earlier tests changed.
        server.reset();
        System.setProperty("api.url", server.url());
        return server;
    }

    /**
     * Points the app at a port where nothing listens.
     */
    public static void stop() {
        // Port 0 asks the system for a free port, and the socket closes on leaving the try, so the
        // port is left unbound.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.url", "http://127.0.0.1:" + socket.getLocalPort());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; requests answer there from io threads.
     */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 seconds. Each pass runs queued main-looper tasks and then sleeps 5 ms
        // so io threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
