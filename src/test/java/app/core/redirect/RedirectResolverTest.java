/*
 * Runs RedirectResolver's task and checks the one-element list it hands its listener. When a local
 * HTTP server answers 200 without a redirect, the list holds that address. When nothing listens on
 * the port, the list holds the address it could not follow.
 */
package app.core.redirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedirectResolverTest {

    /**
     * Starts the task and polls for up to 500 rounds of 20 ms, about 10 seconds. Each round idles
     * the main looper so a result posted there reaches the listener. The test fails if none
     * arrives.
     */
    static ArrayList<String> resolve(String address) throws InterruptedException {
        ArrayList<ArrayList<String>> answers = new ArrayList<>();
        RedirectResolver.ResolveTask task = new RedirectResolver.ResolveTask();
        task.listener = answers::add;
        RedirectResolver.executeTask(task, address);
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (answers.isEmpty()) {
            fail("no answer");
        }
        return answers.get(0);
    }

    @Test
    public void givesThePageItReachesOrTheAddressItCannotFollow() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String page = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
            assertEquals(Collections.singletonList(page), resolve(page));
        } finally {
            server.stop(0);
        }

        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that was free a moment ago,
        // so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String unreachable = "http://127.0.0.1:" + closedPort + "/page";
        assertEquals(Collections.singletonList(unreachable), resolve(unreachable));
    }
}
