/*
 * Carries one snapshot of tag data between processes as a Parcelable: an optional UUID, two Short
 * values and nine Integer values, all boxed so any of them can be absent. writeToParcel and
 * readFromParcel move the twelve fields through ParcelHelper in one fixed order, and the two
 * orders must stay identical for a round trip to restore the same values. CREATOR, obtained from
 * DefaultCreator, is what Android uses to rebuild an instance from a Parcel. Getters and setters
 * give plain mutable access, and equals, hashCode and toString each cover all twelve fields.
 */
package io.garvimex.core.aidl.parcelables.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseParcelable;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

import java.util.UUID;

/**
 * Data dump holder.
 */
public class TagDump extends BaseParcelable {

    /**
     * Android finds the Parcelable.Creator through a public static field named CREATOR, so
     * renaming or removing this field stops TagDump from being read back out of a Parcel.
     */
    public static final Parcelable.Creator<TagDump> CREATOR = DefaultCreator.getCreator(TagDump.class);

    /**
     * Every field is a boxed type so that a missing value can stay null; equals, hashCode,
     * toString and both parcel methods each list all twelve fields, so a new field has to be added
     * to every one of them.
     */
    private UUID uid;
    private Integer keyId;
    private Integer layoutId;
    private Short crc;
    private Short onlineRevisionId;
    private Integer refundableBalance;
    private Integer nonRefundableBalance;
    private Integer nonAccountingBalance;
    private Integer refundableGuarantee;
    private Integer nonRefundableGuarantee;
    private Integer nonAccountingGuarantee;
    private Integer transactionId;

    /**
     * Leaves every field null.
     */
    public TagDump() {

    }

    /**
     * Copies field references only, which is enough because UUID, Integer and Short instances are
     * immutable; a null argument throws NullPointerException on the first field access.
     */
    public TagDump(TagDump dump) {
        uid = dump.uid;
        keyId = dump.keyId;
        layoutId = dump.layoutId;
        crc = dump.crc;
        onlineRevisionId = dump.onlineRevisionId;
        refundableBalance = dump.refundableBalance;
        nonRefundableBalance = dump.nonRefundableBalance;
        nonAccountingBalance = dump.nonAccountingBalance;
        refundableGuarantee = dump.refundableGuarantee;
        nonRefundableGuarantee = dump.nonRefundableGuarantee;
        nonAccountingGuarantee = dump.nonAccountingGuarantee;
        transactionId = dump.transactionId;
    }

