package com.ximalaya.ting.android.opensdk.model.column;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a column's albums.
 */
public class ColumnDetailAlbum extends ColumnDetail {
    private List<Album> albums;

    public ColumnDetailAlbum(Column column, List<Album> albums) {
        super(column);
        this.albums = albums;
    }
}
