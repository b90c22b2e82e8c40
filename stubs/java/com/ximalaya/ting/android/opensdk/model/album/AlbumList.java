package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a page of albums.
 */
public class AlbumList {
    private List<Album> albums;
    private int totalCount;
    private int totalPage;
    private int currentPage;

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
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
