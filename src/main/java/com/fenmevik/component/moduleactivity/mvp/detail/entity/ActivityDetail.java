/*
 * Read-only holder for one event's full record. It has no setters and no constructor arguments, so
 * callers only read values that were already written into the fields.
 */
package com.fenmevik.component.moduleactivity.mvp.detail.entity;

/**
 * One event in full. Status "0" not started, "1" running, "3" deleted; times are in seconds.
 */
public class ActivityDetail {
    private String title;
    private String thumb;
    private String location;
    private String content;
    private String status;
    /**
     * These are seconds, not milliseconds: for example 1700000000 must be multiplied by 1000
     * before it goes to a millisecond API such as java.util.Date.
     */
    private long start_time;
    private long end_time;
    private int is_signup;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLocation() {
        return location;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getIs_signup() {
        return is_signup;
    }
}
