/*
 * Maps AlbumLastChapterBean objects to the four-column xmly_last_album_table for greenDAO, keyed
 * by a nullable Long albumId stored in _id. Ordinals 0 to 3 in Properties, the createTable
 * columns, bind parameters 1 to 4 and cursor offsets 0 to 3 all follow the same order. Because the
 * key can be null, an insert may leave the key choice to SQLite, and updateKeyAfterInsert copies
 * the generated row id back. hasKey then reports whether a key is present.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumLastChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AlbumLastChapterBeanDao extends AbstractDao<AlbumLastChapterBean, Long> {

    public static final String TABLENAME = "xmly_last_album_table";

    /**
     * Properties of entity AlbumLastChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not albumId, and queries built from this property use that
         * name.
         */
        public final static Property AlbumId = new Property(0, Long.class, "albumId", true, "_id");
        public final static Property AlbumTitle = new Property(1, String.class, "albumTitle", false, "ALBUM_TITLE");
        public final static Property TrackId = new Property(2, Long.class, "trackId", false, "TRACK_ID");
        public final static Property TrackTitle = new Property(3, String.class, "trackTitle", false, "TRACK_TITLE");
    }


    public AlbumLastChapterBeanDao(DaoConfig config) {
        super(config);
    }

    public AlbumLastChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so inserting a NULL key makes SQLite assign
        // the next rowid. TRACK_ID is nullable too, unlike the numeric columns of the album table.
        db.execSQL("CREATE TABLE " + constraint + "\"xmly_last_album_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: albumId
                "\"ALBUM_TITLE\" TEXT," + // 1: albumTitle
                "\"TRACK_ID\" INTEGER," + // 2: trackId
                "\"TRACK_TITLE\" TEXT);"); // 3: trackTitle
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xmly_last_album_table\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumLastChapterBean entity) {
        // All four fields are skipped when null, including albumId, so each parameter must start
        // from NULL rather than keep the last entity's value. A null albumId therefore inserts as
        // NULL, and SQLite picks the key.
        stmt.clearBindings();

        Long albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindLong(1, albumId);
        }

        String albumTitle = entity.getAlbumTitle();
        if (albumTitle != null) {
            stmt.bindString(2, albumTitle);
        }

        Long trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindLong(3, trackId);
        }

        String trackTitle = entity.getTrackTitle();
        if (trackTitle != null) {
            stmt.bindString(4, trackTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumLastChapterBean entity) {
        // Applies the same four bindings as the DatabaseStatement overload, for an Android
        // SQLiteStatement.
        stmt.clearBindings();

        Long albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindLong(1, albumId);
        }

        String albumTitle = entity.getAlbumTitle();
        if (albumTitle != null) {
            stmt.bindString(2, albumTitle);
        }

        Long trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindLong(3, trackId);
        }

        String trackTitle = entity.getTrackTitle();
        if (trackTitle != null) {
            stmt.bindString(4, trackTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike the album table's readKey, this maps NULL to a null Long, though as the rowid
        // alias a stored _id is never NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AlbumLastChapterBean readEntity(Cursor cursor, int offset) {
        // Every column is null-checked because all four fields are boxed numbers or strings. For
        // example, a row whose TRACK_ID is NULL yields a null trackId rather than 0.
        AlbumLastChapterBean entity = new AlbumLastChapterBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // albumId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumTitle
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // trackId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // trackTitle
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AlbumLastChapterBean entity, int offset) {
        // Overwrites all four fields of an existing instance, in ordinal order.
        entity.setAlbumId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbumTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrackId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTrackTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Long updateKeyAfterInsert(AlbumLastChapterBean entity, long rowId) {
        // After an insert where albumId was null, this stores the generated rowid, for example 7,
        // so later updates and deletes of the same object target row 7.
        entity.setAlbumId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumLastChapterBean entity) {
        if (entity != null) {
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlbumLastChapterBean entity) {
        // True once albumId is set, either by the caller or by updateKeyAfterInsert. greenDAO's
        // save() uses this to decide between update, when a key is present, and insert otherwise.
        return entity.getAlbumId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
