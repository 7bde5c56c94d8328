/*
 * Describes a paged rank request: a list of long user ids, an anchor id, a page number, a page
 * size and one user id. It can be sent as Jce tagged data or through Android Parcels. writeTo
 * emits tags 0 to 4 in field order, and readFrom reads the same tags back through the setters. The
 * Parcel methods wrap that encoding in one byte array. The static cache_udbUserIdList, built on
 * the first decode, is the shared template for the list at tag 0.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CurrentLiveRankReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * A one-element list holding 0L, shared by all instances, so the decoder has a Long element to
     * go by.
     */
    static ArrayList<Long> cache_udbUserIdList = null;
    public ArrayList<Long> udbUserIdList = null;
    public long anchorId = 0;
    public int pageId = 0;
    public int pageLimit = 0;
    public long udbUserId = 0;

    /**
     * The setters receive the fields' own initial values, so the list stays null and the four
     * numbers stay zero.
     */
    public CurrentLiveRankReq() {
        setUdbUserIdList(udbUserIdList);
        setAnchorId(anchorId);
        setPageId(pageId);
        setPageLimit(pageLimit);
        setUdbUserId (udbUserId);
    }

    /**
     * There are no range checks. pageId and pageLimit accept zero or negative values, and these
     * are encoded as given.
     */
    public CurrentLiveRankReq(ArrayList<Long> udbUserIdList, long anchorId, int pageId, int pageLimit, long udbUserId) {
        setUdbUserIdList(udbUserIdList);
        setAnchorId(anchorId);
        setPageId(pageId);
        setPageLimit(pageLimit);
        setUdbUserId(udbUserId);
    }

    public ArrayList<Long> getUdbUserIdList() {
        return udbUserIdList;
    }

    public void setUdbUserIdList(ArrayList<Long> udbUserIdList_) {
        udbUserIdList = udbUserIdList_;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId_) {
        anchorId = anchorId_;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId_) {
        pageId = pageId_;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(int pageLimit_) {
        pageLimit = pageLimit_;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId_) {
        udbUserId = udbUserId_;
    }

    /**
     * Requires the same runtime class, then joins five field checks with &&, stopping at the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CurrentLiveRankReq r = (CurrentLiveRankReq) o;

        return (
            JceUtil.a(udbUserIdList, r.udbUserIdList) && JceUtil.a(anchorId, r.anchorId) && JceUtil.a(pageId, r.pageId) && JceUtil.a(pageLimit, r.pageLimit) && JceUtil.a(udbUserId, r.udbUserId) 
        );
    }

    /**
     * For five values, Arrays.hashCode expands to 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4,
     * computed in int arithmetic that wraps on overflow, so field order shapes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.a(udbUserIdList), JceUtil.a(anchorId), JceUtil.a(pageId), JceUtil.a(pageLimit), JceUtil.a(udbUserId) 
            }
        );
    }

    /**
     * If CloneNotSupportedException is thrown it is swallowed, and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}

        return o;
    }

    /**
     * Only the list can be skipped, and only when it is null. The four numbers are written
     * unconditionally, so a default request still carries zeros at tags 1 to 4.
     */
    public void writeTo(JceOutputStream os) {
        if (udbUserIdList != null) {
            os.a(udbUserIdList, 0);
        }

        os.a(anchorId, 1);

        os.a(pageId, 2);

        os.a(pageLimit, 3);

        os.a(udbUserId, 4);
    }

    public void readFrom(JceInputStream is) {
        if (cache_udbUserIdList == null) {
            cache_udbUserIdList = new ArrayList<>();
            Long element = 0L;
            cache_udbUserIdList.add(element);
        }
        // The tag 0 result is cast unchecked to ArrayList<Long>. The template list is reused
        // across all calls.
        setUdbUserIdList((ArrayList<Long>) is.a(cache_udbUserIdList, 0, false));

        setAnchorId(is.a(anchorId, 1, false));

        setPageId(is.a(pageId, 2, false));

        setPageLimit(is.a(pageLimit, 3, false));

        setUdbUserId(is.a(udbUserId, 4, false));
    }

    public String className() {
        return "NimoRank.CurrentLiveRankReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.CurrentLiveRankReq";
    }

    /**
     * Hands each field and its name to a JceDisplayer built on sb and level, in the same order as
     * the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer sbu = new JceDisplayer(sb, level);
        sbu.a(udbUserIdList, "udbUserIdList");
        sbu.a(anchorId, "anchorId");
        sbu.a(pageId, "pageId");
        sbu.a(pageLimit, "pageLimit");
        sbu.a(udbUserId, "udbUserId");
    }

    public static final Creator<CurrentLiveRankReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads the byte array written by writeToParcel, then fills a new default instance with
        // readFrom.
        public CurrentLiveRankReq decodeFromParcel(Parcel source) {
            JceInputStream bais = new JceInputStream();
            byte[] srcBuffer = source.createByteArray();
            bais.a(srcBuffer);
            CurrentLiveRankReq result = new CurrentLiveRankReq();
            result.readFrom(bais);
            return result;
        }

        public CurrentLiveRankReq[] createArray(int size) {
            return new CurrentLiveRankReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and puts the bytes into the parcel as a single array, matching
     * createByteArray on the decode side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] destBuffer = os.b();
        dest.writeByteArray(destBuffer);
    }
}
