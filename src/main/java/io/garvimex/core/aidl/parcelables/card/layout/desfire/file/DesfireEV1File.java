/*
 * Describes one file inside a Desfire application. It holds the file's id, its communication type
 * and file type, its size and record counts, its value bounds, its default data, its permissions
 * and a DataField tag. The object is written to and rebuilt from a Parcel field by field in one
 * fixed order, with the nested DesfireEV1FilePermissions written inline as a Parcelable. equals
 * and hashCode cover all eleven fields, and toString lists them with defaultData in quotes.
 */
package io.garvimex.core.aidl.parcelables.card.layout.desfire.file;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;

/**
 * Represents a Desfire file
 *
 */
public class DesfireEV1File extends SimpleParcelable {
    public static final Parcelable.Creator<DesfireEV1File> CREATOR = DefaultCreator.getCreator(DesfireEV1File.class);

    /**
     * All numeric fields are boxed Integers, so any of them may be null; equals and hashCode treat
     * null as its own value.
     */
    private Integer fileId;
    private DesfireEV1FileCommunicationType communicationType;
    private DesfireEV1FileType type;
    private Integer size;
    private Integer recordAmount;
    private Integer recordSize;
    /**
     * minValue and maxValue are independent fields, and nothing here checks that one lies below
     * the other.
     */
    private Integer minValue;
    private Integer maxValue;
    private String defaultData;
    private DesfireEV1FilePermissions permissions;
    /**
     * Stored as field but read and written through getDataField and setDataField.
     */
    private DataField field;


    /**
     * Leaves every field null until setters or fromParcel assign them.
     */
    public DesfireEV1File(){}

    /**
     * Assigns arguments directly with no checks, so sizes, record counts and value bounds are
     * stored exactly as given, including null or negative values.
     */
    public DesfireEV1File(Integer fileId, DesfireEV1FileCommunicationType communicationType,
                          DesfireEV1FileType type, Integer size,
                          Integer recordAmount, Integer recordSize,
                          Integer minValue, Integer maxValue,
                          String defaultData, DesfireEV1FilePermissions permissions,
                          DataField field) {
        this.fileId = fileId;
        this.communicationType = communicationType;
        this.type = type;
        this.size = size;
        this.recordAmount = recordAmount;
        this.recordSize = recordSize;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultData = defaultData;
        this.permissions = permissions;
        this.field = field;
    }

    /**
     * Reads the eleven fields in the exact order toParcel writes them. Six plain ints are
     * interleaved with two enums, a string, a nested Parcelable and a final enum. A change to the
     * order in one method must be copied to the other, or every later field is misread.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.fileId = ParcelHelper.readInt(in);
        this.communicationType = ParcelHelper.readEnum(in, DesfireEV1FileCommunicationType.class);
        this.type = ParcelHelper.readEnum(in, DesfireEV1FileType.class);
        this.size = ParcelHelper.readInt(in);
        this.recordAmount = ParcelHelper.readInt(in);
        this.recordSize = ParcelHelper.readInt(in);
        this.minValue = ParcelHelper.readInt(in);
        this.maxValue = ParcelHelper.readInt(in);
        this.defaultData = ParcelHelper.readString(in);
        // Permissions come back as a nested Parcelable of class DesfireEV1FilePermissions,
        // matching the writeParcelable call in toParcel.
        this.permissions = ParcelHelper.readParcelable(in, DesfireEV1FilePermissions.class);
        this.field = ParcelHelper.readEnum(in, DataField.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeInt(dest, this.fileId);
        ParcelHelper.writeEnum(dest, this.communicationType);
        ParcelHelper.writeEnum(dest, this.type);
        ParcelHelper.writeInt(dest, this.size);
        ParcelHelper.writeInt(dest, this.recordAmount);
        ParcelHelper.writeInt(dest, this.recordSize);
        ParcelHelper.writeInt(dest, this.minValue);
        ParcelHelper.writeInt(dest, this.maxValue);
        ParcelHelper.writeString(dest, this.defaultData);
        // flags are forwarded so the nested permissions object is written with the same flags as
        // this file.
        ParcelHelper.writeParcelable(dest, this.permissions, flags);
        ParcelHelper.writeEnum(dest, this.field);
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public DesfireEV1FileCommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(DesfireEV1FileCommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public DesfireEV1FileType getType() {
        return type;
    }

    public void setType(DesfireEV1FileType type) {
        this.type = type;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getRecordAmount() {
        return recordAmount;
    }

    public void setRecordAmount(Integer recordAmount) {
        this.recordAmount = recordAmount;
    }

    public Integer getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(Integer recordSize) {
        this.recordSize = recordSize;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public String getDefaultData() {
        return defaultData;
    }

    public void setDefaultData(String defaultData) {
        this.defaultData = defaultData;
    }

    public DesfireEV1FilePermissions getPermissions() {
        return permissions;
    }

    public void setPermissions(DesfireEV1FilePermissions permissions) {
        this.permissions = permissions;
    }

    public DataField getDataField() {
        return field;
    }

    public void setDataField(DataField field) {
        this.field = field;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DesfireEV1File that = (DesfireEV1File) o;

        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;
        // Enum fields use identity comparison, which also treats two nulls as equal.
        if (communicationType != that.communicationType) return false;
        if (type != that.type) return false;
        if (size != null ? !size.equals(that.size) : that.size != null) return false;
        if (recordAmount != null ? !recordAmount.equals(that.recordAmount) : that.recordAmount != null)
            return false;
        if (recordSize != null ? !recordSize.equals(that.recordSize) : that.recordSize != null)
            return false;
        if (minValue != null ? !minValue.equals(that.minValue) : that.minValue != null) return false;
        if (maxValue != null ? !maxValue.equals(that.maxValue) : that.maxValue != null) return false;
        if (defaultData != null ? !defaultData.equals(that.defaultData) : that.defaultData != null)
            return false;
        // Delegates to DesfireEV1FilePermissions.equals, which compares its four access values by
        // value.
        if (permissions != null ? !permissions.equals(that.permissions) : that.permissions != null)
            return false;
        return field == that.field;

    }

    @Override
    public int hashCode() {
        // Folds all eleven fields in the order equals checks them, with null as 0 and a multiply
        // by 31 at each step; int overflow wraps. Example: fileId 1 and size 2 with the fields
        // between them null gives 1, 31, 961, then 29793 after the size step.
        int result = fileId != null ? fileId.hashCode() : 0;
        result = 31 * result + (communicationType != null ? communicationType.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (recordAmount != null ? recordAmount.hashCode() : 0);
        result = 31 * result + (recordSize != null ? recordSize.hashCode() : 0);
        result = 31 * result + (minValue != null ? minValue.hashCode() : 0);
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        result = 31 * result + (defaultData != null ? defaultData.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        result = 31 * result + (field != null ? field.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // defaultData is wrapped in single quotes, so a null prints as 'null' and leading or
        // trailing spaces stay visible.
        return "DesfireEV1File{" +
                "fileId=" + fileId +
                ", communicationType=" + communicationType +
                ", type=" + type +
                ", size=" + size +
                ", recordAmount=" + recordAmount +
                ", recordSize=" + recordSize +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", defaultData='" + defaultData + '\'' +
                ", permissions=" + permissions +
                ", field=" + field +
                '}';
    }
}
