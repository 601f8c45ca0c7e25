/*
 * Carries a transfer gateway description across an Android Parcel as a response whose base class
 * may instead hold an AidlError. toParcel writes the seven fields as uid, origin contract, limit
 * date, the three CreditTransferType values and the Key list. fromParcel reads them back in that
 * same sequence, so the two methods have to change together. equals and hashCode cover all seven
 * fields plus the base-class result. Constructors and setters keep references, so the Date and Key
 * list passed in are shared rather than copied.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CreditTransferType;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Parcelable transfer : Gateway
 */
public class Gateway extends BaseAidlResponse {
    /**
     * The Parcelable contract needs this public static CREATOR; it is obtained from DefaultCreator
     * for this class.
     */
    public static final Parcelable.Creator<Gateway> CREATOR = DefaultCreator.getCreator(Gateway.class);


    /**
     * Identifier for request gateway
     */
    private UUID uid;

    /**
     * Unique identifier of the origin contract
     */
    private String originContract;

    /**
     * Limit date of the transfer
     */
    private Date limitDateTransfer;

    /**
     * Refundable credit type
     */
    private CreditTransferType refundable;

    /**
     * Non refundable credit type
     */
    private CreditTransferType nonRefundable;

    /**
     * Non accounting credit type
     */
    private CreditTransferType nonAccounting;

    /**
     * List of allowed keys
     */
    private List<Key> allowedKeys;

    /**
     * Every field stays null until fromParcel or the setters assign it.
     */
    public Gateway() {
        super();
    }

    /**
     * Error-response form: only the base class gets the AidlError, and every gateway field stays
     * null.
     */
    public Gateway(AidlError error) {
        super(error);
    }

    /**
     * The six-argument form omits uid, which stays null. equals then matches only another Gateway
     * whose uid is also null, and toParcel hands that null to writeUUID.
     */
    public Gateway(String originContract, Date limitDateTransfer, CreditTransferType refundable, CreditTransferType nonRefundable, CreditTransferType nonAccounting, List<Key> allowedKeys) {
        this.originContract = originContract;
        this.limitDateTransfer = limitDateTransfer;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
        this.allowedKeys = allowedKeys;
    }

    /**
     * Full form that also sets the request identifier.
     */
    public Gateway(UUID uid, String originContract, Date limitDateTransfer, CreditTransferType refundable, CreditTransferType nonRefundable, CreditTransferType nonAccounting, List<Key> allowedKeys) {
        this.uid = uid;
        this.originContract = originContract;
        this.limitDateTransfer = limitDateTransfer;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
        this.allowedKeys = allowedKeys;
    }
    
    /**
     * The base part is copied via super(gateway). limitDateTransfer and allowedKeys are the
     * source's own objects, so mutating that Date or list through either Gateway affects both.
     */
    public Gateway(Gateway gateway) {
        super(gateway);
        this.uid = gateway.uid;
        this.originContract = gateway.originContract;
        this.limitDateTransfer = gateway.limitDateTransfer;
        this.refundable = gateway.refundable;
        this.nonRefundable = gateway.nonRefundable;
        this.nonAccounting = gateway.nonAccounting;
        this.allowedKeys = gateway.allowedKeys;
    }

