package com.elsano.allinone.models

import com.google.gson.annotations.SerializedName

/**
 * Category names per language, as the games API sends them under "categories".
 */
data class Category(
    @field:SerializedName("en") var en: List<String>? = null
)
