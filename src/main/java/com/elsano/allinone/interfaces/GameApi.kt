/*
 * Retrofit endpoint for fetching the game list; callers must check the Response for HTTP errors.
 */
package com.elsano.allinone.interfaces

import com.elsano.allinone.games.GameList
import retrofit2.Response
import retrofit2.http.GET

interface GameApi {
    @GET("v3/games?id=YOUR_GAMEZOP_PUBLISHER_ID&lang=en")
    suspend fun listGames(): Response<GameList>
}
