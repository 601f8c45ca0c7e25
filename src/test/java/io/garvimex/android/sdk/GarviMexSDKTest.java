/*
 * Robolectric tests of GarviMexSDK against the daemon that DaemonInstaller binds in the test
 * application. Every test begins with start(), which installs a fresh daemon and connects a new
 * TapActivity. Tests that need other daemon data install again and call connect() a second time.
 * Tags reach the activity through onCashlessTag, from parseIntent on an NFC intent, from an
 * external reader broadcast or from reader mode; the connection listener's reports are gathered in
 * connections.
 */
package io.garvimex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.exceptions.SDKException.ErrorCode;
import io.garvimex.android.sdk.nfc.NfcCallback;
import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.daemon.DaemonInstaller;
import io.garvimex.daemon.SdkServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarviMexSDKTest {

    /**
     * Tag ids in hex, passed to DaemonInstaller to build the intents and tags.
     */
    static final String ALICE = "04A1B2C3D4E5F6";
    static final String BOB = "04B2C3D4E5F607";

    /** Receives tags the way TpeActivity does. */
    public static class TapActivity extends Activity implements NfcCallback.CashlessTag {
        /**
         * Every tag the SDK delivers, in order of arrival; the tests read the last one or the n-th
         * one.
         */
        final List<ICashlessTag> tags = new ArrayList<>();

        @Override
        public void onCashlessTag(ICashlessTag tag) {
            tags.add(tag);
        }
    }

    private Application application;
    private SdkServiceStandIn daemon;
    private TapActivity activity;
    private GarviMexSDK sdk;
    /**
     * Each connection state the SDK reports through the listener given to init, in order.
     */
    private final List<Boolean> connections = new ArrayList<>();

    @Before
    public void start() {
        application = RuntimeEnvironment.getApplication();
        // install also clears the SDK's single instance, so the init in connect() builds a new
        // one.
        daemon = DaemonInstaller.install(application);
        connect();
    }

    private void connect() {
        activity = Robolectric.buildActivity(TapActivity.class).setup().get();
        // These three strings are the identity the daemon later reports through getAppIdentity.
        sdk = GarviMexSDK.init(activity, "TPE", "io.garvimex.tpe", "23.02", connections::add);
        // Running the main looper lets the bind complete and the listener get its first report
        // before NFC is enabled.
        shadowOf(Looper.getMainLooper()).idle();
        sdk.enableNfc(activity);
    }

    private ICashlessTag tap(String tagId) {
        // parseIntent must accept the intent and deliver the tag at once; the returned tag is the
        // latest one the activity received.
        assertTrue(sdk.parseIntent(DaemonInstaller.nfcIntent(tagId)));
        return activity.tags.get(activity.tags.size() - 1);
    }

    @Test
    public void initConnectsToTheDaemonWithTheAppIdentity() {
        // Exactly one report, true, after init.
        assertEquals(List.of(true), connections);
        assertTrue(sdk.getServiceStatusConnection());
        assertEquals(List.of("TPE", "io.garvimex.tpe", "23.02"), List.of(daemon.getAppIdentity()));
    }

    @Test
    public void tagsArriveFromTheNfcReaderAndFromTheExternalReader() {
        ICashlessTag alice = tap(ALICE);
        assertEquals(UUID.fromString("6f1c2a9e-3b4d-4c5e-8f60-7a8b9c0d1e2f"), alice.getInfoDetailed().getUid());
        assertEquals(7000, alice.getInfoDetailed().getBalance());
        assertFalse(alice.isNew());

        // The external reader's tag comes as a broadcast and reaches the activity, as the second
        // tag, only once the main looper runs.
        application.sendBroadcast(DaemonInstaller.externalReaderIntent(BOB));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.tags.size());
        assertEquals(1000, activity.tags.get(1).getInfo().getBalance());

        // An id the daemon has no card for is reported as new.
        assertTrue(tap("04E5F607182930").isNew());
        // an intent without a tag is not read
        assertFalse(sdk.parseIntent(new android.content.Intent("other")));
    }

    private static ErrorCode codeOf(ICashlessTag tag) {
        return assertThrows(SDKException.class, tag::getInfoDetailed).getErrorCode();
    }

    @Test
    public void aDaemonWithAnotherMajorVersionIsRefused() throws Exception {
        // Data with a null contract and no cards; only the reported version matters in this test.
        String data = "{\"contract\":null,\"cards\":[]}";
        // Installing again resets the SDK and replaces the bound service, so the connect() that
        // follows talks to this daemon.
        daemon = DaemonInstaller.install(application, new SdkServiceStandIn(data) {
            @Override
            public long getSdkImplVersion() {
                return 0x00020000L;
            }
        });
        connect();
        // The refusal surfaces as an SDKException thrown by parseIntent itself, not by the tag.
        assertEquals(ErrorCode.OUTDATED_MAJOR_SDK_API,
                assertThrows(SDKException.class, () -> sdk.parseIntent(DaemonInstaller.nfcIntent(ALICE))).getErrorCode());
    }

    @Test
    public void noContractRefusesTagsAndPreOrders() throws Exception {
        // Data with no contract key at all.
        daemon = DaemonInstaller.install(application, new SdkServiceStandIn("{\"cards\":[]}"));
        connect();
        assertNull(sdk.getContractSettings());
        // The tag is still delivered; the missing contract is raised only when its detailed info
        // is asked for.
        assertEquals(ErrorCode.CONTRACT_NOT_CONFIGURED, codeOf(tap(ALICE)));
        BlockingQueue<PreOrder> preOrders = new ArrayBlockingQueue<>(1);
        sdk.getPreOrder("PO-1001", preOrders::add);
        // Pre-orders report the same condition through the error in the callback instead of
        // throwing; poll waits up to 5 seconds because the answer can come later.
        assertEquals(ErrorInfo.CONTRACT_NOT_CONFIGURED, preOrders.poll(5, TimeUnit.SECONDS).getCashlessError().getErrorInfo());
    }

    @Test
    public void preOrdersAndTheExternalDisplayReachTheDaemon() throws Exception {
        BlockingQueue<PreOrder> preOrders = new ArrayBlockingQueue<>(1);
        sdk.getPreOrder("PO-1001", preOrders::add);
        // A known pre-order carries its amount, 1250; the unknown PO-9 gets a plain ERROR.
        assertEquals(1250, preOrders.poll(5, TimeUnit.SECONDS).getAmount());
        sdk.getPreOrder("PO-9", preOrders::add);
        assertEquals(ErrorInfo.ERROR, preOrders.poll(5, TimeUnit.SECONDS).getCashlessError().getErrorInfo());

        UUID card = UUID.randomUUID();
        BlockingQueue<Object> confirmations = new ArrayBlockingQueue<>(1);
        // The callback gets null on success, which is mapped to "ok" because the queue cannot hold
        // null.
        sdk.sendPreOrderConfirmation("PO-1001", card, error -> confirmations.add(error == null ? "ok" : error));
        assertEquals("ok", confirmations.poll(5, TimeUnit.SECONDS));
        // The daemon records the card's UUID against the pre-order id.
        assertEquals(card, daemon.getPreOrderConfirmation("PO-1001"));

        sdk.displayExternalLcdNfcReader("12.50", true);
        assertEquals("12.50", daemon.getExternalDisplayText());
    }

    @Test
    public void readerModeWithoutSoundDeliversTagsStraightToTheApp() {
        // Reader mode without sound is chosen while NFC is off and takes effect when NFC is
        // enabled again.
        sdk.disableNfc(activity);
        sdk.enableReaderModeNoSound();
        sdk.enableNfc(activity);
        // The tag is dispatched through the NFC adapter rather than as an intent, and reaches the
        // activity once the main looper runs.
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(DaemonInstaller.tag(BOB));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, activity.tags.get(0).getInfo().getBalance());
    }

    @Test
    public void aDeadDaemonDisconnectsTheSdk() {
        // Calling binderDied on every death recipient the daemon holds acts as the daemon's
        // process dying.
        shadowOf(daemon).getDeathRecipients().forEach(recipient -> recipient.binderDied());
        // The listener reports false after the earlier true.
        assertEquals(List.of(true, false), connections);
        assertFalse(sdk.getServiceStatusConnection());
        assertFalse(sdk.parseIntent(DaemonInstaller.nfcIntent(ALICE)));
        List<UploadResultOrders> results = new ArrayList<>();
        // Synchronisation still answers through its callback, with UPLOAD_FAILURE, instead of
        // throwing.
        sdk.forceSynchronization(results::add);
        assertEquals(List.of(UploadResultOrders.UPLOAD_FAILURE), results);
        assertNull(sdk.getContractSettings());
    }
}
