/*
 * Lists search suggestion strings as rows and passes row taps to a listener set through
 * setOnItemClickListener. Taps do nothing until a listener has been set. The last row hides its
 * divider, so the list ends without a trailing line.
 */
package com.elsano.allinone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elsano.allinone.R

class SearchItemAdapter(private val mContext: Context,private val list: ArrayList<String>) : RecyclerView.Adapter<SearchItemAdapter.SuggestionViewHolder>() {
    // public view holder class
    inner class SuggestionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var textView: TextView = itemView.findViewById(R.id.x_search_text)
        var layout: ConstraintLayout = itemView.findViewById(R.id.x_search_layout)
        var divider:View = itemView.findViewById(R.id.x_divider)


    }

    /**
     * Set after construction, and it may never be set, so each use checks for null.
     */
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClickCat(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.search_item, parent, false)
        return SuggestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = list[position]
        holder.textView.text = suggestion
        // Both checks run at tap time. With no listener the tap is ignored, and a holder whose
        // absoluteAdapterPosition is NO_POSITION, for example during a removal, is skipped. The
        // index passed on is still the bind-time position.
        holder.layout.setOnClickListener {
            if (mListener != null) {
                if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    mListener?.onItemClickCat(position)
                }
            }
        }

        // itemCount equals list.size, so in a 3-item list only position 2 hides its divider. Both
        // branches set visibility because holders are recycled: a row that was last and is later
        // rebound in the middle must show its divider again. INVISIBLE keeps the divider's space
        // in the layout.
        if (position == itemCount - 1) {
            // hide divider
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
