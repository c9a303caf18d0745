/*
 * Hosts five tab screens in one container and switches between them by hiding and showing
 * fragments instead of replacing them, so each tab keeps its state once it has been created. The
 * bottom navigation listener calls one show function per tab; each one adds its fragment under a
 * tag on first use, or else hides `active` and shows its target, then records the target as
 * `active`. The activity also shows a network banner driven by the view model's live data. It
 * drives a flexible Play in-app update: resume checks for a finished download, the install
 * listener reveals the banner, and a failed update result starts the flow again.
 */
package com.elsano.allinone.activities

import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.elsano.allinone.R
import com.elsano.allinone.databinding.ActivityHomeBinding
import com.elsano.allinone.fragments.DealsFragment
import com.elsano.allinone.fragments.GamesFragment
import com.elsano.allinone.fragments.InstalledAppsFragment
import com.elsano.allinone.fragments.StatusSaverFragment
import com.elsano.allinone.fragments.WebAppsFragment
import com.elsano.allinone.viewmodel.HomeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Each tab fragment is created with the activity, but after recreation onCreate swaps in the
     * restored instances it finds by tag, so these fresh ones are then dropped.
     */
    private var gameFragment: Fragment = GamesFragment()
    private var webAppsFragment: Fragment = WebAppsFragment()
    private var installedAppsFragment: Fragment = InstalledAppsFragment()
    private var dealsFragment: Fragment = DealsFragment()
    private var statusSaver: Fragment = StatusSaverFragment()
    /**
     * Every tab transaction goes through this manager, and the tags given there ("Dashboard",
     * "Games", "Deals", "StatusSaver", "Iapps") are exactly what onCreate looks up after
     * recreation.
     */
    private var fragmentManager: FragmentManager = supportFragmentManager

    /**
     * The fragment currently visible in the container; each show function hides it before showing
     * its own fragment. It starts as the dashboard because onCreate adds that fragment first.
     */
    var active: Fragment = webAppsFragment
    private var bottomNavigation: BottomNavigationView? = null
    private var toolbar: Toolbar? = null
    private var profileUrl: String? = null
    private var profileIcon: MenuItem? = null
    private var profileDrawable: Drawable? = null
    private var myFragment: Fragment? = null
    /**
     * Each flag records whether its fragment is already in the container. The first selection of a
     * tab adds it, and later selections only show it, because the fragment manager rejects a
     * second add of the same instance.
     */
    private var isGamesAdded = false
    private var isDealsAdded = false
    private var isDashboardAdded = false
    private var isStatusSaverAdded = false
    private var isInstalledAppsAdded = false
    private var firebaseAuth: FirebaseAuth? = null
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    private lateinit var binding: ActivityHomeBinding
    private val viewModel: HomeActivityViewModel by viewModels()
    /**
     * Maps each navigation item to its show function and toolbar title. Returning true makes the
     * item appear selected, and ids not listed also return true.
     */
    private val mOnNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.webAppsFragment -> {
                showDashboard()
                toolbar!!.title = "Apps"
                return@OnItemSelectedListener true
            }
            R.id.gamesFragment -> {
                showGames()
                toolbar!!.title = "Games"
                return@OnItemSelectedListener true
            }
            R.id.installedAppsFragment -> {
                showInstalledApps()
                toolbar!!.title = "Manage Apps"
                return@OnItemSelectedListener true
            }
            R.id.dealsFragment -> {
                showDeals()
                toolbar!!.title = "Deals"
                return@OnItemSelectedListener true
            }
            R.id.statusSaverFragment -> {
                showStatusSaver()
                toolbar!!.title = "Status Saver"
                return@OnItemSelectedListener true
            }
        }
        true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAuth = FirebaseAuth.getInstance()
        if (savedInstanceState != null) {
            // The manager has restored the tabs that were added, under their tags: those are taken
            // instead of adding the dashboard again, and the one not hidden is the active tab.
            webAppsFragment = fragmentManager.findFragmentByTag("Dashboard")!!
            // Tabs the user never opened before recreation are not found, so they keep their fresh
            // instance and their flag stays false, to be added on first selection.
            fragmentManager.findFragmentByTag("Games")?.let { gameFragment = it; isGamesAdded = true }
            fragmentManager.findFragmentByTag("Deals")?.let { dealsFragment = it; isDealsAdded = true }
            fragmentManager.findFragmentByTag("StatusSaver")?.let { statusSaver = it; isStatusSaverAdded = true }
            fragmentManager.findFragmentByTag("Iapps")?.let { installedAppsFragment = it; isInstalledAppsAdded = true }
            // For example, if Deals was on screen when the activity was recreated, Dashboard comes
            // back hidden and Deals visible, so `active` becomes the deals fragment. `first`
            // throws if no restored fragment is both added and visible.
            active = listOf(webAppsFragment, gameFragment, dealsFragment, statusSaver, installedAppsFragment)
                .first { it.isAdded && !it.isHidden }
            myFragment = webAppsFragment
            isDashboardAdded = true
        } else {
            // On a fresh start only the dashboard is added; every other tab waits for its first
            // selection.
            myFragment = webAppsFragment
            fragmentManager.beginTransaction().add(R.id.contain, webAppsFragment, "Dashboard").commit()
            isDashboardAdded = true
        }
        bottomNavigation = findViewById(R.id.navigation)
        bottomNavigation?.setOnItemSelectedListener(mOnNavigationItemSelectedListener)
        // On API 30 and above, the menu items at positions 2 and 4 are hidden, so those tabs
        // cannot be reached from the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bottomNavigation?.menu?.getItem(2)?.isVisible = false
            bottomNavigation?.menu?.getItem(4)?.isVisible = false
        }
        toolbar = findViewById(R.id.main_toolbar)
        supportActionBar
        // The toolbar must be the action bar before the options menu is created, because
        // onCreateOptionsMenu inflates the profile and settings items into it.
        setSupportActionBar(toolbar)
        toolbar?.title = "soShell"
    }

    private fun showGames() {
        if (!isGamesAdded) {
            // The add and the hide of the previous tab go in one transaction, so the switch is
            // applied together when the commit runs later on the main thread.
            fragmentManager.beginTransaction().add(R.id.contain, gameFragment, "Games").hide(active).commit()
            active = gameFragment
            isGamesAdded = true
        } else {
            fragmentManager.beginTransaction().hide(active).show(gameFragment).commit()
            active = gameFragment
        }
    }

    private fun showDeals() {
        if (!isDealsAdded) {
            fragmentManager.beginTransaction().add(R.id.contain, dealsFragment, "Deals").hide(active).commit()
            active = dealsFragment
            isDealsAdded = true
        } else {
            fragmentManager.beginTransaction().hide(active).show(dealsFragment).commit()
            active = dealsFragment
        }
    }

    /**
     * Both branches of onCreate set `isDashboardAdded`, so here only the hide-and-show branch
     * runs.
     */
    private fun showDashboard() {
        if (!isDashboardAdded) {
            fragmentManager.beginTransaction().add(R.id.contain, webAppsFragment, "Dashboard").commit()
            active = webAppsFragment
            isDashboardAdded = true
        } else {
            fragmentManager.beginTransaction().hide(active).show(webAppsFragment).commit()
            active = webAppsFragment
        }
    }

    private fun showStatusSaver() {
        if (!isStatusSaverAdded) {
            fragmentManager.beginTransaction().add(R.id.contain, statusSaver, "StatusSaver").hide(active).commit()
            active = statusSaver
            isStatusSaverAdded = true
        } else {
            fragmentManager.beginTransaction().hide(active).show(statusSaver).commit()
            active = statusSaver
        }
    }

    private fun showInstalledApps() {
        if (!isInstalledAppsAdded) {
            fragmentManager.beginTransaction().add(R.id.contain, installedAppsFragment, "Iapps").hide(active).commit()
            active = installedAppsFragment
            isInstalledAppsAdded = true
        } else {
            fragmentManager.beginTransaction().hide(active).show(installedAppsFragment).commit()
            active = installedAppsFragment
        }
    }

    /**
     * Request code 1 carries a picked image. Its URI string is stored under "Wallpaper" in the
     * default preferences only if the stream opens; a FileNotFoundException skips the save.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // This assumes that a successful result for request 1 always carries an intent
                // with a URI.
                val selectedImageUri = data!!.data
                try {
                    val imageStream = this.contentResolver.openInputStream(selectedImageUri!!)
                    val selectedImage = Drawable.createFromStream(imageStream, selectedImageUri.toString())
                    imageStream?.close()
                    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
                    editor.putString("Wallpaper", selectedImageUri.toString()).apply()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    ContextCompat.getDrawable(this, R.drawable.bmg)
                }
            }
        }
        // A failed update never comes with RESULT_OK: the update flow is started again.
        if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED){
            startUpdate()
        }
    }
    /**
     * Receives install progress once startUpdate registers it. While downloading, it shows the
     * status banner; once downloaded, it turns the banner into an install prompt.
     */
    var listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADING){
            binding.xIncludeDownloadUpdateStatus.root.visibility = View.VISIBLE
        }
        if (state.installStatus() == InstallStatus.DOWNLOADED){
            showUpdateLayout()
        }
    }
    /**
     * Assigned in onResume and again in startUpdate; onDestroy relies on one of them having run.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * `profileIcon` must be captured here before updateIcon, which dereferences it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mainmenu, menu)
        profileIcon = menu.findItem(R.id.myprofile)
        updateIcon()
        return true
    }

    /**
     * Shows the default person icon while `profileUrl` is null, and otherwise the cached
     * `profileDrawable`.
     */
    private fun updateIcon() {
        if (profileUrl == null) {
            profileIcon!!.setIcon(R.drawable.ic_person_24px)
        } else {
            profileIcon!!.icon = profileDrawable
        }
    }

    /**
     * Only the settings item starts anything, but true is returned for every item, so none is
     * passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.x_settings) {
            startActivity(Intent(applicationContext, SettingsActivity::class.java))
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // true means connected and hides the offline notice, false shows it, and null leaves it as
        // it is.
        viewModel.liveNetWorkMonitor().observe(this){
            if (it != null) {
                if (it){
                    binding.xNetworkMonitorTv.visibility = View.GONE
                }else{
                    binding.xNetworkMonitorTv.visibility = View.VISIBLE
                }
            }
        }
        // A flexible update can finish downloading while the activity is away, so each resume asks
        // again and offers the install button if the download is complete.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { result ->
            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateLayout()
            }
        }
    }

    /**
     * Removes the auth listener only when one was set.
     */
    override fun onStop() {
        super.onStop()
        if (authStateListener != null) {
            firebaseAuth!!.removeAuthStateListener(authStateListener!!)
        }
    }
    override fun onDestroy() {
        appUpdateManager.unregisterListener(listener)
        finish()
        super.onDestroy()
    }

    /**
     * Swaps the banner's progress bar for the install button; the button hands the install to Play
     * through completeUpdate.
     */
    private fun showUpdateLayout(){
        binding.xIncludeDownloadUpdateStatus.root.visibility = View.VISIBLE
        binding.xIncludeDownloadUpdateStatus.xStatusText.text = "Update Downloaded!"
        binding.xIncludeDownloadUpdateStatus.xProgressbar.visibility = View.GONE
        binding.xIncludeDownloadUpdateStatus.xInstallBtn.visibility = View.VISIBLE
        binding.xIncludeDownloadUpdateStatus.xInstallBtn.setOnClickListener {
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Runs only when an update is available and the flexible type is allowed. The listener is
     * registered before the flow starts so that download progress reaches the banner, and the
     * flow's result returns to onActivityResult under request code 22.
     */
    private fun startUpdate(){
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.registerListener(listener)
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this, 22)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
