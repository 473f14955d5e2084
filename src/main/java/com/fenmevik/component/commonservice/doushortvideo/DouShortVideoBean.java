/*
 * Parcelable short-video item with getters and setters over eleven fields. The Parcel constructor
 * and writeToParcel must read and write these fields in the same order. The video list is
 * flattened to its path strings when written and rebuilt as new VideosBean objects when read, so
 * only the paths survive the round trip.
 */
package com.fenmevik.component.commonservice.doushortvideo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical short video: its texts, its video paths (relative to video_cdn), and whether it is the
 * one to start playing; nextTitle is the title of the one after it.
 */
public class DouShortVideoBean implements Parcelable {
    private String id;
    private String intro;
    private String thumb;
    private String title;
    private String video_cdn;
    private String wap_url;
    private String redirect_url;
    private String type;
    private String nextTitle;
    private boolean startPosition;
    private List<VideosBean> videos;

    /**
     * Leaves every field at its default, so videos stays null until it is set.
     */
    public DouShortVideoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_cdn() {
        return video_cdn;
    }

    public void setVideo_cdn(String video_cdn) {
        this.video_cdn = video_cdn;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public boolean isStartPosition() {
        return startPosition;
    }

    public void setStartPosition(boolean startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Null until set; after unparcelling it is always an ArrayList, possibly empty.
     */
    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * Takes an ArrayList, while the field and getter use List.
     */
    public void setVideos(ArrayList<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * Holds only a path, which is all that writeToParcel copies from each entry.
     */
    public static class VideosBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    protected DouShortVideoBean(Parcel in) {
        id = in.readString();
        intro = in.readString();
        thumb = in.readString();
        title = in.readString();
        video_cdn = in.readString();
        wap_url = in.readString();
        redirect_url = in.readString();
        type = in.readString();
        nextTitle = in.readString();
        // Reads back the single byte written for startPosition, where 1 means true.
        startPosition = in.readByte() != 0;
        videos = new ArrayList<>();
        // writeToParcel always writes a list, even an empty one, so a parcel made by this class
        // never gives null here; each string becomes a new VideosBean.
        for (String path : in.createStringArrayList()) {
            VideosBean v = new VideosBean();
            v.setPath(path);
            videos.add(v);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field, so a new field has to be
        // added at the same place in both.
        dest.writeString(id);
        dest.writeString(intro);
        dest.writeString(thumb);
        dest.writeString(title);
        dest.writeString(video_cdn);
        dest.writeString(wap_url);
        dest.writeString(redirect_url);
        dest.writeString(type);
        dest.writeString(nextTitle);
        dest.writeByte((byte) (startPosition ? 1 : 0));
        ArrayList<String> paths = new ArrayList<>();
        // A null videos field is written as an empty list, so it comes back empty, not null; a
        // null path is written as a null string.
        if (videos != null) for (VideosBean v : videos) paths.add(v.getPath());
        dest.writeStringList(paths);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android rebuilds items through this static CREATOR, which calls the Parcel constructor.
     */
    public static final Creator<DouShortVideoBean> CREATOR = new Creator<DouShortVideoBean>() {
        @Override
        public DouShortVideoBean createFromParcel(Parcel in) {
            return new DouShortVideoBean(in);
        }

        @Override
        public DouShortVideoBean[] newArray(int size) {
            return new DouShortVideoBean[size];
        }
    };
}
