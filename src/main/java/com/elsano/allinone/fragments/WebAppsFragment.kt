/*
 * Builds the web-apps home screen: a row of app categories, a row of four themed bundles, the
 * saved-apps row and a four-column grid with one section per category. onCreateView wires
 * everything inside Coroutines.main. It asks WebAppsFragmentViewModel for each list and observes
 * the LiveData it exposes with the view's lifecycle. Each category observer refills its own
 * backing list and registers it under a tag in the shared SectionedRecyclerViewAdapter. Taps on
 * the category row scroll the outer NestedScrollView to the section with the matching tag, and
 * taps on a bundle open SmartAppsActivity with four addresses and icons. Long presses open a popup
 * that pins a launcher shortcut, saves an app into myApps or removes it, and myApps is the one
 * list that the saved-apps adapter, the add and remove paths and the popup all index into.
 */
package com.elsano.allinone.fragments

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsano.allinone.BrowserActivity
import com.elsano.allinone.R
import com.elsano.allinone.SectionModelApps
import com.elsano.allinone.activities.SmartAppsActivity
import com.elsano.allinone.adapters.AppCategoryAdapter
import com.elsano.allinone.adapters.MyAppsAdapter
import com.elsano.allinone.adapters.SmartAppCategoryAdapter
import com.elsano.allinone.databinding.FragmentWebApppsBinding
import com.elsano.allinone.interfaces.MyAppInterFace
import com.elsano.allinone.interfaces.WebAppInterFace
import com.elsano.allinone.models.AppCategory
import com.elsano.allinone.models.Apps
import com.elsano.allinone.models.Category
import com.elsano.allinone.models.FancyToast
import com.elsano.allinone.search.fragment.SearchActivity
import com.elsano.allinone.utils.Coroutines
import com.elsano.allinone.viewmodel.WebAppsFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import javax.inject.Inject

/**
 * Hilt injects the fragment and supplies the view model through viewModels(). The fragment is
 * handed as the listener to both category adapters, to each SectionModelApps and to MyAppsAdapter.
 */
@AndroidEntryPoint
class WebAppsFragment @Inject constructor() : Hilt_WebAppsFragment() , AppCategoryAdapter.OnItemClickListener, SmartAppCategoryAdapter.OnItemClickListener, WebAppInterFace, MyAppInterFace {

