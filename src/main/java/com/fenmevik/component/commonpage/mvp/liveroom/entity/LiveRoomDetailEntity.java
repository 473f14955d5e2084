/*
 * Holds a live room as parsed from the server: top-level texts, numeric flags, its streams with
 * their play URLs, and its posts with thumbnails and optional video info. The getters return the
 * stored values, with two exceptions. getLiveStatus turns null into an empty string, and
 * isFavourite reduces is_favourite to a boolean. ImageLiveFragment reads newslist, views and
 * created_at, and the picker shows streams by name.
 */
package com.fenmevik.component.commonpage.mvp.liveroom.entity;

import java.util.List;

/**
 * A live room: its streams (none means a picture-and-text room), its posts, and what the page
 * shows around them. liveStatus "0" not started, "1" before, "2" live.
 */
public class LiveRoomDetailEntity {
    private String id;
    private String title;
    private String intro;
    private String thumb;
    private String wap_url;
    private String redirect_url;
    private String liveStatus;
    private String timelimit_begin;
    private String timelimit_end;
    private String referer_author;
    private String vote_url;
    private String live_market_url;
    /**
     * Kept as text. ImageLiveFragment shows "0" when it is null.
     */
    private String views;
    /**
     * A number, unlike a post's created_at, which is text.
     */
    private long created_at;
    private int is_float;
    private int has_market;
    private int is_yuntingurl;
    private int no_comment;
    private int is_favourite;
    private List<StreamsBean> streams;
    /**
     * Null when the server sends no posts. ImageLiveFragment then shows an empty list.
     */
    private List<NewslistBean> newslist;

    public String getId() {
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

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getLiveStatus() {
        // Never null, so callers can compare it with "0", "1" or "2" without a null check. An
        // absent status matches none of the three.
        return liveStatus == null ? "" : liveStatus;
    }

    public String getTimelimit_begin() {
        return timelimit_begin;
    }

    public String getTimelimit_end() {
        return timelimit_end;
    }

    public String getReferer_author() {
        return referer_author;
    }

    public String getVote_url() {
        return vote_url;
    }

    public String getLive_market_url() {
        return live_market_url;
    }

    public String getViews() {
        return views;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getIs_float() {
        return is_float;
    }

    public int getHas_market() {
        return has_market;
    }

    public int getIs_yuntingurl() {
        return is_yuntingurl;
    }

    public int getNo_comment() {
        return no_comment;
    }

    public boolean isFavourite() {
        // Only the value 1 counts as favourite; 0 or any other number gives false.
        return is_favourite == 1;
    }

    public List<StreamsBean> getStreams() {
        return streams;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    /**
     * A playable stream: its name, which the picker shows, an image and its list of URLs.
     */
    public static class StreamsBean {
        private String name;
        private String image;
        private List<LiveUrlsBean> live_urls;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public List<LiveUrlsBean> getLive_urls() {
            return live_urls;
        }

        /**
         * One address of a stream, with a playback flag kept as an int.
         */
        public static class LiveUrlsBean {
            private String url;
            private int playback;

            public String getUrl() {
                return url;
            }

            public int getPlayback() {
                return playback;
            }
        }
    }

    /** A post of the room; created_at in seconds, as text. */
    public static class NewslistBean {
        private String created_at;
        private String content;
        private String thumb;
        /**
         * ImageLiveFragment treats two or more entries as a multi-picture post, and null or one
         * entry as a single-picture post.
         */
        private List<String> thumbs;
        private String video_cdn;
        private VideoInfoBean video_info;

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public String getThumb() {
            return thumb;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getVideo_cdn() {
            return video_cdn;
        }

        public VideoInfoBean getVideo_info() {
            return video_info;
        }

        /**
         * The video attached to a post: its id, path and cover image.
         */
        public static class VideoInfoBean {
            private String id;
            private String path;
            private String video_thumb;

            public String getId() {
                return id;
            }

            public String getPath() {
                return path;
            }

            public String getVideo_thumb() {
                return video_thumb;
            }
        }
    }
}
