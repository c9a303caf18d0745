/*
 * Exposes KeyModule.provide of GamesFragmentViewModel_HiltModules as a stateless Factory of
 * String, returning the view model's key through one lazily held shared instance.
 */
package com.elsano.allinone.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GamesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key would be rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(GamesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GamesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
