/*
 * Drives the remote config load through ContinuationHandler over a RemoteConfigLoader against a
 * local HTTP server, and also checks copying a response body to a file and finding servers per
 * client. The server logs every query into requests and answers with a JSON body that echoes the
 * status and query, under a status each test can change between loads. Events posted by the
 * loader's bus are collected in order, and stopServer runs after every test that started a server.
 */
package app.vpn.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote config over HTTP, response to file and server check, as the SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final List<Object> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    /**
     * Read by the handler on each request, so changing it between loads changes the next answer.
     */
    private int status = 200;
    private HttpServer server;

    /** A local API server on 127.0.0.1 answering with the query it got, under the status set. */
    private String startServer() throws IOException {
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/remoteConfig", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            requests.add(query);
            // The body includes the status, so answers given under different statuses also differ
            // in their bodies.
            byte[] body = ("{\"status\":" + status + ",\"query\":\"" + query + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private RemoteConfigLoader loader(String baseUrl) {
        RemoteConfigLoader loader = Example.loader(baseUrl);
        loader.e.subscribers.add(events::add);
        return loader;
    }

    /**
     * Idles the main looper before reading the result; the static form lets other tests run a load
     * the same way.
     */
    static o2.b_2 load(RemoteConfigLoader loader, o2.b_2 cached) {
        Task configTask = (Task) new ContinuationHandler(loader).then(Task.forResult(cached));
        shadowOf(Looper.getMainLooper()).idle();
        return (o2.b_2) configTask.getResult();
    }

    @Test
    public void freshConfigIsFetchedAndStored() throws IOException {
        RemoteConfigLoader loader = loader(startServer());
        o2.b_2 config = load(loader, null);
        assertEquals(200, config.e);
        // Sorting the parameters makes the check independent of their order in the query.
        assertEquals(Arrays.asList("access_token=token-1", "carrier_id=c1", "device_type=android"),
                Arrays.stream(requests.get(0).split("&")).sorted().toList());
        assertEquals(config.body, loader.d.b().body);
        // A fresh load is expected to store a fetch time above 0 for c1 under the time key.
        assertTrue(loader.d.c.a.a(loader.d.c.a("c1", "pref:config:remote:time:"), 0L) > 0);
        assertTrue(events.get(0) instanceof w2.c1_2);

        // A cached config is returned as the same object and sends no request, so the count stays
        // at 1.
        o2.b_2 cached = new o2.b_2("{}", 200);
        assertSame(cached, load(loader, cached));
        assertEquals(1, requests.size());
    }

    @Test
    public void failedRequestsFallBackToTheStoredConfig() throws IOException {
        RemoteConfigLoader loader = loader(startServer());
        String stored = load(loader, null).body;
        // The second request gets a 500; the loader is expected to return the stored body with
        // status 200 and post no second event.
        status = 500;
        o2.b_2 config = load(loader, null);
        assertEquals(2, requests.size());
        assertEquals(stored, config.body);
        assertEquals(200, config.e);
        assertEquals(1, events.size());
    }

    @Test
    public void refusedConnectionWithNothingStoredGivesAnEmptyConfig() throws IOException {
        String baseUrl = startServer();
        // The server is stopped before the load, so the connection fails; with nothing stored, the
        // result is an empty body with status 200 and no event.
        server.stop(0);
        o2.b_2 config = load(loader(baseUrl), null);
        assertEquals("", config.body);
        assertEquals(200, config.e);
        assertTrue(events.isEmpty());
    }

    @Test
    public void responseBodyIsCopiedToAFile() throws IOException {
        byte[] body = new byte[25000];
        // A fixed seed keeps the bytes the same on every run.
        new Random(7).nextBytes(body);
        ContinuationHandler toFile = new ContinuationHandler(new w2.h0_2());
        File file = (File) toFile.then(Task.forResult(new s7.b0_2(new ByteArrayInputStream(body))));
        // The file name is expected to start with remote and end with file.
        assertTrue(file.getName().startsWith("remote") && file.getName().endsWith("file"));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        IOException failure = new IOException("reset");
        try {
            // On a faulted task the handler rethrows the task's own exception.
            toFile.then(Task.forError(failure));
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        }
    }

    @Test
    public void serversAreFoundForTheFirstClientWithSome() {
        com.anchorfree.sdk.h_2 serverChecker = new com.anchorfree.sdk.h_2();
        serverChecker.d = new w2.t_2();
        // Only c2 has servers, so the check is true for a list containing c2 and false for c1
        // alone, for an empty list and for null.
        serverChecker.d.b.byCarrier.put("c2", Arrays.asList("server-1"));
        ContinuationRouter check = new ContinuationRouter(serverChecker);
        assertEquals(Boolean.TRUE, check.then(Task.forResult(Arrays.asList(new ClientInfo("c1"), new ClientInfo("c2")))));
        assertEquals(Boolean.FALSE, check.then(Task.forResult(Arrays.asList(new ClientInfo("c1")))));
        assertEquals(Boolean.FALSE, check.then(Task.forResult(new ArrayList<>())));
        assertEquals(Boolean.FALSE, check.then(Task.forResult(null)));
    }
}
