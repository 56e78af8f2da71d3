/*
 * Covers credentials, listeners, connection bookkeeping and result routing by building the
 * receiver each continuation or callable expects, running then() or call() on an already finished
 * task, and asserting on the receiver's fields or on the shared seen list. JUnit makes a fresh
 * instance for each test, so seen starts empty every time. Several tests read seen by index, which
 * makes the order of their calls part of what they check.
 */
package app.vpn.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.EventBus;
import com.anchorfree.sdk.l_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.x_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.h_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o2.c_2;

/** Credentials, listeners, connection bookkeeping and result delivery, as the SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class BookkeepingTest {
    /**
     * Prefix of the four credentials keys that loadStored writes.
     */
    private static final String KEY = "com.anchorfree.hydrasdk.credentials.";
    /**
     * Records what listeners and callbacks received, in arrival order.
     */
    private final List<Object> seen = new ArrayList<>();

    /** Stores credentials with the country, type and version given, then runs TaskCallable kind 0. */
    private Object loadStored(String country, String type, Long version, c_2 requested) {
        // Every call opens the same creds preferences and writes all four keys again, so within
        // one test an earlier call's values are replaced rather than mixed in.
        l_2 storage = new l_2(new x_2(new u_2(RuntimeEnvironment.getApplication().getSharedPreferences("creds", 0))), "carrier");
        // The credentials JSON uses the connection type as its username, so the returned object
        // shows which stored entry came back.
        u_2.b_2 editor = storage.a.b().c(storage.a(KEY + "REQ_COUNTRY"), country)
                .c(storage.a(KEY + "CONNECTION_TYPE"), type).c(storage.a(KEY + "CREDENTIALS"), "{\"username\":\"" + type + "\"}");
        // A null version is written as 3, the same value the first success case passes explicitly,
        // so only a version other than 3 changes the outcome in these tests.
        editor.b(storage.a(KEY + "VERSION"), version == null ? 3L : version).a();
        SessionState sessionState = new SessionState();
        sessionState.credentialsStorage = storage;
        // The matching cases store country us-east and request "us" with "-east"; the failing
        // cases below show that a stored "de" is refused.
        Object loaded = new TaskCallable(sessionState, new o2.e_2(requested, "us", "-east")).call();
        // Expects storage.b() to be true exactly when a value was returned, so every refused entry
        // must also leave it false.
        assertEquals(loaded != null, storage.b());
        return loaded;
    }

    @Test
    public void storedCredentialsServeTheSameCountryTypeAndVersion() {
        String[] types = {"openvpn", "openvpn-tcp", "openvpn-udp", "hydra-tcp", "wireguard"};
        // Pairs with types by index: hydra-tcp and wireguard are both requested as HYDRA_TCP, so
        // one requested value accepts two stored types.
        c_2[] expected = {c_2.OPENVPN_AUTO, c_2.OPENVPN_TCP, c_2.OPENVPN_UDP, c_2.HYDRA_TCP, c_2.HYDRA_TCP};
        for (int i = 0; i < types.length; i++) {
            // Only i == 0 passes version 3 explicitly; the other cases rely on the null default. A
            // match comes back as an r2.c_2 whose username equals the stored type.
            assertEquals(types[i], ((r2.c_2) loadStored("us-east", types[i], i == 0 ? 3L : null, expected[i])).username);
        }
    }

    @Test
    public void otherStoredCredentialsAreCleared() {
        // Four misses: another country, version 2 instead of 3, an empty stored type, and stored
        // openvpn when HYDRA_TCP is requested.
        assertNull(loadStored("de", "openvpn", null, c_2.OPENVPN_AUTO));
        assertNull(loadStored("us-east", "openvpn", 2L, c_2.OPENVPN_AUTO));
        assertNull(loadStored("us-east", "", null, c_2.HYDRA_TCP));
        assertNull(loadStored("us-east", "openvpn", null, c_2.HYDRA_TCP));
    }

    /**
     * Prefixes every entry with the listener's name, so the contents of seen show which listener
     * heard what.
     */
    private n3.h_2 listener(String name) {
        return new n3.h_2() {
            public void l0(j_2 state) {
                seen.add(name + state);
            }

            public void i(p3.n_2 error) {
                seen.add(name + error.getMessage());
            }
        };
    }

    @Test
    public void listenersHearTheStateAndEveryoneTheError() {
        // This form gives a state to one listener; the hub form below gives one error to each
        // listener in hub.d in list order, hence a: before b:.
        new TaskCallable(listener("one:"), j_2.CONNECTED).call();
        a3.d_2 hub = new a3.d_2();
        hub.d.addAll(Arrays.asList(listener("a:"), listener("b:")));
        new TaskCallable(hub, new p3.n_2("down")).call();
        assertEquals(Arrays.asList("one:CONNECTED", "a:down", "b:down"), seen);
    }

    @Test
    public void connectingSubscribesAndTheUndoUnsubscribes() {
        // The call is expected to add n to t.listeners and o to B.f, and to set the state and e.d
        // from the start params.
        h_2 service = new h_2();
        service.t = new b4.s0_2();
        service.B = new s3.c_2();
        service.n = new s3.e_2() { };
        service.o = new s3.e_2() { };
        d4.d_2 startParams = new d4.d_2();
        startParams.i = "attempt-7";
        new TaskCallable(service, startParams).call();
        assertEquals(j_2.CONNECTING_VPN, service.state);
        assertEquals("attempt-7", service.e.d);
        assertEquals(Arrays.asList(service.n), service.t.listeners);
        assertEquals(Arrays.asList(service.o), service.B.f);

        // The handler over the same service hands back the very task it was given and empties both
        // lists that the call above filled.
        Task<String> task = Task.forResult("done");
        assertSame(task, new ContinuationHandler(service).then(task));
        assertTrue(service.t.listeners.isEmpty());
        assertTrue(service.B.f.isEmpty());
    }

    /**
     * Gives the routers a task that is already cancelled, for their cancellation branches.
     */
    private static Task cancelled() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setCancelled();
        return source.getTask();
    }

    @Test
    public void credentialsResultsReachTheirCallback() {
        r2.c_2 credentials = new r2.c_2();
        // Over credentials the router ignores a successful task's result and returns the
        // credentials; a faulted task makes it rethrow the task's own exception.
        assertSame(credentials, new ContinuationRouter(credentials).then(Task.forResult("ignored")));
        Exception failure = new IllegalStateException("no creds");
        try {
            new ContinuationRouter(credentials).then(Task.forError(failure));
            fail();
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }

        n2.a_2 callback = new n2.a_2() {
            public void b(r2.c_2 credentials, String country) {
                seen.add(credentials);
                seen.add(country);
            }

            public void a(t2.d_2 error) {
                seen.add(error);
            }
        };
        ContinuationRouter router = new ContinuationRouter(callback);
        // A q2.d_2.b_2 result is split into credentials and country for b; a null result reaches
        // neither method, so seen keeps two entries.
        router.then(Task.forResult(new q2.d_2.b_2(credentials, "us")));
        router.then(Task.forResult(null));
        assertEquals(Arrays.asList(credentials, "us"), seen);
        t2.d_2 partnerError = new t2.d_2(new Exception("partner"));
        // A t2.d_2 error is passed on as it is, any other exception is wrapped in a new t2.d_2
        // with it as cause, and cancellation is wrapped around a CancellationException. These land
        // at seen indices 2, 3 and 4 in call order.
        router.then(Task.forError(partnerError));
        router.then(Task.forError(failure));
        router.then(cancelled());
        assertSame(partnerError, seen.get(2));
        assertSame(failure, ((t2.d_2) seen.get(3)).getCause());
        assertTrue(((t2.d_2) seen.get(4)).getCause() instanceof CancellationException);
    }

    @Test
    public void resultsAreReportedAndMirrored() {
        n3.e_2<Object> callback = new n3.e_2<Object>() {
            public void b(Object result) {
                seen.add(result);
            }

            public void a(p3.n_2 error) {
                seen.add(error);
            }
        };
        Exception failure = new Exception("lost");
        // A result goes to b unchanged; a failure goes to a wrapped in p3.n_2, with the original
        // exception as its cause.
        new ContinuationRouter(callback).then(Task.forResult("ok"));
        new ContinuationRouter(callback).then(Task.forError(failure));
        assertEquals("ok", seen.get(0));
        assertSame(failure, ((p3.n_2) seen.get(1)).getCause());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        TaskCompletionSource<Object> stopped = new TaskCompletionSource<>();
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // Over a TaskCompletionSource the handler copies the input task's outcome, whether error,
        // cancellation or result.
        new ContinuationHandler(failed).then(Task.forError(failure));
        new ContinuationHandler(stopped).then(cancelled());
        new ContinuationHandler(done).then(Task.forResult("value"));
        assertSame(failure, failed.getTask().getError());
        assertTrue(stopped.getTask().isCancelled());
        assertEquals("value", done.getTask().getResult());

        // Over a callback the handler both reports to it and returns the result; on failure it
        // reports the wrapped error and then rethrows the original.
        assertEquals("fine", new ContinuationHandler(callback).then(Task.forResult("fine")));
        assertEquals("fine", seen.get(2));
        try {
            new ContinuationHandler(callback).then(Task.forError(failure));
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
            assertSame(failure, ((p3.n_2) seen.get(3)).getCause());
        }

        Task stored = Task.forError(new Exception("stored"));
        // A faulted input wins over the stored task. With a successful input the handler returns a
        // task carrying the stored task's error, while the router returns the stored task itself.
        assertSame(failure, ((Task) new ContinuationHandler(stored).then(Task.forError(failure))).getError());
        assertSame(stored.getError(), ((Task) new ContinuationHandler(stored).then(Task.forResult("x"))).getError());
        assertSame(stored, new ContinuationRouter(stored).then(Task.forResult("x")));
    }

    @Test
    public void snapshotCarrierEventAndServiceState() {
        w2.q1_2 snapshot = new w2.q1_2();
        snapshot.c = j_2.CONNECTED;
        snapshot.e = new p3.n_2("last");
        r3.s_2 status = new r3.s_2();
        // Merges the snapshot's state and last error with the status from the task; a null status
        // stays null in the merged object.
        w2.r1_2 full = (w2.r1_2) new ContinuationRouter(snapshot).then(Task.forResult(status));
        assertEquals(Arrays.asList(j_2.CONNECTED, status, snapshot.e), Arrays.asList(full.state, full.status, full.error));
        assertNull(((w2.r1_2) new ContinuationRouter(snapshot).then(Task.forResult(null))).status);

        com.anchorfree.sdk.e_2 carrierSource = new com.anchorfree.sdk.e_2();
        carrierSource.a = new ClientInfo("carrier-9");
        carrierSource.e = new EventBus();
        carrierSource.e.subscribers.add(seen::add);
        // Posts one event to the bus subscribers, carrying the carrier id of carrierSource.a.
        new ContinuationRouter(carrierSource).then(Task.forResult(null));
        assertEquals("carrier-9", ((w2.q_2) seen.get(0)).carrierId);

        AFVpnService vpnService = new AFVpnService();
        // After b(CONNECTED, false), the router and the handler over the holder both return the
        // service's state.
        vpnService.b(j_2.CONNECTED, false);
        v3.d_2 serviceHolder = new v3.d_2();
        serviceHolder.d = vpnService;
        assertEquals(j_2.CONNECTED, new ContinuationRouter(serviceHolder).then(Task.forResult(null)));
        assertEquals(j_2.CONNECTED, new ContinuationHandler(serviceHolder).then(Task.forResult(null)));
    }
}
