/*
 * Holds four ints, iRound, iTotalNum, iRemainNum and iOwnNum, and converts them to and from a JCE
 * stream and an Android Parcel. All four fields are primitives, so writeTo makes a call for every
 * field, with the numbers 0 to 3 in that order. readFrom reads the same numbers back and passes
 * each field's current value along. GetCurrentRoundInfoRsp and GiftEventNotice both hold an
 * instance of this type and read it through their own static cache_tRoundInfo.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 当前轮次赠送信息
 */
public class RoundGiftInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each decode builds a new RoundGiftInfo, so its four ints start at 0 before readFrom sets
     * them from the stored bytes.
     */
    public static final Parcelable.Creator<RoundGiftInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RoundGiftInfo parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoundGiftInfo roundGiftInfo = new RoundGiftInfo();
            roundGiftInfo.readFrom(jceInputStream);
            return roundGiftInfo;
        }

        public RoundGiftInfo[] createArray(int i) {
            return new RoundGiftInfo[i];
        }
    };
    /**
     * The fields are declared in a different order from their numbering. The numbers follow iRound
     * 0, iTotalNum 1, iRemainNum 2 and iOwnNum 3, as in writeTo and readFrom, not this listing.
     */
    public int iOwnNum = 0;
    public int iRemainNum = 0;
    public int iRound = 0;
    public int iTotalNum = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * All four counts stay at 0, because each setter only reassigns the field's own initial value.
     */
    public RoundGiftInfo() {
        setIRound(this.iRound);
        setITotalNum(this.iTotalNum);
        setIRemainNum(this.iRemainNum);
        setIOwnNum(this.iOwnNum);
    }

    /**
     * Values are stored as given. Nothing checks how totalNum, remainNum and ownNum relate to one
     * another, so any combination, including negative numbers, is accepted.
     */
    public RoundGiftInfo(int round, int totalNum, int remainNum, int ownNum) {
        setIRound(round);
        setITotalNum(totalNum);
        setIRemainNum(remainNum);
        setIOwnNum(ownNum);
    }

    public String className() {
        return "Nimo.RoundGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.RoundGiftInfo";
    }

    public int getIRound() {
        return this.iRound;
    }

    public void setIRound(int iRound) {
        this.iRound = iRound;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    public int getIRemainNum() {
        return this.iRemainNum;
    }

    public void setIRemainNum(int iRemainNum) {
        this.iRemainNum = iRemainNum;
    }

    public int getIOwnNum() {
        return this.iOwnNum;
    }

    public void setIOwnNum(int iOwnNum) {
        this.iOwnNum = iOwnNum;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoundGiftInfo roundGiftInfo = (RoundGiftInfo) obj;
        // The four ints are checked in the same order that hashCode combines them. A new field
        // must be added to both, or equal objects may hash differently.
        if (!JceUtil.a(this.iRound, roundGiftInfo.iRound) || !JceUtil.a(this.iTotalNum, roundGiftInfo.iTotalNum) || !JceUtil.a(this.iRemainNum, roundGiftInfo.iRemainNum) || !JceUtil.a(this.iOwnNum, roundGiftInfo.iOwnNum)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRound), JceUtil.a(this.iTotalNum), JceUtil.a(this.iRemainNum), JceUtil.a(this.iOwnNum)});
    }

    public Object clone() {
        // Returns null when super.clone reports that cloning is unsupported, so callers must check
        // the result for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // There are no null checks because every field is an int, so all four numbers appear in
        // the output even when a value is 0.
        jceOutputStream.a(this.iRound, 0);
        jceOutputStream.a(this.iTotalNum, 1);
        jceOutputStream.a(this.iRemainNum, 2);
        jceOutputStream.a(this.iOwnNum, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read gets the field's current value along with its number. On an instance made by
        // CREATOR every such value is 0, from the constructor.
        setIRound(jceInputStream.a(this.iRound, 0, false));
        setITotalNum(jceInputStream.a(this.iTotalNum, 1, false));
        setIRemainNum(jceInputStream.a(this.iRemainNum, 2, false));
        setIOwnNum(jceInputStream.a(this.iOwnNum, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        // Labels passed to the displayer are the field names, in the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iRound, "iRound");
        jceDisplayer.a(this.iTotalNum, "iTotalNum");
        jceDisplayer.a(this.iRemainNum, "iRemainNum");
        jceDisplayer.a(this.iOwnNum, "iOwnNum");
    }

    /**
     * The flags argument i is ignored; all four ints go into the Parcel together as one byte array
     * built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
