package cn.lorvetro.reader.dianzishuyueduqi.dbdao.manager2;

import android.content.Context;

import cn.lorvetro.reader.dianzishuyueduqi.XApplication;
import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumLastChapterBean;

/**
 * The last played chapter of each album.
 */
public class AlbumLastChapterBeanManager {
    private static AlbumLastChapterBeanManager instance;
    private final Context context;

    private AlbumLastChapterBeanManager(Context context) {
        this.context = context;
    }

    public static synchronized AlbumLastChapterBeanManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlbumLastChapterBeanManager(context);
        }
        return instance;
    }

    /**
     * The album id is the key, so a later chapter of the same album replaces its row.
     */
    public void insertBean(AlbumLastChapterBean bean) {
        XApplication.getDaoSession(context).getAlbumLastChapterBeanDao().insertOrReplace(bean);
    }
}
