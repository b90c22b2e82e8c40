package com.ximalaya.ting.android.opensdk.model.column;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * all columns.
 */
public class ColumnList {
    private List<Column> columns;

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }
}
