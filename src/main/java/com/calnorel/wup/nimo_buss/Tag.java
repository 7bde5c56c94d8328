/*
 * Holds one tag as an id, a numeric type and a name. It moves the tag between three forms: JCE
 * stream bytes through writeTo and readFrom, an Android Parcel that wraps those same bytes, and a
 * readable dump through display. Each field has a fixed number (tagId 0, tagType 1, tagName 2),
 * and all three methods visit the fields in that order, so a new field needs a new number in each.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A tag of a video; tagType 12 is a hashtag.
 */
public class Tag extends JceStruct implements Parcelable, Cloneable {
    public String tagId = "";
    public int tagType = 0;
    public String tagName = "";

    /**
     * Runs each declared default ("", 0, "") back through its setter, so a fresh Tag starts with
     * empty strings, not nulls.
     */
    public Tag() {
        setTagId(this.tagId);
        setTagType(this.tagType);
        setTagName(this.tagName);
    }

    public Tag(String tagId, int tagType, String tagName) {
        setTagId(tagId);
        setTagType(tagType);
        setTagName(tagName);
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getTagType() {
        return this.tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Tag that = (Tag) o;
        // All three fields must match. The getClass test comes first, so an instance of a subclass
        // never equals a Tag.
        return JceUtil.a(this.tagId, that.tagId)
                && JceUtil.a(this.tagType, that.tagType)
                && JceUtil.a(this.tagName, that.tagName);
    }

    @Override
    public int hashCode() {
        // Feeds one int per field into Arrays.hashCode, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tagId), JceUtil.a(this.tagType), JceUtil.a(this.tagName)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, while tagType is passed in every case; a Tag with a null id or
        // name therefore writes only the remaining numbers.
        if (this.tagId != null) {
            _os.c(this.tagId, 0);
        }
        _os.a(this.tagType, 1);
        if (this.tagName != null) {
            _os.c(this.tagName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string fields pass only their number. tagType also passes its current value, which
        // is 0 on a Tag built by CREATOR.
        setTagId(_is.a(0, false));
        setTagType(_is.a(this.tagType, 1, false));
        setTagName(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tagId, "tagId");
        _ds.a(this.tagType, "tagType");
        _ds.a(this.tagName, "tagName");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.Tag";
    }

    public String className() {
        return "NimoBuss.Tag";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries one byte array, the bytes produced by writeTo, not the fields one by
        // one.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the stored byte array goes into a new stream, and readFrom
            // fills a default Tag from it.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            Tag value = new Tag();
            value.readFrom(_is);
            return value;
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
