/*
 * Builds a WebAppsFragmentViewModel from a MyWebAppsDatabase and a WebAppsRepository, each taken
 * from its own provider inside get(); newInstance offers the same construction for callers that
 * hold both.
 */
package com.elsano.allinone.viewmodel;

import com.elsano.allinone.database.MyWebAppsDatabase;
import com.elsano.allinone.repository.WebAppsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAppsFragmentViewModel_Factory implements Factory<WebAppsFragmentViewModel> {
  private final Provider<MyWebAppsDatabase> dbProvider;

  private final Provider<WebAppsRepository> repositoryProvider;

  public WebAppsFragmentViewModel_Factory(Provider<MyWebAppsDatabase> dbProvider,
      Provider<WebAppsRepository> repositoryProvider) {
    this.dbProvider = dbProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebAppsFragmentViewModel get() {
    // The database is fetched before the repository, matching the constructor's parameter order,
    // and a new view model is returned on every call with nothing cached.
    return newInstance(dbProvider.get(), repositoryProvider.get());
  }

  public static WebAppsFragmentViewModel_Factory create(Provider<MyWebAppsDatabase> dbProvider,
      Provider<WebAppsRepository> repositoryProvider) {
    return new WebAppsFragmentViewModel_Factory(dbProvider, repositoryProvider);
  }

  public static WebAppsFragmentViewModel newInstance(MyWebAppsDatabase db,
      WebAppsRepository repository) {
    return new WebAppsFragmentViewModel(db, repository);
  }
}
