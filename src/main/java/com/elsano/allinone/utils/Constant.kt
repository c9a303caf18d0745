/*
 * Holds one compile-time string constant shared across the app.
 */
package com.elsano.allinone.utils

object Constant {
    const val THUMBNAIL_GAME = "thumb"
}
