/*
 * Base response that carries one card layout across a Parcel: an int identifier, a status, a card
 * type and a DataHolder with the public and private field sections. Subclasses inherit parceling
 * through the fromParcel and toParcel hooks of BaseAidlResponse, which read and write the four
 * fields in one fixed order. Equality and hashing cover exactly those four fields and do not
 * consult the superclass, so two layouts match only when their holders compare equal down to the
 * field maps.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.memory;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.layout.CardType;
import io.garvimex.core.aidl.parcelables.card.layout.skidata.CardLayoutSkiData;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CardLayoutStatus;

public abstract class BaseMemoryCardLayout extends BaseAidlResponse {

    public static final Parcelable.Creator<CardLayoutSkiData> CREATOR = DefaultCreator.getCreator(CardLayoutSkiData.class);

    private int cardIdentifier;
    private CardLayoutStatus status;
    private CardType type;
    private DataHolder dataHolder;

    public BaseMemoryCardLayout() {
        super();
    }

    public BaseMemoryCardLayout(AidlError error) {
        super(error);
    }

    /**
     * Copies references only, so the copy and the source share one DataHolder and any change made
     * through it shows in both.
     */
    public BaseMemoryCardLayout(BaseMemoryCardLayout source) {
        super(source);
        this.cardIdentifier = source.cardIdentifier;
        this.status = source.status;
        this.type = source.type;
        this.dataHolder = source.dataHolder;
    }

    /**
     * Stores the arguments as given without checks; a null status, type or holder is kept, and
     * equals and hashCode treat it as a distinct value.
     */
    public BaseMemoryCardLayout(int cardIdentifier, CardLayoutStatus status, CardType type, DataHolder dataHolder) {
        super();
        this.cardIdentifier = cardIdentifier;
        this.status = status;
        this.type = type;
        this.dataHolder = dataHolder;
    }

    @Override
    protected void fromParcel(Parcel in) {
        cardIdentifier = in.readInt();
        status = ParcelHelper.readEnum(in, CardLayoutStatus.class);
        type = ParcelHelper.readEnum(in, CardType.class);
        dataHolder = ParcelHelper.readParcelable(in, DataHolder.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        dest.writeInt(cardIdentifier);
        ParcelHelper.writeEnum(dest, status);
        ParcelHelper.writeEnum(dest, type);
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

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    public void setDataHolder(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test lets two different subclasses compare equal when all four fields
        // match.
        if (!(o instanceof BaseMemoryCardLayout)) {
            return false;
        }

        BaseMemoryCardLayout that = (BaseMemoryCardLayout) o;

        if (cardIdentifier != that.cardIdentifier) {
            return false;
        }
        if (status != that.status) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        // Null-safe holder comparison: two null holders match, a null and a non-null never do.
        return dataHolder != null ? dataHolder.equals(that.dataHolder) : that.dataHolder == null;
    }

    @Override
    public int hashCode() {
        // Starts from the identifier and folds in each field with factor 31, using 0 for null; for
        // example identifier 5 with every other field null gives ((5*31)*31)*31 = 148955.
        int result = cardIdentifier;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (dataHolder != null ? dataHolder.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label stays BaseMemoryCardLayout even when a subclass is printed.
        final StringBuilder sb = new StringBuilder("BaseMemoryCardLayout{");
        sb.append("cardIdentifier=").append(cardIdentifier);
        sb.append(", status=").append(status);
        sb.append(", type=").append(type);
        sb.append(", dataHolder=").append(dataHolder);
        sb.append('}');
        return sb.toString();
    }
}
