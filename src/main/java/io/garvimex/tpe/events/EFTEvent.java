/*
 * Holds a numeric amount together with its text form. setFinalAmount writes the same field that
 * getAmount returns.
 */
package io.garvimex.tpe.events;

public class EFTEvent {

    /**
     * Boxed, so it may be null.
     */
    public Long amount;
    public String currentAmount;

    public EFTEvent(Long amount, String currentAmount) {
        this.amount = amount;
        this.currentAmount = currentAmount;
    }

    public void setFinalAmount(Long amount) {
        this.amount = amount;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public Long getAmount() {
        return amount;
    }
}
