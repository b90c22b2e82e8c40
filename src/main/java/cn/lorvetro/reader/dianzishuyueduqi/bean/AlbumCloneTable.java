/*
 * Holds one album's data as plain fields, each with a getter and setter that store the value as
 * given, null included, without checks. The full constructor fills every field in declaration
 * order. The empty constructor leaves numbers at zero, strings null and canDownload false. No
 * method derives one field from another, so keeping the fields consistent is left to the caller.
 */
package cn.lorvetro.reader.dianzishuyueduqi.bean;

/**
 * An album kept in xmly_album_table; remark2 "1" marks it as listening history.
 */
public class AlbumCloneTable {

    /**
     * A primitive long, so unlike the Long keys of the other beans it can never be null; an object
     * built with the empty constructor has id 0 until it is set.
     */
    private long id;
    private String albumTitle;
    private String albumTags;
    private String albumIntro;
    private String coverUrlMiddle;
    /**
     * playCount, favoriteCount and includeTrackCount are long rather than int, so counts above
     * Integer.MAX_VALUE (2147483647) fit without overflow.
     */
    private long playCount;
    private long favoriteCount;
    private long includeTrackCount;
    /**
     * isFinished is an int, not a boolean; nothing here gives its values a meaning, so any int is
     * accepted.
     */
    private int isFinished;
    private boolean canDownload;
    private int categoryId;
    /**
     * expectedRevenue, ablumLocalStatus and downloadStatu are free text; no set of allowed values
     * is enforced here.
     */
    private String expectedRevenue;
    private String ablumLocalStatus;
    private String downloadStatu;
    private String remark1;
    private String remark2;
    private String remark3;
    /**
     * Set independently of remark2, so nothing here keeps it at zero when the album is not marked
     * as history.
     */
    private long historyLastPlayTime;

    /**
     * Takes all eighteen fields in declaration order. Several neighbouring parameters share a
     * type, such as the three long counts and the run of Strings at the end, so swapped arguments
     * still compile.
     */
    public AlbumCloneTable(long id, String albumTitle, String albumTags, String albumIntro, String coverUrlMiddle, long playCount, long favoriteCount, long includeTrackCount, int isFinished, boolean canDownload, int categoryId, String expectedRevenue, String ablumLocalStatus, String downloadStatu, String remark1, String remark2, String remark3, long historyLastPlayTime) {
        this.id = id;
        this.albumTitle = albumTitle;
        this.albumTags = albumTags;
        this.albumIntro = albumIntro;
        this.coverUrlMiddle = coverUrlMiddle;
        this.playCount = playCount;
        this.favoriteCount = favoriteCount;
        this.includeTrackCount = includeTrackCount;
        this.isFinished = isFinished;
        this.canDownload = canDownload;
        this.categoryId = categoryId;
        this.expectedRevenue = expectedRevenue;
        this.ablumLocalStatus = ablumLocalStatus;
        this.downloadStatu = downloadStatu;
        this.remark1 = remark1;
        this.remark2 = remark2;
        this.remark3 = remark3;
        this.historyLastPlayTime = historyLastPlayTime;
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers, false for canDownload and null
     * for the strings.
     */
    public AlbumCloneTable() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumTitle() {
        return this.albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumTags() {
        return this.albumTags;
    }

    public void setAlbumTags(String albumTags) {
        this.albumTags = albumTags;
    }

    public String getAlbumIntro() {
        return this.albumIntro;
    }

    public void setAlbumIntro(String albumIntro) {
        this.albumIntro = albumIntro;
    }

    public String getCoverUrlMiddle() {
        return this.coverUrlMiddle;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public long getPlayCount() {
        return this.playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getFavoriteCount() {
        return this.favoriteCount;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public long getIncludeTrackCount() {
        return this.includeTrackCount;
    }

    public void setIncludeTrackCount(long includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public int getIsFinished() {
        return this.isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * The boolean getter uses the get- prefix rather than is-, which matters to any code that
     * finds properties by name.
     */
    public boolean getCanDownload() {
        return this.canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getExpectedRevenue() {
        return this.expectedRevenue;
    }

    public void setExpectedRevenue(String expectedRevenue) {
        this.expectedRevenue = expectedRevenue;
    }

    public String getAblumLocalStatus() {
        return this.ablumLocalStatus;
    }

    public void setAblumLocalStatus(String ablumLocalStatus) {
        this.ablumLocalStatus = ablumLocalStatus;
    }

    public String getDownloadStatu() {
        return this.downloadStatu;
    }

    public void setDownloadStatu(String downloadStatu) {
        this.downloadStatu = downloadStatu;
    }

    public String getRemark1() {
        return this.remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return this.remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return this.remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public long getHistoryLastPlayTime() {
        return this.historyLastPlayTime;
    }

    public void setHistoryLastPlayTime(long historyLastPlayTime) {
        this.historyLastPlayTime = historyLastPlayTime;
    }
}
