/*
 * Dagger factory producing a LedgerDao through DataModule.provideLedgerDao, using a database taken
 * from the supplied provider. A null return from the module method triggers an exception instead
 * of being passed on.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.garvimex.tpe.db.AppDatabase;
import io.garvimex.tpe.db.dao.LedgerDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideLedgerDaoFactory implements Factory<LedgerDao> {
  private final DataModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataModule_ProvideLedgerDaoFactory(DataModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LedgerDao get() {
    // The database provider is asked on every get. In AppComponentImpl that provider is cached, so
    // each DAO comes from the same database.
    return provideLedgerDao(module, dbProvider.get());
  }

  public static DataModule_ProvideLedgerDaoFactory create(DataModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataModule_ProvideLedgerDaoFactory(module, dbProvider);
  }

  public static LedgerDao provideLedgerDao(DataModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLedgerDao(db));
  }
}
