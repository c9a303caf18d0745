/*
 * Holds two compile-time string key constants that other code references by name.
 */
package com.elsano.allinone.utils

object Keys {
    const val SEARCH_ENGINE = "search_engine"
    const val SEARCH_ENGINE_ICON = "search_engine_icon"
}
