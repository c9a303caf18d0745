package com.elsano.allinone.search.engine

class GoogleSearch {
    /** The search text is appended to this. */
    val queryUrl = "https://www.google.com/search?q="
    val iconUrl = "https://www.google.com/favicon.ico"
}
