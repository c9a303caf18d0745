/*
 * Builds a SearchViewModel from two dependencies, a SharedPreferenceManager and a
 * WebAppsRepository, each pulled from its own provider when get() runs. The static newInstance
 * lets code that already holds both objects build the view model directly.
 */
package com.elsano.allinone.search.fragment.ui;

import com.elsano.allinone.repository.WebAppsRepository;
import com.elsano.allinone.utils.SharedPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<WebAppsRepository> repositoryProvider;

  public SearchViewModel_Factory(Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<WebAppsRepository> repositoryProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Arguments are fetched in constructor order, preferences first and repository second, and
    // each call returns a new view model with no caching.
    return newInstance(sharedPreferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<WebAppsRepository> repositoryProvider) {
    return new SearchViewModel_Factory(sharedPreferenceManagerProvider, repositoryProvider);
  }

  public static SearchViewModel newInstance(SharedPreferenceManager sharedPreferenceManager,
      WebAppsRepository repository) {
    return new SearchViewModel(sharedPreferenceManager, repository);
  }
}
