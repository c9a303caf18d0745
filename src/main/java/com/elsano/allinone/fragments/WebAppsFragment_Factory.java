/*
 * Dagger factory for WebAppsFragment that calls its no-argument constructor; create() returns one
 * shared factory, and get() builds a new fragment on every call.
 */
package com.elsano.allinone.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebAppsFragment_Factory implements Factory<WebAppsFragment> {
  @Override
  public WebAppsFragment get() {
    return newInstance();
  }

  public static WebAppsFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebAppsFragment newInstance() {
    return new WebAppsFragment();
  }

  // The holder class is initialised on the first create() call, which builds the single factory
  // lazily.
  private static final class InstanceHolder {
    private static final WebAppsFragment_Factory INSTANCE = new WebAppsFragment_Factory();
  }
}
