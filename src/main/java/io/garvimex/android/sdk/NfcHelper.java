package io.garvimex.android.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.util.Logger;

/**
 * Turns the device's own NFC reader on and off for an activity. By default tags come to the
 * activity as NFC intents (foreground dispatch), which it hands to GarviMexSDK.parseIntent; in
 * reader mode without sound they go straight to the listener, on the main thread.
 */
public class NfcHelper {

    public interface TagListener {
        void onTagFound(Tag tag) throws SDKException;
    }

    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS;

    /**
     * Does nothing on a device without NFC: tags may still come from an external reader.
     */
    public static void enableNfc(Activity activity, boolean readerModeNoSound, TagListener listener) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            return;
        }
        if (readerModeNoSound) {
            adapter.enableReaderMode(activity, tag -> activity.runOnUiThread(() -> {
                try {
                    listener.onTagFound(tag);
                } catch (SDKException e) {
                    Logger.w("NfcHelper", "Tag refused", e);
                }
            }), READER_FLAGS, null);
        } else {
            Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
            adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public static void disableNfc(Activity activity, boolean readerModeNoSound) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            return;
        }
        if (readerModeNoSound) {
            adapter.disableReaderMode(activity);
        } else {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * @return the tag an NFC intent carries, or null
     */
    public static Tag getTag(Intent intent) {
        return intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    }
}
