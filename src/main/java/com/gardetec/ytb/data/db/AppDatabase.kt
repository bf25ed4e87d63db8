/*
 * Holds one process-wide Room database with a single AskInfo table. It is built lazily on the
 * first getInstance call from the application context, and the repositories reach askInfoDao only
 * through this shared instance.
 */
package com.gardetec.ytb.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.db.dao.AskInfoDao

@Database(entities = [AskInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun askInfoDao(): AskInfoDao

    companion object {
        private const val DATABASE_NAME = "sxb_data_base_db"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The first, unlocked read skips the lock once the database exists. The second check
         * inside synchronized stops two threads that both saw null from building it twice.
         */
        fun getInstance(): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it }
            }
        }

        private fun buildDatabase(): AppDatabase {
            return Room.databaseBuilder(
                YTBApplication.getInstance(),
                AppDatabase::class.java,
                DATABASE_NAME
            ).build()
        }
    }
}
