/*
 * Binds a list of Apps into one section of a sectioned RecyclerView, with a header showing the
 * section label and one card per entry showing its title and thumbnail. A long press passes the
 * position, the whole list and the pressed view to WebAppInterFace.onLongClick. A tap starts
 * BrowserActivity in its own document task with the entry's name, URL and thumbnail. 200 ms later,
 * if the "is_first_time" preference is still true, the tap also shows a rating dialog. A rating of
 * 4 or more opens the app's store page and a lower non-zero rating opens a mail app; either choice
 * clears the flag.
 */
package com.elsano.allinone

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.elsano.allinone.interfaces.WebAppInterFace
import com.elsano.allinone.models.Apps
import com.elsano.allinone.models.FancyToast

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.util.ArrayList

import javax.inject.Inject

class SectionModelApps @Inject constructor(
    private val mContext: Context,
    private var allAppList : ArrayList<Apps>,
    private val sectionLabel : String,
    private val webAppInterFace: WebAppInterFace
) : Section(SectionParameters.builder()
    .itemResourceId(R.layout.cardview_items)
    .headerResourceId(R.layout.allapp_category_model)
    .build()) {

   
    /**
     * The section library sizes this section's content from this count, so an empty list shows
     * only the header.
     */
    override fun getContentItemsTotal() = allAppList.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MyItemViewHolder(view)
    }

    /**
     * position counts from the first item of this section, not from the start of the whole
     * adapter, so it indexes allAppList directly.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MyItemViewHolder
        itemHolder.tv_App_Title.text = allAppList[position].title
        itemHolder.ib_app_thumb.setImageResource(allAppList[position].thumbnail)

        // Returning true consumes the long press, so the click listener below does not also fire.
        itemHolder.cardview.setOnLongClickListener {
            webAppInterFace.onLongClick(position,allAppList,it)
            true
        }

        itemHolder.cardview.setOnClickListener {
            // Handler() with no argument uses the looper of the thread that runs the click, which
            // is the main thread, so the delayed dialog code also runs on the UI thread.
            val handler = Handler()
            handler.postDelayed({
                // The default of true means the dialog appears on the first tap after install and
                // keeps appearing until a rating choice writes false.
                val prefs: SharedPreferences = mContext.getSharedPreferences("soshellrating", Context.MODE_PRIVATE)
                val isFirstTime = prefs.getBoolean("is_first_time", true)
                if (isFirstTime) {
                    Log.d("TAG", "FIRST TIME")
                    val builder = AlertDialog.Builder(mContext,R.style.MyDialogTheme)
                    val rateDialog = LayoutInflater.from(mContext).inflate(R.layout.rating_dialog, null)
                    val ratingBar = rateDialog.findViewById<RatingBar>(R.id.rating_bar)
                    // The dialog is created before its content view is attached, so the view is
                    // set on the dialog itself rather than on the builder.
                    val dialog: AlertDialog = builder.create()
                    dialog.setView(rateDialog)
                    val btn_rate = rateDialog.findViewById<Button>(R.id.btn_rate_us)
                    val rate_laterView = rateDialog.findViewById<TextView>(R.id.rate_later_tv)
                    // The rating picks one of three branches: 4 or more goes to the store page,
                    // above 0 and below 4 goes to mail, and exactly 0 only shows a toast and
                    // leaves the dialog open.
                    btn_rate.setOnClickListener { v: View? ->
                        if (ratingBar.rating >= 4) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.elsano.allinone")
                            mContext.startActivity(intent)
                            dialog.dismiss()
                            // The flag is cleared only after a real choice, so a rating of 5 stops
                            // the prompt for good, while a 0 tap does not.
                            prefs.edit().putBoolean("is_first_time", false).apply()
                        }
                        else if (ratingBar.rating < 4 && ratingBar.rating != 0.toFloat()) {
                            val i = Intent(Intent.ACTION_SENDTO)
                            i.data = Uri.parse("mailto:feedback@mail.example")
                            i.putExtra(Intent.EXTRA_EMAIL, "feedback@mail.example")
                            // ActivityNotFoundException is thrown when no installed app handles
                            // the mailto intent. In that case a toast is shown, but the dialog is
                            // still dismissed and the flag still cleared.
                            try {
                                mContext.startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                                FancyToast.fancyToast(mContext,"No mail app found",R.drawable.ic_round_favorite_24px)
                            }
                            dialog.dismiss()
                            prefs.edit().putBoolean("is_first_time", false).apply()
                        }
                        else if (ratingBar.rating == 0.toFloat()) {
                            FancyToast.fancyToast(mContext,"Select Rating",R.drawable.ic_round_favorite_24px)
                        }
                    }
                    // Starting at 0 makes the user pick stars before the button does anything, and
                    // it sends the first tap to the "Select Rating" branch.
                    ratingBar.rating = 0.toFloat()
                    // The button label follows the rating. For example, 3.5 shows "Feedback",
                    // while 4, 5 and 0 show "Rate US". The 4 case never reaches the second branch
                    // because the first one catches it.
                    ratingBar.onRatingBarChangeListener =
                        RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                            if (ratingBar.rating >= 4) {
                                btn_rate.text = "Rate US"
                            } else if (ratingBar.rating <= 4 && ratingBar.rating != 0.toFloat()) {
                                btn_rate.text = "Feedback"
                            } else if (ratingBar.rating == 0.toFloat()) {
                                btn_rate.text = "Rate US"
                            }
                        }
                    // "Later" only dismisses the dialog and leaves the flag true, so the dialog is
                    // shown again on the next card tap.
                    rate_laterView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
            },200)  //200 millisecond
            // This runs right away and the dialog runs 200 ms afterwards, so BrowserActivity
            // starts before any rating prompt appears.
            val intent = Intent(mContext, BrowserActivity::class.java)
            // Together these two flags open each tap as a separate document task, even for the
            // same entry, instead of reusing an existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.putExtra("AppName", allAppList[position].title)
            intent.putExtra("AppURL",allAppList[position].appUrl)
            // thumbnail is a drawable resource id, the same value passed to setImageResource
            // above.
            intent.putExtra("ThumbnailApp",allAppList[position].thumbnail)
            mContext.startActivity(intent)
        }
    }


    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return SectionViewHolder(view)
    }

    /**
     * Every header in this section shows the same sectionLabel given at construction.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as SectionViewHolder
        headerHolder.sectionLabelView.text = sectionLabel
    }

    /**
     * This is a nested class rather than an inner one, so a holder keeps no reference to the
     * section that created it.
     */
    class MyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_App_Title: TextView = itemView.findViewById(R.id.tv_app_name)
        var ib_app_thumb: ImageView = itemView.findViewById(R.id.ib_app_icon)
        var cardview : CardView = itemView.findViewById(R.id.cardview_id)

    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sectionLabelView : TextView = itemView.findViewById(R.id.textview_cat)
    }
}
