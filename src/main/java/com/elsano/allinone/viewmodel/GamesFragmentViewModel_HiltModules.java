/*
 * Registers GamesFragmentViewModel with Hilt: BindsModule binds it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a key set.
 */
package com.elsano.allinone.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GamesFragmentViewModel_HiltModules {
  private GamesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.elsano.allinone.viewmodel.GamesFragmentViewModel")
    public abstract ViewModel binds(GamesFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule.binds so the set entry and the map entry
      // name the same view model.
      return "com.elsano.allinone.viewmodel.GamesFragmentViewModel";
    }
  }
}
