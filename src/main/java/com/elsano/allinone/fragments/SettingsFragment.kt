/*
 * Shows the app's settings screen from an XML preference resource and sends taps on its entries to
 * outside activities. onCreatePreferences inflates the hierarchy, registers this fragment as the
 * click listener on seven entries and sets the version summary. onPreferenceClick then matches the
 * tapped entry's key against the constants in the companion object and launches the matching
 * intent. The keys here must equal the keys declared in the preference XML, because every lookup
 * is by string.
 */
package com.elsano.allinone.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.elsano.allinone.R

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Keys of the preference entries. Each must match a key in the preference XML, or the lookups
     * in onCreatePreferences fail. Only SHARE_KEY is visible outside this class.
     */
    companion object {
        const val SHARE_KEY = "share"
        private const val PRIVACY_KEY = "privacy"
        private const val TERMS_KEY = "terms"
        private const val RATE_KEY = "rate_us"
        private const val MORE_APPS_KEY = "more_apps"
        private const val VERSION_KEY = "version"
        private const val OSL_KEY = "osl"
    }

    /**
     * Returns true for every key, including unknown ones and the version entry, which marks the
     * click as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            SHARE_KEY -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                val shareText = "Install soShell App and Save storage upto 3GB. " +
                        "Click to install : https://play.google.com/store/apps/details?id=com.elsano.allinone"
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                sendIntent.type = "text/plain"
                // Wrapping the send intent in a chooser makes the system ask which app to share
                // with each time, instead of using a remembered default.
                requireActivity().startActivity(Intent.createChooser(sendIntent, "Share App using"))
            }

            OSL_KEY -> {
                val intent = Intent(activity, OssLicensesMenuActivity::class.java)
                // The title is set statically before the activity starts, so it is in place when
                // the license list opens.
                OssLicensesMenuActivity.setActivityTitle("Open source licenses")
                startActivity(intent)
            }
            RATE_KEY -> {
                // The market: scheme is resolved only by an installed store app. The package name
                // is read from the running activity, so the link follows the app id without
                // hard-coding it.
                val uri: Uri = Uri.parse("market://details?id=" + requireActivity().packageName)
                val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_DOCUMENT with MULTIPLE_TASK opens the store page as a separate task each
                // time it is launched. NO_HISTORY keeps that page from staying in the history once
                // the user leaves it.
                val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                goToMarketIntent.addFlags(flags)
                try {
                    startActivity(goToMarketIntent)
                } catch (e: ActivityNotFoundException) {
                    // No market app installed: fall back to the store web page
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/details?id=" + requireActivity().packageName)
                        )
                    )
                }
            }
            MORE_APPS_KEY -> {
                val uri: Uri = Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            PRIVACY_KEY -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/privacypolicy.html")
                )
            )
            TERMS_KEY -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/termsandconditions.html")
                )
            )
            // Tapping the version entry does nothing. Its listener is still set, so the click
            // returns true.
            VERSION_KEY -> {
            }
        }
        return true
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Passing null as the root key inflates the whole hierarchy, and the rootKey argument is
        // not used.
        setPreferencesFromResource(R.xml.root_preferences, null)
        // Each !! throws NullPointerException when the XML lacks that key, so a renamed key
        // crashes the screen when it is created.
        findPreference<Preference>(SHARE_KEY)!!.onPreferenceClickListener = this
        findPreference<Preference>(RATE_KEY)!!.onPreferenceClickListener = this
        findPreference<Preference>(MORE_APPS_KEY)!!.onPreferenceClickListener = this
        findPreference<Preference>(PRIVACY_KEY)!!.onPreferenceClickListener = this
        findPreference<Preference>(TERMS_KEY)!!.onPreferenceClickListener = this
        findPreference<Preference>(OSL_KEY)!!.onPreferenceClickListener = this
        // The summary under the version entry is a fixed string, not read from the package info.
        findPreference<Preference>(VERSION_KEY)!!
            .summary = "3.24.0 release"
        findPreference<Preference>(VERSION_KEY)!!.onPreferenceClickListener = this
    }


}
