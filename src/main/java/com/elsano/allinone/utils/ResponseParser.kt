package com.elsano.allinone.utils

import com.google.gson.annotations.SerializedName

class ResponseParser<out T> {
    // Filled in by Gson from the "games" field
    @field:SerializedName(
        "games",
    )
    /**
     * Stays null when the payload has no "games" field. The private setter leaves reflection as
     * the only writer.
     */
    var games: @UnsafeVariance T? = null
        private set
}
