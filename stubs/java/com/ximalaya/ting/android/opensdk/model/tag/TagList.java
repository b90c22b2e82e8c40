package com.ximalaya.ting.android.opensdk.model.tag;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the tags of a category's albums.
 */
public class TagList {
    private List<String> tagList;

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
