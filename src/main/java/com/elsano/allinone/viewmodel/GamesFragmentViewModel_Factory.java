/*
 * Builds a GamesFragmentViewModel from a WebGamesRepository taken from the stored provider;
 * newInstance performs the same construction for callers already holding a repository.
 */
package com.elsano.allinone.viewmodel;

import com.elsano.allinone.repository.WebGamesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesFragmentViewModel_Factory implements Factory<GamesFragmentViewModel> {
  private final Provider<WebGamesRepository> gamesRepositoryProvider;

  public GamesFragmentViewModel_Factory(Provider<WebGamesRepository> gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  @Override
  public GamesFragmentViewModel get() {
    // The repository is resolved on each call and a new view model is returned every time; whether
    // the repository is shared depends on the provider.
    return newInstance(gamesRepositoryProvider.get());
  }

  public static GamesFragmentViewModel_Factory create(
      Provider<WebGamesRepository> gamesRepositoryProvider) {
    return new GamesFragmentViewModel_Factory(gamesRepositoryProvider);
  }

  public static GamesFragmentViewModel newInstance(WebGamesRepository gamesRepository) {
    return new GamesFragmentViewModel(gamesRepository);
  }
}
