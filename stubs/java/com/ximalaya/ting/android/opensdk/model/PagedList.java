package com.ximalaya.ting.android.opensdk.model;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the totals of a paged answer.
 */
public class PagedList {
    private int totalCount;
    private int totalPage;
    private int currentPage;

    /** Page "page" of "count" items in pages of "size". */
    public void setPaging(int count, int page, int size) {
        totalCount = count;
        totalPage = (count + size - 1) / size;
        currentPage = page;
    }
}