    /**
     * Set in onCreateView; every view lookup after that goes through it or the root it returns, so
     * no method here may run before onCreateView.
     */
    private lateinit var binding: FragmentWebApppsBinding
    /**
     * Public fields; the span lookup and onItemClick both read them. sectionAdapter is made again
     * each time myApps runs, and its section tags are the names onItemClick searches for.
     */
    var gridLayoutManager: GridLayoutManager? = null
    var sectionAdapter: SectionedRecyclerViewAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Loaded in onCreateView and given to the grid as its layout animation.
     */
    private var animation: LayoutAnimationController? = null
    /**
     * Fetched again each time a shortcut is pinned on API 26 and above.
     */
    private var shortcutManager: ShortcutManager? = null
    /**
     * Backing lists for the grid sections, one per category. Each is handed to its
     * SectionModelApps and refilled in place, so the section keeps the same list object across
     * emissions.
     */
    private val shopApps = ArrayList<Apps>()
    private var socialApps = ArrayList<Apps>()
    private val rechargeApps = ArrayList<Apps>()
    private val entertainApps = ArrayList<Apps>()
    private val newsApps = ArrayList<Apps>()
    private val educationApps = ArrayList<Apps>()
    private val travelApps = ArrayList<Apps>()
    private val foodApps = ArrayList<Apps>()
    private val sportsApps = ArrayList<Apps>()
    private val toolsApps = ArrayList<Apps>()
    /**
     * Entries of the saved-apps row, shared with MyAppsAdapter. Positions reported by the row's
     * long press index into it, and addToMyApps keeps it at eight entries or fewer.
     */
    private var myApps = ArrayList<Apps>()
    var myAppsAdapter: MyAppsAdapter? = null
    /**
     * Holds the bundle row found in onCreateView; smartAppCategory looks the same view up again by
     * id.
     */
    private var myRVRec: RecyclerView? = null
    /**
     * Scoped to the fragment rather than its view, so it outlives the view and its LiveData can
     * hand the last lists to a new view.
     */
    private val viewModel:WebAppsFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebApppsBinding.inflate(layoutInflater)
        val root =binding.root
        myRVRec = root.findViewById(R.id.recyclerview_smartapps)
        // Kept in a field and applied to the grid later in myApps.
        animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.fall_down)

        // The saved-apps row and category row are set up first, then the category loads are
        // requested, and only then does myApps(root) attach the grid observers.
        Coroutines.main {
            appCategory()
            getMyApps()
            // Observers for these lists are attached only afterwards, in myApps(root). LiveData
            // gives an observer its latest value when it starts watching, so a list set before
            // that point is still delivered.
            viewModel.getShopApps()
            viewModel.getSocialApps()
            viewModel.getEducationApps()
            viewModel.getEntertainApps()
            viewModel.getToolsApps()
            viewModel.getTravelApps()
            viewModel.getFoodApps()
            viewModel.getRechargeApps()
            viewModel.getSportsApps()
            viewModel.getNewsApps()
            myApps(root)
            smartAppCategory(root)
            mSearchView(root)
            // The invite button shares a fixed promotional text with a store link.
            val invite:Button = root.findViewById(R.id.invite_btn)

            invite.setOnClickListener {
                //Intent Share Intent.
                val intent = Intent()
                // ACTION_SEND with a text/plain body goes through a chooser, so the user picks the
                // sharing app each time.
                intent.action = Intent.ACTION_SEND
                val shareText = "Install soShell App and Save storage upto 3GB. Click to install : https://play.google.com/store/apps/details?id=com.elsano.allinone"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.type = "text/plain"
                requireActivity().startActivity(Intent.createChooser(intent, "Share App using"))
            }
        }
        return root
    }

    /**
     * Builds the sectioned grid with one observer per category. Each non-empty list replaces its
     * backing list and is added to sectionAdapter under its tag. A null or empty list is ignored,
     * so that section never appears.
     */
    private fun myApps(view: View)
    {
        sectionAdapter = SectionedRecyclerViewAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_apps)
        binding.xSearchBar.xMenu.visibility = View.GONE
        // Four columns. With the lookup below, a section of 10 apps takes one full-width header
        // row, then rows of 4, 4 and 2 items.
        gridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // Section headers span the full row, items take one column
        gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Asks the library what kind of row the position is, and only headers are widened.
                // sectionAdapter must be set before layout runs, which holds because it is
                // assigned at the top of this method.
                return when (sectionAdapter!!.getSectionItemViewType(position)) {
                    SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER -> 4
                    else -> 1
                }
            }
        }

        viewModel.shopAppsList.observe(viewLifecycleOwner, { shopAppList ->
            if (!shopAppList.isNullOrEmpty()) {
                shopApps.clear()
                for (shopApp in shopAppList) {
                    // Cleared first, so each emission (the cached one a view made again gets,
                    // then the fetched one) replaces what is held instead of adding to it.
                    shopApps.add(shopApp)
                    Log.d("app name",shopApp.title.toString())
                }
                // Only the shopping observer hides the loading layer, so it stays up until that
                // list arrives, whatever order the other lists come in.
                binding.xProgressLayout.visibility=View.GONE
                // The tag is the same string onItemClick passes to getHeaderPositionInAdapter, so
                // renaming one side breaks the scroll for that category.
                sectionAdapter?.addSection("Shopping", SectionModelApps(requireActivity(), shopApps, "Shopping", this@WebAppsFragment))
                // A full refresh, since adding a section can shift the adapter positions of the
                // rows after it.
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.educationAppsList.observe(viewLifecycleOwner, { educationApp ->
            if (!educationApp.isNullOrEmpty()) {
                educationApps.clear()
                for (educateApp in educationApp) {
                    educationApps.add(educateApp)
                }
                sectionAdapter?.addSection("Education", SectionModelApps(requireActivity(), educationApps, "Education", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.entertainAppsList.observe(viewLifecycleOwner, { entertainApp ->
            if (!entertainApp.isNullOrEmpty()) {
                entertainApps.clear()
                for (ente in entertainApp) {
                    entertainApps.add(ente)
                }
                sectionAdapter?.addSection("Entertainment", SectionModelApps(requireActivity(), entertainApps, "Entertainment", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.socialAppsList.observe(viewLifecycleOwner, { socialApp ->
            if (!socialApp.isNullOrEmpty()) {
                socialApps.clear()
                for (social in socialApp) {
                    socialApps.add(social)
                }
                sectionAdapter?.addSection("Social", SectionModelApps(requireActivity(), socialApps, "Social", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.foodAppsList.observe(viewLifecycleOwner, { foodApp ->
            if (!foodApp.isNullOrEmpty()) {
                foodApps.clear()
                for (food in foodApp) {
                    foodApps.add(food)
                }
                sectionAdapter?.addSection("Food", SectionModelApps(requireActivity(), foodApps, "Food", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.toolsAppsList.observe(viewLifecycleOwner, { toolApp ->
            if (!toolApp.isNullOrEmpty()) {
                toolsApps.clear()
                for (tools in toolApp) {
                    toolsApps.add(tools)
                }
                sectionAdapter?.addSection("Tools", SectionModelApps(requireActivity(), toolsApps, "Tools", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.rechargeAppsList.observe(viewLifecycleOwner, { rechargeAppss ->
            if (!rechargeAppss.isNullOrEmpty()) {
                rechargeApps.clear()
                for (recharge in rechargeAppss) {
                    rechargeApps.add(recharge)
                }
                // The tag is "Recharges", plural, the same string case 2 of onItemClick looks up.
                sectionAdapter?.addSection("Recharges", SectionModelApps(requireActivity(), rechargeApps, "Recharges", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.sportsAppsList.observe(viewLifecycleOwner, { sportApp ->
            if (!sportApp.isNullOrEmpty()) {
                sportsApps.clear()
                for (sport in sportApp) {
                    sportsApps.add(sport)
                }
                sectionAdapter?.addSection("Sports", SectionModelApps(requireActivity(), sportsApps, "Sports", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.newsAppsList.observe(viewLifecycleOwner, { newsApp ->
            if (!newsApp.isNullOrEmpty()) {
                newsApps.clear()
                for (news in newsApp) {
                    newsApps.add(news)
                }
                sectionAdapter?.addSection("News", SectionModelApps(requireActivity(), newsApps, "News", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.travelAppsList.observe(viewLifecycleOwner, { travelApp ->
            if (!travelApp.isNullOrEmpty()) {
                travelApps.clear()
                for (travell in travelApp) {
                    travelApps.add(travell)
                }
                sectionAdapter?.addSection("Travel", SectionModelApps(requireActivity(), travelApps, "Travel", this@WebAppsFragment))
                sectionAdapter?.notifyDataSetChanged()
            }
        })

        // Layout manager, adapter and animation are attached once after all observers are
        // registered; sections reach the grid later through the observers.
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = sectionAdapter
        recyclerView.layoutAnimation = animation
        recyclerView.stopScroll()
        // The grid does not scroll by itself; the outer NestedScrollView does, and onItemClick
        // sets its position.
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Tapping the search field opens SearchActivity as a separate screen.
     */
    private fun mSearchView(view: View) {
        binding.xSearchBar.xSearchView.setOnClickListener {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
    }

    /**
     * Requests the category list. Each time a non-empty list arrives, a new AppCategoryAdapter and
     * horizontal layout manager are built for the row; a null or empty list leaves the row as it
     * was.
     */
    private fun appCategory() {
        viewModel.getAppCategory()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and a new
        // view registers its own.
        viewModel.appCategoryList.observe(viewLifecycleOwner, { appCategory ->
            if (!appCategory.isNullOrEmpty()) {
                val rv = binding.appCategories
                val adapter = AppCategoryAdapter(activity, appCategory)
                adapter.setOnItemClickListener(this@WebAppsFragment)
                linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                rv.layoutManager = linearLayoutManager
                rv.isNestedScrollingEnabled = false
                rv.stopScroll()
                rv.adapter = adapter
            }
        })

    }

    /**
     * A fixed four-entry row built locally; its order is what positions 0 to 3 in onItemClickCat
     * refer to.
     */
    private fun smartAppCategory(view: View) {
        val cat = ArrayList<AppCategory>()
        cat.add(AppCategory("Shopping", R.drawable.smartshopp))
        cat.add(AppCategory("Social", R.drawable.smartsocial))
        cat.add(AppCategory("Food", R.drawable.smartfood))
        cat.add(AppCategory("Travel", R.drawable.smarttravel))
        val rv = view.findViewById<RecyclerView>(R.id.recyclerview_smartapps)
        val adapter = SmartAppCategoryAdapter(activity, cat)
        adapter.setOnItemClickListener(this)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rv.layoutManager = linearLayoutManager
        rv.isNestedScrollingEnabled = false
        rv.stopScroll()
        rv.adapter = adapter
    }

    /**
     * Maps a category-row position to a section tag (0 Shopping through 9 Sports) and finds that
     * header's adapter position. It takes the child view at that index and scrolls the outer view
     * to the grid's y plus the header's y inside the grid. Positions outside 0 to 9 do nothing.
     */
    override fun onItemClick(position: Int) {
        // Looked up on the activity, so the activity's layout must contain nscrollview.
        val sv = requireActivity().findViewById<NestedScrollView>(R.id.nscrollview)
        var top: View? = null
        val animation = TranslateAnimation(
                0.0f, 0.0f, -50.0f, 0.0f)
        animation.interpolator = OvershootInterpolator()
        animation.duration = 1000L
        val list: RecyclerView = requireActivity().findViewById(R.id.recyclerview_apps)
        // Scroll the outer view to the header of the chosen section
        when (position) {
            0 -> {
                // Example: if the grid sits 300 px down the scroll content and the Shopping header
                // is 40 px into the grid, dY is 340. If sectionAdapter is null, the index falls
                // back to 0, the first child.
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Shopping") ?: 0)
                val dY = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY)
            }
            1 -> {
                // The 0 to 9 mapping is fixed here and does not follow the order in which sections
                // were added to the grid.
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Social") ?: 0)
                val dY2 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY2)
            }
            2 -> {
                // "Recharges" must match the tag used with addSection.
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Recharges") ?: 0)
                val dY2 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY2)
            }
            3 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Entertainment") ?: 0)
                val dY = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY)
            }
            4 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("News") ?: 0)
                val dY2 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY2)
            }
            5 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Education") ?: 0)
                val dY2 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY2)
            }
            6 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Tools") ?: 0)
                val dY2 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY2)
            }
            7 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Travel") ?: 0)
                val dY4 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY4)
            }
            8 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Food") ?: 0)
                val dY = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY)
            }
            9 -> {
                top = list.getChildAt(sectionAdapter?.getHeaderPositionInAdapter("Sports") ?: 0)
                val dY3 = (list.y + top.y).toInt()
                sv.smoothScrollTo(0, dY3)
            }
        }
    }

    /**
     * Each case fills the same keys: url1 to url4 with four addresses and t1 to t4 with the
     * matching drawables, then opens SmartAppsActivity. Positions follow the order of cat in
     * smartAppCategory (0 Shopping, 1 Social, 2 Food, 3 Travel). Any other position starts
     * nothing.
     */
    override fun onItemClickCat(position: Int) {
        val intent = Intent(activity, SmartAppsActivity::class.java)
        when (position) {
            1 -> {
                intent.putExtra("url1", "https://fb.com")
                intent.putExtra("url2", "https://instagram.com")
                intent.putExtra("url3", "https://twitter.com")
                intent.putExtra("url4", "https://pinterest.com")
                intent.putExtra("t1", R.drawable.facebook)
                intent.putExtra("t2", R.drawable.insta)
                intent.putExtra("t3", R.drawable.twitter)
                intent.putExtra("t4", R.drawable.pinterest)
                startActivity(intent)
            }
            2 -> {
                intent.putExtra("url1", "https://swiggy.com")
                intent.putExtra("url2", "https://zomato.com")
                intent.putExtra("url3", "https://order.faasos.io")
                intent.putExtra("url4", "https://pizzahut.com")
                intent.putExtra("t1", R.drawable.swiggy)
                intent.putExtra("t2", R.drawable.zomato)
                intent.putExtra("t3", R.drawable.faasos)
                intent.putExtra("t4", R.drawable.hut)
                startActivity(intent)
            }
            3 -> {
                intent.putExtra("url1", "https://book.olacabs.com")
                intent.putExtra("url2", "https://m.uber.com")
                intent.putExtra("url3", "https://confirmtkt.com")
                intent.putExtra("url4", "https://redbus.in")
                intent.putExtra("t1", R.drawable.ola)
                intent.putExtra("t2", R.drawable.uber)
                intent.putExtra("t3", R.drawable.ic_train_black_24dp)
                intent.putExtra("t4", R.drawable.redbus)
                startActivity(intent)
            }
            0 -> {
                // The shopping case builds its own intent and also sends the extra "v" set to
                // "shop", which the other three cases leave out.
                val intent12 = Intent(activity, SmartAppsActivity::class.java)
                intent12.putExtra("url1", "https://amzn.to/2Q42m4l")
                intent12.putExtra("url2", "https://flipkart.com")
                intent12.putExtra("url3", "https://myntra.com")
                intent12.putExtra("url4", "https://snapdeal.com")
                intent12.putExtra("v", "shop")
                intent12.putExtra("t1", R.drawable.amazon)
                intent12.putExtra("t2", R.drawable.flipkart)
                intent12.putExtra("t3", R.drawable.myntra)
                intent12.putExtra("t4", R.drawable.snapdeal)
                startActivity(intent12)
            }
        }
    }

    private fun getMyApps() {
        binding.xIncludeTitle.textviewCat.text="My Apps"
        val rvMyApps = binding.xMyApps
        // The adapter is bound to myApps itself, so the row shows whatever that list holds once a
        // notify call follows a change.
        myAppsAdapter = MyAppsAdapter(requireActivity(), myApps, this@WebAppsFragment)
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvMyApps.layoutManager = linearLayoutManager
        rvMyApps.isNestedScrollingEnabled = false
        rvMyApps.stopScroll()
        rvMyApps.adapter = myAppsAdapter

        // Requests the stored saved apps; the observer below refills myApps from them.
        viewModel.getWebApps()
        viewModel.myWebAppList.observe(viewLifecycleOwner, { myAppss ->
            if (!myAppss.isNullOrEmpty()) {
                // The stored list replaces the entries held, which a view made again still has.
                myApps.clear()
                // Announced before the inserts, so the adapter drops the old rows before the
                // per-index insert notifications arrive.
                myAppsAdapter?.notifyDataSetChanged()
                binding.xEmptyMyapps.visibility = View.GONE
                // Stop after the entry at index 7
                for (i in myAppss.indices) {
                    // Items are inserted by their source index, so the row keeps the stored order.
                    // Index 7 is the last one taken, so at most eight entries load here, as many
                    // as addToMyApps keeps.
                    myApps.add(i,myAppss[i])
                    Log.d("db app name",myAppss[i].title.toString())
                    myAppsAdapter?.notifyItemInserted(i)
                    if(i==7)
                        break
                }
            } else {binding.xEmptyMyapps.visibility=View.VISIBLE
            }

        })
    }

    /**
     * Asks the view model to delete the entry with this id and watches the result it returns. Only
     * a true result removes position pos from myApps and updates the row, and the empty notice
     * reappears once the last entry is gone. Any other value, false or null, leaves the list as is
     * and shows a short error toast.
     */
    private fun removeFromMyApp(id:Int?,pos: Int) {
        viewModel.removeFromFavorites(id).observe(viewLifecycleOwner, { value ->
            if (value == true) {
                // pos is the index from the long press, so it must still point at the same entry
                // when the result arrives.
                myApps.removeAt(pos)
                myAppsAdapter?.notifyItemRemoved(pos)
                myAppsAdapter?.notifyDataSetChanged()
                if (myApps.isEmpty()) {
                    binding.xEmptyMyapps.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(requireActivity(), "Some error occurred!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * A null url returns at once without touching storage. Otherwise the view model stores the
     * entry and reports back; only on true is the entry put at the front of the row and a toast
     * with its icon shown.
     */
    private fun addToMyApps(url: String?,name: String?,thumbnail:Int,category:Category?) {
        if (url == null)
            return

        viewModel.addToMyApps(url,name,thumbnail,true).observe(viewLifecycleOwner,{ value->
            if (value == true) {
                // Keep the list at most 8 entries: drop the last before inserting at the front
                if (myApps.size >= 8) {
                    // Example: with 8 entries, index 7 is dropped and notifyItemRemoved gets 7,
                    // the size after removal. The insert at 0 then brings the count back to 8.
                    myApps.removeAt(myApps.size - 1)
                    myAppsAdapter?.notifyItemRemoved(myApps.size)
                    myAppsAdapter?.notifyDataSetChanged()
                }

                // The first value comes from viewModel.appId, read at the moment the result
                // arrives; removeFromMyApp later passes this entry's id back to the view model.
                myApps.add(0,Apps(viewModel.appId, thumbnail, name, url, true))
                myAppsAdapter?.notifyItemInserted(0)
                myAppsAdapter?.notifyDataSetChanged()
                if (myApps.isNotEmpty()) {
                    binding.xEmptyMyapps.visibility = View.GONE
                }

                FancyToast.fancyToast(requireActivity(),"$name is added to my apps",thumbnail)
            }

        })
    }

    /**
     * Long press on a grid item. The remove entry is taken out of the shared menu, and allAppList
     * with position identifies the pressed app for either remaining action.
     */
    override fun onLongClick(position: Int, allAppList: ArrayList<Apps>, v: View) {
        val popupMenu = PopupMenu(requireActivity(), v)
        popupMenu.menuInflater.inflate(R.menu.menu_shortcuts, popupMenu.menu)
        popupMenu.menu.removeItem(R.id.remove_app)
        popupMenu.show()

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.add_to_homescreen -> {
                    addShortcutAboveOero(position, allAppList)
                    return@setOnMenuItemClickListener true
                }
                R.id.add_to_my_apps -> {
                    // Passes the chosen app's url, title and thumbnail; a null url ends in
                    // addToMyApps without saving anything.
                    addToMyApps(allAppList[position].appUrl,allAppList[position].title,allAppList[position].thumbnail,allAppList[position].category)
                    return@setOnMenuItemClickListener true
                }
            }
            // Every menu item, matched or not, reports the click as handled.
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Chooses the shortcut path by API level. Level 26 and above asks the launcher to pin a
     * ShortcutInfo; lower levels fall back to the install broadcast in addShortcutBelowOero.
     */
    private fun addShortcutAboveOero(position: Int, allAppList: ArrayList<Apps>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // if API 26 or above, Instance ShortcutManager
            shortcutManager = requireActivity().getSystemService(ShortcutManager::class.java)
            // Explicit BrowserActivity target with the app's url as data. NEW_DOCUMENT with
            // MULTIPLE_TASK lets each launch open as its own document task, and the extras carry
            // url, name, icon and creation time.
            val intent = Intent(Intent.ACTION_VIEW,Uri.parse(allAppList[position].appUrl),requireActivity(),BrowserActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.putExtra("AppURL", allAppList[position].appUrl)
            intent.putExtra("AppName", allAppList[position].title)
            intent.putExtra("ThumbnailApp", allAppList[position].thumbnail)
            intent.putExtra("time", System.currentTimeMillis())
            intent.putExtra("duplicate", false)
            // The app title is both the shortcut id and its two labels, so the title must not be
            // null here. Two apps with the same title share one shortcut id.
            val shortcutInfo = ShortcutInfo.Builder(requireActivity(), allAppList[position].title)
                    .setShortLabel(allAppList[position].title!!).setLongLabel(allAppList[position].title!!)
                    .setIcon(Icon.createWithResource(requireActivity(), allAppList[position].thumbnail))
                    .setIntent(intent).build()
            // When the launcher cannot pin shortcuts, no request is made and no message is shown.
            if (shortcutManager!!.isRequestPinShortcutSupported) { // check if the launcher supports pinned shortcuts
                @SuppressLint("UnspecifiedImmutableFlag") val pinShortcutIntent = shortcutManager!!.createShortcutResultIntent(shortcutInfo)
                // The result intent is wrapped as a broadcast PendingIntent, which the system
                // sends once the pin is confirmed.
                val successCallback = PendingIntent.getBroadcast(requireActivity(), 0, pinShortcutIntent, 0)
                shortcutManager!!.requestPinShortcut(shortcutInfo, successCallback.intentSender)
            }
        } else { // if API 25 or lower, install the shortcut via broadcast
            addShortcutBelowOero(position, allAppList)
        }
    }

    /**
     * Builds the install-shortcut extras. The launch intent targets BrowserActivity by package and
     * class name, and the shortcut's name and icon resource come from the app. The toast is shown
     * right after sending, whether or not the launcher adds the shortcut.
     */
    private fun addShortcutBelowOero(position: Int, allAppList: ArrayList<Apps>) {
        val intent = Intent()
        intent.setClassName("com.elsano.allinone", "com.elsano.allinone.BrowserActivity")
        intent.action = Intent.ACTION_MAIN
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("AppURL", allAppList[position].appUrl)
        intent.putExtra("AppName", allAppList[position].title)
        intent.putExtra("ThumbnailApp", allAppList[position].thumbnail)
        intent.putExtra("time", System.currentTimeMillis())
        val addIntent = Intent()
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, allAppList[position].title)
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(requireActivity(), allAppList[position].thumbnail))
        addIntent.putExtra("duplicate", false)
        installShortcut(addIntent)
        val info = String.format("%s added to Home Screen", allAppList[position].title)
        FancyToast.fancyToast(requireActivity(), info, allAppList[position].thumbnail)
    }

    /**
     * Sets the launcher install action and sends it from the application context; only launchers
     * that listen for that action act on it.
     */
    private fun installShortcut(addIntent: Intent) {
        addIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
        requireActivity().applicationContext.sendBroadcast(addIntent)
    }

    /**
     * Same menu for the saved row, minus add_to_my_apps. Both actions read myApps at position, so
     * position must match the row's current contents.
     */
    override fun onLongClickMyApp(position: Int, v: View) {
        val popupMenu = PopupMenu(requireActivity(), v)
        popupMenu.menuInflater.inflate(R.menu.menu_shortcuts, popupMenu.menu)
        popupMenu.menu.removeItem(R.id.add_to_my_apps)
        popupMenu.show()

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.add_to_homescreen -> addShortcutAboveOero(position, myApps)
                R.id.remove_app -> removeFromMyApp(myApps[position].id,position)
            }
            true
        }
    }
}
