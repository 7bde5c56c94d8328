/*
 * Holds seven fields (two ids, a sex code, a status code and three strings) and converts them to
 * and from the JCE stream types. writeTo passes each field with an index from 0 to 6, and readFrom
 * uses the same indexes to fill the fields back in. Android parceling is built on that pair,
 * storing writeTo's bytes and replaying them through readFrom in CREATOR. equals, hashCode and
 * display walk the same seven fields in the same order.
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
 * One user in a follow, fan or friend list, with the follow status between the viewer and them.
 */
public class FollowInfo extends JceStruct implements Parcelable, Cloneable {
    public long userId = 0;
    public long udbUserId = 0;
    public String name = "";
    public String image = "";
    public int sex = 0;
    public String bio = "";
    public int status = 0;

    /**
     * Calling the setters with the initializer values keeps name, image and bio at "" instead of
     * null for the instance CREATOR fills.
     */
    public FollowInfo() {
        setUserId(this.userId);
        setUdbUserId(this.udbUserId);
        setName(this.name);
        setImage(this.image);
        setSex(this.sex);
        setBio(this.bio);
        setStatus(this.status);
    }

    /**
     * Parameters follow the stream index order, userId at 0 through status at 6; strings may be
     * null.
     */
    public FollowInfo(long userId, long udbUserId, String name, String image, int sex, String bio, int status) {
        setUserId(userId);
        setUdbUserId(udbUserId);
        setName(name);
        setImage(image);
        setSex(sex);
        setBio(bio);
        setStatus(status);
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBio() {
        return this.bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass of FollowInfo never equals a FollowInfo, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowInfo that = (FollowInfo) o;
        // Equality needs all seven fields to match, the same fields that hashCode combines.
        return JceUtil.a(this.userId, that.userId)
                && JceUtil.a(this.udbUserId, that.udbUserId)
                && JceUtil.a(this.name, that.name)
                && JceUtil.a(this.image, that.image)
                && JceUtil.a(this.sex, that.sex)
                && JceUtil.a(this.bio, that.bio)
                && JceUtil.a(this.status, that.status);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode applies 31 * result + value to the seven per-field values, starting from
        // 1, so the order of the list is part of the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.udbUserId), JceUtil.a(this.name), JceUtil.a(this.image), JceUtil.a(this.sex), JceUtil.a(this.bio), JceUtil.a(this.status)});
    }

    @Override
    public Object clone() {
        // Stays null when super.clone throws CloneNotSupportedException; the empty catch hides the
        // exception from callers.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.userId, 0);
        _os.a(this.udbUserId, 1);
        // The strings at 2, 3 and 5 are written only when non-null. If name and bio are null, only
        // indexes 3 and the four numeric ones, five fields in all, are passed.
        if (this.name != null) {
            _os.c(this.name, 2);
        }
        if (this.image != null) {
            _os.c(this.image, 3);
        }
        _os.a(this.sex, 4);
        if (this.bio != null) {
            _os.c(this.bio, 5);
        }
        _os.a(this.status, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric fields pass their current value with the index, and the string reads pass only
        // the index. The indexes pair up with writeTo field for field.
        setUserId(_is.a(this.userId, 0, false));
        setUdbUserId(_is.a(this.udbUserId, 1, false));
        setName(_is.a(2, false));
        setImage(_is.a(3, false));
        setSex(_is.a(this.sex, 4, false));
        setBio(_is.a(5, false));
        setStatus(_is.a(this.status, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes each field with its name label at the caller's nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.userId, "userId");
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.name, "name");
        _ds.a(this.image, "image");
        _ds.a(this.sex, "sex");
        _ds.a(this.bio, "bio");
        _ds.a(this.status, "status");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowInfo";
    }

    public String className() {
        return "NimoBuss.FollowInfo";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the JCE encoding from writeTo as one byte array instead of writing each field
        // separately.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<FollowInfo> CREATOR = new Parcelable.Creator<FollowInfo>() {
        @Override
        public FollowInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Loads the parceled bytes into the input stream; readFrom then fills a default
            // instance from them.
            _is.a(parcel.createByteArray());
            FollowInfo value = new FollowInfo();
            value.readFrom(_is);
            return value;
        }

        @Override
        public FollowInfo[] newArray(int size) {
            return new FollowInfo[size];
        }
    };
}
