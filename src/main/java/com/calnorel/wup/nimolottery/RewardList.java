/*
 * Carries one reward entry (four int values plus a name string and a URL string) and converts it
 * to and from a Jce stream and an Android Parcel. writeTo and readFrom tie each of the six fields
 * to a fixed number from 0 to 5. Parceling wraps those two methods: writeToParcel writes the
 * stream output as one byte array, and CREATOR reads it back into a fresh instance through
 * readFrom. equals, hashCode and display each cover all six fields, so adding a field means
 * changing every one of them along with the serialization pair.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RewardList extends JceStruct implements Parcelable, Cloneable {
    public String className() {
        return "NimoLottery.RewardList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.RewardList";
    }

    /**
     * Fields are set to 0 or the empty string and then passed through the setters. The instance
     * CREATOR fills therefore starts from these values.
     */
    public RewardList() {
        this.rewardType = 0;
        this.rewardId = 0;
        this.rewardNum = 0;
        this.rewardCount = 0;
        this.awardName = "";
        this.awardUrl = "";
        setRewardType(this.rewardType);
        setRewardId(this.rewardId);
        setRewardNum(this.rewardNum);
        setRewardCount(this.rewardCount);
        setAwardName(this.awardName);
        setAwardUrl(this.awardUrl);
    }

    /**
     * Applies the arguments over the defaults. A null awardName or awardUrl is kept as null, and
     * writeTo then skips that field.
     */
    public RewardList(int rewardType, int rewardId, int rewardNum, int rewardCount, String awardName, String awardUrl) {
        this.rewardType = 0;
        this.rewardId = 0;
        this.rewardNum = 0;
        this.rewardCount = 0;
        this.awardName = "";
        this.awardUrl = "";
        setRewardType(rewardType);
        setRewardId(rewardId);
        setRewardNum(rewardNum);
        setRewardCount(rewardCount);
        setAwardName(awardName);
        setAwardUrl(awardUrl);
    }

    public int getRewardType() {
        return this.rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getRewardId() {
        return this.rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public int getRewardNum() {
        return this.rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getRewardCount() {
        return this.rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getAwardName() {
        return this.awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardUrl() {
        return this.awardUrl;
    }

    public void setAwardUrl(String awardUrl) {
        this.awardUrl = awardUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check makes instances of different classes unequal even when every field
        // matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardList rewardList = (RewardList) obj;
        if (JceUtil.a(this.rewardType, rewardList.rewardType) && JceUtil.a(this.rewardId, rewardList.rewardId) && JceUtil.a(this.rewardNum, rewardList.rewardNum) && JceUtil.a(this.rewardCount, rewardList.rewardCount) && JceUtil.a(this.awardName, rewardList.awardName) && JceUtil.a(this.awardUrl, rewardList.awardUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Takes one int from each of the six fields, in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.rewardType), JceUtil.a(this.rewardId), JceUtil.a(this.rewardNum), JceUtil.a(this.rewardCount), JceUtil.a(this.awardName), JceUtil.a(this.awardUrl)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    /**
     * Numbers 0 to 5 identify the fields on the stream and must match readFrom exactly. Swapping
     * two of them would put values into the wrong fields when reading.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.rewardType, 0);
        jceOutputStream.a(this.rewardId, 1);
        jceOutputStream.a(this.rewardNum, 2);
        jceOutputStream.a(this.rewardCount, 3);
        // The two strings are optional on the stream: a null value writes nothing for number 4 or
        // 5.
        if (this.awardName != null) {
            jceOutputStream.c(this.awardName, 4);
        }
        if (this.awardUrl != null) {
            jceOutputStream.c(this.awardUrl, 5);
        }
    }

    /**
     * The int reads pass each field's current value together with its number. The string reads at
     * 4 and 5 pass only the number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setRewardType(jceInputStream.a(this.rewardType, 0, false));
        setRewardId(jceInputStream.a(this.rewardId, 1, false));
        setRewardNum(jceInputStream.a(this.rewardNum, 2, false));
        setRewardCount(jceInputStream.a(this.rewardCount, 3, false));
        setAwardName(jceInputStream.a(4, false));
        setAwardUrl(jceInputStream.a(5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.rewardType, "rewardType");
        jceDisplayer.a(this.rewardId, "rewardId");
        jceDisplayer.a(this.rewardNum, "rewardNum");
        jceDisplayer.a(this.rewardCount, "rewardCount");
        jceDisplayer.a(this.awardName, "awardName");
        jceDisplayer.a(this.awardUrl, "awardUrl");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds a single byte array produced by writeTo, and flags has no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<RewardList> CREATOR = new Creator() {
        // Mirrors writeToParcel: the byte array is loaded into a new input stream, and readFrom
        // fills a default instance.
        public RewardList fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RewardList rewardList = new RewardList();
            rewardList.readFrom(jceInputStream);
            return rewardList;
        }

        public RewardList[] createArray(int size) {
            return new RewardList[size];
        }

        // These untyped Creator methods forward to the typed ones above.
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    public String awardName;
    public String awardUrl;
    public int rewardCount;
    public int rewardId;
    public int rewardNum;
    public int rewardType;
}
