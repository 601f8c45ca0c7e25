/*
 * Dagger factory that creates a ConnectionLiveData from an Application provider. Every get call
 * resolves the provider again and builds a fresh instance. This factory caches nothing itself, so
 * any scoping has to come from the caller.
 */
package io.garvimex.tpe.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionLiveData_Factory implements Factory<ConnectionLiveData> {
  private final Provider<Application> appProvider;

  public ConnectionLiveData_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ConnectionLiveData get() {
    return newInstance(appProvider.get());
  }

  public static ConnectionLiveData_Factory create(Provider<Application> appProvider) {
    return new ConnectionLiveData_Factory(appProvider);
  }

  public static ConnectionLiveData newInstance(Application app) {
    return new ConnectionLiveData(app);
  }
}
