package com.ximalaya.ting.android.opensdk.model.column;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a column: content type 1 lists albums, 2 tracks, by id.
 */
public class Column {
    private long id;
    private String columnTitle;
    private int columnContentType;
    private List<Long> ids;

    public long getId() {
        return id;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public int getColumnContentType() {
        return columnContentType;
    }

    public List<Long> getIds() {
        return ids;
    }
}
