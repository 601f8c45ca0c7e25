/*
 * Concrete Desfire card layout that adds no state or behaviour of its own. Each constructor hands
 * its arguments to DesfireBaseMemoryCardLayout: an error, the read id, status, type and data
 * holder, or another layout to copy.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.card.layout.CardType;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.memory.DesfireBaseMemoryCardLayout;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.memory.DesfireDataHolder;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CardLayoutStatus;

/**
 * Represents a Desfire card layout
 *
 */
public class CardLayoutDesfire extends DesfireBaseMemoryCardLayout {
    /**
     * Android looks up a public static field named CREATOR to rebuild this class from a Parcel, so
     * it must keep this name and this element type.
     */
    public static final Parcelable.Creator<CardLayoutDesfire> CREATOR = DefaultCreator.getCreator(CardLayoutDesfire.class);

    public CardLayoutDesfire() {
    }

    public CardLayoutDesfire(AidlError error) {
        super(error);
    }

    public CardLayoutDesfire(int readId, CardLayoutStatus status, CardType type, DesfireDataHolder dataHolder) {
        super(readId, status, type, dataHolder);
    }

    public CardLayoutDesfire(CardLayoutDesfire cardLayoutDesfire) {
        super(cardLayoutDesfire);
    }
}
