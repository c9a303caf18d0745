/*
 * Fetches up to five search suggestions over the network into searchList, and stores the chosen
 * search engine's query and icon URLs in shared preferences, with Google's values as defaults. It
 * also merges nine app categories from the repository into allAppsList. Results reach callers
 * through LiveData, so the UI observes the lists instead of reading return values.
 */
package com.elsano.allinone.search.fragment.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsano.allinone.models.Apps
import com.elsano.allinone.repository.WebAppsRepository
import com.elsano.allinone.search.engine.GoogleSearch
import com.elsano.allinone.utils.Coroutines
import com.elsano.allinone.utils.Keys
import com.elsano.allinone.utils.SharedPreferenceManager
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

class SearchViewModel @Inject constructor(private val sharedPreferenceManager: SharedPreferenceManager,
	private val repository: WebAppsRepository) : ViewModel(){

	val searchList = MutableLiveData<ArrayList<String>>()
	val appList = MutableLiveData<ArrayList<String>>()
	val allAppsList = MutableLiveData<ArrayList<Apps>>()

	fun getSearch(search : String) {
		val list = ArrayList<String>()
		// Runs on the IO dispatcher so the blocking Jsoup request stays off the main thread, which
		// is also why postValue is used.
		CoroutineScope(Dispatchers.IO).launch{
			try{
				// The endpoint can be overridden by the allinone.suggest.url system property, and
				// the query is URL-encoded as UTF-8.
				var doc = Jsoup.connect("${System.getProperty("allinone.suggest.url", "https://suggestqueries.google.com/complete/search")}?output=toolbar&hl=en&q=${URLEncoder.encode(search, "UTF-8")}")
				   .timeout(15000)
				   .get()
				// The first five suggestions are taken, or all of them when there are fewer.
				for(suggestion in doc.select("suggestion").take(5)){
					var item = suggestion.attr("data")
					list.add(item)
					Log.d("search items",item)
				}

				// Posted only when the fetch and the parsing both succeed, so after a failure
				// observers keep the previous suggestions.
				searchList.postValue(list)
			}catch (e: Throwable){
				// failures (network errors) are ignored
			}
		}
	}


	fun searchEngine() : String? {
		// Returns the saved query URL, or GoogleSearch's queryUrl when nothing has been saved yet.
		return sharedPreferenceManager.getSharedPreferenceObject().getString(Keys.SEARCH_ENGINE,GoogleSearch().queryUrl)
	}

	fun getSearchEngineIcon() : String? {
		return sharedPreferenceManager.getSharedPreferenceObject().getString(Keys.SEARCH_ENGINE_ICON,GoogleSearch().iconUrl)
	}

	/**
	 * Saves both values together so the icon stays matched to its engine.
	 */
	fun saveSearchEngine(baseUrl : String, iconUrl : String){
		sharedPreferenceManager.saveStringValue(Keys.SEARCH_ENGINE,baseUrl)
		sharedPreferenceManager.saveStringValue(Keys.SEARCH_ENGINE_ICON,iconUrl)
	}


	fun getAllApps() {
		val list = ArrayList<Apps>()
		Coroutines.main {
			// The repository calls run one after another.
			val shopApps = repository.getShopApps()
			val recharge = repository.getRechargeApps()
			val entertain =  repository.getEntertainmentApps()
			val news = repository.getNewsApps()
			val education = repository.getEducationApps()
			val tool = repository.getToolApps()
			val food = repository.getFoodApps()
			val social = repository.getSocialApps()
			val sports = repository.getSportsApps()
			// The order of these addAll calls sets the list order, with shop apps first and sports
			// apps last.
			list.addAll(shopApps)
			list.addAll(recharge)
			list.addAll(entertain)
			list.addAll(news)
			list.addAll(education)
			list.addAll(tool)
			list.addAll(food)
			list.addAll(social)
			list.addAll(sports)
			allAppsList.postValue(list)
		}
	}
}
