/*
 * Declares one method that performs injection into a given GamesFragment instance.
 */
package com.elsano.allinone.fragments;

public interface GamesFragment_GeneratedInjector {
  void injectGamesFragment(GamesFragment gamesFragment);
}
