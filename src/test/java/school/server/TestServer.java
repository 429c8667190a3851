/*
 * Lazily starts one SchoolServer for each loaded copy of this class and, at that start, publishes
 * its URL in two system properties. The second property marks a value this class wrote, so a later
 * start may replace its own earlier value but never one given from outside.
 */
package school.server;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Runs the school's server stand-in for the tests and points the app at it. */
public final class TestServer {
    /**
     * Null until the first successful get, and only read or written under the class lock.
     */
    private static SchoolServer server;

    /**
     * The server, started on a free port at the first call. Robolectric loads the tests and the app
     * in its own class loader, which holds its own copy of this class, so the link to the app is the
     * JVM-wide system property school.baseUrl: unless given from outside, it is set to the server of
     * the class loader that last started one. Call this before the app first touches ApiUrls, whose
     * fields read the property once (e.g. in a @Before method).
     */
    public static synchronized SchoolServer get() {
        if (server == null) {
            try {
                server = SchoolServer.start(0);
            } catch (IOException e) {
                // The server field stays null, so the next get tries to start again.
                throw new UncheckedIOException(e);
            }
            String given = System.getProperty("school.baseUrl");
            // For example, a second class loader finds baseUrl equal to the testServerUrl left by
            // the first, and takes both over.
            if (given == null || given.equals(System.getProperty("school.testServerUrl"))) {
                System.setProperty("school.baseUrl", server.baseUrl());
                System.setProperty("school.testServerUrl", server.baseUrl());
            }
        }
        return server;
    }
}
