/*
 * Saves track progress records through one shared instance, which looks up the app's database
 * session on every call.
 */
package cn.lorvetro.reader.dianzishuyueduqi.dbdao;

import android.content.Context;

import cn.lorvetro.reader.dianzishuyueduqi.XApplication;
import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerMusicInfo;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.ListenerMusicInfoDao;

/**
 * The listening progress of each track.
 */
public class ListenerMusicInfoManager {
    /**
     * Created by the first getInstance call and kept afterwards; later calls ignore their context
     * argument.
     */
    private static ListenerMusicInfoManager instance;
    private final Context context;

    private ListenerMusicInfoManager(Context context) {
        this.context = context;
    }

    public static synchronized ListenerMusicInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new ListenerMusicInfoManager(context);
        }
        return instance;
    }

    /**
     * Fetches the DAO on each call rather than storing it, so every call goes through the session
     * that XApplication holds.
     */
    private ListenerMusicInfoDao dao() {
        return XApplication.getDaoSession(context).getListenerMusicInfoDao();
    }

    public void insertMusic(ListenerMusicInfo music) {
        dao().insert(music);
    }

    /**
     * The row is matched by the record's key, so the id filled in by insertMusic must already be
     * set.
     */
    public void updateMusic(ListenerMusicInfo music) {
        dao().update(music);
    }
}
