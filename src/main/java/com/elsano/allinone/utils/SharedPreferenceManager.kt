/*
 * Writes strings, integers and booleans into one private preferences file named soshell and can
 * wipe it; every call fetches the file anew and saves with apply, which writes asynchronously.
 */
package com.elsano.allinone.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceManager(context: Context) {
    private val appContext: Context = context

    fun getSharedPreferenceObject(): SharedPreferences {
        return appContext.getSharedPreferences(
            "soshell",
            Context.MODE_PRIVATE
        )
    }

    fun saveStringValue(key: String?, value: String?) {
        // Null or empty values are skipped, so any earlier value under the key is kept.
        if (value != null && value.isNotEmpty() && value != "") {
            val edit: SharedPreferences.Editor = getSharedPreferenceObject().edit()
            edit.putString(key, value)
            edit.apply()
        }
    }

    fun saveIntegerValue(key: String?, value: Int) {
        val edit: SharedPreferences.Editor = getSharedPreferenceObject().edit()
        edit.putInt(key, value)
        edit.apply()
    }

    fun saveBooleanValue(key: String?, value: Boolean) {
        val edit: SharedPreferences.Editor = getSharedPreferenceObject().edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    fun clearUserData() {
        // Clears every key in the file, not only user-related ones.
        getSharedPreferenceObject().edit().clear()?.apply()
    }
}
