/*
 * Builds a LiveNetworkMonitor for Dagger: get() pulls an Application from the stored provider and
 * passes it to AppModule.INSTANCE.liveNetworkMonitor, whose result must not be null.
 */
package com.elsano.allinone.modules;

import android.app.Application;

import com.elsano.allinone.utils.LiveNetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LiveNetworkMonitorFactory implements Factory<LiveNetworkMonitor> {
  private final Provider<Application> appProvider;

  public AppModule_LiveNetworkMonitorFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LiveNetworkMonitor get() {
    // Nothing is cached here, so each call asks the provider again and returns whatever the module
    // builds.
    return liveNetworkMonitor(appProvider.get());
  }

  public static AppModule_LiveNetworkMonitorFactory create(Provider<Application> appProvider) {
    return new AppModule_LiveNetworkMonitorFactory(appProvider);
  }

  public static LiveNetworkMonitor liveNetworkMonitor(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.liveNetworkMonitor(app));
  }
}
