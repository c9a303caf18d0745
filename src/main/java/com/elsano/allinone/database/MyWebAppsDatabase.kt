/*
 * Room database holding Apps entities at schema version 2. getInstance builds it on the first call
 * and returns that same instance afterwards, and callers reach the table through myWebAppsDao.
 */
package com.elsano.allinone.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.elsano.allinone.models.Apps
import com.elsano.allinone.models.Constant

@Database(entities = [Apps::class], version = 2)
abstract class MyWebAppsDatabase : RoomDatabase() {

    abstract fun myWebAppsDao(): MyWebAppsDAO

    companion object {
        private var instance: MyWebAppsDatabase? = null

        fun getInstance(context: Context):MyWebAppsDatabase {

         if (instance == null) {

             instance = Room.databaseBuilder(context,MyWebAppsDatabase::class.java,Constant.WEBAPPS_DATABASE_NAME)
                 .build()
         }
            return instance!!
        }
    }
}
