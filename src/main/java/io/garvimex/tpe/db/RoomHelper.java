/*
 * Lazily builds a single Room database named tpe.db and hands the same instance to every caller in
 * the process.
 */
package io.garvimex.tpe.db;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the process's one database.
 */
public class RoomHelper {

    private static final String DATABASE_NAME = "tpe.db";

    private static RoomHelper instance;

    private final AppDatabase db;

    private RoomHelper(final Context context) {
        // Uses the application context so the database does not keep an activity alive; the
        // context passed in later calls is ignored.
        db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
    }

    public static synchronized RoomHelper getInstance(final Context context) {
        // synchronized stops two threads from building two databases on first use.
        if (instance == null) {
            instance = new RoomHelper(context);
        }
        return instance;
    }

    public AppDatabase getDb() {
        return db;
    }
}
