package io.garvimex.core.aidl.parcelables.order;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

/**
 * Implements a complete result following a payment request.
 */
public class CashlessPayment extends BaseAidlResponse {
    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CashlessPayment> CREATOR = DefaultCreator.getCreator(CashlessPayment.class);

    /**
     * The UUID of the tag involved into the payment.
     */
    private UUID uid;

    /**
     * The UUID of the tag used as payment card.
     */
    private UUID card;

    /**
     * The amounts of the payment for each category.
     */
    private Balances amounts;

    /**
     * The new balances of each category.
     */
    private Balances newBalances;

    /**
     * The id of the payment transaction.
     */
    private Integer transactionId;

    /**
     * Default constructor.
     */
    public CashlessPayment() {
    }

    /**
     * Constructor including error definition.
     *
     * @param error the error instance
     */
    public CashlessPayment(AidlError error) {
        super(error);
    }

    /**
     * Constructor without tag UUID.
     *
     * @param card        the UUID of the tag used as payment card
     * @param amounts     the amounts of the payment for each category
     * @param newBalances the new balances of each category
     */
    public CashlessPayment(UUID card, Balances amounts, Balances newBalances) {
        // uid and transactionId stay null.
        this.card = card;
        this.amounts = amounts;
        this.newBalances = newBalances;
    }

    /**
     * Constructor without transaction id.
     *
     * @param uid         The UUID of the tag involved into the payment
     * @param card        the UUID of the tag used as payment card
     * @param amounts     the amounts of the payment for each category
     * @param newBalances the new balances of each category
     */
    public CashlessPayment(UUID uid, UUID card, Balances amounts, Balances newBalances) {
        // The explicit super() call does the same as the implicit one in the other constructors.
        super();
        this.uid = uid;
        this.card = card;
        this.amounts = amounts;
        this.newBalances = newBalances;
    }

    /**
     * Maximal constructor.
     *
     * @param uid           The UUID of the tag involved into the payment
     * @param card          the UUID of the tag used as payment card
     * @param amounts       the amounts of the payment for each category
     * @param newBalances   the new balances of each category
     * @param transactionId the id of the payment transaction
     */
    public CashlessPayment(UUID uid, UUID card, Balances amounts, Balances newBalances, Integer transactionId) {
        // Each Balances is kept by reference, not copied.
        this.uid = uid;
        this.card = card;
        this.amounts = amounts;
        this.newBalances = newBalances;
        this.transactionId = transactionId;
    }

    /**
     * Copy constructor.
     *
     * @param other the source instance
     */
    public CashlessPayment(CashlessPayment other) {
        // Shallow copy: amounts and newBalances refer to the same Balances objects as in other.
        // Changing one through its set or increase methods therefore shows in both payments.
        super(other);
        this.uid = other.uid;
        this.card = other.card;
        this.amounts = other.amounts;
        this.newBalances = other.newBalances;
        this.transactionId = other.transactionId;
    }

    @Override
    protected void fromParcel(Parcel source) {
        // Must mirror toParcel field for field: uid, card, amounts, newBalances, and then
        // transactionId.
        uid = ParcelHelper.readUUID(source);
        card = ParcelHelper.readUUID(source);
        amounts = ParcelHelper.readParcelable(source, Balances.class);
        newBalances = ParcelHelper.readParcelable(source, Balances.class);
        transactionId = ParcelHelper.readInt(source);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        // This order defines the layout fromParcel reads back. flags is passed down to the nested
        // Balances.
        ParcelHelper.writeUUID(dest, uid);
        ParcelHelper.writeUUID(dest, card);
        ParcelHelper.writeParcelable(dest, amounts, flags);
        ParcelHelper.writeParcelable(dest, newBalances, flags);
        ParcelHelper.writeInt(dest, transactionId);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public UUID getCard() {
        return card;
    }

    public void setCard(UUID card) {
        this.card = card;
    }

    public Balances getAmounts() {
        return amounts;
    }

    public void setAmounts(Balances amounts) {
        this.amounts = amounts;
    }

    public long getAmountsTotalRaw() {
        // A null amounts counts as 0, so a missing breakdown and an all-zero one give the same
        // total.
        return getAmounts() != null ? getAmounts().getTotalRaw() : 0L;
    }

    public Balances getNewBalances() {
        return newBalances;
    }

    public void setNewBalances(Balances newBalances) {
        this.newBalances = newBalances;
    }

    public long getNewBalancesTotalRaw() {
        // A null newBalances gives 0, just as getAmountsTotalRaw does.
        return getNewBalances() != null ? getNewBalances().getTotalRaw() : 0L;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CashlessPayment)) return false;
        // The parent class's part is compared before the payment fields.
        if (!super.equals(o)) return false;

        CashlessPayment that = (CashlessPayment) o;

        if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
        if (card != null ? !card.equals(that.card) : that.card != null) return false;
        if (amounts != null ? !amounts.equals(that.amounts) : that.amounts != null) return false;
        return newBalances != null ? newBalances.equals(that.newBalances) : that.newBalances == null;

    }

    @Override
    public int hashCode() {
        // Built from the same parts that equals compares, so equal payments hash alike.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + (amounts != null ? amounts.hashCode() : 0);
        result = 31 * result + (newBalances != null ? newBalances.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nested Balances print through their own toString, each followed by its parent's text.
        return "CashlessPayment{" +
                "uid=" + uid +
                ", card=" + card +
                ", amounts=" + amounts +
                ", newBalances=" + newBalances +
                '}' + " " + super.toString();
    }
}
