package com.ximalaya.ting.android.opensdk.model.metadata;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the metadata attributes of a category's albums.
 */
public class MetaDataList {
    private List<String> attributes;

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }
}
