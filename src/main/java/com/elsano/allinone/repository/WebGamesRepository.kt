/*
 * Fetches the game list by passing the call straight to the injected GameApi and returning its
 * Retrofit Response unchanged.
 */
package com.elsano.allinone.repository

import com.elsano.allinone.games.GameList
import com.elsano.allinone.interfaces.GameApi
import com.elsano.allinone.utils.SafeApiCall
import retrofit2.Response

class WebGamesRepository(
    private val api: GameApi
) : SafeApiCall() {
    suspend fun listGames() : Response<GameList> {
        return api.listGames()
    }
}
