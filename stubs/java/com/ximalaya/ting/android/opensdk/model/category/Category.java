package com.ximalaya.ting.android.opensdk.model.category;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a category.
 */
public class Category {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
