/*
 * Reads and writes AlbumCloneTable rows, keyed by album id, through one process-wide instance. The
 * instance keeps the Context given to the first getInstance call, and later calls' contexts are
 * ignored. Each operation asks XApplication.getDaoSession for the DAO again rather than holding
 * one.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.manager2;

import android.content.Context;

import cn.lorvetro.reader.dianzishuyueduqi.XApplication;
import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumCloneTable;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.AlbumCloneTableDao;

/**
 * Albums kept in xmly_album_table: the listening history and the favourites.
 */
public class AlbumCloneTableManager {
    private static AlbumCloneTableManager instance;
    private final Context context;

    private AlbumCloneTableManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances.
     */
    public static synchronized AlbumCloneTableManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlbumCloneTableManager(context);
        }
        return instance;
    }

    private AlbumCloneTableDao dao() {
        return XApplication.getDaoSession(context).getAlbumCloneTableDao();
    }

    /**
     * The album's row, or null when it has none.
     */
    public AlbumCloneTable queryBean(long albumId) {
        // load looks up by primary key, so albumId must be the album's id as stored in the row.
        return dao().load(albumId);
    }

    public void insertOrReplaceBean(AlbumCloneTable bean) {
        // A row with the same key is overwritten as a whole, so fields the bean leaves unset
        // replace the stored ones.
        dao().insertOrReplace(bean);
    }
}
