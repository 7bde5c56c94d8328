/*
 * Holds a user and a list of room ids, and converts them to and from JCE byte streams under
 * numbers 0 and 1, skipping either one when it is null. readFrom relies on two static prototypes,
 * a UserId and a one-element list, which are created on first use and then shared by every
 * instance and every call. Parcel support writes the serialized bytes as one byte array, and
 * CREATOR rebuilds a fresh instance from them.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetBatchRoomVoteStatusReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * 查询用户信息
     * cache_userid赋值在readFrom中
     */
    public UserId userid = null;
    /**
     * 待查询的房间列表
     * cache_vRoomIds赋值在readFrom中
     */
    public ArrayList<Long> vRoomIds = null;

    /**
     * Both fields start out null: the user is set to null explicitly, and the list passes through
     * its setter unchanged.
     */
    public GetBatchRoomVoteStatusReq() {
        this.setUserid(null);
        this.setVRoomIds(this.vRoomIds);
    }

    public GetBatchRoomVoteStatusReq(UserId userid, ArrayList<Long> vRoomIds) {
        this.setUserid(userid);
        this.setVRoomIds(vRoomIds);
    }

    public UserId getUserid() {
        return this.userid;
    }

    public void setUserid(UserId userid) {
        this.userid = userid;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    /**
     * Stores the caller's list as given, not a copy, so later changes made by the caller are
     * visible here and in writeTo.
     */
    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetBatchRoomVoteStatusReq req = (GetBatchRoomVoteStatusReq) o;
        return (JceUtil.a(this.userid, req.userid)) && (JceUtil.a(this.vRoomIds, req.vRoomIds));
    }

    @Override
    public int hashCode() {
        int[] values = new int[2];
        values[0] = JceUtil.a(this.userid);
        // Both fields are hashed in the same order that equals compares them, so equal requests
        // get equal hashes.
        values[1] = JceUtil.a(this.vRoomIds);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // When both fields are null, nothing is written at all.
        if (this.userid != null)
            stream.a(this.userid, 0);
        if (this.vRoomIds != null)
            stream.a(this.vRoomIds, 1);
    }

    static UserId cache_userid;
    static ArrayList<Long> cache_vRoomIds;

    public void readFrom(JceInputStream stream) {
        if (cache_userid == null)
            cache_userid = new UserId();
        setUserid((UserId) stream.b(cache_userid, 0, false));
        // The prototype list gets its single element, 0L, only when it is first created; it is
        // never cleared or changed afterward here, and every readFrom passes the same object.
        if (cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<Long>();
            cache_vRoomIds.add(0L);
        }
        // The cast is unchecked, and the returned object becomes this instance's list.
        setVRoomIds((ArrayList<Long>) stream.a(cache_vRoomIds, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.userid, "userid");
        displayer.a(this.vRoomIds, "vRoomIds");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetBatchRoomVoteStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq";
    }

    public static final Creator<GetBatchRoomVoteStatusReq> CREATOR = new Creator<GetBatchRoomVoteStatusReq>() {
        public GetBatchRoomVoteStatusReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetBatchRoomVoteStatusReq req = new GetBatchRoomVoteStatusReq();
            req.readFrom(stream);
            return req;
        }

        public GetBatchRoomVoteStatusReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public GetBatchRoomVoteStatusReq[] newArray(int size) {
            return createArray(size);
        }

        public GetBatchRoomVoteStatusReq[] createArray(int size) {
            return new GetBatchRoomVoteStatusReq[size];
        }
    };
}
