/*
 * A request for a page of ranking entries, sent as a Jce struct. It carries a user, anchor id,
 * page number, page size, gift id and a time value. writeTo and readFrom move the six fields to
 * and from Jce streams under the indices 0 to 5, in declaration order. The Parcelable side goes
 * through the same Jce form: writeToParcel stores the encoded bytes, and CREATOR decodes them into
 * a fresh instance.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class RankReq extends JceStruct implements Parcelable, Cloneable {

    public UserId user = null;
    public long anchorId = 0;
    public int pageId = 0;
    public int pageLimit = 0;
    public int giftId = 0;
    public long sysTime = 0;

    /**
     * Passes each field's initializer back through its setter, so a new request starts with a null
     * user and every number at 0.
     */
    public RankReq() {
        setUser(user);
        setAnchorId(anchorId);
        setPageId(pageId);
        setPageLimit(pageLimit);
        setGiftId(giftId);
        setSysTime(sysTime);
    }

    public RankReq(UserId user, long anchorId, int pageId, int pageLimit,
                   int giftId, long sysTime) {
        setUser(user);
        setAnchorId(anchorId);
        setPageId(pageId);
        setPageLimit(pageLimit);
        setGiftId(giftId);
        setSysTime(sysTime);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getPageId() {
        return this.pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageLimit() {
        return this.pageLimit;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public long getSysTime() {
        return this.sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        RankReq t = (RankReq) o;
        // Two requests are equal only when they are exactly the same class and all six fields
        // match pairwise under JceUtil. Subclass instances never equal a RankReq.
        return (JceUtil.a(user, t.user)
                && JceUtil.a(anchorId, t.anchorId)
                && JceUtil.a(pageId, t.pageId)
                && JceUtil.a(pageLimit, t.pageLimit)
                && JceUtil.a(giftId, t.giftId)
                && JceUtil.a(sysTime, t.sysTime));
    }

    @Override
    public int hashCode() {
        // Builds one int per field with JceUtil and combines the six with Arrays.hashCode. It uses
        // the same fields as equals, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.a(user),
                JceUtil.a(anchorId),
                JceUtil.a(pageId),
                JceUtil.a(pageLimit),
                JceUtil.a(giftId),
                JceUtil.a(sysTime)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned instead of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The user is written under index 0 only when it is non-null, so an unset user leaves
        // index 0 out of the encoding. Indices 1 to 5 are always written.
        if (null != this.user) {
            jceOutputStream.a(this.user, 0);
        }

        jceOutputStream.a(this.anchorId, 1);

        jceOutputStream.a(this.pageId, 2);

        jceOutputStream.a(this.pageLimit, 3);

        jceOutputStream.a(this.giftId, 4);

        jceOutputStream.a(this.sysTime, 5);
    }

    /**
     * A static UserId shared by every RankReq. readFrom creates it lazily on first use and passes
     * it to the input stream for index 0.
     */
    static UserId cache_user = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // Reads each field under the same index that writeTo used. Renumbering one side without
        // the other would mix the fields up. Each call passes the current field value and false.
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        setPageId(jceInputStream.a(this.pageId, 2, false));
        setPageLimit(jceInputStream.a(this.pageLimit, 3, false));
        setGiftId(jceInputStream.a(this.giftId, 4, false));
        setSysTime(jceInputStream.a(this.sysTime, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Hands each field and its name to a JceDisplayer built on sb and level, in the same order
        // as writeTo.
        JceDisplayer js = new JceDisplayer(sb, level);
        js.a(this.user, "user");
        js.a(this.anchorId, "anchorId");
        js.a(this.pageId, "pageId");
        js.a(this.pageLimit, "pageLimit");
        js.a(this.giftId, "giftId");
        js.a(this.sysTime, "sysTime");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a new stream and writes the resulting byte array as one
        // parcel entry, which createFromParcel reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public String className() {
        // Returns a fixed short name; fullClassName returns the same name with a package prefix.
        return "NimoRank.RankReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoRank.RankReq";
    }

    public static final Parcelable.Creator<RankReq> CREATOR = new Parcelable.Creator<RankReq>() {
        @Override
        public RankReq createFromParcel(Parcel p) {
            // Mirrors writeToParcel. It reads one byte array, loads it into a new JceInputStream,
            // and fills a default-constructed RankReq through readFrom.
            byte[] buffer = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            RankReq o = new RankReq();
            o.readFrom(jis);
            return o;
        }

        @Override
        public RankReq[] newArray(int size) {
            return new RankReq[size];
        }
    };
}
