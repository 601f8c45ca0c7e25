/*
 * Memory card layout type that adds no fields or behaviour of its own: each constructor passes its
 * arguments straight to BaseMemoryCardLayout. The public static CREATOR, obtained from
 * DefaultCreator for this class, is the field Android's Parcel unmarshalling looks up by name to
 * rebuild instances of this exact type.
 */
package io.garvimex.core.aidl.parcelables.card.layout.skidata;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.card.layout.CardType;
import io.garvimex.core.aidl.parcelables.card.layout.common.memory.BaseMemoryCardLayout;
import io.garvimex.core.aidl.parcelables.card.layout.common.memory.DataHolder;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CardLayoutStatus;

public class CardLayoutSkiData extends BaseMemoryCardLayout {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<CardLayoutSkiData> CREATOR = DefaultCreator.getCreator(CardLayoutSkiData.class);
    //</editor-fold>

    public CardLayoutSkiData() {
        super();
    }

    /**
     * Builds a layout that reports a failure instead of card data; how the error is stored is up
     * to BaseMemoryCardLayout.
     */
    public CardLayoutSkiData(final AidlError error) {
        super(error);
    }

    public CardLayoutSkiData(final int nbBlocks, final CardLayoutStatus status, final CardType cardType, final DataHolder dataHolder) {
        super(nbBlocks, status, cardType, dataHolder);
    }

    /**
     * Copy constructor; what is copied, and how deeply, is decided by BaseMemoryCardLayout.
     */
    public CardLayoutSkiData(final CardLayoutSkiData cardLayoutSkiData) {
        super(cardLayoutSkiData);
    }
}
