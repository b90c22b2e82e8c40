/*
 * Keeps fields that Gson fills from the catalogue JSON. The track count can only be set here,
 * while the SDK's Album also reads it back with getIncludeTrackCount.
 */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * an album of the catalogue.
 */
public class Album {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private String albumTags;
    private String coverUrlMiddle;
    private int categoryId;
    private long playCount;
    private long favoriteCount;
    private long includeTrackCount;
    private boolean canDownload;
    private long updatedAt;
    private List<String> metadataAttributes;
    private Announcer announcer;

    public long getAlbumId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getAlbumTags() {
        return albumTags;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public List<String> getMetadataAttributes() {
        return metadataAttributes;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public void setIncludeTrackCount(long includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }
}
