package cn.lorvetro.reader.dianzishuyueduqi;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.DaoMaster;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.DaoSession;
import cn.lorvetro.reader.dianzishuyueduqi.service.XmlyAudioController;
import cn.lorvetro.reader.dianzishuyueduqi.util.GlobalApp;

public class XApplication extends Application {
    private static XApplication sInstance;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private DaoSession daoSession;

    public static XApplication getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        GlobalApp.APP = this;
        XmlyAudioController.get().init(this);
    }

    /**
     * The one session of the app's database, opened on first use.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (sInstance.daoSession == null) {
            sInstance.daoSession = DaoMaster.newDevSession(sInstance, "xmly.db");
        }
        return sInstance.daoSession;
    }

    /**
     * A Handler on the main looper. The framework's ContextWrapper declares this as an instance
     * method, so it is overridden here rather than declared static.
     */
    @Override
    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }
}
