/*
 * Room access to the web_apps table of Apps rows: a blocking read of every row, an insert, and
 * deletes by entity or id.
 */
package com.elsano.allinone.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.elsano.allinone.models.Apps

@Dao
interface MyWebAppsDAO {

    @Query("SELECT * FROM web_apps")
    fun getWebApps(): MutableList<Apps>

    @Insert
    suspend fun insert(apps: Apps): Long

    @Delete
    suspend fun deleteApp(app: Apps)

    /**
     * Returns how many rows were removed; an id with no matching row gives 0.
     */
    @Query("DELETE FROM web_apps WHERE id = :id")
    suspend fun delete(id:Int?):Int

}
