/*
 * Dagger members injector for TpeActivity that holds a provider of ViewModelProvider.Factory. On
 * each injectMembers call it takes one factory from that provider and writes it into the
 * activity's viewModelFactory field, which stays unset until then. The static create method builds
 * the injector from a provider, and injectViewModelFactory lets callers set the field directly
 * with a factory they already hold.
 */
package io.garvimex.tpe.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TpeActivity_MembersInjector implements MembersInjector<TpeActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TpeActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TpeActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TpeActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TpeActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TpeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
