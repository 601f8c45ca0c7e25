/*
 * Dagger factory returning the ConnectionLiveData built by DataModule.providesInternetUtils, which
 * creates a new instance per call. checkNotNullFromProvides rejects a null result. The component
 * wraps this factory in DoubleCheck so only one instance is shared.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvidesInternetUtilsFactory implements Factory<ConnectionLiveData> {
  private final DataModule module;

  public DataModule_ProvidesInternetUtilsFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ConnectionLiveData get() {
    return providesInternetUtils(module);
  }

  public static DataModule_ProvidesInternetUtilsFactory create(DataModule module) {
    return new DataModule_ProvidesInternetUtilsFactory(module);
  }

  public static ConnectionLiveData providesInternetUtils(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInternetUtils());
  }
}
