/*
 * Runs a suspending Retrofit call and maps every outcome, thrown exceptions included, onto Result
 * for callers to branch on.
 */
package com.elsano.allinone.utils

import org.json.JSONObject
import retrofit2.Response

open class SafeApiCall {


    suspend fun <T : Any> safeApiCall(
        call: suspend () -> Response<T>,
        errorMessage: String
    ): Result<T> {
        return try {
            val response = call.invoke()
            if (response.isSuccessful) Result.Success(response.body()!!)
            else {
                // A missing or non-JSON error body throws here, so the catch returns Error
                // instead.
                Result.APIError(errorResponse(JSONObject(response.errorBody()?.string() ?: "")))
            }
        } catch (e: Exception) {
            Result.Error(Exception("$errorMessage: ${e.message}"))
        }
    }

    private fun errorResponse(errorResponse: JSONObject): String {
        return errorResponse.optString("RC")
    }
}
