/*
 * Robolectric tests of DaemonClient, the core.aidl library's connection to the daemon's client
 * service, which installDaemon binds in the test application over the data from SdkServiceStandIn.
 * Each test starts with no DaemonClient instance, so the first instance call builds a new one.
 * connect() adds a listener that writes to events, then runs the main looper so that the bind
 * completes. The tests cover connecting and releasing, the session lifecycle, an order queued
 * before any connection, and a callback driven by the daemon.
 */
package io.garvimex.core.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.garvimex.core.aidl.client.IClientCallback;
import io.garvimex.core.aidl.parcelables.ClientAppIdentity;
import io.garvimex.core.aidl.parcelables.Session;
import io.garvimex.core.aidl.parcelables.callbacks.sync.SyncTracker;
import io.garvimex.core.aidl.parcelables.commons.BooleanResponse;
import io.garvimex.core.aidl.parcelables.enums.TransactionType;
import io.garvimex.core.aidl.parcelables.order.Order;
import io.garvimex.daemon.ClientServiceStandIn;
import io.garvimex.daemon.DaemonInstaller;
import io.garvimex.daemon.SdkServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaemonClientTest {

    private Application application;
    private SdkServiceStandIn daemon;
    private ClientServiceStandIn clientService;
    /**
     * Listener and callback reports in order; the whole list is compared, so a missing or extra
     * report fails.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void installDaemon() {
        application = RuntimeEnvironment.getApplication();
        daemon = SdkServiceStandIn.fromDataFile();
        // Only the client service is installed here, the one DaemonClient binds.
        clientService = DaemonInstaller.installClientService(application, daemon);
        // a new process: no client yet
        ReflectionHelpers.setStaticField(DaemonClient.class, "instance", null);
    }

    private DaemonClient connect() {
        // instance, setListener and connect are chained, each returning the client.
        DaemonClient client = DaemonClient.instance(new ClientAppIdentity("TPE", "io.garvimex.tpe", "23.02"))
                .setListener(new DaemonConnectionListener() {
                    @Override
                    public void onConnected() {
                        events.add("connected");
                    }

                    @Override
                    public void onDisconnected() {
                        events.add("disconnected");
                    }
                })
                .connect(application);
        // The bind, and onConnected with it, happen only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    @Test
    public void connectReportsTheConnection() {
        // Releasing right after connect, before the looper runs, must undo the pending bind.
        DaemonClient.instance(new ClientAppIdentity("TPE", "io.garvimex.tpe", "23.02")).connect(application).release(application);
        assertTrue("a pending bind is undone", shadowOf(application).getBoundServiceConnections().isEmpty());
        // Running the looper after the release checks that the undone bind reports nothing: no
        // "connected" comes from it.
        shadowOf(Looper.getMainLooper()).idle();
        // The instance is cleared again so that the next connect starts from scratch.
        ReflectionHelpers.setStaticField(DaemonClient.class, "instance", null);
        DaemonClient client = connect();
        // Only the second client's connection is reported.
        assertEquals(List.of("connected"), events);
        assertTrue(DaemonClient.isAvailable());
        assertTrue(client.isConnectionEtablished());
    }

    @Test
    public void sessionIsOpenedFedWithOrdersAnsweredAndClosed() throws Exception {
        DaemonClient client = connect();
        UUID key = UUID.randomUUID();
        // openSession's response is the session token, which the client also keeps.
        String token = client.openSession("1234", key).getResponse();
        assertNotNull(token);
        assertEquals(token, client.getSessionToken());

        Order order = order();
        client.sendOrder(order);
        // The daemon files orders under the session's key.
        assertEquals(List.of(order.getUid()), uids(clientService.ordersOf(key)));

        Session session = client.getSession(key);
        assertEquals(key, session.getUid());
        // An open session has no end date; closing it sets one.
        assertNull(session.getEndDate());
        assertTrue(client.closeCurrentSession());
        assertNotNull(client.getSession(key).getEndDate());
        // A second close finds no current session and returns false.
        assertFalse("closed already", client.closeCurrentSession());
        // An unknown key gives null rather than an exception.
        assertNull(client.getSession(UUID.randomUUID()));
    }

    private static Order order() {
        Order order = new Order(TransactionType.SALE);
        // Each order gets its own uid so that the assertions can tell orders apart.
        order.setUid(UUID.randomUUID());
        return order;
    }

    private static List<UUID> uids(List<Order> orders) {
        List<UUID> uids = new ArrayList<>();
        for (Order order : orders) {
            uids.add(order.getUid());
        }
        return uids;
    }

    @Test
    public void orderSentWhileDisconnectedIsQueuedUntilPendingOrdersAreSent() throws Exception {
        Order early = order();
        // Sent through instance() with no identity and before any connection, so the order has to
        // be kept until sendPendingOrders.
        DaemonClient.instance().sendOrder(early);

        DaemonClient client = connect();
        UUID key = UUID.randomUUID();
        client.openSession("1234", key);
        // Opening the session does not flush the queued order.
        assertEquals(List.of(), clientService.ordersOf(key));
        client.sendPendingOrders();
        assertEquals(List.of(early.getUid()), uids(clientService.ordersOf(key)));
    }

    @Test
    public void registeredCallbackIsCalledWhenTheDaemonSynchronises() throws Exception {
        DaemonClient client = connect();
        // Only onSynchronize is recorded; the other callbacks are left empty.
        assertTrue(client.registerServiceCallback(new IClientCallback.Stub() {
            @Override
            public void onSynchronize(BooleanResponse response) {
                events.add("synchronised " + response.getResponse());
            }

            @Override
            public void onSynchronizeTracking(SyncTracker tracker) {
            }

            @Override
            public void onTransferChecked(BooleanResponse response) {
            }

            @Override
            public void onMigration(BooleanResponse response) {
            }

            @Override
            public void onConfigurationChanged(String param) {
            }
        }));
        // The callback has run by the time forceSynchronization returns, without running the
        // looper.
        daemon.forceSynchronization();
        assertEquals(List.of("connected", "synchronised true"), events);
    }
}
