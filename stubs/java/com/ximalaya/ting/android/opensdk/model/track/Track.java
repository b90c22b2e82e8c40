package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.Announcer;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a track of an album; duration in seconds.
 */
public class Track extends PlayableModel {
    private String trackTitle;
    private int orderNum;
    private int duration;
    private long playCount;
    private int type;
    private String coverUrlMiddle;
    private String playUrl64;
    private Album album;
    private Announcer announcer;

    public String getTrackTitle() {
        return trackTitle;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getDuration() {
        return duration;
    }

    public long getPlayCount() {
        return playCount;
    }

    public int getType() {
        return type;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public String getPlayUrl64() {
        return playUrl64;
    }

    public Album getAlbum() {
        return album;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlayUrl64(String playUrl64) {
        this.playUrl64 = playUrl64;
    }

    /**
     * Also gives the track its album's cover and announcer.
     */
    public void setAlbum(Album album) {
        this.album = album;
        coverUrlMiddle = album.getCoverUrlMiddle();
        announcer = album.getAnnouncer();
    }
}
