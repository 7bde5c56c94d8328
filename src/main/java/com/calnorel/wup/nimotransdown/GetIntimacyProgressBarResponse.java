/*
 * Holds one intimacy progress-bar response record of sixteen fields and moves it between memory, a
 * JCE tagged byte stream and an Android Parcel. writeTo and readFrom use the same tag for each
 * field, 0 through 15 in declaration order, and writeToParcel and CREATOR both run on top of that
 * pair. A parcel therefore carries a single byte array made by writeTo, and it is rebuilt by
 * running readFrom on a fresh default instance. display, equals and hashCode each go over the same
 * sixteen fields, and each setter only assigns its field.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIntimacyProgressBarResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * These initializers are the starting state of both constructors and of every instance that
     * parseFromParcel builds before readFrom runs: the numbers are zero and the two strings are
     * empty rather than null.
     */
    public int status = 0;
    public long anchorId = 0;
    public long roomId = 0;
    public String badgeName = "";
    public String badgeIcon = "";
    public int level = 0;
    public int nowIntimate = 0;
    public int nextNeedIntimate = 0;
    public int reachLimit = 0;
    public int diamondIntimateRate = 0;
    public int coinIntimateRate = 0;
    public int goldBeanIntimateRate = 0;
    public int max = 0;
    public double diamondIntimateRateDouble = 0;
    public double coinIntimateRateDouble = 0;
    public double goldBeanIntimateRateDouble = 0;

    /**
     * Field initializers run before this body, so each setter gets back the value its field
     * already holds and the instance keeps the defaults above; the calls only route construction
     * through the setters.
     */
    public GetIntimacyProgressBarResponse() {
        setStatus(status);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setLevel(level);
        setNowIntimate(nowIntimate);
        setNextNeedIntimate(nextNeedIntimate);
        setReachLimit(reachLimit);
        setDiamondIntimateRate(diamondIntimateRate);
        setCoinIntimateRate(coinIntimateRate);
        setGoldBeanIntimateRate(goldBeanIntimateRate);
        setMax(max);
        setDiamondIntimateRateDouble(diamondIntimateRateDouble);
        setCoinIntimateRateDouble(coinIntimateRateDouble);
        setGoldBeanIntimateRateDouble(goldBeanIntimateRateDouble);
    }

    /**
     * Arguments follow field declaration order. Any String, including null, is stored as given,
     * and a null badge string is later left out by writeTo.
     */
    public GetIntimacyProgressBarResponse(int status, long anchorId, long roomId, String badgeName, String badgeIcon, int level, int nowIntimate, int nextNeedIntimate, int reachLimit, int diamondIntimateRate, int coinIntimateRate, int goldBeanIntimateRate, int max, double diamondIntimateRateDouble, double coinIntimateRateDouble, double goldBeanIntimateRateDouble) {
        setStatus(status);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setLevel(level);
        setNowIntimate(nowIntimate);
        setNextNeedIntimate(nextNeedIntimate);
        setReachLimit(reachLimit);
        setDiamondIntimateRate(diamondIntimateRate);
        setCoinIntimateRate(coinIntimateRate);
        setGoldBeanIntimateRate(goldBeanIntimateRate);
        setMax(max);
        setDiamondIntimateRateDouble(diamondIntimateRateDouble);
        setCoinIntimateRateDouble(coinIntimateRateDouble);
        setGoldBeanIntimateRateDouble(goldBeanIntimateRateDouble);
    }

    /**
     * Both names are fixed literals that keep the "Nimo" naming, so they stay the same wherever
     * this Java class is placed.
     */
    public String className() {
        return "Nimo.GetIntimacyProgressBarResponse";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetIntimacyProgressBarResponse";
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setNowIntimate(int nowIntimate) {
        this.nowIntimate = nowIntimate;
    }

    public int getNowIntimate() {
        return this.nowIntimate;
    }

    public void setNextNeedIntimate(int nextNeedIntimate) {
        this.nextNeedIntimate = nextNeedIntimate;
    }

    public int getNextNeedIntimate() {
        return this.nextNeedIntimate;
    }

    public void setReachLimit(int reachLimit) {
        this.reachLimit = reachLimit;
    }

    public int getReachLimit() {
        return this.reachLimit;
    }

    public void setDiamondIntimateRate(int diamondIntimateRate) {
        this.diamondIntimateRate = diamondIntimateRate;
    }

    public int getDiamondIntimateRate() {
        return this.diamondIntimateRate;
    }

    public void setCoinIntimateRate(int coinIntimateRate) {
        this.coinIntimateRate = coinIntimateRate;
    }

    public int getCoinIntimateRate() {
        return this.coinIntimateRate;
    }

    public void setGoldBeanIntimateRate(int goldBeanIntimateRate) {
        this.goldBeanIntimateRate = goldBeanIntimateRate;
    }

    public int getGoldBeanIntimateRate() {
        return this.goldBeanIntimateRate;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return this.max;
    }

    public void setDiamondIntimateRateDouble(double diamondIntimateRateDouble) {
        this.diamondIntimateRateDouble = diamondIntimateRateDouble;
    }

    public double getDiamondIntimateRateDouble() {
        return this.diamondIntimateRateDouble;
    }

    public void setCoinIntimateRateDouble(double coinIntimateRateDouble) {
        this.coinIntimateRateDouble = coinIntimateRateDouble;
    }

    public double getCoinIntimateRateDouble() {
        return this.coinIntimateRateDouble;
    }

    public void setGoldBeanIntimateRateDouble(double goldBeanIntimateRateDouble) {
        this.goldBeanIntimateRateDouble = goldBeanIntimateRateDouble;
    }

    public double getGoldBeanIntimateRateDouble() {
        return this.goldBeanIntimateRateDouble;
    }

    /**
     * Passes every field value with its field name to a single JceDisplayer made from the caller's
     * builder and level, in declaration order. The order here sets the order of the text it
     * appends.
     */
    public void display(StringBuilder sb, int Level) {
        JceDisplayer _os = new JceDisplayer(sb, Level);
        _os.a(this.status, "status");
        _os.a(this.anchorId, "anchorId");
        _os.a(this.roomId, "roomId");
        _os.a(this.badgeName, "badgeName");
        _os.a(this.badgeIcon, "badgeIcon");
        _os.a(this.level, "level");
        _os.a(this.nowIntimate, "nowIntimate");
        _os.a(this.nextNeedIntimate, "nextNeedIntimate");
        _os.a(this.reachLimit, "reachLimit");
        _os.a(this.diamondIntimateRate, "diamondIntimateRate");
        _os.a(this.coinIntimateRate, "coinIntimateRate");
        _os.a(this.goldBeanIntimateRate, "goldBeanIntimateRate");
        _os.a(this.max, "max");
        _os.a(this.diamondIntimateRateDouble, "diamondIntimateRateDouble");
        _os.a(this.coinIntimateRateDouble, "coinIntimateRateDouble");
        _os.a(this.goldBeanIntimateRateDouble, "goldBeanIntimateRateDouble");
    }

    /**
     * Equality needs the exact same runtime class and then all sixteen fields to pass their
     * JceUtil checks in turn. Because the checks are joined with &&, the first failing field ends
     * the comparison.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() is compared instead of instanceof, so an instance of a subclass never equals
        // an instance of this class, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIntimacyProgressBarResponse oSet = (GetIntimacyProgressBarResponse) o;
        if (JceUtil.a((int) this.status, (int) oSet.status) && JceUtil.a(this.anchorId, oSet.anchorId) && JceUtil.a(this.roomId, oSet.roomId) && JceUtil.a(this.badgeName, oSet.badgeName) && JceUtil.a(this.badgeIcon, oSet.badgeIcon) && JceUtil.a((int) this.level, (int) oSet.level) && JceUtil.a((int) this.nowIntimate, (int) oSet.nowIntimate) && JceUtil.a((int) this.nextNeedIntimate, (int) oSet.nextNeedIntimate) && JceUtil.a((int) this.reachLimit, (int) oSet.reachLimit) && JceUtil.a((int) this.diamondIntimateRate, (int) oSet.diamondIntimateRate) && JceUtil.a((int) this.coinIntimateRate, (int) oSet.coinIntimateRate) && JceUtil.a((int) this.goldBeanIntimateRate, (int) oSet.goldBeanIntimateRate) && JceUtil.a((int) this.max, (int) oSet.max) && JceUtil.a(this.diamondIntimateRateDouble, oSet.diamondIntimateRateDouble) && JceUtil.a(this.coinIntimateRateDouble, oSet.coinIntimateRateDouble) && JceUtil.a(this.goldBeanIntimateRateDouble, oSet.goldBeanIntimateRateDouble)) {
            return true;
        }
        return false;
    }

    /**
     * Gathers one int per field, in declaration order, into a sixteen-element array and combines
     * it with Arrays.hashCode. That starts at 1 and folds each element as 31*h+e; for a
     * two-element array {3, 5} the result is 31*(31*1+3)+5 = 1059. Reordering the entries
     * therefore changes results, so this list has to stay in step with the fields that equals
     * compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((int) this.status), JceUtil.a(this.anchorId), JceUtil.a(this.roomId), JceUtil.a(this.badgeName), JceUtil.a(this.badgeIcon), JceUtil.a((int) this.level), JceUtil.a((int) this.nowIntimate), JceUtil.a((int) this.nextNeedIntimate), JceUtil.a((int) this.reachLimit), JceUtil.a((int) this.diamondIntimateRate), JceUtil.a((int) this.coinIntimateRate), JceUtil.a((int) this.goldBeanIntimateRate), JceUtil.a((int) this.max), JceUtil.a(this.diamondIntimateRateDouble), JceUtil.a(this.coinIntimateRateDouble), JceUtil.a(this.goldBeanIntimateRateDouble)});
    }

    /**
     * When super.clone() throws CloneNotSupportedException, the exception is swallowed and the
     * caller gets null instead of a copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each field goes out with a fixed tag, 0 to 15 in declaration order. readFrom looks up the
     * same tags, so changing or reusing a tag here without the same change there breaks round
     * trips through bytes and parcels.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.status, 0);
        _os.a(this.anchorId, 1);
        _os.a(this.roomId, 2);
        // The two strings are the only fields written conditionally: a null badgeName or badgeIcon
        // is left out of the stream, while every numeric field is always written.
        if (this.badgeName != null) {
            _os.c(this.badgeName, 3);
        }
        if (this.badgeIcon != null) {
            _os.c(this.badgeIcon, 4);
        }
        _os.a(this.level, 5);
        _os.a(this.nowIntimate, 6);
        _os.a(this.nextNeedIntimate, 7);
        _os.a(this.reachLimit, 8);
        _os.a(this.diamondIntimateRate, 9);
        _os.a(this.coinIntimateRate, 10);
        _os.a(this.goldBeanIntimateRate, 11);
        _os.a(this.max, 12);
        _os.a(this.diamondIntimateRateDouble, 13);
        _os.a(this.coinIntimateRateDouble, 14);
        _os.a(this.goldBeanIntimateRateDouble, 15);
    }

    /**
     * Fills the fields by tag, matching writeTo. For each numeric field the current value is
     * passed in with its tag, and each result goes through the matching setter.
     */
    public void readFrom(JceInputStream _is) {
        setStatus(_is.a(this.status, 0, false));
        setAnchorId(_is.a(this.anchorId, 1, false));
        setRoomId(_is.a(this.roomId, 2, false));
        // Unlike the numeric reads, the string reads take only the tag and the flag, with no
        // current value, and the result is stored through the setter as returned.
        setBadgeName(_is.a(3, false));
        setBadgeIcon(_is.a(4, false));
        setLevel(_is.a(this.level, 5, false));
        setNowIntimate(_is.a(this.nowIntimate, 6, false));
        setNextNeedIntimate(_is.a(this.nextNeedIntimate, 7, false));
        setReachLimit(_is.a(this.reachLimit, 8, false));
        setDiamondIntimateRate(_is.a(this.diamondIntimateRate, 9, false));
        setCoinIntimateRate(_is.a(this.coinIntimateRate, 10, false));
        setGoldBeanIntimateRate(_is.a(this.goldBeanIntimateRate, 11, false));
        setMax(_is.a(this.max, 12, false));
        setDiamondIntimateRateDouble(_is.a(this.diamondIntimateRateDouble, 13, false));
        setCoinIntimateRateDouble(_is.a(this.coinIntimateRateDouble, 14, false));
        setGoldBeanIntimateRateDouble(_is.a(this.goldBeanIntimateRateDouble, 15, false));
    }

    /**
     * The flags argument is not used. The whole record is encoded with writeTo into a new
     * JceOutputStream, and the parcel receives that encoding as one byte array.
     */
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The reading side of writeToParcel: each instance is read back from the single byte array
     * written there.
     */
    public static final Parcelable.Creator<GetIntimacyProgressBarResponse> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        // Returns an array of the requested size whose slots are all null, as newArrayOfSize
        // shows.
        public Object[] newArray(int size) {
            return newArrayOfSize(size);
        }

        // Reads the byte array with createByteArray, hands it to a new JceInputStream, and runs
        // readFrom on a default-constructed instance. Any tag that is absent from the bytes is
        // therefore handled by readFrom, starting from the defaults.
        public GetIntimacyProgressBarResponse parseFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(b);
            GetIntimacyProgressBarResponse ret = new GetIntimacyProgressBarResponse();
            ret.readFrom(_is);
            return ret;
        }

        public GetIntimacyProgressBarResponse[] newArrayOfSize(int size) {
            return new GetIntimacyProgressBarResponse[size];
        }
    };
}
