/*
 * STAND-IN for the daemon app (package io.garvimex.daemon): the binder of its client service
 * (IClientService), the one the io.garvimex.core.aidl library binds. It does in memory the work of
 * the calls the library makes: sessions opened with a code and a key and closed, the orders
 * received for a session, the session answered by its key, and the callbacks registered, called
 * after each synchronisation of the daemon (SdkServiceStandIn, whose data it shares). The calls the
 * library never makes are refused.
 */
package io.garvimex.daemon;

import android.os.ParcelUuid;
import android.os.RemoteException;

import io.garvimex.core.aidl.client.IClientCallback;
import io.garvimex.core.aidl.client.IClientService;
import io.garvimex.core.aidl.parcelables.Article;
import io.garvimex.core.aidl.parcelables.ArticleGroup;
import io.garvimex.core.aidl.parcelables.CardPermission;
import io.garvimex.core.aidl.parcelables.Contract;
import io.garvimex.core.aidl.parcelables.ContractSettings;
import io.garvimex.core.aidl.parcelables.GroupCard;
import io.garvimex.core.aidl.parcelables.OnlineAction;
import io.garvimex.core.aidl.parcelables.PointOfInterest;
import io.garvimex.core.aidl.parcelables.PreSale;
import io.garvimex.core.aidl.parcelables.Receipt;
import io.garvimex.core.aidl.parcelables.SecurityKey;
import io.garvimex.core.aidl.parcelables.Session;
import io.garvimex.core.aidl.parcelables.Vendor;
import io.garvimex.core.aidl.parcelables.card.CardLayout;
import io.garvimex.core.aidl.parcelables.card.layout.ultralightc.CardLayoutULC;
import io.garvimex.core.aidl.parcelables.commons.BooleanResponse;
import io.garvimex.core.aidl.parcelables.commons.DateResponse;
import io.garvimex.core.aidl.parcelables.commons.StringResponse;
import io.garvimex.core.aidl.parcelables.external.ExternalEntry;
import io.garvimex.core.aidl.parcelables.nfc.CardIssue;
import io.garvimex.core.aidl.parcelables.order.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ClientServiceStandIn extends IClientService.Stub {

    /** A session the daemon keeps: its record, the code that opened it and its orders. */
    static class OpenedSession {
        Session session;
        String code;
        final List<Order> orders = new ArrayList<>();
    }

    /** By session token. */
    private final Map<String, OpenedSession> sessions = new HashMap<>();
    private final Map<ParcelUuid, IClientCallback> callbacks = new HashMap<>();

    public ClientServiceStandIn(SdkServiceStandIn daemon) {
        daemon.addSynchronisationListener(this::onSynchronised);
    }

    // ----- what a run or a test reads -----

    /** The orders received for the session with that key. */
    public synchronized List<Order> ordersOf(UUID sessionKey) {
        OpenedSession opened = byKey(sessionKey.toString());
        return opened == null ? null : new ArrayList<>(opened.orders);
    }

    // ----- the client service -----

    /** Opens the session with that key (a UUID) for the code; the answer is the session's token. */
    @Override
    public synchronized StringResponse openSession(String code, String sessionKey) {
        OpenedSession opened = new OpenedSession();
        opened.code = code;
        opened.session = new Session(UUID.fromString(sessionKey), null, null, null, new Date(), null, null, null);
        String token = UUID.randomUUID().toString();
        sessions.put(token, opened);
        return new StringResponse(token);
    }

    @Override
    public synchronized BooleanResponse closeCurrentSession(String deviceSessionKey) {
        OpenedSession opened = sessions.get(deviceSessionKey);
        if (opened == null || opened.session.getEndDate() != null) {
            return new BooleanResponse(false);
        }
        opened.session.setEndDate(new Date());
        return new BooleanResponse(true);
    }

    /** Keeps the order for the open session of that token. */
    @Override
    public synchronized BooleanResponse addTransaction(String sessionKey, Order order) {
        OpenedSession opened = sessions.get(sessionKey);
        if (opened == null || opened.session.getEndDate() != null) {
            return new BooleanResponse(false);
        }
        order.setSession(opened.session.getUid());
        opened.orders.add(order);
        return new BooleanResponse(true);
    }

    /** The session with that key, open or closed, or null. */
    @Override
    public synchronized Session getSession(String sessionKey) {
        OpenedSession opened = byKey(sessionKey);
        return opened == null ? null : new Session(opened.session);
    }

    @Override
    public synchronized void registerCallback(ParcelUuid callbackId, IClientCallback callback) {
        callbacks.put(callbackId, callback);
    }

    @Override
    public void requestSynchronization(String sessionKey, ParcelUuid callbackId) {
        throw refused();
    }

    private OpenedSession byKey(String sessionKey) {
        for (OpenedSession opened : sessions.values()) {
            if (opened.session.getUid().toString().equals(sessionKey)) {
                return opened;
            }
        }
        return null;
    }

    private synchronized void onSynchronised() {
        callbacks.values().removeIf(callback -> {
            try {
                callback.onSynchronize(new BooleanResponse(true));
                return false;
            } catch (RemoteException e) {
                return true;
            }
        });
    }

    private static UnsupportedOperationException refused() {
        return new UnsupportedOperationException("Not a call of the client library");
    }

    // ----- calls the library never makes -----

    @Override public void unRegisterCallback(IClientCallback callback) { throw refused(); }
    @Override public BooleanResponse closeSession(String sessionKey, String deviceSessionKey) { throw refused(); }
    @Override public BooleanResponse closeSessions(String deviceSessionKey, List<String> keys) { throw refused(); }
    @Override public Vendor getVendor(String code, String uid) { throw refused(); }
    @Override public Vendor getVendorByUid(String cardSerialNumber, String cardSubCode) { throw refused(); }
    @Override public Contract getContract() { throw refused(); }
    @Override public PointOfInterest getPointOfInterest() { throw refused(); }
    @Override public List<Order> getTagTransactions(String cardSerialNumber, String cardSubCode) { throw refused(); }
    @Override public List<Order> getTransactions(String cardSerialNumber, String cardSubCode) { throw refused(); }
    @Override public List<Order> getTransactionsPaged(String cardSerialNumber, String cardSubCode, int limit) { throw refused(); }
    @Override public List<Order> getTransactionsAllSessions(String cardSerialNumber) { throw refused(); }
    @Override public List<Order> getTransactionsAllSessionsPaged(String cardSerialNumber, int limit) { throw refused(); }
    @Override public List<Order> getTransactionsPeriod(String cardSerialNumber, String cardSubCode, String startDate, String endDate) { throw refused(); }
    @Override public List<Order> getTransactionsPeriodPaged(String cardSerialNumber, String cardSubCode, String startDate, String endDate, int limit) { throw refused(); }
    @Override public List<Order> getTransactionsPeriodAllSessions(String cardSerialNumber, String startDate, String endDate) { throw refused(); }
    @Override public List<Order> getTransactionsPeriodAllSessionsPaged(String cardSerialNumber, String startDate, String endDate, int limit) { throw refused(); }
    @Override public BooleanResponse isBlacklisted(String cardSerialNumber, String cardSubcode) { throw refused(); }
    @Override public BooleanResponse setParameter(String sessionKey, String key, String value) { throw refused(); }
    @Override public StringResponse getParameter(String sessionKey, String key) { throw refused(); }
    @Override public List<Article> getArticles(String sessionKey) { throw refused(); }
    @Override public List<Article> getArticlesByType(String sessionKey, String type) { throw refused(); }
    @Override public List<ArticleGroup> getArticleGroups(String sessionKey) { throw refused(); }
    @Override public SecurityKey getSecurityKey(String type) { throw refused(); }
    @Override public List<CardLayoutULC> getUltralightCCardLayouts(String androidId) { throw refused(); }
    @Override public ContractSettings getContractSettings() { throw refused(); }
    @Override public List<Session> getSessions(String sessionKey) { throw refused(); }
    @Override public List<Session> getNonEmptySessions(String vendorUid) { throw refused(); }
    @Override public List<Session> getVendorSessions(String sessionKey, String vendorUid) { throw refused(); }
    @Override public List<Session> getNonEmptyVendorSessions(String sessionKey, String vendorUid) { throw refused(); }
    @Override public List<OnlineAction> getOnlineActions(String cardSerialNumber, String cardSubCode, int limit) { throw refused(); }
    @Override public List<OnlineAction> getGroupOnlineActions(String sessionKey, String actionId) { throw refused(); }
    @Override public BooleanResponse addGroupCard(String sessionKey, GroupCard groupCard) { throw refused(); }
    @Override public Receipt getReceipt(String sessionKey) { throw refused(); }
    @Override public PreSale getPreSale(String sessionKey, String productionUrl) { throw refused(); }
    @Override public BooleanResponse addExternalEntry(ExternalEntry target) { throw refused(); }
    @Override public String getConfigurationHash() { throw refused(); }
    @Override public BooleanResponse addCardIssue(String sessionKey, CardIssue cardIssue) { throw refused(); }
    @Override public List<CardIssue> getCardIssues(String sessionKey) { throw refused(); }
    @Override public List<CardIssue> getCardIssuesPaged(String sessionKey, int limit) { throw refused(); }
    @Override public BooleanResponse setCardIssueStatus(String sessionKey, ParcelUuid cardIssueId, boolean status) { throw refused(); }
    @Override public CardIssue getCardIssue(String sessionKey, ParcelUuid cardIssueId) { throw refused(); }
    @Override public List<CardPermission> getCardPermissions(String sessionKey) { throw refused(); }
    @Override public List<CardPermission> getCardPermissionsPaged(String sessionKey, int limit) { throw refused(); }
    @Override public boolean isDeviceTimeValid() { throw refused(); }
    @Override public CardLayout getCardLayout(String androidId) { throw refused(); }
    @Override public List<Article> getOnlineArticles(String androidId) { throw refused(); }
    @Override public BooleanResponse isTransferAvailable(String androidId) { throw refused(); }
    @Override public BooleanResponse migrateTag(String androidId, ParcelUuid uuid, ParcelUuid supervisorCardId) { throw refused(); }
    @Override public DateResponse getLastIsoDate(String androidId) { throw refused(); }
}
