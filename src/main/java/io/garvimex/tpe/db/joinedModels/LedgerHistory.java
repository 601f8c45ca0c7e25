/*
 * Read-side model for a ledger row joined to its transaction, with ids, amount, tag and creation
 * date. The transaction type is not stored; it is worked out from the sign of the amount each time
 * it is asked for.
 */
package io.garvimex.tpe.db.joinedModels;

import androidx.room.Ignore;

import io.garvimex.tpe.utils.enums.TransactionType;

import java.util.Date;
import java.util.UUID;

public class LedgerHistory {
    @Ignore
    TransactionType transactionType;
    long ledgerId;
    long transactionId;
    long amount;
    UUID tag;
    Date createdDate;

    public LedgerHistory(final long ledgerId,  final long transactionId, final long amount, final UUID tag, final Date createdDate) {
        this.ledgerId = ledgerId;
        this.transactionId = transactionId;
        this.amount = amount;
        this.tag = tag;
        this.createdDate = createdDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(final long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(final long transactionId) {
        this.transactionId = transactionId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(final long amount) {
        this.amount = amount;
    }

    public UUID getTag() {
        return tag;
    }

    public void setTag(final UUID tag) {
        this.tag = tag;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(final Date createdDate) {
        this.createdDate = createdDate;
    }

    public TransactionType getTransactionType() {
        // Any positive amount gives DEBIT, while zero or a negative amount gives CANCELLATION: 500
        // reads as DEBIT, and -500 or 0 read as CANCELLATION.
        transactionType = amount > 0 ? TransactionType.DEBIT : TransactionType.CANCELLATION;
        return transactionType;
    }
}
