/*
 * Gives greenDAO access to the MUSIC table, whose only column is the Long primary key id, stored
 * as _id. createTable and dropTable pass this table's name to the static helpers of KeyOnlyDao.
 * newEntity supplies the blank Music that KeyOnlyDao asks for.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import cn.lorvetro.reader.dianzishuyueduqi.bean.Music;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Music to table MUSIC, which holds its key alone.
 */
public class MusicDao extends KeyOnlyDao<Music> {

    public static final String TABLENAME = "MUSIC";

    public static class Properties {
        /**
         * The arguments are the ordinal 0, the Java type, the entity field "id", true for primary
         * key, and the column name "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MusicDao(DaoConfig config) {
        super(config);
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected Music newEntity() {
        return new Music();
    }
}
