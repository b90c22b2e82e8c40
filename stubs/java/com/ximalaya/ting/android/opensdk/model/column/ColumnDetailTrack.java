package com.ximalaya.ting.android.opensdk.model.column;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a column's tracks.
 */
public class ColumnDetailTrack extends ColumnDetail {
    private List<Track> tracks;

    public ColumnDetailTrack(Column column, List<Track> tracks) {
        super(column);
        this.tracks = tracks;
    }
}
