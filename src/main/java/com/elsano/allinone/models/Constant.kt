/*
 * Shared constants: ten category label strings, plus a Room schema version and a database file
 * name.
 */
package com.elsano.allinone.models

object Constant {
    const val CAT_EDUCATION = "Education"
    const val CAT_ENTERTAINMENT = "Entertainment"
    const val CAT_FOOD = "Food"
    const val CAT_NEWS = "News"
    const val CAT_RECHARGES = "Recharges"
    const val CAT_SHOPPING = "Shopping"
    const val CAT_SOCIAL = "Social"
    const val CAT_SPORTS = "Sports"
    const val CAT_TOOLS = "Tools"
    const val CAT_TRAVEL = "Travel"
    const val ROOM_DATABASE_VERSION = 1
    const val WEBAPPS_DATABASE_NAME = "web_apps_db"
}
