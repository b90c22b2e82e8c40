/*
 * Binds DownloadMusicInfo to a one-column table. It gives KeyOnlyDao its table name and an entity
 * factory, and KeyOnlyDao does all the binding and reading.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import cn.lorvetro.reader.dianzishuyueduqi.bean.DownloadMusicInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DownloadMusicInfo to table DOWNLOAD_MUSIC_INFO, which holds its key alone.
 */
public class DownloadMusicInfoDao extends KeyOnlyDao<DownloadMusicInfo> {

    public static final String TABLENAME = "DOWNLOAD_MUSIC_INFO";

    public static class Properties {
        /**
         * Ordinal 0 and column _id match the position KeyOnlyDao binds and reads; true marks it as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DownloadMusicInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadMusicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passes TABLENAME to KeyOnlyDao's shared SQL builder; with ifNotExists true, an existing
     * table is left as it is.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Gives KeyOnlyDao.readEntity a fresh object to fill from the cursor.
     */
    @Override
    protected DownloadMusicInfo newEntity() {
        return new DownloadMusicInfo();
    }
}
