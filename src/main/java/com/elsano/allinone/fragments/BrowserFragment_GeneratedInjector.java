/*
 * Declares one method that performs injection into a given BrowserFragment instance.
 */
package com.elsano.allinone.fragments;

public interface BrowserFragment_GeneratedInjector {
  void injectBrowserFragment(BrowserFragment browserFragment);
}
