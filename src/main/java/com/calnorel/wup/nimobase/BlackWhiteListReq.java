/*
 * Bundles a user id, a list of Long function ids and anchor info for transport over the JCE stream
 * and an Android Parcel. All three fields are objects that start as null, so writeTo may emit
 * nothing at all. readFrom relies on three static cache objects that are built on first use and
 * shared by every instance. Parceling always runs through writeTo and readFrom, using numbers 0 to
 * 2 in declaration order.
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

public class BlackWhiteListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared across all instances and created on the first readFrom; the other two cache fields
     * follow the same rule.
     */
    static UserId cache_tUserId;

    /*用户ID*/
    public UserId tUserId = null;

    /**
     * 功能列表
     */
    public ArrayList<Long> vFunctionIDs = null;

    static ArrayList<Long> cache_vFunctionIDs;

    /*主播信息*/
    public AnchorInfo tAnchorInfo = null;

    static AnchorInfo cache_tAnchorInfo;

    /**
     * All three fields stay null after this constructor.
     */
    public BlackWhiteListReq() {
        this.setTUserId(this.tUserId);
        this.setVFunctionIDs(this.vFunctionIDs);
        this.setTAnchorInfo(this.tAnchorInfo);
    }

    /**
     * Stores the caller's objects without copying them, so later changes to the list are seen here
     * too.
     */
    public BlackWhiteListReq(UserId tUserId, ArrayList<Long> vFunctionIDs, AnchorInfo tAnchorInfo) {
        this.setTUserId(tUserId);
        this.setVFunctionIDs(vFunctionIDs);
        this.setTAnchorInfo(tAnchorInfo);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<Long> getVFunctionIDs() {
        return this.vFunctionIDs;
    }

    public void setVFunctionIDs(ArrayList<Long> vFunctionIDs) {
        this.vFunctionIDs = vFunctionIDs;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    /**
     * The same reference is equal, and null or any other runtime class is not. Otherwise the three
     * fields are compared in order, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BlackWhiteListReq other = (BlackWhiteListReq) o;
            return !JceUtil.a(this.tUserId, other.tUserId) ? false : (!JceUtil.a(this.vFunctionIDs, other.vFunctionIDs) ? false : JceUtil.a(this.tAnchorInfo, other.tAnchorInfo));
        } else {
            return false;
        }
    }

    /**
     * Three per-field ints go to Arrays.hashCode in the same order equals compares the fields.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.vFunctionIDs),
                JceUtil.a(this.tAnchorInfo)});
    }

    /**
     * Returns what super.clone gives, or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Each field is written only when not null. A default instance therefore writes no fields, and
     * one holding only tAnchorInfo writes number 2 alone.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.tUserId) {
            stream.a(this.tUserId, 0);
        }

        if (null != this.vFunctionIDs) {
            stream.a(this.vFunctionIDs, 1);
        }

        if (null != this.tAnchorInfo) {
            stream.a(this.tAnchorInfo, 2);
        }

    }

    /**
     * Each field is read with its cache object and its number, passing false. The two struct
     * fields use the b call and the list uses the a call.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }

        this.setTUserId((UserId) stream.b(cache_tUserId, 0, false));
        // Built once as a list holding a single Long zero, and reused by every later readFrom on
        // any instance.
        if (null == cache_vFunctionIDs) {
            cache_vFunctionIDs = new ArrayList();
            Long functionId = 0L;
            cache_vFunctionIDs.add(functionId);
        }

        // The returned value is cast to a raw ArrayList and stored without copying.
        this.setVFunctionIDs((ArrayList) stream.a(cache_vFunctionIDs, 1, false));
        if (null == cache_tAnchorInfo) {
            cache_tAnchorInfo = new AnchorInfo();
        }

        this.setTAnchorInfo((AnchorInfo) stream.b(cache_tAnchorInfo, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUserId, "tUserId");
        displayer.a(this.vFunctionIDs, "vFunctionIDs");
        displayer.a(this.tAnchorInfo, "tAnchorInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the bytes from writeTo as a single byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<BlackWhiteListReq> CREATOR = new Creator<BlackWhiteListReq>() {
        @Override
        public BlackWhiteListReq createFromParcel(Parcel parcel) {
            return (BlackWhiteListReq) this.readFromParcel(parcel);
        }

        @Override
        public BlackWhiteListReq[] newArray(int size) {
            return (BlackWhiteListReq[]) this.createArray(size);
        }

        // A default-constructed request fills itself through readFrom from a new stream holding
        // the parcel's bytes.
        public BlackWhiteListReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            BlackWhiteListReq req = new BlackWhiteListReq();
            req.readFrom(stream);
            return req;
        }

        // Every slot of the returned array starts as null.
        public BlackWhiteListReq[] createArray(int size) {
            return new BlackWhiteListReq[size];
        }
    };

    public String className() {
        return "Nimo.BlackWhiteListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BlackWhiteListReq";
    }
}
