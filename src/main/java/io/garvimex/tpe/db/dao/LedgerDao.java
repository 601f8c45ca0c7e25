package io.garvimex.tpe.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.garvimex.tpe.db.entities.Ledger;
import io.garvimex.tpe.db.joinedModels.LedgerHistory;

import java.util.List;

@Dao
public interface LedgerDao {

    @Insert
    long insertLedger(Ledger ledger);

    /**
     * Every ledger row with its card, newest first.
     */
    @Query("SELECT ledger.id AS ledgerId, ledger.transactionId AS transactionId, ledger.amount AS amount, "
            + "transactions.tag AS tag, ledger.createdDate AS createdDate "
            + "FROM ledger INNER JOIN transactions ON transactions.id = ledger.transactionId "
            + "ORDER BY ledger.createdDate DESC, ledger.id DESC")
    List<LedgerHistory> getLedgerHistory();

    /**
     * Evaluates the calculator's expression: the query selects it, and SQLite computes it.
     */
    @RawQuery
    double computeOperation(SupportSQLiteQuery query);
}
