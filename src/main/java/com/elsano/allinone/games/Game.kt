package com.elsano.allinone.games

/**
 * One game of the games API; only the fields the app reads are mapped.
 */
data class Game(
    val name: Name,
    val url: String,
    val assets: Assets,
    val gamePlays: Int
) {
    /** The game's title per language. */
    data class Name(val en: String)

    /** Image URLs: thumb is the small card image, wall the wide banner. */
    data class Assets(val thumb: String, val wall: String)
}
