/*
 * Holds one Room database of favorite channels for the whole process, built on the first request.
 */
package com.app.solodroidstreamjson.databases.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.solodroidstreamjson.models.Channel;

/**
 * Favorites database. Adapters read it while binding rows, so queries run on the main thread.
 */
@Database(entities = {Channel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract DAO get();

    // synchronized stops two threads from each building an instance. The application context keeps
    // the database from holding on to an Activity.
    public static synchronized AppDatabase getDb(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "favorite.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
