/*
 * Holds three totals for one reporting window: the summed transaction amount, the transaction
 * count and the tag count. No constructor is declared, so every field starts at 0 until its setter
 * is called.
 */
package io.garvimex.tpe.db.joinedModels;

public class OverallStatisticItem {
    long transactionsTotalAmount;

    long numberOfTransactions;

    long numberOfTags;

    public long getTransactionsTotalAmount() {
        return transactionsTotalAmount;
    }

    public void setTransactionsTotalAmount(final long transactionsTotalAmount) {
        this.transactionsTotalAmount = transactionsTotalAmount;
    }

    public long getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(final long numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    public long getNumberOfTags() {
        return numberOfTags;
    }

    public void setNumberOfTags(final long numberOfTags) {
        this.numberOfTags = numberOfTags;
    }
}
