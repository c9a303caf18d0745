/*
 * Models a call outcome as success with data, an API error code, or an exception.
 */
package com.elsano.allinone.utils

sealed class Result<out T : Any>{
    data class Success<out T: Any>(val data: T): Result<T>()
    data class APIError(val code: String) : Result<Nothing>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
