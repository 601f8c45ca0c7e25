package io.garvimex;

/**
 * Asks the payment screen to clear the amount typed, once a payment ended.
 */
public class ClearUIEvent {

    private final boolean clearUI;

    public ClearUIEvent(final boolean clearUI) {
        this.clearUI = clearUI;
    }

    public boolean isClearUI() {
        return clearUI;
    }
}
