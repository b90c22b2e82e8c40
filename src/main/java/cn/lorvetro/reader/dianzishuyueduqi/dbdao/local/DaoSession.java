/*
 * Builds the DAOs of seven entities from a map of prepared configs, one per DAO class. Each DAO is
 * registered under its entity class so the session's generic methods can find it. Four DAOs are
 * also kept in fields with getters; the three key-only DAOs have no getter here. Every DAO gets a
 * cloned config, so the identity scope set up for this session leaves the map's shared entries
 * untouched.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao.local;

import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumCloneTable;
import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumLastChapterBean;
import cn.lorvetro.reader.dianzishuyueduqi.bean.DownloadBookInfo;
import cn.lorvetro.reader.dianzishuyueduqi.bean.DownloadMusicInfo;
import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerBookInfo;
import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerMusicInfo;
import cn.lorvetro.reader.dianzishuyueduqi.bean.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity of DaoMaster's schema, each with its own copy of the registered config
 * and an identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    private final AlbumCloneTableDao albumCloneTableDao;
    private final AlbumLastChapterBeanDao albumLastChapterBeanDao;
    private final ListenerBookInfoDao listenerBookInfoDao;
    private final ListenerMusicInfoDao listenerMusicInfoDao;

    /**
     * The map must hold an entry for each of the seven DAO classes; a missing entry makes config
     * call clone on null and throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The four DAOs that have getters are built first, so the same instances are both returned
        // by the getters and registered below.
        albumCloneTableDao = new AlbumCloneTableDao(config(daoConfigMap, AlbumCloneTableDao.class, type), this);
        albumLastChapterBeanDao = new AlbumLastChapterBeanDao(config(daoConfigMap, AlbumLastChapterBeanDao.class, type), this);
        listenerBookInfoDao = new ListenerBookInfoDao(config(daoConfigMap, ListenerBookInfoDao.class, type), this);
        listenerMusicInfoDao = new ListenerMusicInfoDao(config(daoConfigMap, ListenerMusicInfoDao.class, type), this);

        registerDao(AlbumCloneTable.class, albumCloneTableDao);
        registerDao(AlbumLastChapterBean.class, albumLastChapterBeanDao);
        registerDao(DownloadBookInfo.class, new DownloadBookInfoDao(config(daoConfigMap, DownloadBookInfoDao.class, type), this));
        registerDao(DownloadMusicInfo.class, new DownloadMusicInfoDao(config(daoConfigMap, DownloadMusicInfoDao.class, type), this));
        registerDao(ListenerBookInfo.class, listenerBookInfoDao);
        registerDao(ListenerMusicInfo.class, listenerMusicInfoDao);
        registerDao(Music.class, new MusicDao(config(daoConfigMap, MusicDao.class, type), this));
    }

    /**
     * Clones before initIdentityScope, so each session gets its own identity scope instead of
     * setting one on the config held in the shared map.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public AlbumCloneTableDao getAlbumCloneTableDao() {
        return albumCloneTableDao;
    }

    public AlbumLastChapterBeanDao getAlbumLastChapterBeanDao() {
        return albumLastChapterBeanDao;
    }

    public ListenerBookInfoDao getListenerBookInfoDao() {
        return listenerBookInfoDao;
    }

    public ListenerMusicInfoDao getListenerMusicInfoDao() {
        return listenerMusicInfoDao;
    }
}
