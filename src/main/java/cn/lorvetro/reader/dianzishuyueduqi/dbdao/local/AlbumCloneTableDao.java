/*
 * Maps AlbumCloneTable objects to rows of the xmly_album_table SQLite table for greenDAO, keyed by
 * a primitive long id. Five places follow one order, 0 to 17: the Properties ordinals, the column
 * list in createTable, the bind indexes in both bindValues overloads, the cursor offsets in both
 * readEntity overloads, and readKey. Each bind index is one above its ordinal because statement
 * parameters start at 1. greenDAO calls bindValues when it writes an entity and readEntity or
 * readKey when it loads rows, then calls updateKeyAfterInsert once an insert returns a row id.
 * Adding or moving a column means editing all of these places in step.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumCloneTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AlbumCloneTableDao extends AbstractDao<AlbumCloneTable, Long> {

    /**
     * createTable and dropTable repeat this name as literals rather than reading this constant, so
     * a rename has to touch all three.
     */
    public static final String TABLENAME = "xmly_album_table";

    /**
     * Properties of entity AlbumCloneTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is the lowercase id while every other
         * column is upper-case. QueryBuilder conditions built from these properties use the column
         * name given here, so it has to match the name in createTable.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property AlbumTitle = new Property(1, String.class, "albumTitle", false, "ALBUM_TITLE");
        public final static Property AlbumTags = new Property(2, String.class, "albumTags", false, "ALBUM_TAGS");
        public final static Property AlbumIntro = new Property(3, String.class, "albumIntro", false, "ALBUM_INTRO");
        public final static Property CoverUrlMiddle = new Property(4, String.class, "coverUrlMiddle", false, "COVER_URL_MIDDLE");
        public final static Property PlayCount = new Property(5, long.class, "playCount", false, "PLAY_COUNT");
        public final static Property FavoriteCount = new Property(6, long.class, "favoriteCount", false, "FAVORITE_COUNT");
        public final static Property IncludeTrackCount = new Property(7, long.class, "includeTrackCount", false, "INCLUDE_TRACK_COUNT");
        public final static Property IsFinished = new Property(8, int.class, "isFinished", false, "IS_FINISHED");
        /**
         * Stored in an INTEGER column: bindValues writes 1 or 0, and readEntity turns any non-zero
         * value back into true.
         */
        public final static Property CanDownload = new Property(9, boolean.class, "canDownload", false, "CAN_DOWNLOAD");
        public final static Property CategoryId = new Property(10, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ExpectedRevenue = new Property(11, String.class, "expectedRevenue", false, "EXPECTED_REVENUE");
        public final static Property AblumLocalStatus = new Property(12, String.class, "ablumLocalStatus", false, "ABLUM_LOCAL_STATUS");
        public final static Property DownloadStatu = new Property(13, String.class, "downloadStatu", false, "DOWNLOAD_STATU");
        public final static Property Remark1 = new Property(14, String.class, "remark1", false, "REMARK1");
        public final static Property Remark2 = new Property(15, String.class, "remark2", false, "REMARK2");
        public final static Property Remark3 = new Property(16, String.class, "remark3", false, "REMARK3");
        public final static Property HistoryLastPlayTime = new Property(17, long.class, "historyLastPlayTime", false, "HISTORY_LAST_PLAY_TIME");
    }


    /**
     * Both constructors hand greenDAO the DaoConfig built by DaoMaster.registerDaoClass; the
     * session form also links the DAO to its DaoSession.
     */
    public AlbumCloneTableDao(DaoConfig config) {
        super(config);
    }

    public AlbumCloneTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false it fails if the table is already there, and
        // DaoMaster.OpenHelper.onCreate calls it that way.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column is INTEGER PRIMARY KEY, so SQLite uses it as the rowid. The other numeric
        // columns are NOT NULL because they come from primitive fields, while every text column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"xmly_album_table\" (" + //
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ALBUM_TITLE\" TEXT," + // 1: albumTitle
                "\"ALBUM_TAGS\" TEXT," + // 2: albumTags
                "\"ALBUM_INTRO\" TEXT," + // 3: albumIntro
                "\"COVER_URL_MIDDLE\" TEXT," + // 4: coverUrlMiddle
                "\"PLAY_COUNT\" INTEGER NOT NULL ," + // 5: playCount
                "\"FAVORITE_COUNT\" INTEGER NOT NULL ," + // 6: favoriteCount
                "\"INCLUDE_TRACK_COUNT\" INTEGER NOT NULL ," + // 7: includeTrackCount
                "\"IS_FINISHED\" INTEGER NOT NULL ," + // 8: isFinished
                "\"CAN_DOWNLOAD\" INTEGER NOT NULL ," + // 9: canDownload
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 10: categoryId
                "\"EXPECTED_REVENUE\" TEXT," + // 11: expectedRevenue
                "\"ABLUM_LOCAL_STATUS\" TEXT," + // 12: ablumLocalStatus
                "\"DOWNLOAD_STATU\" TEXT," + // 13: downloadStatu
                "\"REMARK1\" TEXT," + // 14: remark1
                "\"REMARK2\" TEXT," + // 15: remark2
                "\"REMARK3\" TEXT," + // 16: remark3
                "\"HISTORY_LAST_PLAY_TIME\" INTEGER NOT NULL );"); // 17: historyLastPlayTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error;
        // DaoMaster.DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xmly_album_table\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumCloneTable entity) {
        // Clearing first matters because greenDAO reuses prepared statements. A null string is
        // skipped below, so without this its parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        // The id is a primitive and is always bound, so an insert stores exactly the id the entity
        // holds rather than letting SQLite choose one.
        stmt.bindLong(1, entity.getId());

        String albumTitle = entity.getAlbumTitle();
        // Each string column is bound only when non-null. For example, a null albumTitle leaves
        // parameter 2 cleared, so ALBUM_TITLE is written as NULL.
        if (albumTitle != null) {
            stmt.bindString(2, albumTitle);
        }

        String albumTags = entity.getAlbumTags();
        if (albumTags != null) {
            stmt.bindString(3, albumTags);
        }

        String albumIntro = entity.getAlbumIntro();
        if (albumIntro != null) {
            stmt.bindString(4, albumIntro);
        }

        String coverUrlMiddle = entity.getCoverUrlMiddle();
        if (coverUrlMiddle != null) {
            stmt.bindString(5, coverUrlMiddle);
        }
        // Counts are bound directly as longs; the int fields isFinished and categoryId widen to
        // long unchanged.
        stmt.bindLong(6, entity.getPlayCount());
        stmt.bindLong(7, entity.getFavoriteCount());
        stmt.bindLong(8, entity.getIncludeTrackCount());
        stmt.bindLong(9, entity.getIsFinished());
        // The boolean becomes 1L for true and 0L for false, which readEntity reverses with
        // getShort != 0.
        stmt.bindLong(10, entity.getCanDownload() ? 1L : 0L);
        stmt.bindLong(11, entity.getCategoryId());

        String expectedRevenue = entity.getExpectedRevenue();
        if (expectedRevenue != null) {
            stmt.bindString(12, expectedRevenue);
        }

        String ablumLocalStatus = entity.getAblumLocalStatus();
        if (ablumLocalStatus != null) {
            stmt.bindString(13, ablumLocalStatus);
        }

        String downloadStatu = entity.getDownloadStatu();
        if (downloadStatu != null) {
            stmt.bindString(14, downloadStatu);
        }

        String remark1 = entity.getRemark1();
        if (remark1 != null) {
            stmt.bindString(15, remark1);
        }

        String remark2 = entity.getRemark2();
        if (remark2 != null) {
            stmt.bindString(16, remark2);
        }

        String remark3 = entity.getRemark3();
        if (remark3 != null) {
            stmt.bindString(17, remark3);
        }
        // Parameter 18 is the last one and matches ordinal 17, the final column in createTable.
        stmt.bindLong(18, entity.getHistoryLastPlayTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumCloneTable entity) {
        // Binds exactly as the DatabaseStatement overload does, parameter for parameter, but for a
        // plain Android SQLiteStatement. Keep the two in step when columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String albumTitle = entity.getAlbumTitle();
        if (albumTitle != null) {
            stmt.bindString(2, albumTitle);
        }

        String albumTags = entity.getAlbumTags();
        if (albumTags != null) {
            stmt.bindString(3, albumTags);
        }

        String albumIntro = entity.getAlbumIntro();
        if (albumIntro != null) {
            stmt.bindString(4, albumIntro);
        }

        String coverUrlMiddle = entity.getCoverUrlMiddle();
        if (coverUrlMiddle != null) {
            stmt.bindString(5, coverUrlMiddle);
        }
        stmt.bindLong(6, entity.getPlayCount());
        stmt.bindLong(7, entity.getFavoriteCount());
        stmt.bindLong(8, entity.getIncludeTrackCount());
        stmt.bindLong(9, entity.getIsFinished());
        stmt.bindLong(10, entity.getCanDownload() ? 1L : 0L);
        stmt.bindLong(11, entity.getCategoryId());

        String expectedRevenue = entity.getExpectedRevenue();
        if (expectedRevenue != null) {
            stmt.bindString(12, expectedRevenue);
        }

        String ablumLocalStatus = entity.getAblumLocalStatus();
        if (ablumLocalStatus != null) {
            stmt.bindString(13, ablumLocalStatus);
        }

        String downloadStatu = entity.getDownloadStatu();
        if (downloadStatu != null) {
            stmt.bindString(14, downloadStatu);
        }

        String remark1 = entity.getRemark1();
        if (remark1 != null) {
            stmt.bindString(15, remark1);
        }

        String remark2 = entity.getRemark2();
        if (remark2 != null) {
            stmt.bindString(16, remark2);
        }

        String remark3 = entity.getRemark3();
        if (remark3 != null) {
            stmt.bindString(17, remark3);
        }
        stmt.bindLong(18, entity.getHistoryLastPlayTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets greenDAO read this entity from a wider cursor. For example, in a join
        // where this entity's columns start at index 5, the key is read from index 5.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AlbumCloneTable readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, with arguments in ordinal order.
        // For text columns isNull is checked first so that SQL NULL becomes Java null, while the
        // NOT NULL numeric columns are read directly. With offset 3, historyLastPlayTime comes
        // from cursor column 20.
        AlbumCloneTable entity = new AlbumCloneTable( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumTitle
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // albumTags
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumIntro
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverUrlMiddle
                cursor.getLong(offset + 5), // playCount
                cursor.getLong(offset + 6), // favoriteCount
                cursor.getLong(offset + 7), // includeTrackCount
                cursor.getInt(offset + 8), // isFinished
                cursor.getShort(offset + 9) != 0, // canDownload
                cursor.getInt(offset + 10), // categoryId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // expectedRevenue
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ablumLocalStatus
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // downloadStatu
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark1
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remark2
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark3
                cursor.getLong(offset + 17) // historyLastPlayTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AlbumCloneTable entity, int offset) {
        // Refills an existing object instead of allocating a new one, overwriting every field
        // including the id.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAlbumTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbumTags(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrlMiddle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayCount(cursor.getLong(offset + 5));
        entity.setFavoriteCount(cursor.getLong(offset + 6));
        entity.setIncludeTrackCount(cursor.getLong(offset + 7));
        entity.setIsFinished(cursor.getInt(offset + 8));
        // Uses the same 1/0 decoding as the constructor path: a stored 1 gives true and 0 gives
        // false.
        entity.setCanDownload(cursor.getShort(offset + 9) != 0);
        entity.setCategoryId(cursor.getInt(offset + 10));
        entity.setExpectedRevenue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAblumLocalStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDownloadStatu(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemark2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark3(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHistoryLastPlayTime(cursor.getLong(offset + 17));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Long updateKeyAfterInsert(AlbumCloneTable entity, long rowId) {
        // Writes the row id returned by SQLite back into the entity. Because id is the INTEGER
        // PRIMARY KEY, it is the rowid, so after a successful insert this equals the id that was
        // bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumCloneTable entity) {
        // Returns null only for a null entity. Otherwise it boxes the primitive id, so a non-null
        // entity never reports a missing key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlbumCloneTable entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update() on this entity type, matching rows by the id key.
        return true;
    }

}
