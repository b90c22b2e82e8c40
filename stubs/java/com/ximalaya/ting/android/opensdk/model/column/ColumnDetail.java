package com.ximalaya.ting.android.opensdk.model.column;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a column's detail; content type 1 comes as ColumnDetailAlbum, 2 as ColumnDetailTrack.
 */
public class ColumnDetail {
    private long id;
    private String columnTitle;
    private int columnContentType;

    public int getColumnContentType() {
        return columnContentType;
    }

    public ColumnDetail(Column column) {
        id = column.getId();
        columnTitle = column.getColumnTitle();
        columnContentType = column.getColumnContentType();
    }
}
