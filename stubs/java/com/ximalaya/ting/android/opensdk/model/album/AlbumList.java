package com.ximalaya.ting.android.opensdk.model.album;

import com.ximalaya.ting.android.opensdk.model.PagedList;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a page of albums.
 */
public class AlbumList extends PagedList {
    private List<Album> albums;

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }
}