    /**
     * The read order matches toParcel field for field. The allowed keys are rebuilt with
     * Key.CREATOR, which pairs with the writeTypedList call in toParcel.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.uid = ParcelHelper.readUUID(in);
        this.originContract = ParcelHelper.readString(in);
        this.limitDateTransfer = ParcelHelper.readDate(in);
        this.refundable = ParcelHelper.readEnum(in, CreditTransferType.class);
        this.nonRefundable = ParcelHelper.readEnum(in, CreditTransferType.class);
        this.nonAccounting = ParcelHelper.readEnum(in, CreditTransferType.class);
        this.allowedKeys = ParcelHelper.readTypedList(in, Key.CREATOR);
    }

    /**
     * This write order is the layout fromParcel depends on. A new field must go into the same
     * position in both methods, or every later read is misaligned.
     */
    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        ParcelHelper.writeString(dest, this.originContract);
        ParcelHelper.writeDate(dest, this.limitDateTransfer);
        ParcelHelper.writeEnum(dest, this.refundable);
        ParcelHelper.writeEnum(dest, this.nonRefundable);
        ParcelHelper.writeEnum(dest, this.nonAccounting);
        ParcelHelper.writeTypedList(dest, this.allowedKeys);
    }

    public UUID getUid() {
        return this.uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public String getOriginContract() {
        return this.originContract;
    }

    public void setOriginContract(String originContract) {
        this.originContract = originContract;
    }

    public Date getLimitDateTransfer() {
        return this.limitDateTransfer;
    }

    public void setLimitDateTransfer(Date limitDateTransfer) {
        this.limitDateTransfer = limitDateTransfer;
    }

    public CreditTransferType getRefundable() {
        return this.refundable;
    }

    public void setRefundable(CreditTransferType refundable) {
        this.refundable = refundable;
    }

    public CreditTransferType getNonRefundable() {
        return this.nonRefundable;
    }

    public void setNonRefundable(CreditTransferType nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    public CreditTransferType getNonAccounting() {
        return this.nonAccounting;
    }

    public void setNonAccounting(CreditTransferType nonAccounting) {
        this.nonAccounting = nonAccounting;
    }

    /**
     * Returns the live list, so edits by the caller change this Gateway's equals and hashCode
     * results.
     */
    public List<Key> getAllowedKeys() {
        return this.allowedKeys;
    }

    public void setAllowedKeys(List<Key> allowedKeys) {
        this.allowedKeys = allowedKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Gateway)) return false;
        if (!super.equals(o)) return false;

        Gateway gateway = (Gateway) o;

        if (this.uid != null ? !this.uid.equals(gateway.uid) : gateway.uid != null) return false;
        if (this.originContract != null ? !this.originContract.equals(gateway.originContract) : gateway.originContract != null)
            return false;
        if (this.limitDateTransfer != null ? !this.limitDateTransfer.equals(gateway.limitDateTransfer) : gateway.limitDateTransfer != null)
            return false;
        // The three credit types are enums, so != compares identity and treats two nulls as equal.
        if (this.refundable != gateway.refundable) return false;
        if (this.nonRefundable != gateway.nonRefundable) return false;
        if (this.nonAccounting != gateway.nonAccounting) return false;
        return this.allowedKeys != null ? this.allowedKeys.equals(gateway.allowedKeys) : gateway.allowedKeys == null;

    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold over the same seven fields that equals checks. For
        // instance, with a base hash of 3 and a null uid, the first step gives 31*3+0 = 93.
        int result = super.hashCode();
        result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
        result = 31 * result + (this.originContract != null ? this.originContract.hashCode() : 0);
        result = 31 * result + (this.limitDateTransfer != null ? this.limitDateTransfer.hashCode() : 0);
        result = 31 * result + (this.refundable != null ? this.refundable.hashCode() : 0);
        result = 31 * result + (this.nonRefundable != null ? this.nonRefundable.hashCode() : 0);
        result = 31 * result + (this.nonAccounting != null ? this.nonAccounting.hashCode() : 0);
        result = 31 * result + (this.allowedKeys != null ? this.allowedKeys.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // originContract is wrapped in single quotes so that leading or trailing spaces stay
        // visible; base-class text follows after a space.
        return "Gateway{" +
                "uid=" + uid +
                ", originContract='" + originContract + '\'' +
                ", limitDateTransfer=" + limitDateTransfer +
                ", refundable=" + refundable +
                ", nonRefundable=" + nonRefundable +
                ", nonAccounting=" + nonAccounting +
                ", allowedKeys=" + allowedKeys +
                "} " + super.toString();
    }
}
