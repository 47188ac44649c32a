/*
 * Supplies one Room database over the ErrorBookEntity table, stored in the errorbook.db file, and
 * hands out its DAO. getInstance builds the database on its first call and returns that same
 * object afterwards.
 */
package com.zaltabex.module_home.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Version 2 upgrades from version 1 through a migration that Room generates.
 */
@Database(entities = [ErrorBookEntity::class], version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)]
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun errorBookDao(): ErrorBookDao


    companion object {
        private lateinit var instance: AppDatabase
        fun getInstance(context: Context): AppDatabase {
            if (!::instance.isInitialized) {
                synchronized(this) {
                    instance = Room.databaseBuilder(context, AppDatabase::class.java, "errorbook.db")
                        .build()
                }
            }
            return instance
        }
    }
}
