/*
 * Holds a response for a page of fans: a fanCount, a list of FollowFanInfo entries, and pos with
 * its posType. writeTo passes them with positions 0 to 3, always writing the two longs and
 * skipping a null list or string. readFrom reads the same positions, using a shared static
 * one-element FollowFanInfo list as the sample for position 1. Parcel support reuses this encoding
 * inside a byte array, and CREATOR rebuilds through the no-argument constructor followed by
 * readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorFanListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built the first time any instance runs readFrom and reused after that.
     */
    static ArrayList<FollowFanInfo> cache_fansList;
    public long fanCount = 0;
    /**
     * Null by default, unlike posType, which defaults to empty. A fresh instance therefore writes
     * nothing at position 1 but does write position 3.
     */
    public ArrayList<FollowFanInfo> fansList = null;
    public long pos = 0;
    public String posType = "";

    /**
     * Each setter receives the field's own current value, which leaves fanCount 0, fansList null,
     * pos 0 and posType empty.
     */
    public GetAnchorFanListRsp() {
        setFanCount(this.fanCount);
        setFansList(this.fansList);
        setPos(this.pos);
        setPosType(this.posType);
    }

    public GetAnchorFanListRsp(long fanCount, ArrayList<FollowFanInfo> fansList, long pos, String posType) {
        setFanCount(fanCount);
        setFansList(fansList);
        setPos(pos);
        setPosType(posType);
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public ArrayList<FollowFanInfo> getFansList() {
        return this.fansList;
    }

    public void setFansList(ArrayList<FollowFanInfo> fansList) {
        this.fansList = fansList;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getPosType() {
        return this.posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorFanListRsp getAnchorFanListRsp = (GetAnchorFanListRsp) obj;
        // All four fields must agree for equality, compared in the same order as the hash array
        // below.
        return JceUtil.a(this.fanCount, getAnchorFanListRsp.fanCount) && JceUtil.a(this.fansList, getAnchorFanListRsp.fansList) && JceUtil.a(this.pos, getAnchorFanListRsp.pos) && JceUtil.a(this.posType, getAnchorFanListRsp.posType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.fanCount), JceUtil.a(this.fansList), JceUtil.a(this.pos), JceUtil.a(this.posType)});
    }

    /**
     * Makes a shallow copy: the clone and the original share one fansList.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The position order here is 0 fanCount, 1 fansList, 2 pos, 3 posType, and readFrom must
        // use the same numbers.
        jceOutputStream.a(this.fanCount, 0);
        if (this.fansList != null) {
            jceOutputStream.a(this.fansList, 1);
        }
        jceOutputStream.a(this.pos, 2);
        if (this.posType != null) {
            jceOutputStream.c(this.posType, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // fanCount is read before the sample list is set up, because the sample matters only for
        // position 1.
        setFanCount(jceInputStream.a(this.fanCount, 0, false));
        if (cache_fansList == null) {
            // The sample list holds one default FollowFanInfo, which gives the read its element
            // type.
            cache_fansList = new ArrayList<>();
            cache_fansList.add(new FollowFanInfo());
        }
        // Unchecked cast, so the element type rests on the sample list above.
        setFansList((ArrayList) jceInputStream.a(cache_fansList, 1, false));
        setPos(jceInputStream.a(this.pos, 2, false));
        setPosType(jceInputStream.a(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.fanCount, "fanCount");
        jceDisplayer.a(this.fansList, "fansList");
        jceDisplayer.a(this.pos, "pos");
        jceDisplayer.a(this.posType, "posType");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetAnchorFanListRsp> CREATOR = new Parcelable.Creator<GetAnchorFanListRsp>() {
        @Override
        public GetAnchorFanListRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public GetAnchorFanListRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetAnchorFanListRsp[] createArray(int i) {
            return new GetAnchorFanListRsp[i];
        }

        // Must reverse writeToParcel exactly: byte array, new input stream, default instance, then
        // readFrom.
        public GetAnchorFanListRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetAnchorFanListRsp getAnchorFanListRsp = new GetAnchorFanListRsp();
            getAnchorFanListRsp.readFrom(jceInputStream);
            return getAnchorFanListRsp;
        }
    };

    /**
     * Returns the dotted NimoBuss name, while fullClassName returns the Java package path. Keep
     * both in step with any rename or move.
     */
    public String className() {
        return "NimoBuss.GetAnchorFanListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFanListRsp";
    }
}
