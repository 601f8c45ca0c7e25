package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Reference to a card group by its UID, for the card group a node stands for. It travels as the single UID that MenuComponentItem wraps.
 */
public class CardGroupRef extends MenuComponentItem {

    public static final Parcelable.Creator<CardGroupRef> CREATOR = DefaultCreator.getCreator(CardGroupRef.class);

    public CardGroupRef() {
    }

    public CardGroupRef(UUID uid) {
        super(uid);
    }
}
