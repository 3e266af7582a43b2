/*
 * Carries one exam point's id, name and wkid, and can be passed as a Parcel. writeToParcel writes
 * the three strings in field order, and CREATOR reads them back in that same order into a new
 * instance, so the two must always change together.
 */
package com.fenvoza.ipmph.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exam point of a coach class round. Parcelable because the result beans that hold it write
 * their point list into a Parcel.
 */
public class PointClassExampointListBean implements Parcelable {
    public static final Parcelable.Creator<PointClassExampointListBean> CREATOR = new Parcelable.Creator<PointClassExampointListBean>() {
        @Override
        public PointClassExampointListBean createFromParcel(Parcel source) {
            // Built with the no-argument constructor and filled field by field, since the class
            // declares no Parcel constructor.
            PointClassExampointListBean bean = new PointClassExampointListBean();
            // Reads must follow the write order id, name, wkid. A mismatch swaps values silently
            // rather than failing.
            bean.id = source.readString();
            bean.name = source.readString();
            bean.wkid = source.readString();
            return bean;
        }

        @Override
        public PointClassExampointListBean[] newArray(int size) {
            return new PointClassExampointListBean[size];
        }
    };

    private String id;
    private String name;
    /**
     * Micro course id of the point's video; empty or "0" when the point has no video.
     */
    private String wkid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWkid() {
        return wkid;
    }

    public void setWkid(String wkid) {
        this.wkid = wkid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.wkid);
    }
}
