package io.garvimex.tpe.repository;

import androidx.lifecycle.LiveData;

import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.dao.LedgerDao;
import io.garvimex.tpe.db.dao.SessionDao;
import io.garvimex.tpe.db.dao.TransactionDao;
import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.utils.SessionMaintenanceUtils;

import java.util.Date;

import javax.inject.Inject;

/**
 * Holds the DAOs and the connectivity LiveData passed in by the component, and opens and closes
 * sessions.
 */
public class MainRepository {

    private static final String TAG = "MainRepository";

    /**
     * Application instance
     */
    private final TpeApplication app;

    /**
     * The transaction dao
     */
    private final TransactionDao transactionDao;

    /**
     * The sessionDao
     */
    private final SessionDao sessionDao;

    /**
     * The ledgerDao
     */
    private final LedgerDao ledgerDao;

    /**
     * The liveData object that listen to internet connexion changes
     */
    private final ConnectionLiveData connectionLiveData;

    /**
     * Constructor.
     *
     * @param app                the application instance
     * @param connectionLiveData the liveData object that listen to internet connexion changes
     * @param transactionDao     the transactionDao used to act with database
     * @param sessionDao         the sessionDao used to act with database
     * @param ledgerDao          the ledgerDao used to act with database
     */
    @Inject
    public MainRepository(final TpeApplication app, final ConnectionLiveData connectionLiveData, final TransactionDao transactionDao, final SessionDao sessionDao, final LedgerDao ledgerDao) {
        this.app = app;
        this.connectionLiveData = connectionLiveData;
        this.transactionDao = transactionDao;
        this.sessionDao = sessionDao;
        this.ledgerDao = ledgerDao;
    }

    /**
     * Indicate if the network is up to work
     *
     * @return a LiveData whose value is true if network is up or false if not
     */
    public LiveData<Boolean> isOnline() {
        // Returns the shared LiveData itself, and its receiver is registered only while something
        // observes it.
        return connectionLiveData;
    }

    /**
     * Getter on the transactionDao used to act with database
     *
     * @return the transactionDao used to act with database
     */
    public TransactionDao getTransactionDao() {
        return transactionDao;
    }

    /**
     * Getter on the sessionDao used to act with database
     *
     * @return the sessionDao used to act with database
     */
    public SessionDao getSessionDao() {
        return sessionDao;
    }

    /**
     * Getter on the ledgerDao used to act with database
     *
     * @return the ledgerDao used to act with database
     */
    public LedgerDao getLedgerDao() {
        return ledgerDao;
    }

    /**
     * Return the current Session ID.
     * Opens a new session if there is no current one
     * @return the current or newly opened session ID
     */
    public long getCurrentSessionID() {
        // The DAO query runs synchronously on the calling thread.
        Session session = sessionDao.getCurrentSession();
        // When there is no current session, a new one is opened and its ID is returned, so every
        // call yields a session ID.
        return session == null ? openNewSession() : session.getId();
    }

    /**
     * Create a new <code>Session</code>
     * @return the ID of the new Session
     */
    public long openNewSession() {
        // The maintenance worker is set before the insert, so it is set even if the insert fails.
        SessionMaintenanceUtils.setSessionWorker();
        Session session = new Session();
        // The ID returned is the value from insertSession, not a field read from the new Session
        // object.
        return sessionDao.insertSession(session);
    }

    /**
     * Close the given <code>Session</code>
     * @param session the session to close
     */
    public void closeSession(final Session session) {
        // The end date and closed flag are set together before one update, so this method never
        // stores a closed session without an end date.
        session.setEndDate(new Date());
        session.setClosed(true);
        sessionDao.update(session);
    }
}
