package com.ximalaya.ting.android.opensdk.model.banner;

import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a banner: an album's cover and title.
 */
public class Banner {
    private long albumId;
    private String bannerTitle;
    private String bannerCoverUrl;

    public Banner(Album album) {
        albumId = album.getAlbumId();
        bannerTitle = album.getAlbumTitle();
        bannerCoverUrl = album.getCoverUrlMiddle();
    }
}
