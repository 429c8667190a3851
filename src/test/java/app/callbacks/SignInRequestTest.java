/*
 * Sends a real sign-in request through the app's request queue to a local HTTP server and checks
 * both ends of the exchange. The server handler records the request method and form body, then
 * answers with a JSON body whose status is true. The test then steps the Robolectric main looper
 * until the success listener's log line appears. Finally it compares the recorded body as an
 * unordered set of form fields.
 */
package app.callbacks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.prefs.UserPrefs;

import com.lanmedex.followapp_core.adapter.AppController;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInRequestTest {

    /** The app's statics go with the process: later tests' AppController must not find this one's prefs. */
    @After
    public void endProcess() {
        UserPrefs.instance = null;
    }

    @Test
    public void theQueueSendsTheRequestAndTheReplyReachesItsListener() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/API/Login.php", exchange -> {
            // The handler runs on the server's own thread, so the AtomicReference carries the
            // recorded "METHOD body" string over to the test thread.
            sent.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] reply = "{\"status\":true}".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/API/Login.php";
            AppController.getInstance().addToRequestQueue(new SignInRequest(null, 1, url,
                    DoneLogListener.instance, NoOpErrorListener.instance, "parent1", "pass word"));

            // Volley delivers the reply on the main thread.
            long end = System.currentTimeMillis() + 10_000;
            // Polls for up to ten seconds. Each round advances the paused main looper by 10 ms so
            // a delivered reply can run, and sleeps so the network thread can progress. The loop
            // ends as soon as anything is logged under the FirebaseMessaging tag.
            while (ShadowLog.getLogsForTag("FirebaseMessaging").isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            assertEquals("DONE", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
            // Splitting on a space gives exactly two parts only because form encoding turns the
            // password's space into '+': "POST username=parent1&password=pass+word" splits into
            // "POST" and the body.
            String[] request = sent.get().split(" ");
            assertEquals("POST", request[0]);
            // The fields are compared as sets, so the order of the fields in the body does not
            // matter.
            assertEquals(new HashSet<>(Arrays.asList("username=parent1", "password=pass+word")),
                    new HashSet<>(Arrays.asList(request[1].split("&"))));
        } finally {
            // Stopping the server in finally releases the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
