/*
 * ViewPager adapter that builds one page per Slider. instantiateItem inflates the page, loads the
 * slide's thumbnail with Glide and adds the page to the container; destroyItem removes it again.
 * Because the returned key is the page view itself, isViewFromObject only needs an identity check.
 * Tapping a page opens BrowserActivity with the slide's url, its thumbnail and the fixed app name
 * "Games".
 */
package com.elsano.allinone.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.elsano.allinone.BrowserActivity
import com.elsano.allinone.databinding.SliderItemBinding
import com.elsano.allinone.models.Slider
import com.elsano.allinone.utils.Constant

/**
 * One page per slide showing its image; a tap opens the slide's url in the browser.
 */
class SliderViewPagerAdapter(private val activity: Activity, private val sliders: ArrayList<Slider>) : PagerAdapter() {

    override fun getCount(): Int = sliders.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attach false because the container.addView below does the attaching;
        // without that call the page would not appear.
        val binding = SliderItemBinding.inflate(activity.layoutInflater, container, false)
        val slide = sliders[position]
        // centerCrop fills the whole page and cuts off what overflows.
        Glide.with(activity).load(slide.thumbnail).centerCrop().into(binding.imageViewMain)
        binding.root.setOnClickListener {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("AppName", "Games")
            intent.putExtra("AppURL", slide.url)
            intent.putExtra(Constant.THUMBNAIL_GAME, slide.thumbnail)
            activity.startActivity(intent)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root view that instantiateItem returned, so the cast holds.
        container.removeView(`object` as View)
    }
}
