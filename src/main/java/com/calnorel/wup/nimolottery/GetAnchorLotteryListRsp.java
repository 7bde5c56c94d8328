/*
 * Carries a response of two ints and two lists of LotteryInfo, using the same stream and parcel
 * round trip as the request class. writeTo pairs iCode, lotteryList, focusStatus and
 * activityLotteryList with the numbers 0 to 3, and readFrom uses the same numbers in the same
 * order. Parceling writes everything as one byte array through writeTo, and CREATOR rebuilds an
 * instance by handing that array to readFrom. Two static one-element lists, built on the first
 * read and shared by all instances, are passed in when each list is read.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class GetAnchorLotteryListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a response from the byte array that writeToParcel stored, going through a new input
     * stream and readFrom.
     */
    public static final Creator<GetAnchorLotteryListRsp> CREATOR = new Creator() {

        public GetAnchorLotteryListRsp unparcelRsp(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            GetAnchorLotteryListRsp getAnchorLotteryListRsp = new GetAnchorLotteryListRsp();
            getAnchorLotteryListRsp.readFrom(jceInputStream);
            return getAnchorLotteryListRsp;
        }

        public GetAnchorLotteryListRsp[] allocRspArray(int size) {
            return new GetAnchorLotteryListRsp[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return unparcelRsp(parcel);
        }

        public Object[] newArray(int size) {
            return allocRspArray(size);
        }
    };
    /**
     * Each cache holds a single default LotteryInfo once created; readFrom builds them only while
     * they are still null, so every later read reuses the same two lists.
     */
    static ArrayList<LotteryInfo> cache_activityLotteryList;
    static ArrayList<LotteryInfo> cache_lotteryList;
    public ArrayList<LotteryInfo> activityLotteryList = null;
    public int focusStatus = 0;
    public int iCode = 0;
    public ArrayList<LotteryInfo> lotteryList = null;

    /**
     * Leaves both lists null and both ints 0, the values the field initializers already set.
     */
    public GetAnchorLotteryListRsp() {
        setICode(this.iCode);
        setLotteryList(this.lotteryList);
        setFocusStatus(this.focusStatus);
        setActivityLotteryList(this.activityLotteryList);
    }

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show
     * through the getters and in the next writeTo.
     */
    public GetAnchorLotteryListRsp(int iCode, ArrayList<LotteryInfo> lotteryList, int focusStatus, ArrayList<LotteryInfo> activityLotteryList) {
        setICode(iCode);
        setLotteryList(lotteryList);
        setFocusStatus(focusStatus);
        setActivityLotteryList(activityLotteryList);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<LotteryInfo> getLotteryList() {
        return this.lotteryList;
    }

    public void setLotteryList(ArrayList<LotteryInfo> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public int getFocusStatus() {
        return this.focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public ArrayList<LotteryInfo> getActivityLotteryList() {
        return this.activityLotteryList;
    }

    public void setActivityLotteryList(ArrayList<LotteryInfo> activityLotteryList) {
        this.activityLotteryList = activityLotteryList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorLotteryListRsp getAnchorLotteryListRsp = (GetAnchorLotteryListRsp) obj;
        // The && chain stops at the first field that differs, checking in the same order writeTo
        // uses.
        return JceUtil.a(this.iCode, getAnchorLotteryListRsp.iCode) &&
                JceUtil.a(this.lotteryList, getAnchorLotteryListRsp.lotteryList) &&
                JceUtil.a(this.focusStatus, getAnchorLotteryListRsp.focusStatus) &&
                JceUtil.a(this.activityLotteryList, getAnchorLotteryListRsp.activityLotteryList);
    }

    public int hashCode() {
        // Arrays.hashCode combines the four per-field values as 31 * h + v from 1, so order
        // matters: values 1, 2 and 3 for the first three give 32, 994, then 30817 before the
        // fourth is folded in.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.lotteryList), JceUtil.a
                (this.focusStatus), JceUtil.a(this.activityLotteryList)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only when super.clone throws CloneNotSupportedException, so the caller gets
            // null.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A default response, with both lists null, writes only iCode and focusStatus.
        if (this.lotteryList != null) {
            jceOutputStream.a(this.lotteryList, 1);
        }
        jceOutputStream.a(this.focusStatus, 2);
        if (this.activityLotteryList != null) {
            jceOutputStream.a(this.activityLotteryList, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each value read goes straight through its setter, replacing what the instance held, and
        // the numbers 0 to 3 must stay in step with writeTo.
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_lotteryList == null) {
            cache_lotteryList = new ArrayList();
            cache_lotteryList.add(new LotteryInfo());
        }
        setLotteryList((ArrayList) jceInputStream.a(cache_lotteryList, 1, false));
        setFocusStatus(jceInputStream.a(this.focusStatus, 2, false));
        if (cache_activityLotteryList == null) {
            cache_activityLotteryList = new ArrayList();
            cache_activityLotteryList.add(new LotteryInfo());
        }
        setActivityLotteryList((ArrayList) jceInputStream.a(cache_activityLotteryList, 3, false));
    }

    /**
     * Passes each field with its name as the label, in the same order as writeTo, at the level the
     * caller gives.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.lotteryList, "lotteryList");
        jceDisplayer.a(this.focusStatus, "focusStatus");
        jceDisplayer.a(this.activityLotteryList, "activityLotteryList");
    }

    /**
     * The flags argument is not used; the whole response goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns a dotted name that differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "NimoLottery.GetAnchorLotteryListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp";
    }

    public int describeContents() {
        return 0;
    }
}