    /**
     * Stores each argument as given, nulls included; the many adjacent Integer parameters follow
     * field declaration order, so two swapped arguments still compile and go unnoticed.
     */
    public TagDump(UUID uid, Integer keyId, Integer layoutId, Short crc, Short onlineRevisionId, Integer refundableBalance, Integer nonRefundableBalance, Integer nonAccountingBalance, Integer refundableGuarantee, Integer nonRefundableGuarantee, Integer nonAccountingGuarantee, Integer transactionId) {
        this.uid = uid;
        this.keyId = keyId;
        this.layoutId = layoutId;
        this.crc = crc;
        this.onlineRevisionId = onlineRevisionId;
        this.refundableBalance = refundableBalance;
        this.nonRefundableBalance = nonRefundableBalance;
        this.nonAccountingBalance = nonAccountingBalance;
        this.refundableGuarantee = refundableGuarantee;
        this.nonRefundableGuarantee = nonRefundableGuarantee;
        this.nonAccountingGuarantee = nonAccountingGuarantee;
        this.transactionId = transactionId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: UUID, two Integers, two
     * Shorts, seven Integers. Changing one order without the other shifts every later value, for
     * example swapping the two Short reads would put the stored crc into onlineRevisionId and the
     * reverse.
     */
    @Override
    public void readFromParcel(Parcel in) {
        uid = ParcelHelper.readUUID(in);
        keyId = ParcelHelper.readInt(in);
        layoutId = ParcelHelper.readInt(in);
        crc = ParcelHelper.readShort(in);
        onlineRevisionId = ParcelHelper.readShort(in);
        refundableBalance = ParcelHelper.readInt(in);
        nonRefundableBalance = ParcelHelper.readInt(in);
        nonAccountingBalance = ParcelHelper.readInt(in);
        refundableGuarantee = ParcelHelper.readInt(in);
        nonRefundableGuarantee = ParcelHelper.readInt(in);
        nonAccountingGuarantee = ParcelHelper.readInt(in);
        transactionId = ParcelHelper.readInt(in);
    }

    /**
     * The flags argument is not used; each field goes through the matching ParcelHelper writer so
     * that readFromParcel can read it back with the matching reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, uid);
        ParcelHelper.writeInt(dest, keyId);
        ParcelHelper.writeInt(dest, layoutId);
        ParcelHelper.writeShort(dest, crc);
        ParcelHelper.writeShort(dest, onlineRevisionId);
        ParcelHelper.writeInt(dest, refundableBalance);
        ParcelHelper.writeInt(dest, nonRefundableBalance);
        ParcelHelper.writeInt(dest, nonAccountingBalance);
        ParcelHelper.writeInt(dest, refundableGuarantee);
        ParcelHelper.writeInt(dest, nonRefundableGuarantee);
        ParcelHelper.writeInt(dest, nonAccountingGuarantee);
        ParcelHelper.writeInt(dest, transactionId);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }

    public Integer getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Integer layoutId) {
        this.layoutId = layoutId;
    }

    public Short getCrc() {
        return crc;
    }

    public void setCrc(Short crc) {
        this.crc = crc;
    }

    public Short getOnlineRevisionId() {
        return onlineRevisionId;
    }

    public void setOnlineRevisionId(Short onlineRevisionId) {
        this.onlineRevisionId = onlineRevisionId;
    }

    public Integer getRefundableBalance() {
        return refundableBalance;
    }

    public void setRefundableBalance(Integer refundableBalance) {
        this.refundableBalance = refundableBalance;
    }

    public Integer getNonRefundableBalance() {
        return nonRefundableBalance;
    }

    public void setNonRefundableBalance(Integer nonRefundableBalance) {
        this.nonRefundableBalance = nonRefundableBalance;
    }

    public Integer getNonAccountingBalance() {
        return nonAccountingBalance;
    }

    public void setNonAccountingBalance(Integer nonAccountingBalance) {
        this.nonAccountingBalance = nonAccountingBalance;
    }

    public Integer getRefundableGuarantee() {
        return refundableGuarantee;
    }

    public void setRefundableGuarantee(Integer refundableGuarantee) {
        this.refundableGuarantee = refundableGuarantee;
    }

    public Integer getNonRefundableGuarantee() {
        return nonRefundableGuarantee;
    }

    public void setNonRefundableGuarantee(Integer nonRefundableGuarantee) {
        this.nonRefundableGuarantee = nonRefundableGuarantee;
    }

    public Integer getNonAccountingGuarantee() {
        return nonAccountingGuarantee;
    }

    public void setNonAccountingGuarantee(Integer nonAccountingGuarantee) {
        this.nonAccountingGuarantee = nonAccountingGuarantee;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal to a TagDump; super.equals
     * is not consulted, so only these twelve fields decide equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagDump)) {
            return false;
        }

        TagDump tagDump = (TagDump) o;

        // Each check is null-safe: two nulls count as equal, and a null against a non-null value
        // returns false without calling equals on the null side.
        if (uid != null ? !uid.equals(tagDump.uid) : tagDump.uid != null) {
            return false;
        }
        if (keyId != null ? !keyId.equals(tagDump.keyId) : tagDump.keyId != null) {
            return false;
        }
        if (layoutId != null ? !layoutId.equals(tagDump.layoutId) : tagDump.layoutId != null) {
            return false;
        }
        if (crc != null ? !crc.equals(tagDump.crc) : tagDump.crc != null) {
            return false;
        }
        if (onlineRevisionId != null ? !onlineRevisionId.equals(tagDump.onlineRevisionId) : tagDump.onlineRevisionId != null) {
            return false;
        }
        if (refundableBalance != null ? !refundableBalance.equals(tagDump.refundableBalance) : tagDump.refundableBalance != null) {
            return false;
        }
        if (nonRefundableBalance != null ? !nonRefundableBalance.equals(tagDump.nonRefundableBalance) : tagDump.nonRefundableBalance != null) {
            return false;
        }
        if (nonAccountingBalance != null ? !nonAccountingBalance.equals(tagDump.nonAccountingBalance) : tagDump.nonAccountingBalance != null) {
            return false;
        }
        if (refundableGuarantee != null ? !refundableGuarantee.equals(tagDump.refundableGuarantee) : tagDump.refundableGuarantee != null) {
            return false;
        }
        if (nonRefundableGuarantee != null ? !nonRefundableGuarantee.equals(tagDump.nonRefundableGuarantee) : tagDump.nonRefundableGuarantee != null) {
            return false;
        }
        if (nonAccountingGuarantee != null ? !nonAccountingGuarantee.equals(tagDump.nonAccountingGuarantee) : tagDump.nonAccountingGuarantee != null) {
            return false;
        }
        // The last field's comparison becomes the result directly, so it returns true only when
        // every earlier check has passed.
        return transactionId != null ? transactionId.equals(tagDump.transactionId) : tagDump.transactionId == null;
    }

    /**
     * Builds a 31-based polynomial over the fields in declaration order, with null contributing 0,
     * so objects equal under equals get the same hash. Order matters: with uid null, keyId 1 and
     * layoutId 2 the running value after those fields is 31 * (31 * 0 + 1) + 2 = 33, while keyId 2
     * and layoutId 1 give 63. The int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (keyId != null ? keyId.hashCode() : 0);
        result = 31 * result + (layoutId != null ? layoutId.hashCode() : 0);
        result = 31 * result + (crc != null ? crc.hashCode() : 0);
        result = 31 * result + (onlineRevisionId != null ? onlineRevisionId.hashCode() : 0);
        result = 31 * result + (refundableBalance != null ? refundableBalance.hashCode() : 0);
        result = 31 * result + (nonRefundableBalance != null ? nonRefundableBalance.hashCode() : 0);
        result = 31 * result + (nonAccountingBalance != null ? nonAccountingBalance.hashCode() : 0);
        result = 31 * result + (refundableGuarantee != null ? refundableGuarantee.hashCode() : 0);
        result = 31 * result + (nonRefundableGuarantee != null ? nonRefundableGuarantee.hashCode() : 0);
        result = 31 * result + (nonAccountingGuarantee != null ? nonAccountingGuarantee.hashCode() : 0);
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        return result;
    }

    /**
     * Appends super.toString() after the closing brace, so the output also shows whatever the base
     * class prints.
     */
    @Override
    public String toString() {
        return "TagDump{" +
                "uid=" + uid +
                ", keyId=" + keyId +
                ", layoutId=" + layoutId +
                ", crc=" + crc +
                ", onlineRevisionId=" + onlineRevisionId +
                ", refundableBalance=" + refundableBalance +
                ", nonRefundableBalance=" + nonRefundableBalance +
                ", nonAccountingBalance=" + nonAccountingBalance +
                ", refundableGuarantee=" + refundableGuarantee +
                ", nonRefundableGuarantee=" + nonRefundableGuarantee +
                ", nonAccountingGuarantee=" + nonAccountingGuarantee +
                ", transactionId=" + transactionId +
                "} " + super.toString();
    }
}
