/*
 * Carries the privacy check's answer as a Parcelable, so it can travel inside a Bundle, which is
 * how the dialog gets it.
 */
package com.fenmevik.component.commonpage.mvp.privacypolicy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The privacy check's answer: status 1 means a newer text, of this version, to agree to.
 */
public class PrivacyEntity implements Parcelable {
    private int status;
    private String version;
    private String title;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads status, version, title, content in exactly the order writeToParcel writes them.
     * Changing one order without the other mixes up the fields.
     */
    protected PrivacyEntity(Parcel in) {
        status = in.readInt();
        version = in.readString();
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(version);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android rebuilds the object through this public static CREATOR. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<PrivacyEntity> CREATOR = new Creator<PrivacyEntity>() {
        @Override
        public PrivacyEntity createFromParcel(Parcel in) {
            return new PrivacyEntity(in);
        }

        @Override
        public PrivacyEntity[] newArray(int size) {
            return new PrivacyEntity[size];
        }
    };
}
