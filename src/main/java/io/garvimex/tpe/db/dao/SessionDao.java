package io.garvimex.tpe.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.joinedModels.SessionItem;

import java.util.Date;

@Dao
public interface SessionDao {

    /**
     * The open session, or null when every session is closed.
     */
    @Query("SELECT * FROM sessions WHERE closed = 0 ORDER BY startDate DESC LIMIT 1")
    Session getCurrentSession();

    @Insert
    long insertSession(Session session);

    @Update
    void update(Session session);

    /**
     * Every session, newest first, with its debits (positive ledger rows) and refunds (negative
     * ones, summed as a negative amount).
     */
    @Query("SELECT sessions.*, "
            + "COALESCE(SUM(CASE WHEN ledger.amount > 0 THEN ledger.amount ELSE 0 END), 0) AS debitedAmount, "
            + "COALESCE(SUM(CASE WHEN ledger.amount < 0 THEN ledger.amount ELSE 0 END), 0) AS refundedAmount, "
            + "COUNT(CASE WHEN ledger.amount > 0 THEN 1 END) AS numberDebit, "
            + "COUNT(CASE WHEN ledger.amount < 0 THEN 1 END) AS numberRefunds "
            + "FROM sessions LEFT JOIN ledger ON ledger.sessionId = sessions.id "
            + "GROUP BY sessions.id ORDER BY sessions.startDate DESC")
    DataSource.Factory<Integer, SessionItem> getSessionsByDate();

    /**
     * Deletes the closed sessions started before the date, with their ledger rows.
     */
    @Query("DELETE FROM sessions WHERE closed = 1 AND startDate < :maxDate")
    int deleteSessionsMaintenance(Date maxDate);
}
