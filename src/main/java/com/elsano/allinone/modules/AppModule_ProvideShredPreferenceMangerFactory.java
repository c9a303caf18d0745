/*
 * Supplies a SharedPreferenceManager to Dagger: get() fetches a Context from the stored provider
 * and passes it to AppModule.INSTANCE.provideShredPreferenceManger, rejecting a null result.
 */
package com.elsano.allinone.modules;

import android.content.Context;

import com.elsano.allinone.utils.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShredPreferenceMangerFactory implements Factory<SharedPreferenceManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideShredPreferenceMangerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    // The Context is requested again on every call, so whether callers share one manager depends
    // on how the provider and the module scope it, not on this class.
    return provideShredPreferenceManger(contextProvider.get());
  }

  public static AppModule_ProvideShredPreferenceMangerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideShredPreferenceMangerFactory(contextProvider);
  }

  public static SharedPreferenceManager provideShredPreferenceManger(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShredPreferenceManger(context));
  }
}
