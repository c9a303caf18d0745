/*
 * Declares the hook through which a SearchActivity receives its injected members.
 */
package com.elsano.allinone.search.fragment;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity input);
}
