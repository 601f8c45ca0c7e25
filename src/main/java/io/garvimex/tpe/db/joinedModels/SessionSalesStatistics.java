/*
 * Carries two figures for a session's debited transactions: their summed amount and their count,
 * both longs that stay 0 until set.
 */
package io.garvimex.tpe.db.joinedModels;

public class SessionSalesStatistics {
    private long amountDebitedTransaction;

    private long nbDebitedTransaction;

    public long getNbDebitedTransaction() {
        return nbDebitedTransaction;
    }

    public void setNbDebitedTransaction(final long nbDebitedTransaction) {
        this.nbDebitedTransaction = nbDebitedTransaction;
    }

    public long getAmountDebitedTransaction() {
        return amountDebitedTransaction;
    }

    public void setAmountDebitedTransaction(final long amountDebitedTransaction) {
        this.amountDebitedTransaction = amountDebitedTransaction;
    }
}
