/*
 * Shows a splash animation and, when it ends, sends the user to one of several screens. onCreate
 * inflates the layout, logs the messaging token and registers the notification channel, then waits
 * for the animation's end callback to run initializeLogic. A stored preference flag that is still
 * true, or absent, leads to GetStartedActivity. Otherwise recieveLink asks Firebase Dynamic Links
 * for a pending link and opens BrowserActivity with it. With no link, or on failure, openHome
 * opens BrowserActivity when the launch intent has a "url" extra and HomeActivity when it has
 * none. Every branch calls finish, so the splash does not stay in the back stack.
 */
package com.elsano.allinone.activities

import android.animation.Animator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import com.elsano.allinone.BrowserActivity
import com.elsano.allinone.R
import com.elsano.allinone.databinding.SplashBinding

class SplashActivity : Activity() {
    private val TAG = "SplashActivity"
    /**
     * One outgoing intent shared by recieveLink and openHome; on each launch only the chosen path
     * fills and starts it.
     */
    private val main = Intent()
    private lateinit var binding: SplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the window extend past the screen bounds, so the splash also draws under the system
        // bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        cloudMsg()
        createNotificationChannel()
        // Routing is tied only to onAnimationEnd, so nothing navigates while the animation is
        // still playing.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                initializeLogic()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

    }


    /**
     * The listeners are registered with this activity as scope, so the Task API drops them if the
     * activity stops before the lookup completes.
     */
    private fun recieveLink() {
        val dynamicLink: Task<PendingDynamicLinkData> =
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLink.addOnSuccessListener(
            this
        ) { data: PendingDynamicLinkData? ->
            if (data != null) {
                val link = data.link
                Log.e("link", link.toString())
                // The same three extras openHome sends: the link as AppURL, an empty name, and the
                // launcher icon's resource id as the thumbnail.
                main.putExtra("AppURL", link.toString())
                main.putExtra("AppName", "")
                main.putExtra("ThumbnailApp", R.mipmap.ic_launcher)
                main.setClass(applicationContext, BrowserActivity::class.java)
                // setFlags replaces any earlier flags on the shared intent; CLEAR_TOP plus
                // SINGLE_TOP hands the intent to an existing BrowserActivity through onNewIntent
                // instead of stacking a second one.
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                main.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(main)
                finish()
            } else {
                openHome()
            }
        }.addOnFailureListener(this) { e: Exception ->
            openHome()
            Log.w(TAG, "getDynamicLink:onFailure", e)
        }
    }

    private fun openHome() {
        if (intent.hasExtra("url")) {
            // extras is non-null whenever hasExtra returned true, so the !! cannot throw here;
            // getString yields null if the extra is not a String.
            main.putExtra("AppURL", intent.extras!!.getString("url"))
            main.putExtra("AppName", "")
            main.putExtra("ThumbnailApp", R.mipmap.ic_launcher)
            main.setClass(applicationContext, BrowserActivity::class.java)
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            main.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(main)
            finish()
        } else {
            // With no url, HomeActivity starts with no extras and default flags.
            main.setClass(applicationContext, HomeActivity::class.java)
            startActivity(main)
            finish()
        }
    }

    private fun initializeLogic() {

        //open get started activity for only the first time launch
        val sharedpreferences = getSharedPreferences("permitstorageofsoshell", MODE_PRIVATE)
        // Defaults to true when the key is missing, so a fresh install goes to GetStartedActivity;
        // this method only reads the flag.
        val isFirstTime = sharedpreferences.getBoolean("is_first_time", true)
        if (isFirstTime) {
            Log.d("TAG", "FIRST TIME" )
            startActivity(Intent(this, GetStartedActivity::class.java))
            finish()
        } else {
            recieveLink()
        }
    }

    private fun cloudMsg() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "getInstanceId failed", task.exception)
                // Returning early keeps task.result from being read, because it throws for an
                // unsuccessful task.
                return@addOnCompleteListener
            }

            // Log the messaging registration token
            val token = task.result
            Log.e("token", token.toString())
        }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "noti"
            val description = "desc"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Running on every launch is allowed: creating a channel whose id already exists only
            // updates its name and description.
            val channel = NotificationChannel(getString(R.string.default_notification_channel_id), name, importance)
            channel.description = description
// Register the channel with the system; you can't change the importance
// or other notification behaviors after this
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

}
