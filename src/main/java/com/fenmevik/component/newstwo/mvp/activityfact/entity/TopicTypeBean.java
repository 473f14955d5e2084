/*
 * A Parcelable with no fields: writing and reading a parcel both do nothing. An instance passed
 * through an intent or bundle therefore carries only its type, no data.
 */
package com.fenmevik.component.newstwo.mvp.activityfact.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The topic categories a reader chose; handed back by the category page.
 */
public class TopicTypeBean implements Parcelable {
    public TopicTypeBean() {
    }

    protected TopicTypeBean(Parcel in) {
    }

    public static final Creator<TopicTypeBean> CREATOR = new Creator<TopicTypeBean>() {
        @Override
        public TopicTypeBean createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel, which writes nothing.
            return new TopicTypeBean(in);
        }

        @Override
        public TopicTypeBean[] newArray(int size) {
            return new TopicTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
