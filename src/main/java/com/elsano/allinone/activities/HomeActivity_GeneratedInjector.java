/*
 * Declares a single method, injectHomeActivity, which takes a HomeActivity and returns nothing.
 */
package com.elsano.allinone.activities;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
