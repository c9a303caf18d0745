/*
 * Shows the settings screen: a toolbar with an up arrow, titled "Settings", above a
 * SettingsFragment placed in the settings container, with custom enter and exit animations.
 */
package com.elsano.allinone.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elsano.allinone.R
import com.elsano.allinone.fragments.SettingsFragment

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.settings_activity_anim, android.R.anim.fade_out)
        setContentView(R.layout.settings_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Settings"
        val settingsFragment = SettingsFragment()
        val fragmentManager = supportFragmentManager
        // replace leaves exactly one settings fragment in the container.
        fragmentManager.beginTransaction().replace(R.id.settings, settingsFragment).commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed so it plays the same exit animation as the back
        // key.
        this.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        finish()
        // The transition is overridden right after finish so that this pair of animations applies
        // to the closing screen.
        overridePendingTransition(android.R.anim.fade_in, R.anim.settings_activity_anim_corner_up)
        super.onBackPressed()
    }
}
