/*
 * Dagger members injector that fills HistoryFragment's viewModelFactory field from a provider.
 * injectMembers takes a value from the provider on each call and hands it to
 * injectViewModelFactory. That method writes the package-private field directly, which requires
 * this class to stay in HistoryFragment's package.
 */
package io.garvimex.tpe.fragments.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HistoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<HistoryFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new HistoryFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(HistoryFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
