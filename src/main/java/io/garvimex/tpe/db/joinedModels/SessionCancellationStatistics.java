/*
 * Carries two figures for a session's cancelled transactions: their summed amount and their count.
 * Both are longs that start at 0 and are filled only through the setters.
 */
package io.garvimex.tpe.db.joinedModels;

public class SessionCancellationStatistics {
    private long amountCancelledTransaction;

    private long nbCancelledTransaction;

    public long getNbCancelledTransaction() {
        return nbCancelledTransaction;
    }

    public void setNbCancelledTransaction(final long nbCancelledTransaction) {
        this.nbCancelledTransaction = nbCancelledTransaction;
    }

    public long getAmountCancelledTransaction() {
        return amountCancelledTransaction;
    }

    public void setAmountCancelledTransaction(final long amountCancelledTransaction) {
        this.amountCancelledTransaction = amountCancelledTransaction;
    }
}
