/*
 * Shows StatusMenu categories, each as an image and a name. Tapping the image opens
 * CategoryActivity and passes the category name as the "foldername" extra. The list is typed
 * ArrayList<*>, so each element is cast to StatusMenu only when it is bound.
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
import com.elsano.allinone.R
import com.elsano.allinone.activities.CategoryActivity
import com.elsano.allinone.models.StatusMenu

class StatusMenuAdapter(private val mContext: Context, private val mCatList: ArrayList<*>) :
    RecyclerView.Adapter<StatusMenuAdapter.CatViewHolder>() {
    // public view holder class
    inner class CatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imageView: ImageView = itemView.findViewById(R.id.img_cat)
        var textView: TextView = itemView.findViewById(R.id.textview_cat)

    }

    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClickC(position: Int)
    }

    /**
     * Accepts null, so passing null clears a listener that was set earlier.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.cardview_wallpapercat_model, parent, false)
        return CatViewHolder(view)
    }

    override fun onBindViewHolder(holder: CatViewHolder, position: Int) {
        // Unchecked cast: an element that is not a StatusMenu throws ClassCastException while its
        // row is being bound.
        var cat = mCatList[position] as StatusMenu
        val catName: String = cat.getmCatName()
        val img:Int=cat.getMcatImage()
        // setting images from drawables using their id:
        holder.textView.text = catName
        holder.imageView.setImageResource(img)
        // Only the image reacts to taps. The category name serves as the folder key, and the
        // intent carries no other extras and uses default flags.
        holder.imageView.setOnClickListener {
            val intent = Intent(mContext, CategoryActivity::class.java)
            intent.putExtra("foldername",catName)
            mContext.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return mCatList.size
    }
}
