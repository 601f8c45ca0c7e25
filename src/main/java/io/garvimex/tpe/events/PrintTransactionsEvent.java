/*
 * Carries a DialogType and, optionally, one Transaction for printing transactions.
 */
package io.garvimex.tpe.events;

import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.utils.enums.DialogType;

public class PrintTransactionsEvent {


    public DialogType type;
    private Transaction transaction;

    public PrintTransactionsEvent(DialogType type, Transaction transaction) {
        this.type = type;
        this.transaction = transaction;
    }

    /**
     * Leaves the transaction null, so getTransaction can return null for events built this way.
     */
    public PrintTransactionsEvent(DialogType type) {
        this.type = type;
    }

    public DialogType getType() {
        return type;
    }

    public void setType(DialogType type) {
        this.type = type;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
