/*
 * Holds one order line as an Android Parcelable: an item id, an article id, an amount, VAT, and
 * three separately tracked portions (refundable, non-refundable, non-accounting) that getTotalRaw
 * adds together. It extends BaseAidlResponse, so an instance can carry an AidlError through the
 * error constructor instead of line data. fromParcel and toParcel must handle the seven fields in
 * the same order, because a Parcel is read back in the order it was written. equals, hashCode and
 * toString each combine the base-class result with all seven fields.
 */
package io.garvimex.core.aidl.parcelables.order;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class Item extends BaseAidlResponse {

    /**
     * Android needs a public static CREATOR field to rebuild a Parcelable from a Parcel; here it
     * is obtained from DefaultCreator for this class.
     */
    public static final Parcelable.Creator<Item> CREATOR = DefaultCreator.getCreator(Item.class);

    /**
     * Stays null when a constructor without an itemUid parameter is used and setItemUid is never
     * called.
     */
    private UUID itemUid;
    private UUID articleUid;
    private long amount;
    private long vat;
    /**
     * These three portions default to zero unless the six- or seven-argument constructor, a setter
     * or an increase method sets them.
     */
    private long refundable;
    private long nonRefundable;
    private long nonAccounting;

    public Item() {
        super();
    }

    public Item(AidlError error) {
        super(error);
    }

    /**
     * Leaves itemUid null and all three portions at zero, so getTotalRaw returns 0 even when
     * amount is non-zero.
     */
    public Item(UUID articleUid, long amount, long vat) {
        super();
        this.articleUid = articleUid;
        this.amount = amount;
        this.vat = vat;
    }

    public Item(UUID itemUid, UUID articleUid, long amount, long vat) {
        super();
        this.itemUid = itemUid;
        this.articleUid = articleUid;
        this.amount = amount;
        this.vat = vat;
    }

    public Item(UUID articleUid, long amount, long vat, long refundable, long nonRefundable, long nonAccounting) {
        super();
        this.articleUid = articleUid;
        this.amount = amount;
        this.vat = vat;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
    }

    public Item(UUID itemUid, UUID articleUid, long amount, long vat, long refundable, long nonRefundable, long nonAccounting) {
        super();
        this.itemUid = itemUid;
        this.articleUid = articleUid;
        this.amount = amount;
        this.vat = vat;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
    }

    /**
     * Copies field by field after the base copy; the UUID references are shared, which is harmless
     * because UUID is immutable.
     */
    public Item(Item other) {
        super(other);
        this.itemUid = other.itemUid;
        this.articleUid = other.articleUid;
        this.amount = other.amount;
        this.vat = other.vat;
        this.refundable = other.refundable;
        this.nonRefundable = other.nonRefundable;
        this.nonAccounting = other.nonAccounting;
    }

    @Override
    protected void fromParcel(final Parcel in) {
        // Reads two UUIDs and then five longs in exactly the order toParcel writes them;
        // reordering either method on its own would load values into the wrong fields.
        this.itemUid = ParcelHelper.readUUID(in);
        this.articleUid = ParcelHelper.readUUID(in);
        this.amount = in.readLong();
        this.vat = in.readLong();
        this.refundable = in.readLong();
        this.nonRefundable = in.readLong();
        this.nonAccounting = in.readLong();
    }

    @Override
    protected void toParcel(final Parcel parcel, final int flags) {
        // Any field added here must also be read at the same position in fromParcel.
        ParcelHelper.writeUUID(parcel, itemUid);
        ParcelHelper.writeUUID(parcel, articleUid);
        parcel.writeLong(amount);
        parcel.writeLong(vat);
        parcel.writeLong(refundable);
        parcel.writeLong(nonRefundable);
        parcel.writeLong(nonAccounting);
    }

    public UUID getItemUid() {
        return itemUid;
    }

    public void setItemUid(UUID itemUid) {
        this.itemUid = itemUid;
    }

    public UUID getArticleUid() {
        return articleUid;
    }

    public void setArticleUid(UUID articleUid) {
        this.articleUid = articleUid;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getVat() {
        return vat;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }

    public long getRefundable() {
        return refundable;
    }

    public void setRefundable(long refundable) {
        this.refundable = refundable;
    }

    /**
     * Adds to the current value rather than replacing it, so a negative argument lowers the total;
     * long addition wraps silently on overflow.
     */
    public void increaseRefundable(long refundable) {
        this.refundable += refundable;
    }

    public long getNonRefundable() {
        return nonRefundable;
    }

    public void setNonRefundable(long nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    public void increaseNonRefundable(long nonRefundable) {
        this.nonRefundable += nonRefundable;
    }

    public long getNonAccounting() {
        return nonAccounting;
    }

    public void setNonAccounting(long nonAccounting) {
        this.nonAccounting = nonAccounting;
    }

    public void increaseNonAccounting(long nonAccounting) {
        this.nonAccounting += nonAccounting;
    }

    /**
     * Sums only the three portions and ignores amount and vat; for example, refundable 100,
     * nonRefundable 50 and nonAccounting 25 give 175.
     */
    public long getTotalRaw() {
        return this.refundable + this.nonRefundable + this.nonAccounting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and super.equals runs first so that base-class state
        // is part of the comparison.
        if (!(o instanceof Item)) return false;
        if (!super.equals(o)) return false;

        Item item = (Item) o;

        if (amount != item.amount) return false;
        if (vat != item.vat) return false;
        if (refundable != item.refundable) return false;
        if (nonRefundable != item.nonRefundable) return false;
        if (nonAccounting != item.nonAccounting) return false;
        // Two null ids are treated as equal; a null id and a non-null id are not.
        if (itemUid != null ? !itemUid.equals(item.itemUid) : item.itemUid != null) return false;
        return articleUid != null ? articleUid.equals(item.articleUid) : item.articleUid == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (itemUid != null ? itemUid.hashCode() : 0);
        result = 31 * result + (articleUid != null ? articleUid.hashCode() : 0);
        // Each long is folded into an int by XORing its high 32 bits into its low 32 bits; for
        // example, amount 1L << 32 contributes 1.
        result = 31 * result + (int) (amount ^ (amount >>> 32));
        result = 31 * result + (int) (vat ^ (vat >>> 32));
        result = 31 * result + (int) (refundable ^ (refundable >>> 32));
        result = 31 * result + (int) (nonRefundable ^ (nonRefundable >>> 32));
        result = 31 * result + (int) (nonAccounting ^ (nonAccounting >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The base-class text is appended after the closing brace.
        return "Item{" +
                "itemUid=" + itemUid +
                ", articleUid=" + articleUid +
                ", amount=" + amount +
                ", vat=" + vat +
                ", refundable=" + refundable +
                ", nonRefundable=" + nonRefundable +
                ", nonAccounting=" + nonAccounting +
                "} " + super.toString();
    }
}
