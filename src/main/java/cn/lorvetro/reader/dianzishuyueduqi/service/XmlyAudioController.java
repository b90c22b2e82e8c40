/*
 * Wraps the SDK player manager in a single shared controller that plays an album's tracks in pages
 * of 20, records listening history and saves per-track progress. init must run first: it sets up
 * the player, registers this object as its own status listener and wires the notification
 * play/pause and next buttons to broadcasts. next, prev and the completion callback move through
 * the queue and, at either end of a partly loaded album, fetch the adjacent page through the API
 * and splice it into the queue. Album id, totals and the current track are shared through
 * preferences, and onSoundSwitch writes the album id that page loads read back. When a sound is
 * prepared, history and the last-listened chapter are written in a database transaction and
 * announced with string EventBus events.
 */
package cn.lorvetro.reader.dianzishuyueduqi.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.lorvetro.reader.dianzishuyueduqi.XApplication;
import cn.lorvetro.reader.dianzishuyueduqi.api.XmlyApi;
import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumCloneTable;
import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumLastChapterBean;
import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerBookInfo;
import cn.lorvetro.reader.dianzishuyueduqi.bean.ListenerMusicInfo;
import cn.lorvetro.reader.dianzishuyueduqi.common.DataCallBack;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.ListenerBookInfoManager;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.ListenerMusicInfoManager;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.manager2.AlbumCloneTableManager;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.manager2.AlbumLastChapterBeanManager;
import cn.lorvetro.reader.dianzishuyueduqi.receiver.MyPlayerReceiver;
import cn.lorvetro.reader.dianzishuyueduqi.util.GlobalApp;
import cn.lorvetro.reader.dianzishuyueduqi.util.GsonUtils;
import cn.lorvetro.reader.dianzishuyueduqi.util.LogUtils;
import cn.lorvetro.reader.dianzishuyueduqi.util.SharedPreferencesUtil;
import cn.lorvetro.reader.dianzishuyueduqi.util.StringUtils;
import cn.lorvetro.reader.dianzishuyueduqi.util.ToastUtil;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.NotificationColorUtils;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

//播放单例类
public class XmlyAudioController implements IXmPlayerStatusListener {

    private static final String TAG = "XmlyAudioController:";
    private Context context;
    private XmPlayerManager mXmPlayerManager;
    /**
     * Page tag stored with each play list; the value "Float" makes onSoundPrepared keep the next
     * prepared sound paused and change the tag to "Float2".
     */
    private String pageTag = "Init";
    /**
     * 1-based page of the album most recently loaded into the queue; next compares it with the
     * stored total page, and prev treats 1 as the first page. gotoPlay and successful page loads
     * update it.
     */
    private int pageIndex = 1;
    /**
     * Album record shared by queryHistory, which reads it, and insertHistory, which fills it in,
     * so queryHistory must run before the record is changed.
     */
    private AlbumCloneTable tableBean;
    private AlbumCloneTableManager manager;
    /**
     * History state of the current album: "-1" before any lookup, then "1" for a record already
     * marked as history, "0" for a record without that mark, and "2" when there is no record.
     */
    private String isHistory = "-1";

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Reached only through SingletonHolder; it takes the album-record manager from the application
     * instance, so the context field stays null until init runs.
     */
    private XmlyAudioController() {
        manager = AlbumCloneTableManager.getInstance(XApplication.getsInstance());
    }

    //SingletonHolder是一个静态内部类
    private static class SingletonHolder {
        /**
         * The JVM initialises this holder class on the first get() call, so the instance is
         * created lazily and only once, even when several threads call get() at the same time.
         */
        private static XmlyAudioController instance = new XmlyAudioController();
    }

    public static XmlyAudioController get() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before any other method, because every other call goes through mXmPlayerManager,
     * which stays null until it is set here. The context is kept for the database managers and for
     * setPlayMode.
     */
    public void init(Context context) {
        this.context = context;
        XmPlayerManager.getInstance(context).init();
        mXmPlayerManager = XmPlayerManager.getInstance(context);
        // List mode plays through the queue in order; setPlayMode reads the context field, so that
        // field has to be assigned before this call.
        setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST);
        //添加播放器状态
        addPlayerStatusListener(this);

