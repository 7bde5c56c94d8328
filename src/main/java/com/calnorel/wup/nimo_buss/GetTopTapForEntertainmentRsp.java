/*
 * Wraps one ArrayList of Integer and converts it to and from a JCE stream and an Android Parcel.
 * writeTo passes the list under number 0 only when it is not null, and readFrom reads number 0
 * back into the field. writeToParcel and CREATOR carry the stream bytes as one byte array. A
 * static list is built on the first readFrom and shared by every instance.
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

public class GetTopTapForEntertainmentRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom with one element, Integer 0, and passed for field 0 by every
     * later read.
     */
    static ArrayList<Integer> cache_entertainmentTopTab;
    public static final Creator<GetTopTapForEntertainmentRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseTopTapResponse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTopTapResponseArray(size);
        }

        // Reads the single byte array from the parcel into a new JceInputStream and fills a
        // default instance through readFrom.
        public GetTopTapForEntertainmentRsp parseTopTapResponse(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetTopTapForEntertainmentRsp getTopTapForEntertainmentRsp = new GetTopTapForEntertainmentRsp();
            getTopTapForEntertainmentRsp.readFrom(jceInputStream);
            return getTopTapForEntertainmentRsp;
        }

        public GetTopTapForEntertainmentRsp[] newTopTapResponseArray(int size) {
            return new GetTopTapForEntertainmentRsp[size];
        }
    };
    /**
     * Starts as null rather than an empty list, so code using a default-constructed response must
     * handle null.
     */
    public ArrayList<Integer> entertainmentTopTab = null;

    public ArrayList<Integer> getEntertainmentTopTab() {
        return this.entertainmentTopTab;
    }

    public void setEntertainmentTopTab(ArrayList<Integer> entertainmentTopTab) {
        this.entertainmentTopTab = entertainmentTopTab;
    }

    public GetTopTapForEntertainmentRsp() {
        setEntertainmentTopTab(this.entertainmentTopTab);
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through this
     * response.
     */
    public GetTopTapForEntertainmentRsp(ArrayList<Integer> entertainmentTopTab) {
        setEntertainmentTopTab(entertainmentTopTab);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!JceUtil.a(this.entertainmentTopTab, ((GetTopTapForEntertainmentRsp) obj).entertainmentTopTab)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.entertainmentTopTab)});
    }

    /**
     * Returns null if CloneNotSupportedException is thrown; this method does no copying of the
     * list itself.
     */
    @Override
    public Object clone() {
        try {
            return (GetTopTapForEntertainmentRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * A null list makes no call on the stream, while an empty list is still passed under number 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.entertainmentTopTab != null) {
            jceOutputStream.a(this.entertainmentTopTab, 0);
        }
    }

    /**
     * The cast through raw ArrayList is unchecked, so element types are not verified here; an
     * element that is not an Integer would fail only when it is used as one.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_entertainmentTopTab == null) {
            cache_entertainmentTopTab = new ArrayList<>();
            cache_entertainmentTopTab.add(Integer.valueOf(0));
        }
        setEntertainmentTopTab((ArrayList<Integer>) (ArrayList) jceInputStream.a(cache_entertainmentTopTab, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.entertainmentTopTab, "entertainmentTopTab");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.GetTopTapForEntertainmentRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetTopTapForEntertainmentRsp";
    }
}
