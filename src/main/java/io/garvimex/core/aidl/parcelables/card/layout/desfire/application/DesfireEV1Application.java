/*
 * Holds one Desfire application's description: an aid, a key type, lists of keys and files, and a
 * config object. It is moved between processes as a Parcel, and fromParcel and toParcel handle the
 * five fields in one fixed order. equals, hashCode and toString cover the same five fields, so two
 * applications are equal only when every field matches.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.application;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.file.DesfireEV1File;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.key.DesfireEV1Key;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.key.DesfireEV1KeyType;

import java.util.List;

/**
 * Represents a Desfire application
 *
 */
public class DesfireEV1Application extends SimpleParcelable {
    public static final Parcelable.Creator<DesfireEV1Application> CREATOR = DefaultCreator.getCreator(DesfireEV1Application.class);

    private Integer aid;
    private DesfireEV1KeyType keyType;
    private List<DesfireEV1Key> keys;
    private List<DesfireEV1File> files;
    private DesfireEV1ApplicationConfig config;

    public DesfireEV1Application(){}

    public DesfireEV1Application(Integer aid, DesfireEV1KeyType keyType, List<DesfireEV1Key> keys,
                                 List<DesfireEV1File> files, DesfireEV1ApplicationConfig config){
        this.aid = aid;
        this.keyType = keyType;
        this.keys = keys;
        this.files = files;
        this.config = config;
    }

    /**
     * Copies references only, so the new object shares the same keys list, files list and config
     * instance, and a change made through one application's list shows through the other.
     */
    public DesfireEV1Application(DesfireEV1Application application){
        this.aid = application.aid;
        this.keyType = application.keyType;
        this.keys = application.keys;
        this.files = application.files;
        this.config = application.config;
    }

    /**
     * Fields must be read in exactly the order toParcel writes them: aid, key type, keys, files,
     * config. Parcel data is read in sequence, so reordering or adding a field on one side only
     * makes every later field misread.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.aid = ParcelHelper.readInt(in);
        this.keyType = ParcelHelper.readEnum(in, DesfireEV1KeyType.class);
        this.keys = ParcelHelper.readTypedList(in, DesfireEV1Key.CREATOR);
        this.files = ParcelHelper.readTypedList(in, DesfireEV1File.CREATOR);
        this.config = ParcelHelper.readParcelable(in, DesfireEV1ApplicationConfig.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeInt(dest, this.aid);
        ParcelHelper.writeEnum(dest, this.keyType);
        ParcelHelper.writeTypedList(dest, this.keys);
        ParcelHelper.writeTypedList(dest, this.files);
        // flags are passed on so the nested config is written under the same Parcelable write
        // flags as this application.
        ParcelHelper.writeParcelable(dest, this.config, flags);
    }

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public DesfireEV1KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(DesfireEV1KeyType keyType) {
        this.keyType = keyType;
    }

    public List<DesfireEV1Key> getKeys() {
        return keys;
    }

    public void setKeys(List<DesfireEV1Key> keys) {
        this.keys = keys;
    }

    public List<DesfireEV1File> getFiles() {
        return files;
    }

    public void setFiles(List<DesfireEV1File> files) {
        this.files = files;
    }

    public DesfireEV1ApplicationConfig getConfig() {
        return config;
    }

    public void setConfig(DesfireEV1ApplicationConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DesfireEV1Application that = (DesfireEV1Application) o;

        if (aid != null ? !aid.equals(that.aid) : that.aid != null) return false;
        // Key types are enum constants, so reference comparison is enough and also treats two
        // nulls as equal.
        if (keyType != that.keyType) return false;
        // List.equals compares element by element in order, so the same keys in a different order
        // make the applications unequal.
        if (keys != null ? !keys.equals(that.keys) : that.keys != null) return false;
        if (files != null ? !files.equals(that.files) : that.files != null) return false;
        return config != null ? config.equals(that.config) : that.config == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields in the order equals checks them, with null counting as 0 and each
        // step multiplying by 31; int overflow simply wraps. Example: aid 5 with every other field
        // null gives 5, then 155, 4805, 148955 and finally 4617605.
        int result = aid != null ? aid.hashCode() : 0;
        result = 31 * result + (keyType != null ? keyType.hashCode() : 0);
        result = 31 * result + (keys != null ? keys.hashCode() : 0);
        result = 31 * result + (files != null ? files.hashCode() : 0);
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DesfireEV1Application{" +
                "aid=" + aid +
                ", keyType=" + keyType +
                ", keys=" + keys +
                ", files=" + files +
                ", config=" + config +
                '}';
    }
}
