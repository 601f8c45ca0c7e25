/*
 * Singleton-scoped Dagger component, built from ViewModelModule, that injects a MainViewModel.
 */
package io.garvimex.tpe.repository;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ViewModelModule.class})
public interface ViewModelComponent {

    void inject(MainViewModel viewModel);

}
