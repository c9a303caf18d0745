/*
 * Shows the games screen: an auto-advancing image slider and a three-column grid of top games,
 * both filled from GamesFragmentViewModel's gameList after onViewCreated asks it to load. Each
 * non-empty delivery hides the progress layout, rebuilds the slider from at most the first five
 * games and the grid from at most the first 21 under one "Top Games" section. A Timer thread posts
 * page changes to the main thread, sharing currentPage with the pager's page-change listener, and
 * onDestroyView cancels that timer. The "more games" link opens GamesActivity.
 */
package com.elsano.allinone.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.elsano.allinone.R
import com.elsano.allinone.SectionModelGames
import com.elsano.allinone.activities.GamesActivity
import com.elsano.allinone.adapters.SliderViewPagerAdapter
import com.elsano.allinone.databinding.FragmentGamesBinding
import com.elsano.allinone.games.Game
import com.elsano.allinone.models.Slider
import com.elsano.allinone.viewmodel.GamesFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class GamesFragment : Hilt_GamesFragment() {

    private val viewModel: GamesFragmentViewModel by viewModels()
    private lateinit var binding:FragmentGamesBinding
    private lateinit var animationController: LayoutAnimationController
    private lateinit var moreGames: TextView


    /**
     * The one slider timer currently running, kept so a rebuilt slider or onDestroyView can cancel
     * it.
     */
    var timer: Timer? = null
    /**
     * Next page the timed runnable shows; a swipe resets it through onPageSelected.
     */
    var currentPage = 0

    val DELAY_MS = 2000L//delay in milliseconds before task is to be executed
    val PERIOD_MS = 3000L // time in milliseconds between successive task executions.

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                                   savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
            binding = FragmentGamesBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moreGames=view.findViewById(R.id.more_games)

        moreGames.setOnClickListener { view: View ->

            startActivity(
                Intent(activity, GamesActivity::class.java)
                .putExtra("games", "Games")
            )

        }

        animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.slidein_search_extra_layout)

        // Asking before observing loses nothing, because LiveData hands its latest value to an
        // observer once that observer becomes active.
        viewModel.getAllGames()

        // One list per view, shared by every delivery and passed to each new slider adapter.
        val imaSlider = ArrayList<Slider>()

        viewModel.gameList.observe(viewLifecycleOwner) { gamesResponse ->

            val list = gamesResponse.games

            Log.d("gamelist", "ok")

            if (!list.isNullOrEmpty()) {

                Log.d("gamelist", "not null")

                binding.xProgressLayout.visibility = View.GONE

                // at most the first five games go to the slider, in place of an earlier delivery's
                imaSlider.clear()
                // The break after index 4 caps the slider at five slides; a three-game list gives
                // three.
                for (i in 0 until list.size){

                    imaSlider.add(Slider(list[i].url,list[i].assets.wall))
                    if (i==4){
                        break
                    }
                }

                slider(imaSlider)


                val topGames: ArrayList<Game> = ArrayList()
                // A 50-game list gives 21 games, seven full rows of three; a 10-game list gives
                // all 10.
                for (i in 0 until minOf(21, list.size)) {
                    topGames.add(list[i])
                }

                val recyclerView:RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_games)
                recyclerView.layoutAnimation = animationController

                val sectionedAdapter = SectionedRecyclerViewAdapter()
                val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                // Headers span all three columns so the section title sits on its own row, while
                // each game takes one cell.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        when (sectionedAdapter.getSectionItemViewType(position)) {
                            SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER -> return 3
                            else -> return 1
                        }
                    }
                }


                recyclerView.layoutManager = gridLayoutManager
                recyclerView.stopScroll()
                recyclerView.setNestedScrollingEnabled(false)

                // A fresh adapter with a single section is built on every delivery, so a new list
                // replaces the grid rather than adding a second section.
                sectionedAdapter.addSection(SectionModelGames(requireActivity(), topGames, "Top Games"))



                recyclerView.adapter = sectionedAdapter

            } else {

                Log.d("gamelist", "is null")
            }

        }

    }

    override fun onDestroyView() {
        // The slider's timer would otherwise keep driving the destroyed ViewPager.
        timer?.cancel()
        super.onDestroyView()
    }

    private fun slider(imgs:ArrayList<Slider>) {
        //init Slider

        val viewPager = binding.slider

        val adapter = SliderViewPagerAdapter(requireActivity(),imgs)

        viewPager.adapter = adapter

        // Page count read once here, so this runnable wraps at the size of this adapter.
        val NUM_PAGES = adapter.count


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {
                currentPage = i
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        //Auto start
        val handler = Handler()
        val update = Runnable {
            // Past the last page the index resets to 0, so the slider wraps to the first slide
            // instead of stopping.
            if (currentPage == NUM_PAGES) {
                currentPage = 0
            }
            // With 5 pages, ticks show pages 0 to 4 while currentPage climbs to 5, then the next
            // tick resets it and shows page 0.
            viewPager.setCurrentItem(currentPage++, true)
        }

        // A list delivered again replaces the slider, and its timer with it.
        timer?.cancel()
        Timer().also { timer = it } // This will create a new Thread
            .schedule(object : TimerTask() { // task to be scheduled

            override fun run() {
                // The task runs on the Timer's own thread, so it posts to a Handler made on the
                // main thread to keep ViewPager calls there.
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)
    }

    /**
     * Category label strings; RACING's text is "Sports & Racing".
     */
    companion object {
        var ACTION = "Action"
        var ARCADE = "Arcade"
        var STRATEGY = "Strategy"
        var PUZZLE = "Puzzle"
        var RACING = "Sports & Racing"
        var ADVENTURE = "Adventure"
    }

}
