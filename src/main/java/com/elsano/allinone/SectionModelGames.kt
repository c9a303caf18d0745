/*
 * Binds a list of Game objects into one section of a sectioned RecyclerView, with a header showing
 * the section label and one card per game. Each card shows the game's English name, its play count
 * and a thumbnail that Glide loads from a URL. A tap starts BrowserActivity with the name, the
 * game URL and the thumbnail URL, the last one under the Constant.THUMBNAIL_GAME key. There is no
 * long press, no rating dialog and no new-document flag here.
 */
package com.elsano.allinone

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.allinone.games.Game
import com.elsano.allinone.utils.Constant

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class SectionModelGames(
     private val mContext: Context,
     private val mData : List<Game>,
    private val sectionLabel : String
) : Section(SectionParameters.builder()
    .itemResourceId(R.layout.cardview_items_more_games)
    .headerResourceId(R.layout.game_category_model)
    .build()) {


    override fun getContentItemsTotal() = mData.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MyItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MyItemViewHolder
        // name and assets are asserted non-null with !!, so a game without them throws
        // NullPointerException while its card is being bound.
        itemHolder.tv_App_Title.text = mData[position].name!!.en
        itemHolder.tv_playcount.text = mData[position].gamePlays.toString()

        // Glide loads the image asynchronously, tied to mContext's lifecycle, and places it into
        // the ImageView when it is ready.
        Glide.with(mContext).load(mData[position].assets!!.thumb)
            .fitCenter()
            .centerCrop()
            .into(itemHolder.ib_app_thumb)

        // Without extra flags the browser opens in the current task, on top of the list.
        itemHolder.cardview.setOnClickListener {
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("AppName",mData[position].name!!.en)
            intent.putExtra("AppURL",mData[position].url)
            intent.putExtra(Constant.THUMBNAIL_GAME,mData[position].assets!!.thumb)
            mContext.startActivity(intent)
        }
    }

    /**
     * These are inner classes, so each holder keeps a reference to its enclosing section.
     */
    inner class MyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_App_Title: TextView = itemView.findViewById(R.id.tv_app_name)
        var tv_playcount: TextView = itemView.findViewById(R.id.tv_playCount)
        var ib_app_thumb: ImageView = itemView.findViewById(R.id.ib_app_icon)
        var cardview : CardView = itemView.findViewById(R.id.cardview_id)

    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return SectionViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as SectionViewHolder
        headerHolder.sectionLabelView.text = sectionLabel
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sectionLabelView : TextView = itemView.findViewById(R.id.textview_cat)
    }
}
