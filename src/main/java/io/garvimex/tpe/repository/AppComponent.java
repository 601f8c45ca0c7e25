/*
 * Dagger component declaring singleton scope, built from three modules, able to inject a
 * TpeActivity.
 */
package io.garvimex.tpe.repository;

import dagger.Component;

import io.garvimex.tpe.activities.TpeActivity;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        DataModule.class,
        ViewModelModule.class
})
public interface AppComponent {
    void inject(TpeActivity tpeActivity);
}
