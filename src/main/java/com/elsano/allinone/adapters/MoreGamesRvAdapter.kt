/*
 * Binds a list of Game objects to cards that show the English name and a thumbnail loaded by
 * Glide. Tapping a card opens BrowserActivity with that game's name, URL and thumbnail. The
 * adapter only reads the list it is given, so positions and getItemCount stay correct only if the
 * caller notifies it of any change.
 */
package com.elsano.allinone.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsano.allinone.BrowserActivity
import com.elsano.allinone.R
import com.elsano.allinone.games.Game
import com.elsano.allinone.utils.Constant

class MoreGamesRvAdapter(private val mContext: Context, private val mData: List<Game>) : RecyclerView.Adapter<MoreGamesRvAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tv_App_Title: TextView = itemView.findViewById(R.id.tv_app_name)
        var ib_app_thumb:ImageView = itemView.findViewById(R.id.ib_app_icon)
        var cardview: CardView = itemView.findViewById(R.id.cardview_id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cardview_items_more_games,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tv_App_Title.text = mData[position].name.en
        Glide.with(mContext).load(mData[position].assets.thumb).fitCenter().centerCrop().into(holder.ib_app_thumb)
        // The lambda captures the bind-time position; if items shift without a rebind, a tap opens
        // whatever game was at that index.
        holder.cardview.setOnClickListener {
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("AppName", mData[position].name.en)
            intent.putExtra("AppURL", mData[position].url)
            // The thumbnail URL goes under Constant.THUMBNAIL_GAME, not the literal "ThumbnailApp"
            // key that the splash and MyAppsAdapter use.
            intent.putExtra(Constant.THUMBNAIL_GAME, mData[position].assets.thumb)
            mContext.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return mData.size

    }
}
