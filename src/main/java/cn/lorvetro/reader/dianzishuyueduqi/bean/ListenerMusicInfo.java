/*
 * Holds one track's listening record as plain fields, each with a getter and setter and no checks.
 * book_id ties the record to a ListenerBookInfo, whose getMusics gathers every record with that
 * value. id is the row key and stays null until an insert assigns it.
 */
package cn.lorvetro.reader.dianzishuyueduqi.bean;

/**
 * Listening progress of one track: listenerStatus 1 in progress, 2 finished; duration and progress in ms.
 */
public class ListenerMusicInfo {

    /**
     * Boxed Long, so an unsaved record can have no key; ListenerMusicInfoDao leaves a null id
     * unbound and writes the assigned row id back after insert.
     */
    private Long id;
    /**
     * Must equal the id of the owning ListenerBookInfo for this record to appear in that book's
     * musics list.
     */
    private String book_id;
    private String book_title;
    private String data_id;
    private String title;
    private String book_chapter_status;
    /**
     * listenerStatus, duration and progress are primitive ints, so they are never null and start
     * at 0. An int in milliseconds holds at most 2147483647 ms, about 24.8 days.
     */
    private int listenerStatus;
    private int duration;
    private int progress;
    private String pathOnline;

    /**
     * Takes all ten fields in column order; ListenerMusicInfoDao.readEntity passes the cursor
     * values in that same order.
     */
    public ListenerMusicInfo(Long id, String book_id, String book_title, String data_id, String title, String book_chapter_status, int listenerStatus, int duration, int progress, String pathOnline) {
        this.id = id;
        this.book_id = book_id;
        this.book_title = book_title;
        this.data_id = data_id;
        this.title = title;
        this.book_chapter_status = book_chapter_status;
        this.listenerStatus = listenerStatus;
        this.duration = duration;
        this.progress = progress;
        this.pathOnline = pathOnline;
    }

    /**
     * Leaves id and the strings null and the three ints at 0.
     */
    public ListenerMusicInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBook_id() {
        return this.book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_title() {
        return this.book_title;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    public String getData_id() {
        return this.data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBook_chapter_status() {
        return this.book_chapter_status;
    }

    public void setBook_chapter_status(String book_chapter_status) {
        this.book_chapter_status = book_chapter_status;
    }

    public int getListenerStatus() {
        return this.listenerStatus;
    }

    public void setListenerStatus(int listenerStatus) {
        this.listenerStatus = listenerStatus;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPathOnline() {
        return this.pathOnline;
    }

    public void setPathOnline(String pathOnline) {
        this.pathOnline = pathOnline;
    }
}
