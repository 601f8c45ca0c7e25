/*
 * A response that carries one card layout: a card identifier, a layout status, a card type and a
 * data holder, on top of the BaseAidlResponse state, such as the error given to the error
 * constructor. It is written to and read from a Parcel field by field, with the holder nested as a
 * parcelable of its own. equals and hashCode combine the base class result with the four fields.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.memory;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.layout.CardType;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CardLayoutStatus;

public class DesfireBaseMemoryCardLayout extends BaseAidlResponse {
    public static final Parcelable.Creator<DesfireBaseMemoryCardLayout> CREATOR = DefaultCreator.getCreator(DesfireBaseMemoryCardLayout.class);
    /**
     * This is a primitive int, so it stays 0 when the no-arg or error constructor builds the
     * object.
     */
    private int cardIdentifier;
    private CardLayoutStatus status;
    private CardType type;

    /**
     * Wraps the card content. It may be null, and equals and hashCode allow for that.
     */
    private DesfireDataHolder dataHolder;

    public DesfireBaseMemoryCardLayout() {

    }

    /**
     * Builds an error-only response: cardIdentifier stays 0 and the other three fields stay null.
     */
    public DesfireBaseMemoryCardLayout(AidlError error) {
        super(error);
    }

    /**
     * The copy is shallow: super(source) copies the base state, and dataHolder is the same
     * instance as in source, so a change made through either holder shows in both.
     */
    public DesfireBaseMemoryCardLayout(DesfireBaseMemoryCardLayout source) {
        super(source);
        this.cardIdentifier = source.cardIdentifier;
        this.status = source.status;
        this.type = source.type;
        this.dataHolder = source.dataHolder;
    }


    public DesfireBaseMemoryCardLayout(int cardIdentifier, CardLayoutStatus status, CardType type,
                                    DesfireDataHolder dataHolder) {
        this.cardIdentifier = cardIdentifier;
        this.status = status;
        this.type = type;
        this.dataHolder = dataHolder;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Must match toParcel exactly: int, status enum, type enum, then the nested holder.
        cardIdentifier = ParcelHelper.readInt(in);
        status = ParcelHelper.readEnum(in, CardLayoutStatus.class);
        type = ParcelHelper.readEnum(in, CardType.class);
        dataHolder = ParcelHelper.readParcelable(in, DesfireDataHolder.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeInt(dest, cardIdentifier);
        ParcelHelper.writeEnum(dest, status);
        ParcelHelper.writeEnum(dest, type);
        // flags are passed on so that the nested holder is written with the same flags.
        ParcelHelper.writeParcelable(dest, dataHolder, flags);
    }

    public int getCardIdentifier() {
        return cardIdentifier;
    }

    public void setCardIdentifier(int cardIdentifier) {
        this.cardIdentifier = cardIdentifier;
    }

    public CardLayoutStatus getStatus() {
        return status;
    }

    public void setStatus(CardLayoutStatus status) {
        this.status = status;
    }

    public DesfireDataHolder getDataHolder() {
        return dataHolder;
    }

    public void setDataHolder(DesfireDataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public String toString() {
        return "DesfireBaseMemoryCardLayout{" +
                "cardIdentifier=" + cardIdentifier +
                ", status=" + status +
                ", type=" + type +
                ", dataHolder=" + dataHolder +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check; super.equals then compares the base
        // state before the fields below.
        if (!(o instanceof DesfireBaseMemoryCardLayout)) return false;
        if (!super.equals(o)) return false;

        DesfireBaseMemoryCardLayout that = (DesfireBaseMemoryCardLayout) o;

        if (cardIdentifier != that.cardIdentifier) return false;
        // Enums compare by reference, which also counts two nulls as equal.
        if (status != that.status) return false;
        if (type != that.type) return false;
        return dataHolder != null ? dataHolder.equals(that.dataHolder) : that.dataHolder == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // cardIdentifier is added as its raw int. Example: a base hash of 7 and an id of 5 give
        // 31*7+5=222 before the enum and holder terms.
        result = 31 * result + cardIdentifier;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (dataHolder != null ? dataHolder.hashCode() : 0);
        return result;
    }
}
