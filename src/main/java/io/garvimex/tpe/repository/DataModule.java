package io.garvimex.tpe.repository;

import dagger.Module;
import dagger.Provides;

import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.AppDatabase;
import io.garvimex.tpe.db.RoomHelper;
import io.garvimex.tpe.db.dao.LedgerDao;
import io.garvimex.tpe.db.dao.SessionDao;
import io.garvimex.tpe.db.dao.TransactionDao;

import javax.inject.Singleton;

@Module
public class DataModule {

    /**
     * Keep in cache TpeApplication
     */
    TpeApplication app;

    /**
     * Default constructor
     *
     * @param application the application
     */
    public DataModule(final TpeApplication application) {
        app = application;
    }

    /**
     * Provides the database instance
     *
     * @return the database instance
     */
    @Provides
    @Singleton
    AppDatabase provideDb() {
        // The database is taken from RoomHelper for this application instead of being built here.
        return RoomHelper.getInstance(app).getDb();
    }

    /**
     * Provides the TransactionDao from the database
     *
     * @param db the database
     * @return the transactionDao
     */
    @Provides
    @Singleton
    TransactionDao provideTransactionDao(final AppDatabase db) {
        // The DAOs receive the database from the graph, so all three come from the same
        // AppDatabase instance.
        return db.transactionDao();
    }

    /**
     * Provides the SessionDao from the database
     *
     * @param db the database
     * @return the sessionDao
     */
    @Provides
    @Singleton
    SessionDao provideSessionDao(final AppDatabase db) {
        return db.sessionDao();
    }

    /**
     * Provides the LedgerDao from the database
     *
     * @param db the database
     * @return the ledgerDao
     */
    @Provides
    @Singleton
    LedgerDao provideLedgerDao(final AppDatabase db) {
        return db.ledgerDao();
    }

    /**
     * Provides the liveData object that detects online/offline
     *
     * @return the liveData object
     */
    @Singleton
    @Provides
    ConnectionLiveData providesInternetUtils() { return new ConnectionLiveData(app); }
}
