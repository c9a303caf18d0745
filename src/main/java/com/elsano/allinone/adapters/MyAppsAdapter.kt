/*
 * Shows the user's apps as items with an icon and a title. A tap opens the app's URL in
 * BrowserActivity, and a long press is passed to MyAppInterFace together with the adapter position
 * and the pressed view. @Inject lets a dependency injection framework build the adapter from its
 * three constructor arguments.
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

class MyAppsAdapter @Inject constructor(
    private val mContext:Context,
    private val mData:ArrayList<Apps>,
    private val myAppInterFace: MyAppInterFace):
        RecyclerView.Adapter<MyAppsAdapter.MyViewHolder>(){

        class MyViewHolder(itemView:View) :RecyclerView.ViewHolder(itemView){

            var tv_App_Title: TextView = itemView.findViewById(R.id.tv_app_name)
            var ib_app_thumb: ImageView = itemView.findViewById(R.id.ib_app_icon)

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAppsAdapter.MyViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.my_apps_items,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tv_App_Title.text = mData[position].title
        Glide.with(mContext).load(mData[position].thumbnail).fitCenter().centerCrop().into(holder.ib_app_thumb)
        // Returning true consumes the long press, so the click listener below does not fire as
        // well. bindingAdapterPosition is read at press time, so it follows moves made after
        // binding; during a removal it can be NO_POSITION (-1), and the callback receives that
        // value unchanged.
        holder.ib_app_thumb.setOnLongClickListener {
            myAppInterFace.onLongClickMyApp(holder.bindingAdapterPosition,it)
            true
        }
        holder.ib_app_thumb.setOnClickListener {
            val intent = Intent(mContext, BrowserActivity::class.java)
            // NEW_DOCUMENT together with MULTIPLE_TASK gives every tap its own entry in recents,
            // even for the same app, instead of reusing an existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            // Unlike the long press, these extras read from the position captured at bind time.
            intent.putExtra("AppName", mData[position].title)
            intent.putExtra("AppURL", mData[position].appUrl)
            intent.putExtra("ThumbnailApp", mData[position].thumbnail)
            mContext.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
