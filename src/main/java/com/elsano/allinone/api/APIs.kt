/*
 * Holds the relative request path, with query parameters, for fetching games.
 */
package com.elsano.allinone.api

object APIs {

    const val GAME_API = "v3/games?id=YOUR_GAME_API_ID&lang=en"
}
