/*
 * Dagger factory that calls DataModule.provideDb on each get. checkNotNullFromProvides throws if
 * that method returns null. The factory caches nothing itself; the component wraps it in
 * DoubleCheck so the database is created only once.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.garvimex.tpe.db.AppDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final DataModule module;

  public DataModule_ProvideDbFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideDb(module);
  }

  public static DataModule_ProvideDbFactory create(DataModule module) {
    return new DataModule_ProvideDbFactory(module);
  }

  public static AppDatabase provideDb(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb());
  }
}
