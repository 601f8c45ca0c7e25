/*
 * Holds up to three technology-specific card configs, one slot each for Ultralight C, SkiData and
 * DESFire, inside a parcelable response that can instead carry an AidlError. Each single-config
 * constructor fills one slot and leaves the others null, while the setters can fill any
 * combination; the has methods report which slots are present. The object is written to and read
 * from a Parcel slot by slot in a fixed order, and equality compares the base state followed by
 * each slot.
 */
package io.garvimex.core.aidl.parcelables.card.config;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.config.desfire.DesfireConfig;
import io.garvimex.core.aidl.parcelables.card.config.skidata.SkiDataConfig;
import io.garvimex.core.aidl.parcelables.card.config.ultralightc.UltralightCConfig;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

public class ConfigHolder extends BaseAidlResponse {

    public static Parcelable.Creator<ConfigHolder> CREATOR = DefaultCreator.getCreator(ConfigHolder.class);

    private UltralightCConfig ultralightCConfig;
    private SkiDataConfig     skiDataConfig;
    private DesfireConfig     desfireConfig;

    public ConfigHolder() {
    }

    public ConfigHolder(AidlError error) {
        super(error);
    }

    /**
     * Only the Ultralight C slot is set; hasSkiDataConfig and hasDesfireConfig return false on the
     * result.
     */
    public ConfigHolder(UltralightCConfig config) {
        this.ultralightCConfig = config;
    }

    public ConfigHolder(SkiDataConfig config) {
        this.skiDataConfig = config;
    }

    public ConfigHolder(DesfireConfig config) {
        this.desfireConfig = config;
    }

    /**
     * Copies references, not the nested configs, so the copy and the source share the same config
     * objects.
     */
    public ConfigHolder(ConfigHolder source) {
        super(source);
        this.ultralightCConfig = source.ultralightCConfig;
        this.skiDataConfig = source.skiDataConfig;
        this.desfireConfig = source.desfireConfig;
    }

    @Override
    protected void fromParcel(Parcel source) {
        // Slots are read in the same order toParcel writes them, Ultralight C, SkiData, DESFire;
        // reordering either method would pair each slot with another's data.
        this.ultralightCConfig = ParcelHelper.readParcelable(source, UltralightCConfig.class);
        this.skiDataConfig = ParcelHelper.readParcelable(source, SkiDataConfig.class);
        this.desfireConfig = ParcelHelper.readParcelable(source, DesfireConfig.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, this.ultralightCConfig, flags);
        ParcelHelper.writeParcelable(dest, this.skiDataConfig, flags);
        ParcelHelper.writeParcelable(dest, this.desfireConfig, flags);
    }

    public UltralightCConfig getUltralightCConfig() {
        return this.ultralightCConfig;
    }

    public void setUltralightCConfig(UltralightCConfig ultralightCConfig) {
        this.ultralightCConfig = ultralightCConfig;
    }

    /**
     * A slot cleared by passing null to its setter reports false again.
     */
    public boolean hasUltralightCConfig() {
        return this.ultralightCConfig != null;
    }

    public SkiDataConfig getSkiDataConfig() {
        return this.skiDataConfig;
    }

    public void setSkiDataConfig(SkiDataConfig skiDataConfig) {
        this.skiDataConfig = skiDataConfig;
    }

    public boolean hasSkiDataConfig() {
        return this.skiDataConfig != null;
    }

    public DesfireConfig getDesfireConfig() {
        return this.desfireConfig;
    }

    public void setDesfireConfig(DesfireConfig desfireConfig) {
        this.desfireConfig = desfireConfig;
    }

    public boolean hasDesfireConfig() {
        return this.desfireConfig != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ConfigHolder that = (ConfigHolder) o;

        // Null-safe comparison: two null slots match, a null and a non-null slot do not, and
        // otherwise the configs' own equals decides.
        if (this.ultralightCConfig != null ? !this.ultralightCConfig.equals(that.ultralightCConfig) : that.ultralightCConfig != null) {
            return false;
        }
        if (this.skiDataConfig != null ? !this.skiDataConfig.equals(that.skiDataConfig) : that.skiDataConfig != null) {
            return false;
        }
        return this.desfireConfig != null ? this.desfireConfig.equals(that.desfireConfig) : that.desfireConfig == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each slot is folded in with the 31 multiplier and contributes 0 when null; for example a
        // base hash of 1 with only a DESFire config, whose hashCode is 0, gives
        // 31*(31*(31*1+0)+0)+0 = 29791.
        result = 31 * result + (this.ultralightCConfig != null ? this.ultralightCConfig.hashCode() : 0);
        result = 31 * result + (this.skiDataConfig != null ? this.skiDataConfig.hashCode() : 0);
        result = 31 * result + (this.desfireConfig != null ? this.desfireConfig.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfigHolder{"
                + "ultralightCConfig=" + this.ultralightCConfig
                + ", skiDataConfig=" + this.skiDataConfig
                + ", desfireConfig=" + this.desfireConfig
                + '}'
                + ' '
                + super.toString();
    }
}
