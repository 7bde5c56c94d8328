/*
 * Carries a response with a fan count, a subscribe count, a paging position and a list of
 * FollowInfo entries, and converts it to and from JCE stream form. writeTo passes the numbers 0 to
 * 3 in field order, and readFrom reads back with the same numbers. The Parcel methods wrap that
 * stream form in one byte array. equals, hashCode and display cover all four fields.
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

public class GetAnchorFollowOrFanListRsp extends JceStruct implements Parcelable, Cloneable {

    public long fanCount;

    public int subscribeCount;

    /**
     * Paging position; unlike the request class, here it goes out with number 2, not 1.
     */
    public long pos;

    /**
     * The only field writeTo can skip: when it is null, nothing is passed for number 3.
     */
    public ArrayList<FollowInfo> followInfos;

    /**
     * Static and shared by every instance; readFrom fills it once with a single new FollowInfo and
     * never clears it afterwards.
     */
    static ArrayList<FollowInfo> cache_followInfos;

    /**
     * Leaves followInfos null rather than an empty list, so callers reading a default response
     * must check for null.
     */
    public GetAnchorFollowOrFanListRsp() {
        this.fanCount = 0L;

        this.subscribeCount = 0;

        this.pos = 0L;

        this.followInfos = null;

        setFanCount(this.fanCount);

        setSubscribeCount(this.subscribeCount);

        setPos(this.pos);

        setFollowInfos(this.followInfos);

    }

    /**
     * The list argument is stored by reference through setFollowInfos; later changes to the
     * caller's list show up in this object.
     */
    public GetAnchorFollowOrFanListRsp(long fanCount, int subscribeCount, long pos, ArrayList<FollowInfo> followInfos) {
        this.fanCount = 0L;

        this.subscribeCount = 0;

        this.pos = 0L;

        this.followInfos = null;

        setFanCount(fanCount);

        setSubscribeCount(subscribeCount);

        setPos(pos);

        setFollowInfos(followInfos);

    }


    public long getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public int getSubscribeCount() {
        return this.subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public ArrayList<FollowInfo> getFollowInfos() {
        return this.followInfos;
    }

    public void setFollowInfos(ArrayList<FollowInfo> followInfos) {
        this.followInfos = followInfos;
    }


    /**
     * Compares all four fields with JceUtil.a joined by &&, after rejecting null and any object
     * whose runtime class differs.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        GetAnchorFollowOrFanListRsp getAnchorFollowOrFanListRsp = (GetAnchorFollowOrFanListRsp) object;
        return (JceUtil.a(this.fanCount, getAnchorFollowOrFanListRsp.fanCount)) && (JceUtil.a(this.subscribeCount, getAnchorFollowOrFanListRsp.subscribeCount)) && (JceUtil.a(this.pos, getAnchorFollowOrFanListRsp.pos)) && (JceUtil.a(this.followInfos, getAnchorFollowOrFanListRsp.followInfos));
    }


    /**
     * Builds an int array of four per-field values and hashes it with Arrays.hashCode, which
     * depends on element order; it uses the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.fanCount), JceUtil.a(this.subscribeCount), JceUtil.a(this.pos), JceUtil.a(this.followInfos)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and the method then returns
     * null.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    /**
     * The three numeric fields are always passed, with numbers 0, 1 and 2; for example, a response
     * with a null list makes exactly three stream calls.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.fanCount, 0);

        jceOutputStream.a(this.subscribeCount, 1);

        jceOutputStream.a(this.pos, 2);

        if (this.followInfos != null)

            jceOutputStream.a(this.followInfos, 3);

    }


    /**
     * The numeric fields are read first, each with its current value as the second argument, and
     * the list is read last with number 3, matching writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setFanCount(jceInputStream.a(this.fanCount, 0, false));
        setSubscribeCount(jceInputStream.a(this.subscribeCount, 1, false));
        setPos(jceInputStream.a(this.pos, 2, false));
        // The cache list is built only on the first call; every later call reuses the same
        // one-element list.
        if (cache_followInfos == null) {

            cache_followInfos = new ArrayList<>();
            FollowInfo followInfo = new FollowInfo();

            cache_followInfos.add(followInfo);
        }

        // Whatever jceInputStream.a returns is cast to a raw ArrayList and stored without an
        // element check.
        setFollowInfos((ArrayList) jceInputStream.a(cache_followInfos, 3, false));
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.a(this.fanCount, "fanCount");

        jceDisplayer.a(this.subscribeCount, "subscribeCount");

        jceDisplayer.a(this.pos, "pos");

        jceDisplayer.a(this.followInfos, "followInfos");

    }

    /**
     * Serialises through writeTo and writes the resulting bytes as one array; the flags argument
     * is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetAnchorFollowOrFanListRsp> CREATOR = new Parcelable.Creator<GetAnchorFollowOrFanListRsp>() {
        @Override
        public GetAnchorFollowOrFanListRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public GetAnchorFollowOrFanListRsp[] newArray(int i) {
            return newArrayOf(i);
        }

        // Reads the byte array written by writeToParcel into a new stream and decodes it into a
        // default-constructed response.
        public GetAnchorFollowOrFanListRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetAnchorFollowOrFanListRsp getAnchorFollowOrFanListRsp = new GetAnchorFollowOrFanListRsp();
            getAnchorFollowOrFanListRsp.readFrom(jceInputStream);
            return getAnchorFollowOrFanListRsp;
        }

        public GetAnchorFollowOrFanListRsp[] newArrayOf(int i) {
            return new GetAnchorFollowOrFanListRsp[i];
        }
    };


    public int describeContents() {
        return 0;
    }

    /**
     * Short name with the NimoBuss prefix; fullClassName gives the Java package path instead.
     */
    public String className() {
        return "NimoBuss.GetAnchorFollowOrFanListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp";
    }
}
