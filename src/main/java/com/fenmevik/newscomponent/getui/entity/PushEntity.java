/*
 * Carries a pushed message between components as a Parcelable. Gson fills its seven string fields
 * from JSON. The Parcel constructor and writeToParcel copy those fields in one fixed order, so the
 * object can travel in an intent extra and be rebuilt on the other side.
 */
package com.fenmevik.newscomponent.getui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pushed message: the content it opens (type, id, link, title, content, category id, date).
 */
public class PushEntity implements Parcelable {
    private String type;
    /**
     * Kept as a string; the notification code parses it to an int and uses -1 when it is not a
     * number.
     */
    private String id;
    private String link;
    private String title;
    private String content;
    private String category_id;
    private String date;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getDate() {
        return date;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; a new field must go at the
     * same place in both, or every later field shifts.
     */
    protected PushEntity(Parcel in) {
        type = in.readString();
        id = in.readString();
        link = in.readString();
        title = in.readString();
        content = in.readString();
        category_id = in.readString();
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(category_id);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        // Zero, since none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
