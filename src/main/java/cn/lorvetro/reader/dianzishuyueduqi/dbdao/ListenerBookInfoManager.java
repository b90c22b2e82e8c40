package cn.lorvetro.reader.dianzishuyueduqi.dbdao;

import android.content.Context;

import cn.lorvetro.reader.dianzishuyueduqi.XApplication;
import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerBookInfo;

/**
 * The books whose listening progress is kept.
 */
public class ListenerBookInfoManager {
    private static ListenerBookInfoManager instance;
    private final Context context;

    private ListenerBookInfoManager(Context context) {
        this.context = context;
    }

    public static synchronized ListenerBookInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new ListenerBookInfoManager(context);
        }
        return instance;
    }

    /**
     * The book with this id, or null. The session hands back the same cached object each time, so
     * its musics are reset to be read again as stored.
     */
    public ListenerBookInfo queryListDB(String id) {
        ListenerBookInfo book = XApplication.getDaoSession(context).getListenerBookInfoDao().load(id);
        if (book != null) {
            book.resetMusics();
        }
        return book;
    }

    public void insertBook(ListenerBookInfo book) {
        XApplication.getDaoSession(context).getListenerBookInfoDao().insert(book);
    }
}
