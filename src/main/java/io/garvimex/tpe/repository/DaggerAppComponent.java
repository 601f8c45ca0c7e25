/*
 * Dagger implementation of AppComponent. The Builder must be given an AppModule and a DataModule
 * before build. AppComponentImpl then links providers so that the database, the three DAOs, the
 * connectivity LiveData, the application and the ViewModelFactory are each created once per
 * component. MainRepository and MainViewModel get no such caching and are built anew on each
 * request. inject hands the shared ViewModelFactory to a TpeActivity.
 */
package io.garvimex.tpe.repository;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.activities.TpeActivity_MembersInjector;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.AppDatabase;
import io.garvimex.tpe.db.dao.LedgerDao;
import io.garvimex.tpe.db.dao.SessionDao;
import io.garvimex.tpe.db.dao.TransactionDao;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public AppComponent build() {
      // build throws if either module was never set; both setters also reject null.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      return new AppComponentImpl(appModule, dataModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<TpeApplication> providesApplicationProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam) {

      initialize(appModuleParam, dataModuleParam);

    }

    private Provider<ConnectionLiveData> providesInternetUtilsProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<AppDatabase> provideDbProvider;

    private Provider<SessionDao> provideSessionDaoProvider;

    private Provider<LedgerDao> provideLedgerDaoProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam) {
      // DoubleCheck wraps a factory so its first get result is cached and returned to every later
      // caller of this component.
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      this.providesInternetUtilsProvider = DoubleCheck.provider(DataModule_ProvidesInternetUtilsFactory.create(dataModuleParam));
      // The database provider must exist before the DAO providers, because they capture it here.
      // Built later, they would capture null.
      this.provideDbProvider = DoubleCheck.provider(DataModule_ProvideDbFactory.create(dataModuleParam));
      this.provideTransactionDaoProvider = DoubleCheck.provider(DataModule_ProvideTransactionDaoFactory.create(dataModuleParam, provideDbProvider));
      this.provideSessionDaoProvider = DoubleCheck.provider(DataModule_ProvideSessionDaoFactory.create(dataModuleParam, provideDbProvider));
      this.provideLedgerDaoProvider = DoubleCheck.provider(DataModule_ProvideLedgerDaoFactory.create(dataModuleParam, provideDbProvider));
      // Not wrapped in DoubleCheck, so each get builds a new MainRepository that shares the cached
      // DAOs and connectivity LiveData.
      this.mainRepositoryProvider = MainRepository_Factory.create(providesApplicationProvider, providesInternetUtilsProvider, provideTransactionDaoProvider, provideSessionDaoProvider, provideLedgerDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(mainRepositoryProvider);
      // Map holds exactly one entry, MainViewModel.class, and its provider is cast to the raw type
      // to fit the map's value type.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MainViewModel.class, ((Provider) mainViewModelProvider)).build();
      // The factory is cached, but through the map it yields a fresh MainViewModel for each
      // lookup.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(TpeActivity tpeActivity) {
      injectTpeActivity(tpeActivity);
    }

    private TpeActivity injectTpeActivity(TpeActivity instance) {
      // Fetched at injection time, so every injected activity receives the same cached factory.
      TpeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());return instance;
    }
  }
}
