/*
 * Builds the GameApi service for Dagger by taking a Retrofit instance from its provider and
 * handing it to AppModule.INSTANCE.provideGameApiService.
 */
package com.elsano.allinone.modules;

import com.elsano.allinone.interfaces.GameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideGameApiServiceFactory implements Factory<GameApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideGameApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApi get() {
    return provideGameApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideGameApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideGameApiServiceFactory(retrofitProvider);
  }

  /**
   * Works without a provider for callers that already hold a Retrofit; a null GameApi from the
   * module fails here with an exception instead of reaching callers.
   */
  public static GameApi provideGameApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGameApiService(retrofit));
  }
}
