/*
 * Shows a search screen that turns typed text into a browser address and opens it in the browser
 * destination. When a query is submitted, the text becomes either a direct https address or the
 * stored engine prefix followed by the URL-encoded query. Each keystroke asks the view model for
 * suggestions and filters a horizontal row of suggested apps. The engine prefix is read from the
 * view model in onCreate, before any listener can use it, and is read again each time an engine is
 * picked in the dialog.
 */
package com.elsano.allinone.search.fragment.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsano.allinone.R
import com.elsano.allinone.adapters.SearchItemAdapter
import com.elsano.allinone.adapters.SuggestAppsAdapter
import com.elsano.allinone.databinding.SearchLayoutBinding
import com.elsano.allinone.interfaces.MyAppInterFace
import com.elsano.allinone.models.Apps
import com.elsano.allinone.search.engine.BingSearch
import com.elsano.allinone.search.engine.GoogleSearch
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment @Inject constructor() : Hilt_SearchFragment(),
    SearchItemAdapter.OnItemClickListener, MyAppInterFace {

    private lateinit var binding: SearchLayoutBinding
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Written only by the submit handler, just before it navigates to the browser destination.
     */
    private var url: String? = null
    /**
     * Query prefix that encoded text is appended to, so a query of "cat food" becomes this prefix
     * followed by "cat+food".
     */
    private var searchEngine: String? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var myAppsAdapter: SuggestAppsAdapter? = null
    private lateinit var suggestAppsList: ArrayList<Apps>
    /**
     * Replaced on every suggestion emission; onItemClickCat indexes into it, and it is always
     * assigned before the adapter that reports those clicks is created.
     */
    private lateinit var mList: ArrayList<String>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        searchEngine = viewModel.searchEngine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Default Search Icon
        setIcon(viewModel.getSearchEngineIcon() ?: "")

        // Swipe Down to Dismiss Search Fragment
        binding.xMain.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeDown() {
                requireActivity().finish()
                requireActivity().overridePendingTransition(
                    android.R.anim.fade_in,
                    R.anim.anim_down
                )
            }

            override fun onSwipeUp() {
            }
        })

        binding.xSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                when {
                    // Text with a dot and no space is treated as an address, so "news.site" opens
                    // directly while "v1.2 notes" goes to the search engine.
                    query.contains(".") && !query.contains(" ") -> {
                        // Trim whitespace and control characters from both ends
                        var firstIndex = 0
                        var lastIndex = query.length - 1
                        var startFound = false

                        while (firstIndex <= lastIndex) {

                            // Scan from the front first, then from the back
                            val index = if (startFound) lastIndex else firstIndex

                            // Codes up to 32 cover space, tab, newline and other control
                            // characters; because this branch rules out spaces, only control
                            // characters are trimmed here.
                            val isSpaceChar = query[index].code <= 32

                            // Scanning from the back
                            if (startFound) {
                                if (!isSpaceChar) break
                                lastIndex--

                                // Scanning from the front
                            } else {
                                if (!isSpaceChar) startFound = true
                                else firstIndex++
                            }
                        }

                        val trimmed = query.subSequence(firstIndex, lastIndex + 1).toString()
                        url = if (trimmed.startsWith("https://") || trimmed.startsWith("http://")) {
                            trimmed
                        } else {
                            "https://$trimmed"
                        }
                    }

                    else -> url = searchEngine + URLEncoder.encode(query, "UTF-8")
                }

                // The bundle carries a fixed search thumbnail, the name "Search" and the address
                // built above to the browser destination.
                val bundle = Bundle()
                bundle.putInt("ThumbnailApp", R.drawable.ic_search_24px)
                bundle.putString("AppName", "Search")
                bundle.putString("AppURL", url)

                findNavController().navigate(
                    R.id.action_searchFragment_to_browserFragment, bundle
                )
                // Returning false leaves the default submit handling to the SearchView.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Empty text hides both lists, and any text shows them again.
                if (newText.isEmpty()) {
                    binding.xSearchAppsRv.visibility = View.GONE
                    binding.xSearchRv.visibility = View.GONE
                } else {
                    binding.xSearchRv.visibility = View.VISIBLE
                    binding.xSearchAppsRv.visibility = View.VISIBLE
                }

                // The view model request feeds searchList, which is observed below, while filter
                // updates the app row directly from the list that is already loaded.
                viewModel.getSearch(newText)
                filter(newText)

                // One observer at a time: the one added for the previous keystroke goes first.
                viewModel.searchList.removeObservers(requireActivity())
                viewModel.searchList.observe(requireActivity()) {
                    // An empty result clears the previous suggestions.
                    if (it != null) {
                        binding.xSearchRv.run {
                            // The third argument reverses the layout, so the first suggestion is
                            // drawn at the bottom; a new layout manager and a new adapter are
                            // built for every emission.
                            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, true)
                            mList = it
                            adapter = SearchItemAdapter(requireActivity(), mList).apply {
                                setOnItemClickListener(this@SearchFragment)
                            }
                        }
                    }
                }
                // Returning true marks the text change as handled.
                return true
            }
        })

        binding.xSearchEngine.setOnClickListener {
            selectSearchEngine()
        }

        binding.xBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.anim_down)
        }

        setFocus()
        getMyApps()
    }

    private fun setFocus() {
        try {
            // After 300 ms on the main thread, this gives the SearchView focus, asks the input
            // method to show the keyboard, and expands the view.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.xSearchView.isFocusableInTouchMode = true
                binding.xSearchView.isFocusable = true
                binding.xSearchView.requestFocus()

                val inputMethodManager =
                    requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.xSearchView, InputMethodManager.SHOW_IMPLICIT)
                binding.xSearchView.onActionViewExpanded()
            }, 300)
        } catch (e: Exception) { }
    }

    /**
     * Builds the same kind of bundle as a submit, but always treats the picked suggestion as a
     * search query, so it is URL-encoded and appended to the current engine prefix and never
     * opened as a direct address.
     */
    override fun onItemClickCat(position: Int) {
        val bundle = Bundle()
        val text = mList[position]

        bundle.putInt("ThumbnailApp", R.drawable.ic_search_24px)
        bundle.putString("AppName", "Search")
        bundle.putString("AppURL", "$searchEngine${URLEncoder.encode(text, "UTF-8")}")

        findNavController().navigate(
            R.id.action_searchFragment_to_browserFragment, bundle
        )
    }

    /**
     * Item 0 stores the Google query URL and icon, and item 1 stores the Bing ones; a pick
     * replaces whatever was saved before.
     */
    private fun selectSearchEngine() {
        val alertDialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.MyBottomDialogTheme)
        alertDialogBuilder.setTitle("Choose search engine")
        alertDialogBuilder.setItems(
            arrayOf(
                "Google",
                "Bing"
            )
        ) { _: DialogInterface?, i: Int ->
            when (i) {
                0 -> {
                    viewModel.saveSearchEngine(
                        GoogleSearch().queryUrl,
                        GoogleSearch().iconUrl
                    )
                    // Reading the value back from the view model keeps the cached prefix equal to
                    // what was stored.
                    searchEngine = viewModel.searchEngine()
                    setIcon(viewModel.getSearchEngineIcon() ?: "")
                }
                1 -> {
                    viewModel.saveSearchEngine(
                        BingSearch().queryUrl,
                        BingSearch().iconUrl
                    )
                    searchEngine = viewModel.searchEngine()
                    setIcon(viewModel.getSearchEngineIcon() ?: "")
                }
            }
        }
        alertDialogBuilder.create().show()
    }

    /**
     * Callers pass an empty string when no icon is stored, and Glide then loads nothing useful
     * into the engine button.
     */
    private fun setIcon(icon: String) {
        Glide.with(requireActivity())
            .load(icon)
            .into(binding.xSearchEngine)
    }

    /**
     * The list starts empty on each call, and the adapter is created only once apps arrive, so
     * filter does nothing until then.
     */
    private fun getMyApps() {
        val searchAppsRv = binding.xSearchAppsRv
        suggestAppsList = ArrayList()
        viewModel.getAllApps()

        viewModel.allAppsList.observe(
            viewLifecycleOwner
        ) {
            // Null or empty emissions leave the row as it is, while each non-empty emission is
            // appended to suggestAppsList and gets a new adapter and layout manager.
            if (!it.isNullOrEmpty()) {
                suggestAppsList.addAll(it)
                myAppsAdapter = SuggestAppsAdapter(
                    requireActivity(),
                    suggestAppsList,
                    this
                )
                linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                searchAppsRv.layoutManager = linearLayoutManager
                searchAppsRv.isNestedScrollingEnabled = false
                // Any scroll in progress is halted before the new adapter is attached.
                searchAppsRv.stopScroll()
                searchAppsRv.adapter = myAppsAdapter
            }
        }
    }

    override fun onLongClickMyApp(position: Int, v: View) {

    }

    /**
     * Matching is a substring test in the default locale that ignores case, so "ma" keeps "Maps"
     * and "Gmail", and empty text keeps every app.
     */
    fun filter(text: String) {
        if (myAppsAdapter != null) {
            val filteredList = ArrayList<Apps>()
            for (item in suggestAppsList) {
                if (item.title!!.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                ) {
                    filteredList.add(item)
                }
            }
            // Only the adapter's list is replaced, so suggestAppsList stays complete for the next
            // filter call.
            myAppsAdapter?.updateList(filteredList)
        }
    }
}
