package com.elsano.allinone.search.fragment

import android.os.Bundle
import com.elsano.allinone.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the search navigation graph: SearchFragment first, BrowserFragment for a chosen result.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }
}
