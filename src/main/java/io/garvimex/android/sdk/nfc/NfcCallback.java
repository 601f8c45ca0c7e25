package io.garvimex.android.sdk.nfc;

import android.nfc.Tag;

import io.garvimex.android.sdk.tag.ICashlessTag;

/**
 * What an activity implements to receive tags from the SDK.
 */
public interface NfcCallback {

    interface TagCallback {
        /**
         * @return true when the app handled the raw tag itself, so the SDK skips it
         */
        boolean onTagFound(Tag tag);
    }

    interface CashlessTag {
        void onCashlessTag(ICashlessTag tag);
    }
}
