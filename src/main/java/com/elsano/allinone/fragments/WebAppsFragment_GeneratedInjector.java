/*
 * Declares the method Dagger calls to inject members into a WebAppsFragment.
 */
package com.elsano.allinone.fragments;

public interface WebAppsFragment_GeneratedInjector {
  void injectWebAppsFragment(WebAppsFragment webAppsFragment);
}
