package io.garvimex.tpe.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import io.garvimex.tpe.utils.enums.TransactionType;

import java.util.Date;
import java.util.UUID;

/**
 * Transaction
 * <p>
 * This class is used to store money transactions that can be debited or refunded
 * on tag references with the tpe
 */
@Entity(tableName = "transactions")
public class Transaction {

    /**
     * Id of the transaction
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    /**
     * Non accounting amount of the transaction
     */
    private long nonAccounting;

    /**
     * Non refundable amount of the transaction
     */
    private long nonRefundable;

    /**
     * Refundable share of the transaction, kept next to nonAccounting and nonRefundable. Nothing
     * in this class checks that the three shares add up to amount.
     */
    private long refundable;

    /**
     * Stored as a double, unlike the long money fields. It is set on its own and never derived
     * from them here.
     */
    private double tagBalance;

    /**
     * Separate from the database id and from the tag UUID. It stays null until setTransactionUUID
     * is called.
     */
    private UUID transactionUUID;

    /**
     * Transaction type
     */
    private final TransactionType type;

    /**
     * Transaction amount
     */
    private long amount;

    /**
     * Cashless tag used for the transaction
     */
    private UUID tag;

    /**
     * Id of the session during which the transaction occurned
     */
    private Long sessionId;

    /**
     * Is transaction cancelled
     */
    private boolean isCancelled;

    /**
     * Date of creation of the transaction
     */
    private Date createdDate;


    /**
     * Default contructor for the transaction
     *
     * @param type      type of the transaction
     * @param amount    amount of the transaction
     * @param tag       uuid of the cashless tag
     * @param sessionId id of the current session
     */
    public Transaction(final TransactionType type, final long amount, final UUID tag, final long sessionId) {
        // The id, transactionUUID and tagBalance keep their defaults (null or zero) after this.
        // The three share fields also stay zero until their setters run.
        this.type = type;
        this.amount = amount;
        this.tag = tag;
        // The long argument is boxed into the Long field, so sessionId is never null straight
        // after construction.
        this.sessionId = sessionId;
        this.isCancelled = false;
        // The creation time is the moment of construction. Rows loaded elsewhere have to overwrite
        // it through setCreatedDate.
        this.createdDate = new Date();
    }

    /**
     * The Id of the transaction
     *
     * @return Id of the transaction
     */
    public Long getId() {
        // Returns null until setId has been called.
        return id;
    }

    /**
     * The Id of the transaction
     *
     * @param id Id of the transaction
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * the amount of the transaction
     *
     * @return Amount of the transaction
     */
    public long getAmount() {
        return amount;
    }

    /**
     * the amount of the transaction
     *
     * @param amount Amount of the transaction
     */
    public void setAmount(final long amount) {
        this.amount = amount;
    }

    /**
     * The uuid of the cashless tag used for the transaction
     *
     * @return UUID of the tag
     */
    public UUID getTag() {
        return tag;
    }

    /**
     * The uuid of the cashless tag used for the transaction
     *
     * @param tag UUID of the tag
     */
    public void setTag(final UUID tag) {
        this.tag = tag;
    }

    /**
     * Date of creation of the transaction
     *
     * @return Date of creation of the transaction
     */
    public Date getCreatedDate() {
        // Returns the stored Date itself, so a caller that changes it also changes this
        // transaction's date.
        return createdDate;
    }

    /**
     * Date of creation of the transaction
     *
     * @param createdDate Date of creation of the transaction
     */
    public void setCreatedDate(final Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Type of the transaction
     *
     * @return Type of the transaction
     */
    public TransactionType getType() {
        return type;
    }

    /**
     * Id of the session during which the transaction occurred
     *
     * @return Id of the session during which the transaction occurred
     */
    public Long getSessionId() {
        return sessionId;
    }

    /**
     * Id of the session during which the transaction occurred
     *
     * @param sessionId Id of the session during which the transaction occurred
     */
    public void setSessionId(final Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Is transaction cancelled
     *
     * @return Is transaction cancelled
     */
    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * Set transaction cancelled or not
     *
     * @param cancelled cancelled status of the transaction
     */
    public void setCancelled(final boolean cancelled) {
        isCancelled = cancelled;
    }

    public long getNonAccounting() {
        return nonAccounting;
    }

    public void setNonAccounting(final long nonAccounting) {
        this.nonAccounting = nonAccounting;
    }

    public long getNonRefundable() {
        return nonRefundable;
    }

    public void setNonRefundable(final long nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    public long getRefundable() {
        return refundable;
    }

    public void setRefundable(final long refundable) {
        this.refundable = refundable;
    }

    public UUID getTransactionUUID() {
        return transactionUUID;
    }

    public void setTransactionUUID(final UUID transactionUUID) {
        this.transactionUUID = transactionUUID;
    }


    /**
     * Primitive overload of setSessionId(Long). A Long argument binds to the other overload, which
     * also accepts null.
     */
    public void setSessionId(final long sessionId) {
        this.sessionId= sessionId;
    }

    public double getTagBalance() {
        return tagBalance;
    }

    public void setTagBalance(final double tagBalance) {
        this.tagBalance = tagBalance;
    }
}
