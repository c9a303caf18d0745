/*
 * Gson maps each JSON key named in @SerializedName onto its field, so property names can differ,
 * as gamePlays becomes playCount.
 */
package com.elsano.allinone.models

import com.google.gson.annotations.SerializedName

data class GameResponse(
    @field:SerializedName("games") var games: String,
    @field:SerializedName("assets") var assets: String,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("url") var appUrl: String,
    @field:SerializedName("gamePlays") var playCount: String,
    @field:SerializedName("categories") var category: Category
)
