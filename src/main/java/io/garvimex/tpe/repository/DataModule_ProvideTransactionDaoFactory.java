/*
 * Dagger factory producing a TransactionDao through DataModule.provideTransactionDao, using a
 * database taken from the supplied provider. A null return from the module method triggers an
 * exception instead of being passed on.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.garvimex.tpe.db.AppDatabase;
import io.garvimex.tpe.db.dao.TransactionDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideTransactionDaoFactory implements Factory<TransactionDao> {
  private final DataModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataModule_ProvideTransactionDaoFactory(DataModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TransactionDao get() {
    // The database provider is resolved on every get. In AppComponentImpl that provider is cached,
    // so each DAO comes from one shared database instance.
    return provideTransactionDao(module, dbProvider.get());
  }

  public static DataModule_ProvideTransactionDaoFactory create(DataModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataModule_ProvideTransactionDaoFactory(module, dbProvider);
  }

  public static TransactionDao provideTransactionDao(DataModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionDao(db));
  }
}
