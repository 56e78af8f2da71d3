/*
 * Runs the remote config load end to end against a local HTTP server, then reads stored
 * credentials through TaskCallable, printing each step's outcome. loader() wires a
 * RemoteConfigLoader whose credentials storage and config repository share one preferences store;
 * RemoteConfigTest reuses it. The config task's result is read only after the main looper has been
 * idled.
 */
package app.vpn.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bolts.Task;

import com.anchorfree.partner.api.ApiClient;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.EventBus;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.RemoteVpn;
import com.anchorfree.sdk.l_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.x_2;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: app.vpn.tasks used as the SDK uses it. It loads the remote config from an API
 * server that it starts on 127.0.0.1, then checks stored credentials against two requests.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** A remote config loader of carrier "c1" with access token "token-1", wired as the SDK wires it. */
    static RemoteConfigLoader loader(String baseUrl) {
        // One preferences wrapper serves both the credentials storage and the config repository,
        // so they read and write the same store.
        x_2 preferences = new x_2(new u_2(RuntimeEnvironment.getApplication().getSharedPreferences("sdk", 0)));
        RemoteConfigLoader loader = new RemoteConfigLoader();
        loader.a = new SessionState();
        loader.a.clientInfo = new ClientInfo("c1");
        // Requests go to the base URL passed in; tests pass the address of their local server.
        loader.a.urlProvider = new m3.i_2(baseUrl);
        loader.a.apiClient = new ApiClient();
        loader.a.credentialsStorage = new l_2(preferences, "c1");
        loader.b = new com.anchorfree.sdk.b_2();
        loader.b.a = new RemoteVpn();
        // The token and carrier c1 become the access_token and carrier_id query values that
        // RemoteConfigTest checks.
        loader.b.a.token = "token-1";
        loader.c = "c1";
        loader.d = new RemoteConfigRepository();
        loader.d.b = "c1";
        loader.d.c = preferences;
        loader.e = new EventBus();
        return loader;
    }

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/remoteConfig", exchange -> {
            // The body echoes the query string, so the printed config shows what was requested.
            byte[] body = ("{\"asked\":\"" + exchange.getRequestURI().getQuery() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        RemoteConfigLoader loader = loader("http://127.0.0.1:" + server.getAddress().getPort());
        loader.e.subscribers.add(event -> System.out.println("Event posted: " + event.getClass().getName()));
        // A null cached config makes the handler fetch; the returned task is read only after the
        // idle call below.
        Task configTask = (Task) new ContinuationHandler(loader).then(Task.forResult(null));
        shadowOf(Looper.getMainLooper()).idle();
        o2.b_2 config = (o2.b_2) configTask.getResult();
        System.out.println("Remote config: status " + config.e + ", body " + config.body);
        // Reads back the config that the load stored for carrier c1.
        System.out.println("Stored for c1: " + loader.d.b().body);
        server.stop(0);

        l_2 storage = loader.a.credentialsStorage;
        // Writes the same credentials keys that BookkeepingTest uses, storing us-east and
        // openvpn-tcp.
        storage.a.b().c(storage.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "us-east")
                .c(storage.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), "openvpn-tcp")
                .c(storage.a("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), "{\"username\":\"vpn-user\"}").a();
        // OPENVPN_TCP with "us" and "-east" lines up with the stored type and country.
        r2.c_2 credentials = (r2.c_2) new TaskCallable(loader.a, new o2.e_2(o2.c_2.OPENVPN_TCP, "us", "-east")).call();
        System.out.println("Credentials for us-east over openvpn-tcp: " + credentials.username);
        // The de request is printed together with whether the storage still reports stored
        // credentials after it.
        System.out.println("Credentials for de over openvpn-tcp: "
                + new TaskCallable(loader.a, new o2.e_2(o2.c_2.OPENVPN_TCP, "de", "")).call()
                + ", still stored: " + storage.b());
    }
}
