/*
 * Carries two strings for a calculator screen: the operation text to display and the current
 * amount, as public fields with matching accessors.
 */
package io.garvimex.tpe.events;

public class CalculatorEvent {

    /**
     * Public and mutable, so any holder can change them after the event is built.
     */
    public String operationDisplay;
    public String currentAmount;

    public CalculatorEvent(String operationDisplay, String currentAmount) {
        this.operationDisplay = operationDisplay;
        this.currentAmount = currentAmount;
    }

    public String getOperationDisplay() {
        return operationDisplay;
    }

    public void setOperationDisplay(String operationDisplay) {
        this.operationDisplay = operationDisplay;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }
}
