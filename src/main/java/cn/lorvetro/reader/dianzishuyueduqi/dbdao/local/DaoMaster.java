/*
 * Sets up the greenDAO database at schema version 4. The DaoMaster constructor registers seven DAO
 * classes, producing the DaoConfig map that every new DaoSession receives. The nested open helpers
 * create or rebuild the tables when Android opens the database file. createAllTables and
 * dropAllTables call each DAO's static table method in the same order as registration.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and the open helpers. Raising it makes the helper run
     * onUpgrade on existing databases, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlbumCloneTableDao.createTable(db, ifNotExists);
        AlbumLastChapterBeanDao.createTable(db, ifNotExists);
        DownloadBookInfoDao.createTable(db, ifNotExists);
        DownloadMusicInfoDao.createTable(db, ifNotExists);
        ListenerBookInfoDao.createTable(db, ifNotExists);
        ListenerMusicInfoDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlbumCloneTableDao.dropTable(db, ifExists);
        AlbumLastChapterBeanDao.dropTable(db, ifExists);
        DownloadBookInfoDao.dropTable(db, ifExists);
        DownloadMusicInfoDao.dropTable(db, ifExists);
        ListenerBookInfoDao.dropTable(db, ifExists);
        ListenerMusicInfoDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means that an existing file at an older version is dropped
        // and recreated before the session is returned.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and continues in the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that DAO's table and columns and stores it in
        // daoConfigMap, which newSession hands to DaoSession as is.
        registerDaoClass(AlbumCloneTableDao.class);
        registerDaoClass(AlbumLastChapterBeanDao.class);
        registerDaoClass(DownloadBookInfoDao.class);
        registerDaoClass(DownloadMusicInfoDao.class);
        registerDaoClass(ListenerBookInfoDao.class);
        registerDaoClass(ListenerMusicInfoDao.class);
        registerDaoClass(MusicDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so entities loaded by key in that
        // session are cached and the same object is returned on repeat loads.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs for a new file, and through
            // DevOpenHelper.onUpgrade right after every table was dropped, so no table exists yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so that a table missing from the old file causes no error. It
            // then rebuilds every table empty, so every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
