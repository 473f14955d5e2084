package com.fenmevik.component.moduleactivity.mvp.list.entity;

/**
 * One event in the list. Type 1 is an event with sign-up, 2 a link, 3 a singing contest; times are
 * in seconds.
 */
public class ActivityEntity {
    private String id;
    private int type;
    private String title;
    private String thumb;
    private String redirect_url;
    private long start_time;
    private long end_time;
    private int is_signup;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getRedirect_url() {
        return redirect_url;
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
