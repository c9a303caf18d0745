package com.elsano.allinone.search.engine

class BingSearch {
    /** The search text is appended to this. */
    val queryUrl = "https://www.bing.com/search?q="
    val iconUrl = "https://www.bing.com/favicon.ico"
}
