/*
 * Holds the app's Room database as one shared instance per process, and declares the migrations
 * applied when an older file is opened. getInstance builds the database once, under a class lock,
 * and registers the three migrations. Callers then reach the tables only through getMfDao. The
 * migrations add the columns that the version 3 schema expects in recent_schemes and user.
 */
package com.valnodor.dynamiwrap.data.local.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

abstract public class MFDataBase extends RoomDatabase {

    public abstract MfDao getMfDao();
    /**
     * Volatile so that a thread seeing it non-null also sees the fully built database. getInstance
     * reads it twice for double-checked locking.
     */
    private static volatile MFDataBase instance = null;

    static MFDataBase getInstance(Context context){
        if(instance == null){
            synchronized (MFDataBase.class){
                if(instance == null){
                    // Uses the application context so the instance holds no activity. A context
                    // passed on a later call is ignored. For a version 1 file, Room prefers the
                    // direct 1-to-3 migration over chaining 1-to-2 and 2-to-3. A version with no
                    // migration path has its tables dropped and recreated, and its stored rows are
                    // lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MFDataBase.class, "dynami-wrap-db")
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_1_3)
                            .addMigrations(MIGRATION_2_3)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each added column is nullable or has a default, so existing rows stay valid without
            // being rewritten.
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'openDate' TEXT  DEFAULT null");
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'closeDate' TEXT DEFAULT null");
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'is_recommended' INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'is_Nfo' INTEGER DEFAULT 0");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'user' ADD COLUMN 'client_type' TEXT  DEFAULT null");
        }
    };

    static final Migration MIGRATION_1_3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'openDate' TEXT  DEFAULT null");
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'closeDate' TEXT DEFAULT null");
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'is_recommended' INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE 'recent_schemes' ADD COLUMN 'is_Nfo' INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE 'user' ADD COLUMN 'client_type' TEXT  DEFAULT null");
        }
    };
}
