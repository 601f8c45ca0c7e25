/*
 * Carries three nullable Boolean flags for a Desfire application: keysChangeable,
 * freeDirectoryAccess and freeFileManage. They go through a Parcel in that fixed order. The copy
 * constructor, equals, hashCode and toString all handle the same three flags, and null counts as a
 * value distinct from false.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.application;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

/**
 * Represents a Desfire application config
 *
 */
public class DesfireEV1ApplicationConfig extends SimpleParcelable {
    public static final Parcelable.Creator<DesfireEV1ApplicationConfig> CREATOR = DefaultCreator.getCreator(DesfireEV1ApplicationConfig.class);

    private Boolean keysChangeable;
    private Boolean freeDirectoryAccess;
    private Boolean freeFileManage;

    public DesfireEV1ApplicationConfig(){}

    public DesfireEV1ApplicationConfig(Boolean keysChangeable, Boolean freeDirectoryAccess, Boolean freeFileManage) {
        this.keysChangeable = keysChangeable;
        this.freeDirectoryAccess = freeDirectoryAccess;
        this.freeFileManage = freeFileManage;
    }

    /**
     * Boolean values are immutable, so copying the references yields a config that is independent
     * of the source.
     */
    public DesfireEV1ApplicationConfig(DesfireEV1ApplicationConfig config) {
        this.keysChangeable = config.keysChangeable;
        this.freeDirectoryAccess = config.freeDirectoryAccess;
        this.freeFileManage = config.freeFileManage;
    }

    /**
     * Must read the three flags in the same order toParcel writes them; since all share one type,
     * swapping two lines would silently exchange the flags.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.keysChangeable = ParcelHelper.readBoolean(in);
        this.freeDirectoryAccess = ParcelHelper.readBoolean(in);
        this.freeFileManage = ParcelHelper.readBoolean(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeBoolean(dest, this.keysChangeable);
        ParcelHelper.writeBoolean(dest, this.freeDirectoryAccess);
        ParcelHelper.writeBoolean(dest, this.freeFileManage);
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into a boolean then throws
     * NullPointerException.
     */
    public Boolean isKeysChangeable() {
        return keysChangeable;
    }

    /**
     * Writes keysChangeable, the flag that isKeysChangeable returns.
     */
    public void setKeyChangeable(Boolean keyChangeable) {
        this.keysChangeable = keyChangeable;
    }

    public Boolean isFreeDirectoryAccess() {
        return freeDirectoryAccess;
    }

    public void setFreeDirectoryAccess(Boolean freeDirectoryAccess) {
        this.freeDirectoryAccess = freeDirectoryAccess;
    }

    public Boolean isFreeFileManage() {
        return freeFileManage;
    }

    public void setFreeFileManage(Boolean freeFileManage) {
        this.freeFileManage = freeFileManage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DesfireEV1ApplicationConfig that = (DesfireEV1ApplicationConfig) o;

        // Null equals only null here, so a null flag on one side and false on the other make the
        // configs unequal.
        if (keysChangeable != null ? !keysChangeable.equals(that.keysChangeable) : that.keysChangeable != null)
            return false;
        if (freeDirectoryAccess != null ? !freeDirectoryAccess.equals(that.freeDirectoryAccess) : that.freeDirectoryAccess != null)
            return false;
        return freeFileManage != null ? freeFileManage.equals(that.freeFileManage) : that.freeFileManage == null;

    }

    @Override
    public int hashCode() {
        // Example: true, null, false hashes to 1231, then 31*1231 + 0 = 38161, then 31*38161 +
        // 1237 = 1184228. Boolean hashes true as 1231 and false as 1237.
        int result = keysChangeable != null ? keysChangeable.hashCode() : 0;
        result = 31 * result + (freeDirectoryAccess != null ? freeDirectoryAccess.hashCode() : 0);
        result = 31 * result + (freeFileManage != null ? freeFileManage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DesfireEV1ApplicationConfig{" +
                "keysChangeable=" + keysChangeable +
                ", freeDirectoryAccess=" + freeDirectoryAccess +
                ", freeFileManage=" + freeFileManage +
                '}';
    }
}
