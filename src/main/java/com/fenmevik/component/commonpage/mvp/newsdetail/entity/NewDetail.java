/*
 * Holds one article as the server answers it. It has no setters. Numeric flags are read out as
 * booleans, and a missing video list is read out as an empty one.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail.entity;

/**
 * An article: its HTML, what sharing needs, its comment count, and for the reader whether it may
 * be commented and is a favourite.
 */
public class NewDetail {
    private int id;
    private String title;
    private String intro;
    private String thumb;
    private String wap_url;
    private String content;
    private String video_cdn;
    private String redirect_url;
    private String type;
    private java.util.List<VideosBean> videos;
    private java.util.List<String> images;
    /**
     * The count as the server sent it, not a count of the comments loaded on screen.
     */
    private int comments;
    private int can_comment;
    private int is_favourite;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb() {
        return thumb;
    }

    public String getWap_url() {
        return wap_url;
    }

    public String getContent() {
        return content;
    }

    public String getVideo_cdn() {
        return video_cdn;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getType() {
        return type;
    }

    /** An album's pictures. */
    public java.util.List<String> getImages() {
        // Unlike getVideos, this can return null when the answer has no images.
        return images;
    }

    public java.util.List<VideosBean> getVideos() {
        // Returns a new empty list when the field is absent, so callers can loop without a null
        // check. Anything added to that fresh list is not kept.
        return videos == null ? new java.util.ArrayList<>() : videos;
    }

    public static class VideosBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public int getComments() {
        return comments;
    }

    public boolean canComment() {
        // Only 1 means yes: 0, 2 or any other number reads as false. isFavourite follows the same
        // rule.
        return can_comment == 1;
    }

    public boolean isFavourite() {
        return is_favourite == 1;
    }
}
