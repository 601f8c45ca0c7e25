/*
 * Application subclass that, on start, stores itself in a static field, reads from a boolean
 * resource whether the device is a tablet, and builds the Dagger AppComponent from a DataModule
 * and an AppModule, both given this application. It also holds process-wide state for other code:
 * the last printer status and the current transaction as instance fields, and NFC and SDK flags as
 * static fields. Both getInstance and instance() return null until onCreate has run.
 */
package io.garvimex.tpe.application;

import androidx.multidex.MultiDexApplication;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.tpe.R;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.repository.AppComponent;
import io.garvimex.tpe.repository.AppModule;
import io.garvimex.tpe.repository.DaggerAppComponent;
import io.garvimex.tpe.repository.DataModule;

public class TpeApplication extends MultiDexApplication {
    /** Instance of current Application */
    protected static TpeApplication instance;
    /** Dependency injection component */
    protected AppComponent appComponent;

    public TpeApplication instance(){
        return instance;
    }

    public AppComponent component() {
        return appComponent;
    }

    private boolean tablet;

    /**
     * Public and also exposed through a getter and setter, so writes from either path change the
     * same value.
     */
    public PrinterHolder.PrinterStatus lastPrinterStatus;

    public Transaction currentTransaction;

    /**
     * Static, unlike the other state fields, so the setters write it through the class name rather
     * than through this.
     */
    private static boolean nfcEnabled;

    private static boolean SDKInitialised;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Read once at start; a configuration change later does not update it.
        tablet = super.getResources().getBoolean(R.bool.isTablet);

        appComponent = DaggerAppComponent
                .builder()
                .dataModule(new DataModule(this))
                .appModule(new AppModule(this))
                .build();
    }

    public static TpeApplication getInstance() {
        return instance;
    }

    public boolean isTablet() {
        return tablet;
    }

    public PrinterHolder.PrinterStatus getLastPrinterStatus() {
        return lastPrinterStatus;
    }

    public void setLastPrinterStatus(PrinterHolder.PrinterStatus lastPrinterStatus) {
        this.lastPrinterStatus = lastPrinterStatus;
    }

    public Transaction getCurrentTransaction() {
        return currentTransaction;
    }

    public void setCurrentTransaction(Transaction currentTransaction) {
        this.currentTransaction = currentTransaction;
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    public void setNfcEnabled(boolean nfcEnabled) {
        TpeApplication.nfcEnabled = nfcEnabled;
    }

    public boolean isSDKInitialised() {
        return SDKInitialised;
    }

    public void setSDKInitialised(boolean SDKInitialised) {
        TpeApplication.SDKInitialised = SDKInitialised;
    }
}
