/*
 * Declares the hook through which a SearchFragment receives its injected members.
 */
package com.elsano.allinone.search.fragment.ui;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment input);
}
