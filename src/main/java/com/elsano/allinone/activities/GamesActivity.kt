/*
 * Shows games from GamesFragmentViewModel in a three-column grid under a toolbar titled from the
 * "games" intent extra. onCreate sets up the toolbar, and observeGames then asks the view model to
 * load and observes its gameList. Each non-empty emission hides the progress bar and replaces the
 * adapter. A corner-rise animation plays on open and a corner-dump animation plays on back.
 */
package com.elsano.allinone.activities

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.elsano.allinone.R
import com.elsano.allinone.adapters.MoreGamesRvAdapter
import com.elsano.allinone.databinding.ActivityMoreGamesBinding
import com.elsano.allinone.games.Game
import com.elsano.allinone.viewmodel.GamesFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GamesActivity  : Hilt_GamesActivity() {

    companion object{
        /**
         * Held in the companion object, so one mutable value is shared by every instance of the
         * activity.
         */
        var GAMES_API_URL: String = "https://pub.gamezop.com/v3/games?id=YOUR_GAMEZOP_ID&lang=en"
    }

    private lateinit var binding: ActivityMoreGamesBinding

    private var recyclerViewAdapter: MoreGamesRvAdapter?= null

    private var categoryName : String ?= null
    private var loadingProgress : ProgressBar?= null
    private var animation: LayoutAnimationController?=null
    private var online_apps_list : ArrayList<Game>? = null
    private val viewModel by viewModels<GamesFragmentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called right after super.onCreate so the rise animation replaces the default enter
        // transition.
        overridePendingTransition(R.anim.games_activity_anim_corner_rise,android.R.anim.fade_out)
        binding = ActivityMoreGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        animation = AnimationUtils.loadLayoutAnimation(this,R.anim.fall_down)

        loadingProgress = findViewById(R.id.games_loading_progress)

        val bundle = intent.extras
        // The launching intent must carry extras or the !! throws; a missing "games" key only
        // leaves categoryName null.
        categoryName = bundle!!.getString("games")

        val toolbar: Toolbar = findViewById(R.id.toolbarPreview)
        toolbar.setTitleTextColor(resources.getColor(R.color.secondaryTextColor))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = categoryName

        initGameList()

        observeGames()
    }

    private fun initGameList() {
        online_apps_list = ArrayList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun observeGames() {
        // Starts the load before observing; the result reaches this activity only through
        // gameList.
        viewModel.getAllGames()
        viewModel.gameList.observe(this,{
            // A null or empty game list is ignored, so the progress bar stays visible until a
            // non-empty list arrives.
            if(!(it.games).isNullOrEmpty()) {
                binding.gamesLoadingProgress.visibility = View.GONE
                val recyclerView = binding.recyclerviewMoreapps
                // Each qualifying emission builds a new adapter and layout manager rather than
                // updating the existing ones.
                recyclerViewAdapter = MoreGamesRvAdapter(this,it.games)
                recyclerView.layoutManager = GridLayoutManager(this, 3)
                recyclerView.adapter = recyclerViewAdapter
                recyclerView.stopScroll()
                recyclerView.isNestedScrollingEnabled=false

                recyclerView.layoutAnimation = animation
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed has finished the activity, so the exit uses the corner
        // dump animation instead of the default.
        overridePendingTransition(android.R.anim.fade_in,R.anim.games_activity_anim_corner_dump)
    }
}
