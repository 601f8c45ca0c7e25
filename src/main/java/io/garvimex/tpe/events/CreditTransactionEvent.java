/*
 * Pairs a DialogType with a Transaction for credit transactions; both are set in the constructor
 * and can be replaced through setters.
 */
package io.garvimex.tpe.events;

import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.utils.enums.DialogType;

public class CreditTransactionEvent {

    /**
     * Package-private, unlike the private transaction field.
     */
    DialogType type;
    private Transaction transaction;

    public DialogType getType() {
        return type;
    }

    public void setType(DialogType type) {
        this.type = type;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public CreditTransactionEvent(DialogType type, Transaction transaction) {
        this.type = type;
        this.transaction = transaction;
    }
}
