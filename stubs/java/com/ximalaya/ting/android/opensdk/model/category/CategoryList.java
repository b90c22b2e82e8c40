package com.ximalaya.ting.android.opensdk.model.category;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * all categories.
 */
public class CategoryList {
    private List<Category> categories;

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
