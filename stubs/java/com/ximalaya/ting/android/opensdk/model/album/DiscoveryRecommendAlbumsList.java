package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * each category with its recommended albums.
 */
public class DiscoveryRecommendAlbumsList {
    private List<CategoryRecommendAlbumsList> discoveryRecommendAlbumses;

    public void setDiscoveryRecommendAlbumses(List<CategoryRecommendAlbumsList> discoveryRecommendAlbumses) {
        this.discoveryRecommendAlbumses = discoveryRecommendAlbumses;
    }
}
