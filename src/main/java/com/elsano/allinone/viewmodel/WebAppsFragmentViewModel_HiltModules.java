/*
 * Registers WebAppsFragmentViewModel with Hilt: BindsModule binds it into a ViewModel map under
 * its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package com.elsano.allinone.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebAppsFragmentViewModel_HiltModules {
  private WebAppsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.elsano.allinone.viewmodel.WebAppsFragmentViewModel")
    public abstract ViewModel binds(WebAppsFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the StringKey on BindsModule.binds, since both entries have to identify
      // the same view model.
      return "com.elsano.allinone.viewmodel.WebAppsFragmentViewModel";
    }
  }
}
