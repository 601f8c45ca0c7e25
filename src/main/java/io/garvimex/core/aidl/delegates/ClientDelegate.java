/*
 * Opens and closes a session and sends orders through the AIDL service of a DaemonClient.
 * openSession stores the token the service returns, and closeCurrentSession and sendWaitingOrders
 * pass that token along. Orders are queued under a lock and flushed by sendWaitingOrders, which
 * removes an order only after the service accepted it, so unsent orders wait for the next flush.
 */
package io.garvimex.core.aidl.delegates;

import android.os.RemoteException;
import android.util.Log;

import io.garvimex.core.aidl.DaemonClient;
import io.garvimex.core.aidl.parcelables.Session;
import io.garvimex.core.aidl.parcelables.commons.BooleanResponse;
import io.garvimex.core.aidl.parcelables.commons.StringResponse;
import io.garvimex.core.aidl.parcelables.order.Order;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ClientDelegate {

    private static final String TAG = ClientDelegate.class.getSimpleName();

    /**
     * Guarded by its own monitor, which every add and the flush lock on.
     */
    private final List<Order> waitingOrders = new ArrayList<>();
    private final DaemonClient client;
    private final ClientConfigDelegate configDelegate;
    /**
     * Null until openSession returns a response; closeCurrentSession leaves it unchanged.
     */
    private String sessionToken;

    public ClientDelegate(DaemonClient client) {
        this.client = client;
        configDelegate = new ClientConfigDelegate(client);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Unlike the other methods, lets RemoteException reach the caller. It returns null without
     * touching the token when the service is unavailable, and a null response clears the token.
     */
    public StringResponse openSession(String token, UUID idSession) throws RemoteException {
        if (client.isServiceAvailable()) {
            StringResponse response = client.getAidlService().openSession(token, idSession.toString());
            this.sessionToken = response != null ? response.getResponse() : null;
            return response;
        }
        return null;
    }

    public boolean closeCurrentSession() {
        if (client.isServiceAvailable()) {
            try {
                final BooleanResponse response = client.getAidlService().closeCurrentSession(sessionToken);
                // True only for a non-null response wrapping true; a null inner Boolean counts as
                // failure instead of failing on unboxing.
                return response != null && response.getResponse() != null && response.getResponse();
            } catch (RemoteException e) {
                Log.w(TAG, e);
                return false;
            }
        }
        return false;
    }

    public void sendOrder(Order order) {
        if (order != null) {
            synchronized (waitingOrders) {
                waitingOrders.add(order);
            }
        }
        // Flushes even when order is null, so the call also retries earlier queued orders.
        sendWaitingOrders();
    }

    public void sendOrders(List<Order> orders) {
        if (orders != null) {
            synchronized (waitingOrders) {
                waitingOrders.addAll(orders);
            }
        }
        sendWaitingOrders();
    }

    public void sendWaitingOrders() {
        try {
            synchronized (waitingOrders) {
                // Removal goes through the iterator so the list can shrink during the walk without
                // ConcurrentModificationException.
                Iterator<Order> it = waitingOrders.iterator();
                while (it.hasNext()) {
                    Order waitingOrder = it.next();
                    // Checked for each order, and while the service is unavailable orders are kept
                    // for a later flush.
                    if (client.isServiceAvailable()) {
                        client.getAidlService().addTransaction(sessionToken, waitingOrder);
                        it.remove();
                    }
                }
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Returns null both when the service is unavailable and when the call fails; uuid must be
     * non-null.
     */
    public Session getSession(UUID uuid) {
        if (client.isServiceAvailable()) {
            try {
                return client.getAidlService().getSession(uuid.toString());
            } catch (RemoteException e) {
                Log.w(TAG, e);
                return null;
            }
        }
        return null;
    }
}
