package com.dallevex.nimo.common.widget.picselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One picture of the media store as the picture selector lists it: its file path and name, size
 * in bytes, mime type, media store id and content uri. Two beans are the same picture when their
 * content uris are equal, so a selection handed through a Bundle still matches the listed ones.
 */
public class PictureBean implements Parcelable {

    public String path;
    public String name;
    public long size;
    public String mimetype;
    /**
     * The media store _ID, as a string; null for a picture that is not in the media store (a
     * camera shot).
     */
    public String id;
    public Uri uri;
    /**
     * "default" marks the trailing placeholder item of a picture grid (the "add" button); null for
     * real pictures.
     */
    public String type;

    public PictureBean() {
    }

    public PictureBean(String path, String name, long size, String mimetype, long id, Uri uri) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.mimetype = mimetype;
        this.id = String.valueOf(id);
        this.uri = uri;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        mimetype = in.readString();
        id = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(mimetype);
        dest.writeString(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PictureBean)) {
            return false;
        }
        PictureBean other = (PictureBean) o;
        return uri != null ? uri.equals(other.uri) : other.uri == null && TextUtils.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return uri != null ? uri.hashCode() : (id == null ? 0 : id.hashCode());
    }
}
