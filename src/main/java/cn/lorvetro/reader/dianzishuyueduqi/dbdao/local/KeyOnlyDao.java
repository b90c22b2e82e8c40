/*
 * Implements the greenDAO mapping for single-column key tables once, so each subclass only names
 * its table and creates blank entities. Entities expose their key through Keyed. When an insert
 * leaves the id null, the new row id is written back into the entity by updateKeyAfterInsert.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The body shared by the DAOs whose table holds only a nullable Long key in column "_id", which
 * SQLite assigns on insert.
 */
public abstract class KeyOnlyDao<T extends KeyOnlyDao.Keyed> extends AbstractDao<T, Long> {

    public interface Keyed {
        Long getId();

        void setId(Long id);
    }

    public KeyOnlyDao(DaoConfig config) {
        super(config);
    }

    public KeyOnlyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract T newEntity();

    /**
     * Subclasses pass their TABLENAME. For example, "DOWNLOAD_BOOK_INFO" with ifNotExists true
     * runs CREATE TABLE IF NOT EXISTS "DOWNLOAD_BOOK_INFO" ("_id" INTEGER PRIMARY KEY ); .
     */
    static void createTable(Database db, boolean ifNotExists, String tablename) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + tablename + "\" (\"_id\" INTEGER PRIMARY KEY );");
    }

    static void dropTable(Database db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // A prepared statement can be reused, so its bindings are cleared first; otherwise a null
        // id would keep the id bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite's INTEGER PRIMARY KEY picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is the only column,
        // at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    /**
     * Writes the row id back into the entity, so later updates and deletes can find the row by its
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this does not handle a null entity and throws NullPointerException on one.
     */
    @Override
    public boolean hasKey(T entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
