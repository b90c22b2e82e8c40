/*
 * Maps ListenerMusicInfo to a ten-column row and back, and answers the book-to-tracks query that
 * ListenerBookInfo.getMusics runs. Writes go through bindValues, which binds the fields to
 * parameters 1 to 10 in column order. Reads go through the two readEntity methods, which take the
 * same columns from a cursor starting at an offset. After an insert, the new row id is written
 * into the entity. The book query is built once per DAO, then copied for each thread and given the
 * book id on every call.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerMusicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Maps ListenerMusicInfo to table LISTENER_MUSIC_INFO. The key is a nullable Long that SQLite
 * assigns on insert; BOOK_ID ties a row to its ListenerBookInfo.
 */
public class ListenerMusicInfoDao extends AbstractDao<ListenerMusicInfo, Long> {

    public static final String TABLENAME = "LISTENER_MUSIC_INFO";

    /**
     * Properties of entity ListenerMusicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give each field's column position: bindValues uses ordinal + 1 as the
         * parameter index, and readEntity reads column offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column that the musics query filters on.
         */
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Book_title = new Property(2, String.class, "book_title", false, "BOOK_TITLE");
        public final static Property Data_id = new Property(3, String.class, "data_id", false, "DATA_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Book_chapter_status = new Property(5, String.class, "book_chapter_status", false, "BOOK_CHAPTER_STATUS");
        public final static Property ListenerStatus = new Property(6, int.class, "listenerStatus", false, "LISTENER_STATUS");
        public final static Property Duration = new Property(7, int.class, "duration", false, "DURATION");
        public final static Property Progress = new Property(8, int.class, "progress", false, "PROGRESS");
        public final static Property PathOnline = new Property(9, String.class, "pathOnline", false, "PATH_ONLINE");
    }

    /**
     * Built on first use and then reused; it holds the WHERE condition with its parameter still to
     * be set.
     */
    private Query<ListenerMusicInfo> listenerBookInfo_MusicsQuery;

    public ListenerMusicInfoDao(DaoConfig config) {
        super(config);
    }

    public ListenerMusicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it NULL. The
        // three int columns are NOT NULL because their fields are primitives and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LISTENER_MUSIC_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"BOOK_TITLE\" TEXT," + // 2: book_title
                "\"DATA_ID\" TEXT," + // 3: data_id
                "\"TITLE\" TEXT," + // 4: title
                "\"BOOK_CHAPTER_STATUS\" TEXT," + // 5: book_chapter_status
                "\"LISTENER_STATUS\" INTEGER NOT NULL ," + // 6: listenerStatus
                "\"DURATION\" INTEGER NOT NULL ," + // 7: duration
                "\"PROGRESS\" INTEGER NOT NULL ," + // 8: progress
                "\"PATH_ONLINE\" TEXT);"); // 9: pathOnline
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTENER_MUSIC_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListenerMusicInfo entity) {
        // Clears the previous entity's bindings, so any null field below stays NULL instead of
        // keeping an old value.
        stmt.clearBindings();

        // A null id is left unbound so SQLite assigns the key; a set id writes to that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }

        String book_title = entity.getBook_title();
        if (book_title != null) {
            stmt.bindString(3, book_title);
        }

        String data_id = entity.getData_id();
        if (data_id != null) {
            stmt.bindString(4, data_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String book_chapter_status = entity.getBook_chapter_status();
        if (book_chapter_status != null) {
            stmt.bindString(6, book_chapter_status);
        }

        // The int fields are bound without a null check because a primitive cannot be null; 0 is
        // written as 0, not NULL.
        stmt.bindLong(7, entity.getListenerStatus());

        stmt.bindLong(8, entity.getDuration());

        stmt.bindLong(9, entity.getProgress());

        // pathOnline is parameter 10, the last column.
        String pathOnline = entity.getPathOnline();
        if (pathOnline != null) {
            stmt.bindString(10, pathOnline);
        }
    }

    /**
     * Wraps the raw statement so that both overloads share the binding code above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListenerMusicInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ListenerMusicInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which is also the column order. With offset 3,
        // for example, book_id comes from cursor column 4 and progress from column 11. The int
        // columns are read without a null check because the table forbids NULL there.
        ListenerMusicInfo entity = new ListenerMusicInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // book_title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // book_chapter_status
                cursor.getInt(offset + 6), // listenerStatus
                cursor.getInt(offset + 7), // duration
                cursor.getInt(offset + 8), // progress
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // pathOnline
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListenerMusicInfo entity, int offset) {
        // Refills an object that already exists from the same columns, so callers holding that
        // instance see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBook_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBook_chapter_status(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setListenerStatus(cursor.getInt(offset + 6));
        entity.setDuration(cursor.getInt(offset + 7));
        entity.setProgress(cursor.getInt(offset + 8));
        entity.setPathOnline(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * Stores rowId in the entity and returns it as the key; in this table _id is an INTEGER
     * PRIMARY KEY, so it is the same value as SQLite's rowid.
     */
    @Override
    protected final Long updateKeyAfterInsert(ListenerMusicInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity and also for one not yet inserted, whose id is still null.
     */
    @Override
    public Long getKey(ListenerMusicInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException on a null entity; a non-null entity with no id counts as having
     * no key.
     */
    @Override
    public boolean hasKey(ListenerMusicInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "musics" to-many relationship of ListenerBookInfo.
     */
    public List<ListenerMusicInfo> _queryListenerBookInfo_Musics(String book_id) {
        // The lock lets one thread build and store the shared query; after that the check fails
        // and the stored query is reused.
        synchronized (this) {
            if (listenerBookInfo_MusicsQuery == null) {
                QueryBuilder<ListenerMusicInfo> queryBuilder = queryBuilder();
                // eq(null) puts a placeholder parameter for BOOK_ID into the WHERE clause; the
                // real value is set on each call below.
                queryBuilder.where(Properties.Book_id.eq(null));
                listenerBookInfo_MusicsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by this thread, so setting the parameter here does
        // not change a query another thread is running.
        Query<ListenerMusicInfo> query = listenerBookInfo_MusicsQuery.forCurrentThread();
        // Index 0 is the query's only parameter, the BOOK_ID placeholder.
        query.setParameter(0, book_id);
        // Loads every matching row at once; with no ORDER BY, the rows come in no set order.
        return query.list();
    }

}
