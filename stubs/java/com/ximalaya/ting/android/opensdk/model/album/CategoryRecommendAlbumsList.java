package com.ximalaya.ting.android.opensdk.model.album;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a category's recommended albums.
 */
public class CategoryRecommendAlbumsList extends AlbumList {
    private int categoryId;
    private String categoryName;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
