/*
 * Dagger factory for MainViewModel: each get pulls a MainRepository from the provider and builds a
 * new MainViewModel, so no instance is shared. newInstance builds one from a repository already in
 * hand.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> appRepositoryProvider;

  public MainViewModel_Factory(Provider<MainRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> appRepositoryProvider) {
    return new MainViewModel_Factory(appRepositoryProvider);
  }

  public static MainViewModel newInstance(MainRepository appRepository) {
    return new MainViewModel(appRepository);
  }
}
