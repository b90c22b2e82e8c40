package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the audio platform SDK's player, a device-like service that can't be had here
 * (stubs/, not the SDK). It keeps the play list and the position and plays silently in real time
 * on the main looper: the position moves with SystemClock at the tempo, and the listeners hear
 * what a player tells them. A sound without a play URL can't be played and is reported as an
 * error.
 */
public class XmPlayerManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int PLAY_TYPE_NONE = 0;
    public static final int PLAY_TYPE_TRACK = 1;
    private static final int PROGRESS_INTERVAL_MS = 1000;

    public interface IConnectListener {
        void onConnected();
    }

    private static XmPlayerManager instance;
    /** The play URLs of the sounds prepared since the cache was last cleared. */
    private static final Set<String> playCache = new LinkedHashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private XmPlayListControl.PlayMode playMode;
    private int index = -1;
    private int status = STATE_IDLE;
    /** The position in ms at the uptime "since"; while playing it grows with the clock. */
    private int position;
    private long since;
    private float tempo = 1f;
    private final Runnable tick = this::tick;
    private final Runnable sleepTimer = this::pause;

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    /** Connects to the player; each connect listener hears onConnected once it is done. */
    public void init() {
        handler.post(() -> {
            for (IConnectListener listener : new ArrayList<>(connectListeners)) {
                listener.onConnected();
            }
        });
    }

    public void addOnConnectedListerner(IConnectListener listener) {
        connectListeners.add(listener);
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.remove(listener);
    }

    /** Tells each status listener, over a copy so that a listener may remove itself. */
    private void tell(Consumer<IXmPlayerStatusListener> event) {
        for (IXmPlayerStatusListener listener : new ArrayList<>(statusListeners)) {
            event.accept(listener);
        }
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    /** Sets the list and prepares the sound at index, without starting it. */
    public synchronized void setPlayList(List<Track> list, int index) {
        playList.clear();
        playList.addAll(list);
        moveTo(index);
    }

    public synchronized void playList(List<Track> list, int index) {
        setPlayList(list, index);
        play();
    }

    /** Makes the sound at index the current one: onSoundSwitch, then onSoundPrepared or onError. */
    private synchronized void moveTo(int newIndex) {
        PlayableModel last = getCurrSound();
        handler.removeCallbacks(tick);
        index = newIndex;
        position = 0;
        status = STATE_IDLE;
        Track current = playList.get(index);
        tell(listener -> listener.onSoundSwitch(last, current));
        if (current.getPlayUrl64() == null || current.getPlayUrl64().isEmpty()) {
            XmPlayerException error = new XmPlayerException("no play url for sound " + current.getDataId());
            tell(listener -> listener.onError(error));
            return;
        }
        playCache.add(current.getPlayUrl64());
        status = STATE_PREPARED;
        tell(IXmPlayerStatusListener::onSoundPrepared);
    }

    public void play() {
        if (isPlaying() || getCurrSound() == null || status == STATE_IDLE) {
            return;
        }
        if (status == STATE_COMPLETED) {
            position = 0;
        }
        status = STATE_STARTED;
        since = SystemClock.uptimeMillis();
        tell(IXmPlayerStatusListener::onPlayStart);
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public synchronized void play(int index) {
        moveTo(index);
        play();
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        position = getPlayCurrPositon();
        status = STATE_PAUSED;
        handler.removeCallbacks(tick);
        tell(IXmPlayerStatusListener::onPlayPause);
    }

    public void stop() {
        if (getCurrSound() == null) {
            return;
        }
        handler.removeCallbacks(tick);
        position = 0;
        status = STATE_STOPPED;
        tell(IXmPlayerStatusListener::onPlayStop);
    }

    public synchronized void playNext() {
        if (hasNextSound()) {
            moveTo(index + 1);
            play();
        }
    }

    public synchronized void playPre() {
        if (hasPreSound()) {
            moveTo(index - 1);
            play();
        }
    }

    public synchronized boolean hasNextSound() {
        return index + 1 < playList.size();
    }

    public synchronized boolean hasPreSound() {
        return index > 0;
    }

    public synchronized int getCurrentIndex() {
        return index;
    }

    public synchronized PlayableModel getCurrSound() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public synchronized List<Track> getPlayList() {
        return new ArrayList<>(playList);
    }

    public String getCurPlayUrl() {
        Track current = (Track) getCurrSound();
        return current == null ? null : current.getPlayUrl64();
    }

    public synchronized void resetPlayList() {
        resetPlayer();
        playList.clear();
    }

    /** Stops and drops the current sound. */
    public synchronized void resetPlayer() {
        handler.removeCallbacks(tick);
        index = -1;
        position = 0;
        status = STATE_IDLE;
    }

    /** Replaces the list's entry that has the track's data id. */
    public synchronized void updateTrackInPlayList(Track track) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getDataId() == track.getDataId()) {
                playList.set(i, track);
            }
        }
    }

    /** Puts the tracks ahead of the list; the current sound stays current. */
    public synchronized void insertTracksToPlayListHead(List<Track> tracks) {
        playList.addAll(0, tracks);
        if (index >= 0) {
            index += tracks.size();
        }
    }

    public synchronized void addTracksToPlayList(List<Track> tracks) {
        playList.addAll(tracks);
    }

    public void seekTo(int ms) {
        Track current = (Track) getCurrSound();
        if (current == null) {
            return;
        }
        position = Math.max(0, Math.min(ms, current.getDuration() * 1000));
        since = SystemClock.uptimeMillis();
        if (isPlaying()) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    /** The position in ms. */
    public int getPlayCurrPositon() {
        Track current = (Track) getCurrSound();
        if (current == null) {
            return 0;
        }
        if (!isPlaying()) {
            return position;
        }
        long moved = (long) ((SystemClock.uptimeMillis() - since) * tempo);
        return (int) Math.min(current.getDuration() * 1000L, position + moved);
    }

    /** Tells the progress; at the sound's end completes it, else comes again in a second or at the end. */
    private void tick() {
        Track current = (Track) getCurrSound();
        int duration = current.getDuration() * 1000;
        int now = getPlayCurrPositon();
        tell(listener -> listener.onPlayProgress(now, duration));
        if (now < duration) {
            handler.postDelayed(tick, Math.max(1, Math.min(PROGRESS_INTERVAL_MS, (long) ((duration - now) / tempo))));
            return;
        }
        position = duration;
        status = STATE_COMPLETED;
        tell(IXmPlayerStatusListener::onSoundPlayComplete);
        if (playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST && status == STATE_COMPLETED && hasNextSound()) {
            playNext();
        }
    }

    public int getPlayerStatus() {
        return status;
    }

    public boolean isPlaying() {
        return status == STATE_STARTED;
    }

    /** A silent player has nothing to buffer. */
    public boolean isBuffering() {
        return false;
    }

    public float getTempo() {
        return tempo;
    }

    public void setTempo(float speed) {
        position = getPlayCurrPositon();
        since = SystemClock.uptimeMillis();
        tempo = speed;
    }

    public int getCurrPlayType() {
        return getCurrSound() == null ? PLAY_TYPE_NONE : PLAY_TYPE_TRACK;
    }

    /** The number of sounds kept in the play cache. */
    public static long getPlayCacheSize() {
        return playCache.size();
    }

    public void clearPlayCache() {
        playCache.clear();
    }

    /** Pauses at the wall-clock time deadline, in ms; a later call replaces an earlier one. */
    public void pausePlayInMillis(long deadline) {
        handler.removeCallbacks(sleepTimer);
        handler.postDelayed(sleepTimer, Math.max(0, deadline - System.currentTimeMillis()));
    }
}
