/*
 * Loads games through the injected repository and publishes them on two LiveData fields: the full
 * list, and at most twenty games ordered by play count. Both methods post only when the response
 * body is non-null. getAllGames runs in Coroutines.io and drops an IOException, while
 * getTop20Games runs in Coroutines.main without that catch.
 */
package com.elsano.allinone.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsano.allinone.games.Game
import com.elsano.allinone.games.GameList
import com.elsano.allinone.repository.WebGamesRepository
import com.elsano.allinone.utils.Coroutines
import java.io.IOException
import javax.inject.Inject

class GamesFragmentViewModel @Inject constructor(private val gamesRepository: WebGamesRepository) : ViewModel() {
    val gameList = MutableLiveData<GameList>()
    val top20gameList = MutableLiveData<ArrayList<Game>>()

    fun getAllGames() {
        Coroutines.io {
            // Unreachable server: nothing is posted, as for a null body.
            val response = try { gamesRepository.listGames() } catch (e: IOException) { return@io }
            if (response.body() != null) {
                Log.d("repo", "success")
                gameList.postValue(response.body())
            }
        }
    }

    fun getTop20Games() {
        Coroutines.main {
            val response = gamesRepository.listGames()
            if (response.body() != null) {
                Log.d("repo", "success")
                // The sort below reorders this list from the response body in place.
                var games = response.body()?.games
                var finalGamePlaysList: ArrayList<Game> = ArrayList()
                if (games != null)
                {
                    // Most played first
                    games.sortWith(Comparator { game1, game2 ->
                        game2.gamePlays.compareTo(game1.gamePlays)
                    })
                    // This caps the copy at 20: with 35 games, indices 0–19 are added; with 5, all
                    // five are.
                    for (i in 0 until games.size)
                    {
                        if (i == 20) break
                        finalGamePlaysList.add(games[i])
                    }
                }
                // If games is null, an empty list is still posted.
                top20gameList.postValue(finalGamePlaysList)
            }
        }
    }
}
