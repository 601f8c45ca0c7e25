/*
 * Memory card layout type with no state or logic beyond BaseMemoryCardLayout: each constructor
 * forwards unchanged to the base class. The public static CREATOR from DefaultCreator is what
 * Android's Parcel machinery looks up by name to recreate this type after it crosses an AIDL
 * boundary.
 */
package io.garvimex.core.aidl.parcelables.card.layout.ultralightc;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.card.layout.CardType;
import io.garvimex.core.aidl.parcelables.card.layout.common.memory.BaseMemoryCardLayout;
import io.garvimex.core.aidl.parcelables.card.layout.common.memory.DataHolder;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CardLayoutStatus;

public class CardLayoutULC extends BaseMemoryCardLayout {
    //<editor-fold desc="IParcelable">
    public static final Parcelable.Creator<CardLayoutULC> CREATOR = DefaultCreator.getCreator(CardLayoutULC.class);
    //</editor-fold>

    public CardLayoutULC() {
        super();
    }

    /**
     * Error variant: the layout carries an AidlError rather than block data; the base class
     * decides how it is stored.
     */
    public CardLayoutULC(final AidlError error) {
        super(error);
    }

    public CardLayoutULC(final int nbBlocks, final CardLayoutStatus status, final CardType cardType, final DataHolder dataHolder) {
        super(nbBlocks, status, cardType, dataHolder);
    }

    /**
     * Copy constructor; the base class decides which fields are copied and whether deeply.
     */
    public CardLayoutULC(final CardLayoutULC cardLayoutULC) {
        super(cardLayoutULC);
    }
}
