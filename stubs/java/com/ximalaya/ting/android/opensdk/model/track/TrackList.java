package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a page of an album's tracks.
 */
public class TrackList {
    private long albumId;
    private String albumTitle;
    private List<Track> tracks;
    private int totalCount;
    private int totalPage;
    private int currentPage;

    public List<Track> getTracks() {
        return tracks;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
