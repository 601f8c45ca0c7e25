package io.garvimex.tpe.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.db.joinedModels.OverallStatisticItem;

import java.util.Date;
import java.util.List;
import java.util.UUID;

@Dao
public interface TransactionDao {

    @Insert
    long insertTransaction(Transaction transaction);

    @Update
    void update(Transaction transaction);

    /**
     * The tag's transactions, newest first, cancelled ones included.
     */
    @Query("SELECT * FROM transactions WHERE tag = :tag ORDER BY createdDate DESC, id DESC")
    List<Transaction> getAllTransactionsForTag(UUID tag);

    @Query("SELECT * FROM transactions WHERE tag = :tag ORDER BY createdDate DESC, id DESC LIMIT 1")
    Transaction getLastTransactionForTag(UUID tag);

    /**
     * Total, number of sales and number of cards of the sales made between the two dates and not
     * cancelled.
     */
    @Query("SELECT COALESCE(SUM(amount), 0) AS transactionsTotalAmount, COUNT(id) AS numberOfTransactions, "
            + "COUNT(DISTINCT tag) AS numberOfTags FROM transactions "
            + "WHERE isCancelled = 0 AND createdDate BETWEEN :from AND :to")
    OverallStatisticItem getStatisticsTransactionsBetweenDates(Date from, Date to);
}
