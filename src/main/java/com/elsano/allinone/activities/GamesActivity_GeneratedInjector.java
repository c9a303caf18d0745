/*
 * Declares a single method, injectGamesActivity, which takes a GamesActivity and returns nothing.
 */
package com.elsano.allinone.activities;

public interface GamesActivity_GeneratedInjector {
  void injectGamesActivity(GamesActivity gamesActivity);
}
