/*
 * Carries four fields for a follow request: a nested BaseParam, two long ids and a source string.
 * It moves them through the Jce streams with numbers 0 to 3, in the same pattern as the other
 * stream structs. writeToParcel and CREATOR wrap writeTo and readFrom so the record can travel in
 * an Android Parcel as one byte array. readFrom relies on a static BaseParam instance shared by
 * every FollowParam.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.network.entity.BaseParam;

import java.util.Arrays;

public class FollowParam extends JceStruct implements Parcelable, Cloneable {
    public String className() {
        return "NimoBuss.FollowParam";
    }

    /**
     * The only field that starts as null, so the default constructor leaves it unset and writeTo
     * leaves out number 0 until a value is given.
     */
    public BaseParam baseParam = null;
    public long anchorId = 0;
    public long roomId = 0;
    public String followSource = "";

    /**
     * Explicitly passes null for baseParam, while the other setters get the values their
     * initializers already set.
     */
    public FollowParam() {
        setBaseParam(null);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setFollowSource(followSource);
    }

    public FollowParam(BaseParam baseParam, long anchorId, long roomId, String followSource) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setFollowSource(followSource);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowParam";
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getFollowSource() {
        return followSource;
    }

    public void setFollowSource(String followSource) {
        this.followSource = followSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FollowParam other = (FollowParam) o;
        // BaseParam is compared through the same helper as the other fields, and equality follows
        // the same field set that hashCode uses.
        return (JceUtil.a(baseParam, other.baseParam)
                && JceUtil.a(anchorId, other.anchorId)
                && JceUtil.a(roomId, other.roomId)
                && JceUtil.a(followSource, other.followSource)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(anchorId),
                JceUtil.a(roomId),
                JceUtil.a(followSource),
        });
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
        // A null baseParam is skipped, so number 0 is absent from the output; both ids are always
        // written.
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }
        _os.a(anchorId, 1);
        _os.a(roomId, 2);
        if (null != followSource) {
            // followSource at number 3 is skipped when null, the same way baseParam is.
            _os.c(followSource, 3);
        }
    }

    /**
     * Static, so one instance is shared across every FollowParam and created only on the first
     * readFrom call.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazy creation means the shared instance exists before it is passed to the read call for
        // number 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The read call's result is cast to BaseParam before it is stored, so the object it
        // returns must be a BaseParam.
        setBaseParam((BaseParam) (_is.b(cache_baseParam, 0, false)));
        setAnchorId(_is.a(anchorId, 1, false));
        setRoomId(_is.a(roomId, 2, false));
        setFollowSource(_is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(anchorId, "anchorId");
        _ds.a(roomId, "roomId");
        _ds.a(followSource, "followSource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The encoded bytes go into the parcel as a single array, so the receiving side must read
        // exactly one byte array.
        dest.writeByteArray(_os.b());
    }

    public static final Creator<FollowParam> CREATOR = new Creator() {
        @Override
        public FollowParam createFromParcel(Parcel source) {
            return readParam(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newParamArray(size);
        }

        public FollowParam readParam(Parcel source) {
            // A fresh FollowParam receives the decoded fields, so the instance being filled has
            // its constructor defaults, including a null baseParam.
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(vData);
            FollowParam _t = new FollowParam();
            _t.readFrom(_is);
            return _t;
        }

        // Returns an array of nulls with the requested length, as the Parcelable contract expects.
        public FollowParam[] newParamArray(int size) {
            return new FollowParam[size];
        }
    };

}
