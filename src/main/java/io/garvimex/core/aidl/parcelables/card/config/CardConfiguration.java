/*
 * Carries a card type together with its ConfigHolder as a parcelable response that can instead
 * carry an AidlError through the base class. Instances are built from values, from an error, or as
 * a copy, and cross a process boundary through toParcel and fromParcel, which must keep the same
 * field order. Equality and hashing add the two fields on top of the base class's own state.
 */
package io.garvimex.core.aidl.parcelables.card.config;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.layout.CardType;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

public class CardConfiguration extends BaseAidlResponse {

    public static final Parcelable.Creator<CardConfiguration> CREATOR = DefaultCreator.getCreator(CardConfiguration.class);

    private CardType cardType;
    private ConfigHolder config;

    public CardConfiguration() {
    }

    public CardConfiguration(AidlError error) {
        super(error);
    }

    public CardConfiguration(CardType cardType, ConfigHolder config) {
        this.cardType = cardType;
        this.config = config;
    }

    /**
     * Shallow copy: the new object shares the source's ConfigHolder instance, so changes made
     * through that holder's setters show in both.
     */
    public CardConfiguration(CardConfiguration source) {
        super(source);
        this.cardType = source.cardType;
        this.config = source.config;
    }

    @Override
    protected void fromParcel(Parcel source) {
        // Reads in the exact order toParcel writes, type first and then holder; swapping either
        // side would misread the stream.
        this.cardType = ParcelHelper.readEnum(source, CardType.class);
        this.config = ParcelHelper.readParcelable(source, ConfigHolder.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeEnum(dest, this.cardType);
        ParcelHelper.writeParcelable(dest, this.config, flags);
    }

    public CardType getCardType() {
        return this.cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public ConfigHolder getConfig() {
        return this.config;
    }

    public void setConfig(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardConfiguration)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CardConfiguration that = (CardConfiguration) o;

        // Enum constants are singletons, so a reference comparison is enough, and it also treats
        // two null types as equal.
        if (this.cardType != that.cardType) {
            return false;
        }
        return this.config != null ? this.config.equals(that.config) : that.config == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.cardType != null ? this.cardType.hashCode() : 0);
        result = 31 * result + (this.config != null ? this.config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardConfiguration{"
                + "cardType=" + this.cardType
                + ", config=" + this.config
                + '}'
                + ' '
                + super.toString();
    }
}
