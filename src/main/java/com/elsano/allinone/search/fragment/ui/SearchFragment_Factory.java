/*
 * Creates SearchFragment instances with its no-argument constructor; the factory itself has no
 * state, so create() returns one shared instance held lazily by InstanceHolder.
 */
package com.elsano.allinone.search.fragment.ui;

import dagger.internal.Factory;

public final class SearchFragment_Factory implements Factory<SearchFragment> {
  @Override
  public SearchFragment get() {
    return newInstance();
  }

  public static SearchFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  private static final class InstanceHolder {
    private static final SearchFragment_Factory INSTANCE = new SearchFragment_Factory();
  }
}
