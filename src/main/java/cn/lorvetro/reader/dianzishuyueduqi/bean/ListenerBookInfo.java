/*
 * Holds a listened book's id and title, plus a list of its ListenerMusicInfo rows that is loaded
 * lazily through a DaoSession. The DAO calls __setDaoSession when it attaches the entity.
 * getMusics then queries the rows by this book's id and caches them in musics.
 */
package cn.lorvetro.reader.dianzishuyueduqi.bean;

import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.DaoSession;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.ListenerMusicInfoDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A book being listened to; its musics are the ListenerMusicInfo rows whose book_id is its id.
 */
public class ListenerBookInfo {

    /**
     * The key; a music row belongs to this book when its book_id equals this value.
     */
    private String id;
    private String title;
    private List<ListenerMusicInfo> musics;
    /**
     * transient, so the session is not serialized with the book; it stays null until a DAO
     * attaches the entity, and getMusics throws while it is.
     */
    private transient DaoSession daoSession;

    public ListenerBookInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public ListenerBookInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolved from the database on first access; resetMusics makes the next access read it again.
     */
    public List<ListenerMusicInfo> getMusics() {
        if (musics == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ListenerMusicInfoDao targetDao = daoSession.getListenerMusicInfoDao();
            List<ListenerMusicInfo> musicsNew = targetDao._queryListenerBookInfo_Musics(id);
            // The query runs outside the lock, so two threads may both run it; the second null
            // check keeps whichever list was stored first.
            synchronized (this) {
                if (musics == null) {
                    musics = musicsNew;
                }
            }
        }
        return musics;
    }

    public synchronized void resetMusics() {
        musics = null;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