        NotificationColorUtils.isTargerSDKVersion24More = true;

        //自定义播放器通知栏按钮
        XmNotificationCreater xmNotificationCreater = XmNotificationCreater
                .getInstanse(context);
        //设置播放，暂停广播
        Intent startOrPauseAction = new Intent(
                "xmly_notification_play_pause");
        // The explicit class sends the broadcast to MyPlayerReceiver, and the action string tells
        // this button apart from next.
        startOrPauseAction.setClass(context, MyPlayerReceiver.class);
        // The two buttons use request codes 1 and 2. FLAG_UPDATE_CURRENT keeps an existing
        // matching PendingIntent and replaces its extras with this intent's.
        PendingIntent startOrPausePendingIntent = PendingIntent.getBroadcast(
                context, 1, startOrPauseAction, PendingIntent.FLAG_UPDATE_CURRENT);
        xmNotificationCreater
                .setStartOrPausePendingIntent(startOrPausePendingIntent);
        //设置下一首广播
        Intent nextAction = new Intent("xmly_notification_next");
        nextAction.setClass(context, MyPlayerReceiver.class);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context,
                2, nextAction, PendingIntent.FLAG_UPDATE_CURRENT);
        xmNotificationCreater.setNextPendingIntent(nextPendingIntent);

        //添加播放器初始化监听，播放需要初始化成功返回后再进行
        mXmPlayerManager.addOnConnectedListerner(new XmPlayerManager.IConnectListener() {
            @Override
            public void onConnected() {
                // The listener removes itself on the first connection, so the message is logged
                // once for each init.
                mXmPlayerManager.removeOnConnectedListerner(this);
                LogUtils.showLog("--------播放器初始化成功-------------");
            }
        });

    }

    //注册监听
    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        // init registers this controller the same way, so its callbacks run alongside any other
        // listener added here.
        mXmPlayerManager.addPlayerStatusListener(listener);
    }

    public void remove(IXmPlayerStatusListener listener) {
        mXmPlayerManager.removePlayerStatusListener(listener);
    }


    public void play(int index) {
        mXmPlayerManager.play(index);
    }

    /**
     * 播放暂停
     */
    public void switchPlayStatu() {
        LogUtils.showLog("" + mXmPlayerManager.getPlayerStatus());

        // Toggles on the SDK's playing flag: any state that is not playing, paused or stopped
        // included, is told to play.
        if (!mXmPlayerManager.isPlaying()) {
            startPlayer();
        } else {
            pausePlayer();
        }
    }

    public void gotoPlay(List<Track> list, int indexInList, Track track, String tag,
                         int pIndex) {
        // The steps run in order: the page index is stored for next and prev, the old queue is
        // cleared, the new list is set with its start index and page tag, and only then is the
        // chosen track updated in the list.
        pageIndex = pIndex;
        resetPlayList();
        //先设置播放列表
        setPlayList(list, indexInList, tag);
        updateTrackInPlayList(track);
    }


    /**
     * 开始播放。
     */
    public void startPlayer() {
        mXmPlayerManager.play();
    }

    /**
     * 暂停播放。
     */
    public void pausePlayer() {
        mXmPlayerManager.pause();
    }

    /**
     * 停止播放。
     */
    public void stopPlayer() {
        mXmPlayerManager.stop();
    }


    /**
     * 释放播放资源。
     */
    public void release() {
        XmPlayerManager.release();
    }

    /**
     * 播放下一首。
     */
    public void next() {
        // On the last page recorded in preferences, the queue already holds the end of the album,
        // so the SDK decides whether a next track exists. The stored long is compared with the int
        // page, so a total of 5 with pageIndex 5 takes this branch.
        if (SharedPreferencesUtil.getInstance().getLong("play_album_total_page") == pageIndex) {
            if (hasNextSound()) {
                mXmPlayerManager.playNext();
            } else {
                LogUtils.showLog("已经是播放列表最后一首");
                ToastUtil.showToast("已经是最后一章");
            }
        } else {
            LogUtils.showLog(TAG + "getPlayPosition()" + this.getPlayPosition());
            if (this.getPlayList() != null) {
                // On an earlier page, reaching the last queued track loads the following page,
                // which is appended before playback advances; anywhere else the SDK simply
                // advances.
                if (this.getPlayPosition() == this.getPlayList().size() - 1) {
                    this.getTrackList();
                } else {
                    mXmPlayerManager.playNext();
                }
            }
        }

    }

    /**
     * 播放上一首。
     */
    public void prev() {
        // Page 1 has no earlier page to load, so only the SDK queue decides whether a previous
        // track exists.
        if (pageIndex == 1) {
            if (hasPreSound()) {
                mXmPlayerManager.playPre();
            } else {
                LogUtils.showLog("已经是播放列表第一首");
                ToastUtil.showToast("已经是第一章");
            }
        } else {
            LogUtils.showLog(TAG + "getPlayPosition()" + this.getPlayPosition());
            if (this.getPlayList() != null) {
                if (this.getPlayPosition() == 0) {
                    // At the head of a later page, the previous page must be fetched first;
                    // getPreTrackList inserts it and steps back once it arrives.
                    Track track = (Track) getCurrSound();
                    int orderNum = track.getOrderNum();
                    // orderNum is 1-based, so the head of page p has orderNum 20(p-1)+1, never a
                    // multiple of 20. For example, orderNum 21 gives pageNum 2, and page 1 is
                    // then requested.
                    int remainder = orderNum % 20;
                    if (remainder > 0) {
                        int pageNum = orderNum / 20 + 1;
                        getPreTrackList(pageNum);
                    }
                } else {
                    mXmPlayerManager.playPre();
                }
            }
        }
    }


    /**
     * 判断当前播放的专辑是否还有上一首声音
     *
     * @return true 有上一首 ；false 没有上一首
     */
    public boolean hasPreSound() {
        return mXmPlayerManager.hasPreSound();
    }


    /**
     * 判断播放队列中是否还有下一首
     *
     * @return true | false(如果false，你可以去取下一页的数据，用最新的一页去更新播放队列)
     */
    public boolean hasNextSound() {
        return mXmPlayerManager.hasNextSound();
    }

    /**
     * 设置播放模式
     */
    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        XmPlayerManager.getInstance(context).setPlayMode(mode);
    }


    /**
     * 获取当前播放状态。
     */
    public int getPlayerStatus() {
        return mXmPlayerManager.getPlayerStatus();
    }

    /**
     * 判断是否正在播放。
     */
    public boolean isPlaying() {
        return mXmPlayerManager.isPlaying();
    }

    /**
     * 判断是否正在缓冲。
     */
    public boolean isBuffering() {
        return mXmPlayerManager.isBuffering();
    }


    /**
     * 播放指定时间
     *
     * @param position：毫秒
     */
    public void seekTo(int position) {
        mXmPlayerManager.seekTo(position);
    }

    /**
     * 当前播放列表位置。
     */
    public int getPlayPosition() {
        // Index in the SDK queue; next, prev and onSoundPlayComplete use it to detect the first
        // and last positions.
        return mXmPlayerManager.getCurrentIndex();
    }

    /**
     * 当前播放进度位置。
     */
    public int getPlayCurrPositon() {
        return mXmPlayerManager.getPlayCurrPositon();
    }


    /**
     * 当前正在播放的PlaySound。
     */
    public PlayableModel getCurrSound() {
        return mXmPlayerManager.getCurrSound();
    }

    /**
     * 获得当前播放列表。
     */
    public List<Track> getPlayList() {
        return mXmPlayerManager.getPlayList();
    }


    /**
     * 获取当前播放地址。
     */
    public String getCurPlayUrl() {
        return mXmPlayerManager.getCurPlayUrl();
    }

    /**
     * 重置播放器列表，内部会清空播放源。
     */
    public void resetPlayList() {
        mXmPlayerManager.resetPlayList();
    }


    /**
     * 重置播放器，内部会清空播放源。
     */
    public void resetPlayer() {
        mXmPlayerManager.resetPlayer();
    }

    /**
     * 设置播放列表
     *
     * @param list  可播放操作对象列表
     * @param index 从哪开始播放
     * @param tag   页面标记
     */
    public void setPlayList(List list, int index, String tag) {
        pageTag = tag;
        // The tag is stored before the list is handed over, so it is already in place for
        // onSoundPrepared when the new list is prepared.
        mXmPlayerManager.setPlayList(list, index);
    }

    /**
     * 直接播放列表
     */
    public void playList(List list, int index) {
        // Unlike setPlayList, this leaves pageTag unchanged.
        mXmPlayerManager.playList(list, index);
    }

    /**
     * 指定某条item播放
     */
    public void updateTrackInPlayList(Track track) {
        LogUtils.showLog(TAG + "trackTitle:" + track.getTrackTitle());
        LogUtils.showLog(TAG + "trackId:" + track.getDataId());
        mXmPlayerManager.updateTrackInPlayList(track);
    }


    /**
     * 获取当前播放速度
     */
    public float getTempo() {
        return mXmPlayerManager.getTempo();
    }

    /**
     * 设置播放速度
     *
     * @param speed 速度
     */
    public void setTempo(float speed) {
        // The log shows the tempo in effect before the change. The new speed is applied through a
        // fresh getInstance lookup that uses the stored context.
        LogUtils.showLog(TAG + "Speed" + getTempo());
        XmPlayerManager.getInstance(context).setTempo(speed);
    }

    /**
     * 获取当前播放类型
     */
    public int getCurrPlayType() {
        return mXmPlayerManager.getCurrPlayType();
    }

    /**
     * 清空播放缓存
     */
    public void clearPlayCache() {
        // The cache size is logged before clearing, so the log shows how much was removed.
        LogUtils.showLog("clearPlayCache:" + XmPlayerManager.getPlayCacheSize());
        mXmPlayerManager.clearPlayCache();
    }

    /**
     * 设置定时关闭
     *
     * @param time 时间：s
     */
    public void pausePlayInMillis(long time) {
        // The SDK takes an absolute wall-clock time, so the delay in seconds is scaled and added
        // to now: 600 s becomes the current time plus 600000 ms.
        mXmPlayerManager.pausePlayInMillis(System.currentTimeMillis()
                + (time * 1000));
    }


    public void getPreTrackList(int pageIndex) {
        // Both values are read from preferences on each call rather than kept in fields, so they
        // follow whatever onSoundSwitch and other writers stored last.
        long mAlbumId = SharedPreferencesUtil.getInstance().getLong("play_album_id");
        long totalPage = SharedPreferencesUtil.getInstance().getLong("play_album_total_page");
        // This requests page pageIndex - 1, and only when pageIndex is above 1 and at most the
        // stored total page. For example, with totalPage 5 a pageIndex of 5 loads page 4.
        if (pageIndex > 1) {
            if (totalPage >= pageIndex) {
                int page = pageIndex - 1;
                // The request is asynchronous, and the queue does not change until the callback
                // runs.
                XmlyApi.getInstance().getTracks(page, mAlbumId + "", new DataCallBack<TrackList>() {
                    @Override
                    public void onSuccess(TrackList object) {
                        LogUtils.showLog(TAG + "加载上一页成功");
                        // The page index moves down only on success; on error it keeps its old
                        // value, and a toast is the only effect.
                        XmlyAudioController.get().setPageIndex(page);
                        // The loaded page goes in front of the current tracks, and playPre then
                        // steps back from the current track into the inserted ones.
                        mXmPlayerManager.insertTracksToPlayListHead(object.getTracks());
                        mXmPlayerManager.playPre();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        LogUtils.showLog(TAG + "加载上一页失败" + errorMsg);
                        ToastUtil.showToast("加载失败");
                    }
                });
            }
        }
    }

    /**
     * Loads the page after the current track's page and appends it; next and onSoundPlayComplete
     * call it when the last queued track is current.
     */
    public void getTrackList() {
        long mAlbumId = SharedPreferencesUtil.getInstance().getLong("play_album_id");
        long totalCount = SharedPreferencesUtil.getInstance().getLong("play_album_track_total_count");
        long totalPage = SharedPreferencesUtil.getInstance().getLong("play_album_total_page");
        // getPlayList is used here without a null check, so callers check it first, as next and
        // onSoundPlayComplete do.
        int currentSize = getPlayList().size();

        LogUtils.showLog(TAG + "getTrackList():mAlbumId:" + mAlbumId);
        LogUtils.showLog(TAG + "getTrackList():totalCount:" + totalCount);
        LogUtils.showLog(TAG + "getTrackList():totalPage:" + totalPage);
        LogUtils.showLog(TAG + "getTrackList():currentSize:" + currentSize);
        LogUtils.showLog(TAG + "getTrackList():TrackTitle:" + ((Track) getCurrSound()).getTrackTitle());

        int orderNum = ((Track) getCurrSound()).getOrderNum(); // 排序号对应的是第几集
        if (totalCount != currentSize) { // 如果播放列表里的实际数据和记录的专辑里总的声音数量不相等，则表示数据不全
            int pageIndex = 0;
            // The next page is derived from the 1-based orderNum: 40 ends page 2 and gives 40/20+1
            // = 3, while 41 is on page 3 and gives 41/20+2 = 4.
            if (orderNum % 20 == 0) {
                pageIndex = orderNum / 20 + 1;
            } else {
                pageIndex = orderNum / 20 + 2;
            }
            //如果要加载的页大于总页数，就不再加载
            if (pageIndex <= totalPage) {
                // The page number is copied to a final local so the callback can record it as the
                // new page index.
                int page = pageIndex;
                XmlyApi.getInstance().getTracks(pageIndex, mAlbumId + "", new DataCallBack<TrackList>() {
                    @Override
                    public void onSuccess(TrackList object) {
                        LogUtils.showLog(TAG + "加载下一页成功");
                        XmlyAudioController.get().setPageIndex(page);
                        // The new tracks go to the tail, so playNext moves from the current last
                        // track to the first loaded one.
                        mXmPlayerManager.addTracksToPlayList(object.getTracks());
                        mXmPlayerManager.playNext();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        LogUtils.showLog(TAG + "加载下一页失败" + errorMsg);
                        ToastUtil.showToast("加载失败");
                    }
                });
            }
        }
    }

    /**
     * Saves the queue as JSON, with its current index and page, under three preference keys, then
     * pauses playback.
     */
    public void exit() {
        List<Track> list = getPlayList();
        String gsonStr = GsonUtils.GsonString(list);
        SharedPreferencesUtil.getInstance().putString("last_play_list", gsonStr);
        SharedPreferencesUtil.getInstance().putInt("last_play_index", getPlayPosition());
        SharedPreferencesUtil.getInstance().putInt("last_play_page", pageIndex);
        pausePlayer();
    }

    @Override
    public void onPlayStart() {
        LogUtils.showLog(TAG + "onPlayStart()");
    }

    @Override
    public void onPlayPause() {
        LogUtils.showLog(TAG + "onPlayPause()");
    }

    @Override
    public void onPlayStop() {
        LogUtils.showLog(TAG + "onPlayStop()");
    }

    @Override
    public void onSoundPlayComplete() {
        LogUtils.showLog(TAG + "onSoundPlayComplete()");
        LogUtils.showLog(TAG + "getPlayPosition()" + this.getPlayPosition());
        // Playback is paused first. At the tail the next page is loaded and played, at the head
        // the previous page follows the same rule as prev, and in the middle of the queue nothing
        // more is done here.
        if (this.getPlayList() != null) {
            pausePlayer();
            if (this.getPlayPosition() == this.getPlayList().size() - 1) {
                this.getTrackList();
            } else if (this.getPlayPosition() == 0) {
                Track track = (Track) getCurrSound();
                int orderNum = track.getOrderNum();
                // At the head of the list the rule is the same as in prev(): only a non-multiple
                // of 20 loads a page. For example, orderNum 21 gives pageNum 2, so page 1 is
                // requested.
                int remainder = orderNum % 20;
                if (remainder > 0) {
                    int pageNum = orderNum / 20 + 1;
                    getPreTrackList(pageNum);
                }
            }
        }
    }

    /**
     * 播放器就绪
     */
    @Override
    public void onSoundPrepared() {
        LogUtils.showLog(TAG + "onSoundPrepared()" + pageTag);
        // A "Float" tag keeps this one prepared sound paused and changes the tag to "Float2", so
        // later prepared sounds play. Any other tag starts playback and records history.
        if (pageTag.equals("Float")) {
            pageTag = "Float2";
            pausePlayer();
        } else {
            startPlayer();
            updataBook_Zj();
        }
    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
        LogUtils.showLog(TAG + "onSoundSwitch()");
        if (curModel instanceof Track) {
            Track track = (Track) curModel;
            // The album and track ids saved here are read back by getTrackList and
            // getPreTrackList, so page loads follow the album of the last switched track. Models
            // that are not Tracks are ignored.
            SharedPreferencesUtil.getInstance().putString("play_album_title", track.getAlbum().getAlbumTitle());
            SharedPreferencesUtil.getInstance().putLong("play_album_id", track.getAlbum().getAlbumId());

            SharedPreferencesUtil.getInstance().putString("play_track_title", track.getTrackTitle());
            SharedPreferencesUtil.getInstance().putLong("play_track_id", track.getDataId());
        }

    }

    @Override
    public void onBufferingStart() {
        LogUtils.showLog(TAG + "onBufferingStart()");
    }

    @Override
    public void onBufferingStop() {
        LogUtils.showLog(TAG + "onPlayStart()");
    }

    @Override
    public void onBufferProgress(int progress) {
        LogUtils.showLog(TAG + "onBufferProgress()");
    }

    @Override
    public void onPlayProgress(int currPos, int duration) {
    }

    @Override
    public boolean onError(XmPlayerException exception) {
        // The player is reset, which clears its source, and false is returned to the SDK.
        LogUtils.showLog(TAG + "onError()" + exception.getMessage());
        ToastUtil.showShortToast("播放出错！");
        resetPlayer();
        return false;
    }

    /**
     * 插入历史 和保存上次听的状态 记录
     */
    public void updataBook_Zj() {
        // Both writes run in one greenDAO async transaction away from the calling thread. The
        // current sound is read inside it, so it is the track that is current when the transaction
        // runs.
        XApplication.getDaoSession(context).startAsyncSession().runInTx(() -> {
            Track currSound = (Track) mXmPlayerManager.getCurrSound();
            if (currSound != null) {
                insertHistory(currSound);

            }
            // savaLastOne returns on null, so a missing sound writes nothing here.
            savaLastOne(currSound);
        });
    }

    /**
     * The ids are stored as a JSON array string; a missing or empty value leaves the list empty
     * and gives false. Matching uses equals, so the album id must equal a stored element exactly.
     */
    private boolean getBookStatus(String album_id) {
        String bookStatusIds = SharedPreferencesUtil.getInstance().getString("book_status_book_id");
        List<String> ids = new ArrayList<>();
        if (!StringUtils.isEmpty(bookStatusIds)) {
            List list = new Gson().fromJson(bookStatusIds, List.class);
            ids.addAll(list);
        }

        if (ids.contains(album_id)) {
            return true;
        }

        return false;
    }

    public void savaLastOne(Track track) {
        if (track == null) return;
        // Each call builds a new bean from the track's album and ids and passes it to insertBean.
        // The "updata_last_listener" string event then tells subscribers to refresh.
        AlbumLastChapterBean bean = new AlbumLastChapterBean();
        bean.setAlbumId(track.getAlbum().getAlbumId());
        bean.setAlbumTitle(track.getAlbum().getAlbumTitle());
        bean.setTrackId(track.getDataId());
        bean.setTrackTitle(track.getTrackTitle());
        AlbumLastChapterBeanManager.getInstance(context).insertBean(bean);
        EventBus.getDefault().post("updata_last_listener");
    }

    private void insertHistory(Track track) {
        if (track == null) return;
        long trackTotalCount = SharedPreferencesUtil.getInstance().getLong("play_album_track_total_count");
        String intro = SharedPreferencesUtil.getInstance().getString("play_album_intro");
        long nowDate = System.currentTimeMillis();
        // queryHistory fills tableBean and isHistory for this album; a missing record leaves
        // tableBean null, so a blank one is created on the next line.
        queryHistory(Objects.requireNonNull(track.getAlbum()).getAlbumId());
        if (tableBean == null) tableBean = new AlbumCloneTable();
        // The last-play time is refreshed in every state before the state-specific changes.
        tableBean.setHistoryLastPlayTime(nowDate);
        if (!isHistory.equals("-1")) {
            switch (isHistory) {
                case "0": //已经是收藏状态，设置为1
                    tableBean.setRemark2("1");
                    break;
                case "1": //已经是历史状态 不需要改变status
                    break;
                case "2":
                    // For a new album, all display fields are copied from the track and from
                    // preferences, the album id becomes the key, and isHistory moves to "1", so a
                    // later call for the same album in this state makes no changes.
                    tableBean.setAlbumTitle(track.getAlbum().getAlbumTitle());
                    tableBean.setAlbumIntro(intro);
                    tableBean.setId(track.getAlbum().getAlbumId());
                    tableBean.setCoverUrlMiddle(track.getCoverUrlMiddle());
                    tableBean.setIncludeTrackCount(trackTotalCount);
                    tableBean.setRemark1(track.getAnnouncer().getNickname());
                    tableBean.setPlayCount(track.getPlayCount());
                    tableBean.setRemark2("1");
                    isHistory = "1";
                    break;
            }
            // insertOrReplace covers both a new record and an update of an existing one, and
            // "updata_inserthistory" then notifies subscribers.
            manager.insertOrReplaceBean(tableBean);
            EventBus.getDefault().post("updata_inserthistory");
        }
    }

    /**
     * 查询专辑记录是否已存在
     */
    private void queryHistory(long bookId) {
        // A stored record whose remark2 is "1" already counts as history; any other stored record
        // counts as state "0".
        tableBean = manager.queryBean(bookId);

        if (tableBean != null) {
            if (tableBean.getRemark2().equals("1")) {
                isHistory = "1";
            } else {
                isHistory = "0";
            }
        } else {
            isHistory = "2";
        }
    }

    /**
     * 保存播放记录
     *
     * @param track
     */
    public void savaListenerProgress(Track track) {
        //先查询
        ListenerBookInfo listeBook = ListenerBookInfoManager.getInstance(context)
                .queryListDB(track.getAlbum().getAlbumId() + "");
        //没有就新建
        if (listeBook == null) {
            // A missing book record is created, keyed by the album id as a string, before its
            // track rows are read.
            listeBook = new ListenerBookInfo();
            listeBook.setId(track.getAlbum().getAlbumId() + "");
            listeBook.setTitle(track.getAlbum().getAlbumTitle());
            ListenerBookInfoManager.getInstance(context).insertBook(listeBook);
        }

        // The DAO session is attached so that getMusics can load the book's track rows.
        listeBook.__setDaoSession(XApplication.getDaoSession(GlobalApp.APP));
        List<ListenerMusicInfo> musics = listeBook.getMusics();
        //如果还没有音乐表
        if (musics == null || musics.size() == 0) {
            //就新建音乐表并插入数据
            ListenerMusicInfo music = new ListenerMusicInfo();
            // A first track row starts at status 1 with progress 1 and the track's duration
            // multiplied by 1000, and playback starts from the beginning.
            music.setBook_id(track.getAlbum().getAlbumId() + "");
            music.setBook_title(track.getAlbum().getAlbumTitle());
            music.setData_id(track.getDataId() + "");
            music.setTitle(track.getTrackTitle());
            music.setBook_chapter_status(track.getType() + "");
            music.setListenerStatus(1);
            music.setDuration(track.getDuration() * 1000);
            music.setPathOnline(track.getPlayUrl64());
            music.setProgress(1);
            ListenerMusicInfoManager.getInstance(context).insertMusic(music);
            onPreparedPlay(track, "0", 0);
        } else {
            //如果存在 遍历找到相同数据库已经存储的数据
            for (ListenerMusicInfo musicInfo : musics) {
                // Rows are matched by data id as a string; the first match decides the start
                // position and ends the method.
                if (musicInfo.getData_id().equals(String.valueOf(track.getDataId()))) {
                    if (musicInfo.getListenerStatus() == 2) {
                        //判断listenerStatus 如果等于2就是已经听过 重头开播
                        onPreparedPlay(track, "0", 0);
                    } else {
                        //如果 != 2 就从数据库存的进度开始播放
                        onPreparedPlay(track, "1", musicInfo.getProgress());
                    }
                    LogUtils.showLog("进度表数据库存在数据：Title:" + musicInfo.getTitle());
                    LogUtils.showLog("进度表数据库存在数据：Data_id:" + musicInfo.getData_id());
                    LogUtils.showLog("进度表数据库存在数据：Duration:" + musicInfo.getDuration());
                    LogUtils.showLog("进度表数据库存在数据：Seek To Progress:" + musicInfo.getProgress());
                    return;
                }
            }
            //如果 播放进度表中没有当前播放的歌曲
            ListenerMusicInfo music = new ListenerMusicInfo();
            // No stored row exists for this track, so it is added the same way as a first row and
            // plays from the start.
            music.setBook_id(track.getAlbum().getAlbumId() + "");
            music.setBook_title(track.getAlbum().getAlbumTitle());
            music.setData_id(String.valueOf(track.getDataId()));
            music.setTitle(track.getTrackTitle());
            music.setBook_chapter_status(track.getType() + "");
            music.setListenerStatus(1);
            music.setDuration(track.getDuration() * 1000);
            music.setPathOnline(track.getPlayUrl64());
            music.setProgress(1);
            ListenerMusicInfoManager.getInstance(context).insertMusic(music);
            onPreparedPlay(track, "0", 0);
        }
    }

    /**
     * 数据加载完成 需要时跳到保存的进度
     *
     * @param isSeekTo
     * @param progress
     */
    private void onPreparedPlay(Track track, String isSeekTo, int progress) {
        // The seek is posted to the main-thread handler. Only the flag "1" seeks, to the stored
        // progress, while "0" posts a task that does nothing.
        XApplication.getsInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isSeekTo.equals("1")) {
                    XmlyAudioController.get().seekTo(progress);
                }
            }
        });
    }


    /**
     * 保存当前播放进度 到数据库
     */
    public void updateListenerProgress() {
        // Writes only when there is a current sound, its album already has a book record, and that
        // record holds a row for this track; otherwise nothing is stored.
        Track currSound = (Track) mXmPlayerManager.getCurrSound();
        if (currSound == null) return;
        int currentPosition = getPlayCurrPositon();
        //先查询
        ListenerBookInfo listeBook = ListenerBookInfoManager.getInstance(context)
                .queryListDB(currSound.getAlbum().getAlbumId() + "");

        if (listeBook != null) {
            listeBook.__setDaoSession(XApplication.getDaoSession(GlobalApp.APP));
            List<ListenerMusicInfo> musics = listeBook.getMusics();
            if (musics == null || musics.size() == 0) {
                return;
            }
            for (ListenerMusicInfo musicInfo : musics) {
                if (musicInfo.getData_id().equals(currSound.getDataId() + "")) {
                    //剩下的时间小于一秒 视为已经听完
                    if (musicInfo.getDuration() - currentPosition <= 1000) {
                        musicInfo.setListenerStatus(2);
                        musicInfo.setProgress(musicInfo.getDuration());
                    } else {
                        musicInfo.setListenerStatus(1);
                        musicInfo.setProgress(currentPosition);
                    }

                    LogUtils.showLog("进度表数据库更新数据：Title:" + musicInfo.getTitle());
                    LogUtils.showLog("进度表数据库更新数据：Data_id:" + musicInfo.getData_id());
                    LogUtils.showLog("进度表数据库更新数据：Duration:" + musicInfo.getDuration());
                    LogUtils.showLog("进度表数据库更新数据：Seek To Progress:" + musicInfo.getProgress());

                    // Only the matched row is updated; "updata_listener" is then posted and the
                    // loop stops.
                    ListenerMusicInfoManager.getInstance(context).updateMusic(musicInfo);
                    EventBus.getDefault().post("updata_listener");
                    break;
                }
            }
        }
    }


}
