package com.elsano.allinone.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsano.allinone.R
import com.elsano.allinone.adapters.WebAppsAdapter
import com.elsano.allinone.models.Apps

/**
 * Shows the four apps of a smart category, passed as url1..url4 with drawables t1..t4.
 * WebAppsAdapter opens a tapped app in BrowserActivity.
 */
class SmartAppsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_apps)

        val apps = ArrayList<Apps>()
        for (i in 1..4) {
            val url = intent.getStringExtra("url$i")
            // No name is passed, so the site's host names the app.
            apps.add(Apps(intent.getIntExtra("t$i", 0), Uri.parse(url).host, url))
        }
        val recyclerView: RecyclerView = findViewById(R.id.rv_smart_apps)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = WebAppsAdapter(this, apps)
    }
}
