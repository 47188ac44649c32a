/*
 * Keeps one lazily built Room database, created on first use from the bundled dupin.db asset, and
 * hands out a DAO for each of its two tables. A version change wipes and rebuilds the data rather
 * than migrating it. Main-thread queries are allowed, so callers may query synchronously.
 */
package com.zaltabex.module_host.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DuPinKownBean::class, CopyDuPinKownBean::class], version = 1)
abstract class MyDataBase : RoomDatabase() {
    companion object {

        private var instance: MyDataBase? = null

        fun get(context: Context): MyDataBase {
            if (instance == null) {
                instance = Room.databaseBuilder(context, MyDataBase::class.java, "dupinknow")
                    .createFromAsset("dupin.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .addCallback(object : RoomDatabase.Callback() {})
                    .build()
            }
            return instance!!
        }
    }

    abstract fun dupinkownDao(): DuPinKownDao
    abstract fun copydupinkownDao(): CopyDuPinKownDao

}
