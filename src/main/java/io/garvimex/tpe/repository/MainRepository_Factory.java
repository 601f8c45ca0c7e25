/*
 * Dagger factory for MainRepository. It holds one provider for each constructor argument: the
 * application, the connectivity LiveData and the transaction, session and ledger DAOs. Each get
 * resolves all five providers and passes the results to the constructor in that order. Caching of
 * the arguments depends on the providers passed in, and none happens here.
 */
package io.garvimex.tpe.repository;

import dagger.internal.Factory;

import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.dao.LedgerDao;
import io.garvimex.tpe.db.dao.SessionDao;
import io.garvimex.tpe.db.dao.TransactionDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<TpeApplication> appProvider;

  private final Provider<ConnectionLiveData> connectionLiveDataProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<LedgerDao> ledgerDaoProvider;

  public MainRepository_Factory(Provider<TpeApplication> appProvider,
      Provider<ConnectionLiveData> connectionLiveDataProvider,
      Provider<TransactionDao> transactionDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<LedgerDao> ledgerDaoProvider) {
    this.appProvider = appProvider;
    this.connectionLiveDataProvider = connectionLiveDataProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.ledgerDaoProvider = ledgerDaoProvider;
  }

  @Override
  public MainRepository get() {
    // Argument order must match the MainRepository constructor, which takes the application, the
    // LiveData and then the transaction, session and ledger DAOs. Swapping two DAO providers would
    // not compile, since their types differ. Each call returns a new repository.
    return newInstance(appProvider.get(), connectionLiveDataProvider.get(), transactionDaoProvider.get(), sessionDaoProvider.get(), ledgerDaoProvider.get());
  }

  public static MainRepository_Factory create(Provider<TpeApplication> appProvider,
      Provider<ConnectionLiveData> connectionLiveDataProvider,
      Provider<TransactionDao> transactionDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<LedgerDao> ledgerDaoProvider) {
    return new MainRepository_Factory(appProvider, connectionLiveDataProvider, transactionDaoProvider, sessionDaoProvider, ledgerDaoProvider);
  }

  // Static entry point, so code can build a repository from already resolved values without going
  // through Provider objects.
  public static MainRepository newInstance(TpeApplication app,
      ConnectionLiveData connectionLiveData, TransactionDao transactionDao, SessionDao sessionDao,
      LedgerDao ledgerDao) {
    return new MainRepository(app, connectionLiveData, transactionDao, sessionDao, ledgerDao);
  }
}
