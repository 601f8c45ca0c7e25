package io.garvimex.tpe.repository;

import dagger.Module;
import dagger.Provides;

import io.garvimex.tpe.application.TpeApplication;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Keep in cache TpeApplication
     */
    TpeApplication tpeApp;

    /**
     * Constructor
     * @param app the Application
     */
    public AppModule(final TpeApplication app) {
        // The component never creates the application itself, so the module keeps the one passed
        // in and returns it from providesApplication.
        tpeApp = app;
    }

    /**
     * Provides the application instance
     * @return the application instance
     */
    @Provides
    @Singleton
    TpeApplication providesApplication() {
        return tpeApp;
    }
}
