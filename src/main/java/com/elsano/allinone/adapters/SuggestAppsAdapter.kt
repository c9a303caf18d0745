/*
 * Shows web apps as rows of a title and a Glide-loaded thumbnail, drawn from a list that
 * updateList replaces as a whole. Tapping a thumbnail opens BrowserActivity with that app's title,
 * URL and thumbnail as extras. A long press passes the row's current adapter position and the
 * pressed view to MyAppInterFace, which decides what follows.
 */
package com.elsano.allinone.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.allinone.BrowserActivity
import com.elsano.allinone.R
import com.elsano.allinone.interfaces.MyAppInterFace
import com.elsano.allinone.models.Apps

import javax.inject.Inject

class SuggestAppsAdapter @Inject constructor(private val mContext: Context,
                                             private var mData: ArrayList<Apps>,
                                             private val myAppInterFace: MyAppInterFace
                                             ) : RecyclerView.Adapter<SuggestAppsAdapter.MyViewHolder>() {

    /**
     * Looks up the title and icon views once per inflated row, so binding a recycled row reuses
     * them instead of searching the layout again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_App_Title: TextView = itemView.findViewById(R.id.tv_app_name)
        var ib_app_thumb: ImageView = itemView.findViewById(R.id.ib_app_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.suggest_apps_items, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tv_App_Title.text = mData[position].title
        Glide.with(mContext).load(mData[position].thumbnail).fitCenter()
            .centerCrop()
            .into(holder.ib_app_thumb)

        // Returning true marks the long press as consumed, so the click listener below does not
        // also fire when the finger lifts.
        holder.ib_app_thumb.setOnLongClickListener(View.OnLongClickListener {
            myAppInterFace.onLongClickMyApp(holder.bindingAdapterPosition, it)
            true
        })

        holder.ib_app_thumb.setOnClickListener(View.OnClickListener { view: View? ->

            val intent = Intent(mContext, BrowserActivity::class.java)
            // Together these two flags make every tap start a new task entry in recents, even when
            // the same app is tapped twice, instead of reusing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            // The extras use literal key strings, so whatever reads them must use exactly these
            // spellings.
            intent.putExtra("AppName", mData[position].title)
            intent.putExtra("AppURL", mData[position].appUrl)
            intent.putExtra("ThumbnailApp", mData[position].thumbnail)
            mContext.startActivity(intent)
        })
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Keeps the caller's list object and redraws every row, since notifyDataSetChanged says
     * nothing about which items changed.
     */
    fun updateList(list:ArrayList<Apps>) {

        mData = list
    notifyDataSetChanged()
    }


}
