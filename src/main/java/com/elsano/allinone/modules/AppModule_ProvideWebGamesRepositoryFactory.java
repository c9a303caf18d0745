/*
 * Produces a WebGamesRepository for Dagger by pulling a GameApi from its provider and passing it
 * to AppModule.INSTANCE.provideWebGamesRepository.
 */
package com.elsano.allinone.modules;

import com.elsano.allinone.interfaces.GameApi;
import com.elsano.allinone.repository.WebGamesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWebGamesRepositoryFactory implements Factory<WebGamesRepository> {
  private final Provider<GameApi> gameApiProvider;

  public AppModule_ProvideWebGamesRepositoryFactory(Provider<GameApi> gameApiProvider) {
    this.gameApiProvider = gameApiProvider;
  }

  @Override
  public WebGamesRepository get() {
    // Each call resolves the GameApi anew; nothing here keeps the repository between calls.
    return provideWebGamesRepository(gameApiProvider.get());
  }

  public static AppModule_ProvideWebGamesRepositoryFactory create(Provider<GameApi> gameApiProvider) {
    return new AppModule_ProvideWebGamesRepositoryFactory(gameApiProvider);
  }

  /**
   * A null repository from the module raises an exception here rather than being handed on.
   */
  public static WebGamesRepository provideWebGamesRepository(GameApi gameApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebGamesRepository(gameApi));
  }
}
