/*
 * Holds an album's last chapter as four plain fields, each with a getter and setter that store the
 * value as given without checks.
 */
package cn.lorvetro.reader.dianzishuyueduqi.bean;

/**
 * The last played chapter of an album, one row per album in xmly_last_album_table.
 */
public class AlbumLastChapterBean {

    /**
     * albumId and trackId are boxed Long, so either may be null, as both are after the empty
     * constructor.
     */
    private Long albumId;
    private String albumTitle;
    private Long trackId;
    private String trackTitle;

    /**
     * Takes the album id and title first, then the track id and title.
     */
    public AlbumLastChapterBean(Long albumId, String albumTitle, Long trackId, String trackTitle) {
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.trackId = trackId;
        this.trackTitle = trackTitle;
    }

    public AlbumLastChapterBean() {
    }

    public Long getAlbumId() {
        return this.albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return this.albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public Long getTrackId() {
        return this.trackId;
    }

    public void setTrackId(Long trackId) {
        this.trackId = trackId;
    }

    public String getTrackTitle() {
        return this.trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }
}
