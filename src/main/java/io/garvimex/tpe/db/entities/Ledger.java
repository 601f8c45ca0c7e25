/*
 * Maps a ledger row to an object that Room stores and reads, keyed by an id that Room generates on
 * insert.
 */
package io.garvimex.tpe.db.entities;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * Ledger
 * <p>
 * One movement of money in a session: a debit books the transaction's amount, a cancellation the
 * same amount negated. Rows go with their session when it is deleted.
 */
@Entity(tableName = "ledger",
        indices = {@Index("transactionId"), @Index("sessionId")},
        foreignKeys = {
                @ForeignKey(entity = Transaction.class, parentColumns = "id", childColumns = "transactionId", onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Session.class, parentColumns = "id", childColumns = "sessionId", onDelete = ForeignKey.CASCADE)})
public class Ledger {

    // Left at 0 on new rows, so Room assigns the next id on insert, and insertLedger returns it.
    @PrimaryKey(autoGenerate = true)
    private long id;

    // Must match an existing transaction id, or the foreign key rejects the insert; deleting that
    // transaction also deletes this row.
    private long transactionId;

    private long amount;

    private long sessionId;

    private Date createdDate;

    // Room reads rows through this constructor, matching its parameters to fields by name, then
    // calls setId and setCreatedDate, so the stored date replaces the one set here.
    public Ledger(final long transactionId, final long amount, final long sessionId) {
        this.transactionId = transactionId;
        this.amount = amount;
        this.sessionId = sessionId;
        // New rows are stamped with the current time, which getLedgerHistory orders by.
        this.createdDate = new Date();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public long getAmount() {
        return amount;
    }

    public long getSessionId() {
        return sessionId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(final Date createdDate) {
        this.createdDate = createdDate;
    }
}
