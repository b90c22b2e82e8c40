package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PagedList;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a page of an album's tracks.
 */
public class TrackList extends PagedList {
    private long albumId;
    private String albumTitle;
    private List<Track> tracks;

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
}
