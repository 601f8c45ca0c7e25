/*
 * Holds three string keys for UltralightC card configuration and carries them across process
 * boundaries in a Parcel. Values come in through the constructors or setters. toParcel writes them
 * in the fixed order manufacturing, pre-order, staff, and fromParcel reads them back in that same
 * order into an instance built through CREATOR. equals and hashCode both cover all three keys and
 * treat null as a distinct value, so two configs match only when every key matches.
 */
package io.garvimex.core.aidl.parcelables.card.config.ultralightc;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * UltralightC configuration
 */
public class UltralightCConfig extends SimpleParcelable {

    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel;
     * this one comes from DefaultCreator for this class.
     */
    public static final Parcelable.Creator<UltralightCConfig> CREATOR = DefaultCreator.getCreator(UltralightCConfig.class);

    private String manufacturingKey;
    private String preOrderKey;
    private String staffKey;

    /**
     * Empty constructor
     */
    public UltralightCConfig() {
    }

    /**
     * Constructor
     *
     * @param manufacturingKey Manufacturing key
     * @param preOrderKey      PreOrder key
     * @param staffKey         Staff key
     */
    public UltralightCConfig(String manufacturingKey, String preOrderKey, String staffKey) {
        this.manufacturingKey = manufacturingKey;
        this.preOrderKey = preOrderKey;
        this.staffKey = staffKey;
    }

    /**
     * Copy constructor
     *
     * @param config UltralightC configuration
     */
    public UltralightCConfig(UltralightCConfig config) {
        // Copies the three references from config; a null config throws NullPointerException on
        // the first field access.
        this.manufacturingKey = config.manufacturingKey;
        this.preOrderKey = config.preOrderKey;
        this.staffKey = config.staffKey;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reads must follow the same order as the writes in toParcel; swapping two of these lines
        // would put one key's value into another field.
        this.manufacturingKey = ParcelHelper.readString(in);
        this.preOrderKey = ParcelHelper.readString(in);
        this.staffKey = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeString(dest, this.manufacturingKey);
        ParcelHelper.writeString(dest, this.preOrderKey);
        ParcelHelper.writeString(dest, this.staffKey);
    }

    /**
     * Get Manufacturing key
     *
     * @return Manufacturing key
     */
    public String getManufacturingKey() {
        return this.manufacturingKey;
    }

    /**
     * Set Manufacturing key
     *
     * @param manufacturingKey Manufacturing key
     */
    public void setManufacturingKey(String manufacturingKey) {
        this.manufacturingKey = manufacturingKey;
    }

    /**
     * Get PreOrder key
     *
     * @return PreOrder key
     */
    public String getPreOrderKey() {
        return this.preOrderKey;
    }

    /**
     * Set PreOrder key
     *
     * @param preOrderKey PreOrder key
     */
    public void setPreOrderKey(String preOrderKey) {
        this.preOrderKey = preOrderKey;
    }

    /**
     * Get Staff key
     *
     * @return Staff key
     */
    public String getStaffKey() {
        return this.staffKey;
    }

    /**
     * Set Staff key
     *
     * @param staffKey Staff key
     */
    public void setStaffKey(String staffKey) {
        this.staffKey = staffKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UltralightCConfig))
            return false;

        UltralightCConfig that = (UltralightCConfig) o;

        // A null key equals only a null key: manufacturingKey null on both sides passes, while
        // null here and a value on the other side returns false.
        if (this.manufacturingKey != null ? !this.manufacturingKey.equals(that.manufacturingKey) : that.manufacturingKey != null) {
            return false;
        }
        if (this.preOrderKey != null ? !this.preOrderKey.equals(that.preOrderKey) : that.preOrderKey != null) {
            return false;
        }
        return this.staffKey != null ? this.staffKey.equals(that.staffKey) : that.staffKey == null;
    }

    @Override
    public int hashCode() {
        // Combines the keys as h1*31*31 + h2*31 + h3, with 0 for a null key. It uses the same
        // fields that equals compares, so equal configs give equal hashes.
        int result = this.manufacturingKey != null ? this.manufacturingKey.hashCode() : 0;
        result = 31 * result + (this.preOrderKey != null ? this.preOrderKey.hashCode() : 0);
        result = 31 * result + (this.staffKey != null ? this.staffKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UltralightCConfig{" +
                "manufacturingKey='" + this.manufacturingKey + '\'' +
                ", preOrderKey='" + this.preOrderKey + '\'' +
                ", staffKey='" + this.staffKey + '\'' +
                "} " + super.toString();
    }
}
