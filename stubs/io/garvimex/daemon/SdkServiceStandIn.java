/*
 * STAND-IN for the daemon app (package io.garvimex.daemon) that owns the cards on a real terminal.
 * It is not the daemon: it is the binder of its SDK service (ISDKService), kept in memory, with the
 * cards, the contract settings and the pre-orders of a small data file (daemon.json beside it).
 * Debits and refunds are checked and applied for real, each commit records an order, and a forced
 * synchronisation uploads those orders. Tags are known by their id: the NFC tag's id in hex, or the
 * EXTRA_TAG_ID extra of an external reader's broadcast.
 */
package io.garvimex.daemon;

import android.content.Intent;
import android.nfc.Tag;
import android.os.ParcelUuid;

import io.garvimex.android.sdk.CashlessError;
import io.garvimex.android.sdk.ContractSettingsInfo;
import io.garvimex.android.sdk.ISDKService;
import io.garvimex.android.sdk.OrderInfo;
import io.garvimex.android.sdk.PreOrder;
import io.garvimex.android.sdk.UploadResultOrders;
import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.exceptions.SDKException.ErrorCode;
import io.garvimex.android.sdk.tag.CommitInfo;
import io.garvimex.android.sdk.tag.TagInfo;
import io.garvimex.core.aidl.parcelables.order.Balances;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkServiceStandIn extends ISDKService.Stub {

    /** Extra of the external reader's broadcast (GarviMexSDK.ACTION_USB_TAG_DISCOVERED): the tag id in hex. */
    public static final String EXTRA_TAG_ID = "io.garvimex.android.nfctech.extra.TAG_ID";
    /** Version 1.3: major in the high 16 bits, minor in the low ones. */
    public static final long SDK_IMPL_VERSION = 0x00010003L;

    /** A card: its UUID and balances, its tag id and its state. */
    static class Card extends Balances {
        String tagId;
        /** null, "banned", "new", "damaged" (keys fail) or "unreadable". */
        String state;
        /** How many of the next writes on this card are interrupted, as if the card were pulled away. */
        int interruptedWrites;
    }

    static class Order {
        OrderInfo info;
        String tagId;
        boolean refund;
        boolean refunded;
        boolean uploaded;
    }

    /** A staged write: the card's balances after it and the order it records. */
    static class Write {
        Card card;
        Balances after;
        Order order = new Order();
        Order refunds;
    }

    /** One presentation of a tag, known by the handle that provideTag gave. */
    static class Presentation {
        String tagId;
        Write staged;
        CommitInfo lastCommit;
    }

    private final Map<String, Card> cards = new HashMap<>();
    private final Map<ParcelUuid, Presentation> presentations = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, PreOrder> preOrders = new HashMap<>();
    private final Map<String, UUID> preOrderConfirmations = new HashMap<>();
    private Long maxCardBalance;
    private int maxOfflineDays;
    private long lastSynchronisation;
    private Write pending;
    private UploadResultOrders synchronisationResult = UploadResultOrders.UPLOAD_NO_CHANGES;
    private String[] appIdentity;
    private final List<Runnable> synchronisationListeners = new ArrayList<>();
    private String externalDisplayText;

    public SdkServiceStandIn(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        JSONObject contract = data.optJSONObject("contract");
        if (contract != null) {
            maxCardBalance = contract.getLong("maxCardBalance");
            maxOfflineDays = contract.getInt("maxOfflineDays");
            lastSynchronisation = System.currentTimeMillis()
                    - TimeUnit.DAYS.toMillis(contract.getLong("lastSynchronisationDaysAgo"));
        }
        JSONArray cardList = data.getJSONArray("cards");
        for (int i = 0; i < cardList.length(); i++) {
            JSONObject item = cardList.getJSONObject(i);
            Card card = new Card();
            card.tagId = item.getString("tagId").toUpperCase();
            card.setUid(item.has("uuid") ? UUID.fromString(item.getString("uuid")) : null);
            card.setRefundable(item.optLong("refundable"));
            card.setNonRefundable(item.optLong("nonRefundable"));
            card.setNonAccounting(item.optLong("nonAccounting"));
            card.state = item.optString("state", null);
            card.interruptedWrites = item.optInt("interruptedWrites");
            cards.put(card.tagId, card);
        }
        JSONArray preOrderList = data.optJSONArray("preOrders");
        for (int i = 0; preOrderList != null && i < preOrderList.length(); i++) {
            JSONObject item = preOrderList.getJSONObject(i);
            preOrders.put(item.getString("id"), new PreOrder(item.getString("id"), item.getLong("amount")));
        }
    }

    /** The stand-in with the data file that ships beside it. */
    public static SdkServiceStandIn fromDataFile() {
        try (InputStream in = SdkServiceStandIn.class.getResourceAsStream("daemon.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new SdkServiceStandIn(out.toString(StandardCharsets.UTF_8.name()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("daemon.json unreadable", e);
        }
    }

    // ----- what a run or a test reads and sets -----

    public synchronized long balanceOf(String tagId) {
        return cards.get(tagId).getTotalRaw();
    }

    public synchronized void interruptWrites(String tagId, int count) {
        cards.get(tagId).interruptedWrites = count;
    }

    /** Orders committed and not yet uploaded by a synchronisation. */
    public synchronized int ordersToUpload() {
        int count = 0;
        for (Order order : orders) {
            count += order.uploaded ? 0 : 1;
        }
        return count;
    }

    public synchronized String[] getAppIdentity() {
        return appIdentity;
    }

    public synchronized String getExternalDisplayText() {
        return externalDisplayText;
    }

    public synchronized UUID getPreOrderConfirmation(String preOrderId) {
        return preOrderConfirmations.get(preOrderId);
    }

    // ----- the SDK service -----

    @Override
    public synchronized void registerAppIdentity(String appCodeName, String applicationId, String versionName) {
        appIdentity = new String[]{appCodeName, applicationId, versionName};
    }

    @Override
    public long getSdkImplVersion() {
        return SDK_IMPL_VERSION;
    }

    @Override
    public synchronized ParcelUuid provideTag(Tag tag, Intent intent) {
        String tagId = tag != null ? hex(tag.getId()) : intent != null ? intent.getStringExtra(EXTRA_TAG_ID) : null;
        if (tagId == null) {
            throw new SDKException("No tag to read");
        }
        Presentation presentation = new Presentation();
        presentation.tagId = tagId.toUpperCase();
        ParcelUuid handle = new ParcelUuid(UUID.randomUUID());
        presentations.put(handle, presentation);
        return handle;
    }

    @Override
    public synchronized ContractSettingsInfo getContractSettingsInfo() {
        if (maxCardBalance == null) {
            return null;
        }
        long daysSinceSynchronisation = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastSynchronisation);
        return new ContractSettingsInfo(maxCardBalance, (int) (maxOfflineDays - daysSinceSynchronisation));
    }

    @Override
    public synchronized boolean isConfigValid() {
        return maxCardBalance != null;
    }

    @Override
    public synchronized void displayExternalLcdNfcReader(String text, boolean clear) {
        externalDisplayText = text;
    }

    /** Uploads the orders not uploaded yet; a synchronisation also restarts the offline allowance. */
    @Override
    public synchronized void forceSynchronization() {
        if (maxCardBalance == null) {
            synchronisationResult = UploadResultOrders.UPLOAD_FAILURE;
            return;
        }
        synchronisationResult = ordersToUpload() > 0 ? UploadResultOrders.UPLOAD_SUCCESS : UploadResultOrders.UPLOAD_NO_CHANGES;
        for (Order order : orders) {
            order.uploaded = true;
        }
        lastSynchronisation = System.currentTimeMillis();
        for (Runnable listener : synchronisationListeners) {
            listener.run();
        }
    }

    /** Runs after each synchronisation that reached the back office. */
    public synchronized void addSynchronisationListener(Runnable listener) {
        synchronisationListeners.add(listener);
    }

    @Override
    public synchronized UploadResultOrders getForceSynchronizationResult() {
        return synchronisationResult;
    }

    @Override
    public synchronized PreOrder getPreOrder(String preOrderId) {
        requireContract();
        PreOrder preOrder = preOrders.get(preOrderId);
        if (preOrder == null) {
            throw new SDKException("Unknown pre-order " + preOrderId);
        }
        return preOrder;
    }

    @Override
    public synchronized CashlessError sendPreOrderConfirmation(String preOrderId, ParcelUuid cardUuid) {
        getPreOrder(preOrderId);
        preOrderConfirmations.put(preOrderId, cardUuid.getUuid());
        return null;
    }

    @Override
    public synchronized TagInfo getTagInfo(ParcelUuid handle) {
        Presentation presentation = readable(handle);
        Balances view = view(presentation);
        return new TagInfo(view.getUid(), (int) view.getRefundable(), (int) view.getNonRefundable(), (int) view.getNonAccounting());
    }

    @Override
    public synchronized boolean isNewTag(ParcelUuid handle) {
        return "new".equals(cards.get(readable(handle).tagId).state);
    }

    /** Takes the amount from the non-accounting balance first, then the non-refundable, then the refundable one. */
    @Override
    public synchronized boolean debit(ParcelUuid handle, long amount) {
        Presentation presentation = readable(handle);
        Balances view = view(presentation);
        if (amount <= 0 || view.getTotalRaw() < amount) {
            return false;
        }
        long nonAccounting = Math.min(amount, view.getNonAccounting());
        long nonRefundable = Math.min(amount - nonAccounting, view.getNonRefundable());
        long refundable = amount - nonAccounting - nonRefundable;
        Write write = stage(presentation, view, -refundable, -nonRefundable, -nonAccounting);
        write.order.info = new OrderInfo(UUID.randomUUID(), refundable, nonRefundable, nonAccounting);
        return true;
    }

    /** Gives back the split of a committed debit of this card that was not refunded yet. */
    @Override
    public synchronized boolean cancelOrder(ParcelUuid handle, OrderInfo orderInfo) {
        Presentation presentation = readable(handle);
        Order debit = null;
        for (Order order : orders) {
            if (!order.refund && !order.refunded && order.tagId.equals(presentation.tagId)
                    && order.info.getOrderUid().equals(orderInfo.getOrderUid())) {
                debit = order;
            }
        }
        if (debit == null) {
            return false;
        }
        OrderInfo split = debit.info;
        Balances view = view(presentation);
        if (view.getTotalRaw() + split.getTotalRaw() > maxCardBalance) {
            throw new SDKException(ErrorCode.MAX_CARD_BALANCE);
        }
        Write write = stage(presentation, view, split.getRefundable(), split.getNonRefundable(), split.getNonAccounting());
        write.order.info = new OrderInfo(UUID.randomUUID(), split.getRefundable(), split.getNonRefundable(), split.getNonAccounting());
        write.order.refund = true;
        write.refunds = debit;
        return true;
    }

    /** Writes the staged operation, unless the card is pulled away: then it waits for a retry. */
    @Override
    public synchronized boolean commit(ParcelUuid handle, String orderId) {
        Presentation presentation = readable(handle);
        Write write = presentation.staged;
        presentation.staged = null;
        if (write == null) {
            return false;
        }
        if (write.card.interruptedWrites > 0) {
            write.card.interruptedWrites--;
            pending = write;
            return false;
        }
        apply(write, presentation);
        return true;
    }

    @Override
    public synchronized CommitInfo getCommitInfo(ParcelUuid handle) {
        Presentation presentation = presentations.get(handle);
        return presentation == null ? null : presentation.lastCommit;
    }

    @Override
    public synchronized boolean hasRetry(ParcelUuid handle) {
        return pending != null;
    }

    /** Finishes the interrupted write, on the card it was started on only. */
    @Override
    public synchronized boolean retry(ParcelUuid handle) {
        Presentation presentation = readable(handle);
        if (pending == null) {
            return false;
        }
        if (!pending.card.tagId.equals(presentation.tagId)) {
            throw new SDKException(ErrorCode.RETRY_TAG_DOES_NOT_MATCH);
        }
        if (pending.card.interruptedWrites > 0) {
            pending.card.interruptedWrites--;
            return false;
        }
        apply(pending, presentation);
        pending = null;
        return true;
    }

    @Override
    public synchronized void stopRetry(ParcelUuid handle) {
        pending = null;
    }

    // ----- rules -----

    private void requireContract() {
        if (maxCardBalance == null) {
            throw new SDKException(ErrorCode.CONTRACT_NOT_CONFIGURED);
        }
    }

    /** The presentation of a card that can be read and written, or the refusal the card earns. */
    private Presentation readable(ParcelUuid handle) {
        Presentation presentation = presentations.get(handle);
        if (presentation == null) {
            throw new SDKException("Unknown tag handle");
        }
        requireContract();
        Card card = cards.get(presentation.tagId);
        if (card == null) {
            throw new SDKException(ErrorCode.AUTHENTICATION_KEY_NOT_FOUND);
        }
        if ("banned".equals(card.state)) {
            throw new SDKException(ErrorCode.TAG_BANNED);
        }
        if ("damaged".equals(card.state)) {
            throw new SDKException(ErrorCode.AUTHENTICATION_KEY_FAILED);
        }
        if ("unreadable".equals(card.state)) {
            throw new SDKException("Tag could not be read");
        }
        if (card.getTotalRaw() > maxCardBalance) {
            throw new SDKException(ErrorCode.MAX_CARD_BALANCE);
        }
        return presentation;
    }

    /** The card as this presentation sees it: with its staged write, if any. */
    private Balances view(Presentation presentation) {
        return presentation.staged != null ? presentation.staged.after : cards.get(presentation.tagId);
    }

    private Write stage(Presentation presentation, Balances view, long refundable, long nonRefundable, long nonAccounting) {
        Write write = new Write();
        write.card = cards.get(presentation.tagId);
        write.after = new Balances(view.getUid(), view.getRefundable() + refundable,
                view.getNonRefundable() + nonRefundable, view.getNonAccounting() + nonAccounting);
        write.order.tagId = presentation.tagId;
        presentation.staged = write;
        return write;
    }

    private void apply(Write write, Presentation presentation) {
        write.card.setRefundable(write.after.getRefundable());
        write.card.setNonRefundable(write.after.getNonRefundable());
        write.card.setNonAccounting(write.after.getNonAccounting());
        if (write.refunds != null) {
            write.refunds.refunded = true;
        }
        orders.add(write.order);
        presentation.lastCommit = new CommitInfo(write.order.info);
    }

    private static String hex(byte[] id) {
        StringBuilder text = new StringBuilder();
        for (byte b : id) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }
}
