/*
 * Builds a HomeActivityViewModel from a LiveNetworkMonitor drawn from the stored provider; the
 * static newInstance does the same for callers that already hold a monitor.
 */
package com.elsano.allinone.viewmodel;

import com.elsano.allinone.utils.LiveNetworkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<LiveNetworkMonitor> liveNetworkMonitorProvider;

  public HomeActivityViewModel_Factory(Provider<LiveNetworkMonitor> liveNetworkMonitorProvider) {
    this.liveNetworkMonitorProvider = liveNetworkMonitorProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // The monitor is requested on each call, and each call yields a new view model; sharing of the
    // monitor depends on its provider.
    return newInstance(liveNetworkMonitorProvider.get());
  }

  public static HomeActivityViewModel_Factory create(
      Provider<LiveNetworkMonitor> liveNetworkMonitorProvider) {
    return new HomeActivityViewModel_Factory(liveNetworkMonitorProvider);
  }

  public static HomeActivityViewModel newInstance(LiveNetworkMonitor liveNetworkMonitor) {
    return new HomeActivityViewModel(liveNetworkMonitor);
  }
}
