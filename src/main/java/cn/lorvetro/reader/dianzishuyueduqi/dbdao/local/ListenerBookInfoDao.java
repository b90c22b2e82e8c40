/*
 * Maps each ListenerBookInfo to a two-column row and back, with the text id as primary key. The
 * DAO gives every entity it attaches its session, which ListenerBookInfo.getMusics needs to load
 * the book's tracks. Because the key is text and not the rowid, nothing is filled in on insert.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerBookInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ListenerBookInfo to table LISTENER_BOOK_INFO. The key is the album id as text, set by the
 * caller.
 */
public class ListenerBookInfoDao extends AbstractDao<ListenerBookInfo, String> {

    public static final String TABLENAME = "LISTENER_BOOK_INFO";

    /**
     * Properties of entity ListenerBookInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    /**
     * Null when the one-argument constructor is used; entities attached then get a null session,
     * and their getMusics throws.
     */
    private DaoSession daoSession;

    public ListenerBookInfoDao(DaoConfig config) {
        super(config);
    }

    public ListenerBookInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can hand it to each entity.
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an insert whose id is null leaves parameter 1
        // unbound and fails the constraint; TITLE may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"LISTENER_BOOK_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT);"); // 1: title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTENER_BOOK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListenerBookInfo entity) {
        // Clears the previous bindings first, so a null field is written as NULL rather than the
        // value bound for an earlier entity.
        stmt.clearBindings();

        // Parameter 1 is ID and parameter 2 is TITLE, matching the column order in createTable.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListenerBookInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Gives every entity this DAO attaches the session, so its getMusics can query the tracks
     * later.
     */
    @Override
    protected final void attachEntity(ListenerBookInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ListenerBookInfo readEntity(Cursor cursor, int offset) {
        // Columns are read by position from offset: offset + 0 is ID and offset + 1 is TITLE; a
        // SQL NULL becomes a Java null.
        ListenerBookInfo entity = new ListenerBookInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListenerBookInfo entity, int offset) {
        // Overwrites both fields of an object that already exists, so anyone holding that instance
        // sees the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ListenerBookInfo entity, long rowId) {
        // The key is the text id the caller set, not the rowid.
        return entity.getId();
    }

    @Override
    public String getKey(ListenerBookInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException on a null entity, while getKey returns null for one.
     */
    @Override
    public boolean hasKey(ListenerBookInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
