/*
 * Declares the Room database over the transaction, session and ledger tables, and applies
 * Converters to every entity and DAO. Room supplies the implementations of the three DAO getters.
 * The schema is at version 1, so changing any entity's columns needs a higher version and a
 * migration, or Room will refuse to open an existing file.
 */
package io.garvimex.tpe.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import io.garvimex.tpe.db.dao.LedgerDao;
import io.garvimex.tpe.db.dao.SessionDao;
import io.garvimex.tpe.db.dao.TransactionDao;
import io.garvimex.tpe.db.entities.Ledger;
import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.entities.Transaction;

/**
 * The terminal's database: its transactions, sessions and ledger.
 */
@Database(entities = {Transaction.class, Session.class, Ledger.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract TransactionDao transactionDao();

    public abstract SessionDao sessionDao();

    public abstract LedgerDao ledgerDao();
}
