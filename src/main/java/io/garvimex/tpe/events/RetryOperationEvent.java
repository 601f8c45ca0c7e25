/*
 * Holds a single flag telling receivers whether a retry should show the scanning UI.
 */
package io.garvimex.tpe.events;

public class RetryOperationEvent {

    boolean showScanningUI;

    public RetryOperationEvent(boolean showScanningUI) {
        this.showScanningUI = showScanningUI;
    }

    public boolean isShowScanningUI() {
        return showScanningUI;
    }

    public void setShowScanningUI(boolean showScanningUI) {
        this.showScanningUI = showScanningUI;
    }
}
