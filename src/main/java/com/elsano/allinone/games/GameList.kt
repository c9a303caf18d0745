package com.elsano.allinone.games

/**
 * Body of the games API response. games is null when the response carries no list.
 */
data class GameList(val games: ArrayList<Game>?)
