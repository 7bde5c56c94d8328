/*
 * Carries a gift-rank result: an id, a list of GiftRankInfo rows, totals, an end time, avatar
 * URLs, a reward count and the gift's id, picture and name, as a JceStruct that is also
 * Parcelable. writeTo pairs the ten fields with numbers 0 to 9 in declaration order, and readFrom
 * uses the same numbers, so a change to one needs the same change in the other. The list fields
 * are read with the help of class-wide one-element lists that readFrom creates on first use.
 * Parcel transfer stores writeTo's bytes as one array and CREATOR decodes them with readFrom into
 * a new instance; equals and hashCode span all ten fields.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RobGiftRankInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public String id = "";
    /**
     * Null until set; when null it is skipped by writeTo, and the getter returns null rather than
     * an empty list.
     */
    public ArrayList<GiftRankInfo> giftRankInfos = null;
    public long total = 0;
    public long amount = 0;
    public long endTime = 0;
    /**
     * Same rule as the rank list: null by default and left out of writeTo while null.
     */
    public ArrayList<String> avatarUrls = null;
    public int rewardUserNum = 0;
    public long giftId = 0;
    public String giftPicUrl = "";
    public String giftName = "";

    /**
     * Pushes each default (empty strings, zeros, null lists) through its setter so overridden
     * setters see them.
     */
    public RobGiftRankInfoRsp() {
        setId(this.id);
        setGiftRankInfos(this.giftRankInfos);
        setTotal(this.total);
        setAmount(this.amount);
        setEndTime(this.endTime);
        setAvatarUrls(this.avatarUrls);
        setRewardUserNum(this.rewardUserNum);
        setGiftId(this.giftId);
        setGiftPicUrl(this.giftPicUrl);
        setGiftName(this.giftName);
    }

    /**
     * Stores every argument by reference; the lists are kept, not copied, so later changes by the
     * caller show up in this object.
     */
    public RobGiftRankInfoRsp(String id, ArrayList<GiftRankInfo> giftRankInfos, long total, long amount, long endTime, ArrayList<String> avatarUrls, int rewardUserNum, long giftId, String giftPicUrl, String giftName) {
        setId(id);
        setGiftRankInfos(giftRankInfos);
        setTotal(total);
        setAmount(amount);
        setEndTime(endTime);
        setAvatarUrls(avatarUrls);
        setRewardUserNum(rewardUserNum);
        setGiftId(giftId);
        setGiftPicUrl(giftPicUrl);
        setGiftName(giftName);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<GiftRankInfo> getGiftRankInfos() {
        // Returns the stored list itself, so edits through it change this response and what
        // writeTo later emits.
        return this.giftRankInfos;
    }

    public void setGiftRankInfos(ArrayList<GiftRankInfo> giftRankInfos) {
        this.giftRankInfos = giftRankInfos;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ArrayList<String> getAvatarUrls() {
        // Like the rank list, this hands out the live list rather than a copy.
        return this.avatarUrls;
    }

    public void setAvatarUrls(ArrayList<String> avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public int getRewardUserNum() {
        return this.rewardUserNum;
    }

    public void setRewardUserNum(int rewardUserNum) {
        this.rewardUserNum = rewardUserNum;
    }

    public long getGiftId() {
        return this.giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public String getGiftPicUrl() {
        return this.giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    @Override
    public boolean equals(Object o) {
        // Identity check first; getClass equality keeps subclasses from matching.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RobGiftRankInfoRsp robGiftRankInfoRsp = (RobGiftRankInfoRsp) o;
        // All ten fields must match, compared in declaration order from id to giftName; the two
        // lists are compared as whole values.
        if (!JceUtil.a(this.id, robGiftRankInfoRsp.id) || !JceUtil.a(this.giftRankInfos, robGiftRankInfoRsp.giftRankInfos) || !JceUtil.a(this.total, robGiftRankInfoRsp.total) || !JceUtil.a(this.amount, robGiftRankInfoRsp.amount) || !JceUtil.a(this.endTime, robGiftRankInfoRsp.endTime) || !JceUtil.a(this.avatarUrls, robGiftRankInfoRsp.avatarUrls) || !JceUtil.a(this.rewardUserNum, robGiftRankInfoRsp.rewardUserNum) || !JceUtil.a(this.giftId, robGiftRankInfoRsp.giftId) || !JceUtil.a(this.giftPicUrl, robGiftRankInfoRsp.giftPicUrl) || !JceUtil.a(this.giftName, robGiftRankInfoRsp.giftName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same ten fields as equals in the same order; adding a field to one method
        // without the other breaks the hash contract.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.giftRankInfos), JceUtil.a(this.total), JceUtil.a(this.amount), JceUtil.a(this.endTime), JceUtil.a(this.avatarUrls), JceUtil.a(this.rewardUserNum), JceUtil.a(this.giftId), JceUtil.a(this.giftPicUrl), JceUtil.a(this.giftName)});
    }

    @Override
    public Object clone() {
        try {
            // Returns super.clone's result, or null when CloneNotSupportedException is raised.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field (id, both lists, picture URL and name) is written only when
        // non-null; the five primitives are always written.
        if (this.id != null) {
            jceOutputStream.c(this.id, 0);
        }
        if (this.giftRankInfos != null) {
            jceOutputStream.a(this.giftRankInfos, 1);
        }
        // total, amount and endTime go out as numbers 2, 3 and 4, between the two list fields.
        jceOutputStream.a(this.total, 2);
        jceOutputStream.a(this.amount, 3);
        jceOutputStream.a(this.endTime, 4);
        if (this.avatarUrls != null) {
            jceOutputStream.a(this.avatarUrls, 5);
        }
        jceOutputStream.a(this.rewardUserNum, 6);
        jceOutputStream.a(this.giftId, 7);
        if (this.giftPicUrl != null) {
            jceOutputStream.c(this.giftPicUrl, 8);
        }
        if (this.giftName != null) {
            jceOutputStream.c(this.giftName, 9);
        }
    }

    /**
     * Shared by every instance of the class and built on the first readFrom, then handed to each
     * later list read.
     */
    static ArrayList<GiftRankInfo> cache_giftRankInfos;
    static ArrayList<String> cache_avatarUrls;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The string fields take only their number, so id, giftPicUrl and giftName are set purely
        // from the stream.
        setId(jceInputStream.a(0, false));
        // The first call seeds the list with one default GiftRankInfo; later calls reuse that same
        // list.
        if (cache_giftRankInfos == null) {
            cache_giftRankInfos = new ArrayList<>();
            cache_giftRankInfos.add(new GiftRankInfo());
        }
        // The raw ArrayList cast bypasses the generic check, so the element type rests on what the
        // stream call returns.
        setGiftRankInfos((ArrayList) jceInputStream.a(cache_giftRankInfos, 1, false));
        setTotal(jceInputStream.a(this.total, 2, false));
        setAmount(jceInputStream.a(this.amount, 3, false));
        setEndTime(jceInputStream.a(this.endTime, 4, false));
        // Seeded with a single empty string the first time, the string counterpart of the
        // GiftRankInfo seed above.
        if (cache_avatarUrls == null) {
            cache_avatarUrls = new ArrayList<>();
            cache_avatarUrls.add("");
        }
        setAvatarUrls((ArrayList) jceInputStream.a(cache_avatarUrls, 5, false));
        // The rest follow in numeric order 6 to 9, each through its setter.
        setRewardUserNum(jceInputStream.a(this.rewardUserNum, 6, false));
        setGiftId(jceInputStream.a(this.giftId, 7, false));
        setGiftPicUrl(jceInputStream.a(8, false));
        setGiftName(jceInputStream.a(9, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints all ten fields by name in the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.id, "id");
        jceDisplayer.a(this.giftRankInfos, "giftRankInfos");
        jceDisplayer.a(this.total, "total");
        jceDisplayer.a(this.amount, "amount");
        jceDisplayer.a(this.endTime, "endTime");
        jceDisplayer.a(this.avatarUrls, "avatarUrls");
        jceDisplayer.a(this.rewardUserNum, "rewardUserNum");
        jceDisplayer.a(this.giftId, "giftId");
        jceDisplayer.a(this.giftPicUrl, "giftPicUrl");
        jceDisplayer.a(this.giftName, "giftName");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new output stream per call, so nothing carries over between parcels.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        // Short dotted name; fullClassName returns the Java package-qualified form.
        return "NimoWeekRank.RobGiftRankInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.RobGiftRankInfoRsp";
    }

    public static final Creator<RobGiftRankInfoRsp> CREATOR = new Creator<RobGiftRankInfoRsp>() {
        @Override
        public RobGiftRankInfoRsp createFromParcel(Parcel parcel) {
            // Reads back the one byte array written by writeToParcel and decodes it into a new
            // default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RobGiftRankInfoRsp robGiftRankInfoRsp = new RobGiftRankInfoRsp();
            robGiftRankInfoRsp.readFrom(jceInputStream);
            return robGiftRankInfoRsp;
        }

        @Override
        public RobGiftRankInfoRsp[] newArray(int i) {
            // Returns an array of i null entries for the platform to fill.
            return new RobGiftRankInfoRsp[i];
        }
    };
}
