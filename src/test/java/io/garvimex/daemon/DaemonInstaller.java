package io.garvimex.daemon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.Tag;
import android.os.Bundle;

import io.garvimex.android.sdk.GarviMexSDK;
import io.garvimex.core.aidl.BindDaemonHelper;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Installs the daemon stand-in under Robolectric the way a terminal has the daemon app: its SDK
 * service answers the SDK's bind intent, its client service the core.aidl library's, and the
 * device has an NFC reader. Also presents tags the
 * two ways the SDK reads them. Used by the start and by the tests.
 */
public final class DaemonInstaller {

    public static final String DAEMON_PACKAGE = "io.garvimex.daemon";

    private DaemonInstaller() {
    }

    public static SdkServiceStandIn install(Application application) {
        return install(application, SdkServiceStandIn.fromDataFile());
    }

    public static SdkServiceStandIn install(Application application, SdkServiceStandIn daemon) {
        resetSdk();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("garvimex.intent.action.BIND_SDK").setPackage(DAEMON_PACKAGE),
                new ComponentName(DAEMON_PACKAGE, DAEMON_PACKAGE + ".SdkService"), daemon);
        installClientService(application, daemon);
        return daemon;
    }

    /** The daemon's client service, which the core.aidl library binds, sharing the daemon's data. */
    public static ClientServiceStandIn installClientService(Application application, SdkServiceStandIn daemon) {
        ClientServiceStandIn client = new ClientServiceStandIn(daemon);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BindDaemonHelper.BIND_DAEMON_ACTION).setPackage(DAEMON_PACKAGE),
                new ComponentName(DAEMON_PACKAGE, DAEMON_PACKAGE + ".ClientService"), client);
        return client;
    }

    /** GarviMexSDK keeps one instance per process: a new application needs a new one. */
    public static void resetSdk() {
        try {
            Field instance = GarviMexSDK.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An NFC tag with the given id, as the device's reader gives it. */
    public static Tag tag(String hexId) {
        byte[] id = new byte[hexId.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hexId.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            return (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                    .invoke(null, id, new int[0], new Bundle[0], 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The NFC intent the device's reader delivers to the activity for a tag. */
    public static Intent nfcIntent(String hexId) {
        return new Intent(android.nfc.NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag(hexId));
    }

    /** The broadcast an external (USB) reader sends for a tag. */
    public static Intent externalReaderIntent(String hexId) {
        return new Intent(GarviMexSDK.ACTION_USB_TAG_DISCOVERED).putExtra(SdkServiceStandIn.EXTRA_TAG_ID, hexId);
    }
}
