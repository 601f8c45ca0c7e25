/*
 * Holds three long amounts, refundable, non-refundable and non-accounting, for an optional uid, as
 * an AIDL response whose base class can instead carry an AidlError. fromParcel and toParcel move
 * the uid through ParcelHelper and the three amounts as raw longs in one shared order. The
 * increase methods change amounts in place, and getTotalRaw adds the three together. equals and
 * hashCode combine the base class state with these four fields.
 */
package io.garvimex.core.aidl.parcelables.order;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

/**
 * Class holding the refundable, non-refundable and non-accounting balances.
 */
public class Balances extends BaseAidlResponse {

    public static final Parcelable.Creator<Balances> CREATOR = DefaultCreator.getCreator(Balances.class);

    private UUID uid;
    /**
     * Primitive amounts start at 0, so an instance built with the no-arg or error constructor
     * reports zero balances rather than missing ones.
     */
    private long refundable;
    private long nonRefundable;
    private long nonAccounting;

    public Balances() {
    }

    public Balances(AidlError error) {
        super(error);
    }

    /**
     * Leaves uid null.
     */
    public Balances(long refundable, long nonRefundable, long nonAccounting) {
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
    }

    public Balances(UUID uid, long refundable, long nonRefundable, long nonAccounting) {
        this.uid = uid;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
    }

    /**
     * Takes the base state through super(source) and shares the uid reference, which is safe to
     * share because UUID is immutable.
     */
    public Balances(Balances source) {
        super(source);
        this.uid = source.uid;
        this.refundable = source.refundable;
        this.nonRefundable = source.nonRefundable;
        this.nonAccounting = source.nonAccounting;
    }

    /**
     * Must read in the order toParcel writes: uid, refundable, nonRefundable, nonAccounting; a
     * mismatch puts each amount into the wrong field.
     */
    @Override
    protected void fromParcel(Parcel source) {
        uid = ParcelHelper.readUUID(source);
        refundable = source.readLong();
        nonRefundable = source.readLong();
        nonAccounting = source.readLong();
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, uid);
        dest.writeLong(refundable);
        dest.writeLong(nonRefundable);
        dest.writeLong(nonAccounting);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public long getRefundable() {
        return refundable;
    }

    public void setRefundable(long refundable) {
        this.refundable = refundable;
    }

    /**
     * A negative amount lowers the balance; there is no range check, and long overflow wraps
     * silently.
     */
    public void increaseRefundable(long amount) {
        this.refundable += amount;
    }

    public long getNonRefundable() {
        return nonRefundable;
    }

    public void setNonRefundable(long nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    public void increaseNonRefundable(long amount) {
        this.nonRefundable += amount;
    }

    public long getNonAccounting() {
        return nonAccounting;
    }

    public void setNonAccounting(long nonAccounting) {
        this.nonAccounting = nonAccounting;
    }

    public void increaseNonAccounting(long amount) {
        this.nonAccounting += amount;
    }

    /**
     * Adds the three amounts, for example 100 + 50 + 25 = 175; the sum can wrap if the amounts are
     * near the long limits.
     */
    public long getTotalRaw() {
        return refundable + nonRefundable + nonAccounting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Balances)) return false;
        // The base class state, such as an error set through the error constructor, also has to
        // match.
        if (!super.equals(o)) return false;

        Balances balances = (Balances) o;

        if (refundable != balances.refundable) return false;
        if (nonRefundable != balances.nonRefundable) return false;
        if (nonAccounting != balances.nonAccounting) return false;
        return uid != null ? uid.equals(balances.uid) : balances.uid == null;

    }

    /**
     * Folds each long into an int by XOR-ing its high 32 bits with its low 32 bits; for example,
     * refundable = 4294967297 (2^32 + 1) folds to 0 because both halves are 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (int) (refundable ^ (refundable >>> 32));
        result = 31 * result + (int) (nonRefundable ^ (nonRefundable >>> 32));
        result = 31 * result + (int) (nonAccounting ^ (nonAccounting >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Balances{" +
                "uid=" + uid +
                ", refundable=" + refundable +
                ", nonRefundable=" + nonRefundable +
                ", nonAccounting=" + nonAccounting +
                '}' + " " + super.toString();
    }
}
