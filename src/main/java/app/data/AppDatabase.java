/*
 * Opens the SQLite file "tv.db" at schema version 1 and creates the Site and Track tables the
 * first time it is opened. It hands out one SiteDao and one TrackDao, and both share a single
 * RoomDatabase built on the writable database.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

/**
 * The app's SQLite file with the Site and Track tables, and the DAOs over it.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Field initializers run right after super(...) returns, so the helper already has its file
     * name and version when getWritableDatabase opens the file, calling onCreate on first open.
     */
    private final RoomDatabase database = new RoomDatabase(getWritableDatabase());
    private final SiteDao siteDao = new SiteDaoImpl(database);
    private final TrackDao trackDao = new TrackDaoImpl(database);

    public AppDatabase(Context context) {
        super(context, "tv.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE `Site` (`key` TEXT NOT NULL PRIMARY KEY, `name` TEXT, `searchable` INTEGER, `changeable` INTEGER, `recordable` INTEGER)");
        db.execSQL("CREATE TABLE `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `group` INTEGER NOT NULL, `track` INTEGER NOT NULL, `player` INTEGER NOT NULL, `key` TEXT, `name` TEXT, `selected` INTEGER NOT NULL, `adaptive` INTEGER NOT NULL)");
    }

    /**
     * Nothing happens on upgrade, so the tables keep the columns they were created with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SiteDao getSiteDao() {
        return siteDao;
    }

    public TrackDao getTrackDao() {
        return trackDao;
    }
}
