/*
 * Read-only holder of an episode detail response; every field is set by parsing, since the class
 * has no setters.
 */
package com.fenmevik.moduletv.mvp.vodDetail.entity;

import java.util.List;

/**
 * One episode in full: its videos (paths relative to video_cdn unless full urls) and what sharing
 * needs.
 */
public class NewDetail {
    private int id;
    private String title;
    private String intro;
    private String thumb;
    private String wap_url;
    private String video_cdn;
    private int has_video;
    /**
     * Can be null when the response omits it, because the getter returns the field as it is.
     */
    private List<VideosBean> videos;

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

    public String getVideo_cdn() {
        return video_cdn;
    }

    public int getHas_video() {
        return has_video;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public static class VideosBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
