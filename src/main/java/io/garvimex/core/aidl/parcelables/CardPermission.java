package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Permission that a card can hold, by its index on the card and its UUID.
 */
public class CardPermission extends Permission {

    public static final Parcelable.Creator<CardPermission> CREATOR = DefaultCreator.getCreator(CardPermission.class);

    public CardPermission() {
    }

    public CardPermission(final int pIndex, final UUID pPermUid) {
        super(pIndex, pPermUid);
    }
}
