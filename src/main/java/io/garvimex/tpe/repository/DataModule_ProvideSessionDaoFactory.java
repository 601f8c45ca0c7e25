/*
 * Dagger factory producing a SessionDao through DataModule.provideSessionDao, using a database
 * taken from the supplied provider. A null return from the module method triggers an exception
 * instead of being passed on.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.garvimex.tpe.db.AppDatabase;
import io.garvimex.tpe.db.dao.SessionDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideSessionDaoFactory implements Factory<SessionDao> {
  private final DataModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataModule_ProvideSessionDaoFactory(DataModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SessionDao get() {
    // The database provider is asked on every get. In AppComponentImpl that provider is cached, so
    // each DAO comes from the same database.
    return provideSessionDao(module, dbProvider.get());
  }

  public static DataModule_ProvideSessionDaoFactory create(DataModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataModule_ProvideSessionDaoFactory(module, dbProvider);
  }

  public static SessionDao provideSessionDao(DataModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDao(db));
  }
}
