/*
 * Dagger factory that supplies the TpeApplication that AppModule provides, asking the module again
 * on each get.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.garvimex.tpe.application.TpeApplication;

public final class AppModule_ProvidesApplicationFactory implements Factory<TpeApplication> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TpeApplication get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static TpeApplication providesApplication(AppModule instance) {
    // Throws NullPointerException if providesApplication returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
