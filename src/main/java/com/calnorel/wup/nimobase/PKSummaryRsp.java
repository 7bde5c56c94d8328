/*
 * Holds a response of fifteen fields and moves it through the Jce tagged stream and an Android
 * Parcel. The fields include a code, base info, two user displays, gift and top-fan syncs, a
 * winner id, three int values, two rank infos and two String-to-String maps. writeTo and readFrom
 * use tags 0 to 14 in field order, so a tag change on one side must be made on the other.
 * writeToParcel stores the writeTo bytes, and CREATOR rebuilds a default instance from them
 * through readFrom. Nine static cache_ objects are shared by every instance and created lazily
 * during reads.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PKSummaryRsp extends JceStruct
        implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PKSummaryRsp> CREATOR =
            new Parcelable.Creator<PKSummaryRsp>() {
        public PKSummaryRsp createFromParcel(Parcel p) {
            return readPKSummaryRsp(p);
        }
        public PKSummaryRsp[] newArray(int size) {
            return newPKSummaryRspArray(size);
        }
        // Reads the byte array that writeToParcel stored with writeByteArray, wraps it in a
        // JceInputStream and fills a new default instance with readFrom; the reader and writer
        // must stay paired.
        public PKSummaryRsp readPKSummaryRsp(Parcel p) {
            byte[] rb = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(rb);
            PKSummaryRsp info = new PKSummaryRsp();
            info.readFrom(inputStream);
            return info;
        }
        public PKSummaryRsp[] newPKSummaryRspArray(int size) {
            return new PKSummaryRsp[size];
        }
    };

    /**
     * These are the defaults a default instance holds: isOver true, the ints and lWinner 0, and
     * null for every object and map field.
     */
    public int iCode = 0;
    public PKBaseInfo pk = null;
    public PKUserDisplay fromDisplay = null;
    public PKUserDisplay toDisplay = null;
    public boolean isOver = true;
    public int iOverCountDown = 0;
    public SyncPKGifts presents = null;
    public SyncPKTop3Fans top3fans = null;
    public long lWinner = 0;
    public int iDurationRestSeconds = 0;
    public int iShowResultRestSeconds = 0;
    public PKRankInfo tFromRank = null;
    public PKRankInfo tToRank = null;
    public Map<String, String> mFromClientData = null;
    public Map<String, String> mToClientData = null;

    /**
     * Field initializers have already run, so these setters store the values each field already
     * holds.
     */
    public PKSummaryRsp() {
        setICode(iCode);
        setPk(pk);
        setFromDisplay(fromDisplay);
        setToDisplay(toDisplay);
        setIsOver(isOver);
        setIOverCountDown(iOverCountDown);
        setPresents(presents);
        setTop3fans(top3fans);
        setLWinner(lWinner);
        setIDurationRestSeconds(iDurationRestSeconds);
        setIShowResultRestSeconds(iShowResultRestSeconds);
        setTFromRank(tFromRank);
        setTToRank(tToRank);
        setMFromClientData(mFromClientData);
        setMToClientData(mToClientData);
    }

    /**
     * Each argument is stored as given; the two maps are kept by reference, so later changes the
     * caller makes to them show up in this instance and in what writeTo sends.
     */
    public PKSummaryRsp(int iCode, PKBaseInfo pk, PKUserDisplay fromDisplay, PKUserDisplay toDisplay, boolean isOver, int iOverCountDown, SyncPKGifts presents, SyncPKTop3Fans top3fans, long lWinner, int iDurationRestSeconds, int iShowResultRestSeconds, PKRankInfo tFromRank, PKRankInfo tToRank, Map<String, String> mFromClientData, Map<String, String> mToClientData) {
        setICode(iCode);
        setPk(pk);
        setFromDisplay(fromDisplay);
        setToDisplay(toDisplay);
        setIsOver(isOver);
        setIOverCountDown(iOverCountDown);
        setPresents(presents);
        setTop3fans(top3fans);
        setLWinner(lWinner);
        setIDurationRestSeconds(iDurationRestSeconds);
        setIShowResultRestSeconds(iShowResultRestSeconds);
        setTFromRank(tFromRank);
        setTToRank(tToRank);
        setMFromClientData(mFromClientData);
        setMToClientData(mToClientData);
    }

    // getters and setters

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk) {
        this.pk = pk;
    }

    public PKUserDisplay getFromDisplay() {
        return this.fromDisplay;
    }

    public void setFromDisplay(PKUserDisplay fromDisplay) {
        this.fromDisplay = fromDisplay;
    }

    public PKUserDisplay getToDisplay() {
        return this.toDisplay;
    }

    public void setToDisplay(PKUserDisplay toDisplay) {
        this.toDisplay = toDisplay;
    }

    public boolean getIsOver() {
        return this.isOver;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public int getIOverCountDown() {
        return this.iOverCountDown;
    }

    public void setIOverCountDown(int iOverCountDown) {
        this.iOverCountDown = iOverCountDown;
    }

    public SyncPKGifts getPresents() {
        return this.presents;
    }

    public void setPresents(SyncPKGifts presents) {
        this.presents = presents;
    }

    public SyncPKTop3Fans getTop3fans() {
        return this.top3fans;
    }

    public void setTop3fans(SyncPKTop3Fans top3fans) {
        this.top3fans = top3fans;
    }

    public long getLWinner() {
        return this.lWinner;
    }

    public void setLWinner(long lWinner) {
        this.lWinner = lWinner;
    }

    public int getIDurationRestSeconds() {
        return this.iDurationRestSeconds;
    }

    public void setIDurationRestSeconds(int iDurationRestSeconds) {
        this.iDurationRestSeconds = iDurationRestSeconds;
    }

    public int getIShowResultRestSeconds() {
        return this.iShowResultRestSeconds;
    }

    public void setIShowResultRestSeconds(int iShowResultRestSeconds) {
        this.iShowResultRestSeconds = iShowResultRestSeconds;
    }

    public PKRankInfo getTFromRank() {
        return this.tFromRank;
    }

    public void setTFromRank(PKRankInfo tFromRank) {
        this.tFromRank = tFromRank;
    }

    public PKRankInfo getTToRank() {
        return this.tToRank;
    }

    public void setTToRank(PKRankInfo tToRank) {
        this.tToRank = tToRank;
    }

    /**
     * Returns the stored map itself, not a copy, so edits made through it change this instance.
     */
    public Map<String, String> getMFromClientData() {
        return this.mFromClientData;
    }

    public void setMFromClientData(Map<String, String> mFromClientData) {
        this.mFromClientData = mFromClientData;
    }

    public Map<String, String> getMToClientData() {
        return this.mToClientData;
    }

    public void setMToClientData(Map<String, String> mToClientData) {
        this.mToClientData = mToClientData;
    }

    // methods


    @Override
    public boolean equals(Object obj) {

        // Returns true for the same reference and false for null or another runtime class.
        // Otherwise it compares all fifteen fields through JceUtil.a in declaration order and
        // stops at the first mismatch.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PKSummaryRsp that = (PKSummaryRsp)obj;
        if (!JceUtil.a(iCode, that.iCode)) return false;
        if (!JceUtil.a(pk, that.pk)) return false;
        if (!JceUtil.a(fromDisplay, that.fromDisplay)) return false;
        if (!JceUtil.a(toDisplay, that.toDisplay)) return false;
        if (!JceUtil.a(isOver, that.isOver)) return false;
        if (!JceUtil.a(iOverCountDown, that.iOverCountDown)) return false;
        if (!JceUtil.a(presents, that.presents)) return false;
        if (!JceUtil.a(top3fans, that.top3fans)) return false;
        if (!JceUtil.a(lWinner, that.lWinner)) return false;
        if (!JceUtil.a(iDurationRestSeconds, that.iDurationRestSeconds)) return false;
        if (!JceUtil.a(iShowResultRestSeconds, that.iShowResultRestSeconds)) return false;
        if (!JceUtil.a(tFromRank, that.tFromRank)) return false;
        if (!JceUtil.a(tToRank, that.tToRank)) return false;
        if (!JceUtil.a(mFromClientData, that.mFromClientData)) return false;
        if (!JceUtil.a(mToClientData, that.mToClientData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the fifteen per-field ints in equals order as h = 31 * h + next,
        // starting from h = 1; with the first two ints a and b, the running value is 31 * (31 + a)
        // + b.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(pk),
                JceUtil.a(fromDisplay),
                JceUtil.a(toDisplay),
                JceUtil.a(isOver),
                JceUtil.a(iOverCountDown),
                JceUtil.a(presents),
                JceUtil.a(top3fans),
                JceUtil.a(lWinner),
                JceUtil.a(iDurationRestSeconds),
                JceUtil.a(iShowResultRestSeconds),
                JceUtil.a(tFromRank),
                JceUtil.a(tToRank),
                JceUtil.a(mFromClientData),
                JceUtil.a(mToClientData),
        });
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream ostream) {

        // Primitives at tags 0, 4, 5, 8, 9 and 10 are written on every call; the object and map
        // fields at the other tags are written only when non-null.
        ostream.a(iCode, 0);

        if (null != pk) {
            ostream.a(pk, 1);
        }

        if (null != fromDisplay) {
            ostream.a(fromDisplay, 2);
        }

        if (null != toDisplay) {
            ostream.a(toDisplay, 3);
        }

        ostream.a(isOver, 4);

        ostream.a(iOverCountDown, 5);

        if (null != presents) {
            ostream.a(presents, 6);
        }

        if (null != top3fans) {
            ostream.a(top3fans, 7);
        }

        // lWinner is a long and, unlike the object fields, is written even when it is 0.
        ostream.a(lWinner, 8);

        ostream.a(iDurationRestSeconds, 9);

        ostream.a(iShowResultRestSeconds, 10);

        if (null != tFromRank) {
            ostream.a(tFromRank, 11);
        }

        if (null != tToRank) {
            ostream.a(tToRank, 12);
        }

        // A null map leaves tag 13 out, whereas an empty non-null map is still passed to
        // ostream.a.
        if (null != mFromClientData) {
            ostream.a(mFromClientData, 13);
        }

        if (null != mToClientData) {
            ostream.a(mToClientData, 14);
        }
    }

    public void readFrom(JceInputStream istream) {

        // Primitive reads pass the field's current value with the tag. Object reads pass the
        // matching static cache with the tag and cast the result before it goes through the
        // setter.
        setICode(istream.a(iCode, 0, false));

        // Each cache is created on the first readFrom of any PKSummaryRsp and reused by every
        // later read on any instance.
        if (null == cache_pk) {
            cache_pk = new PKBaseInfo();
        }
        setPk((PKBaseInfo)istream.b(cache_pk, 1, false));

        if (null == cache_fromDisplay) {
            cache_fromDisplay = new PKUserDisplay();
        }
        setFromDisplay((PKUserDisplay)istream.b(cache_fromDisplay, 2, false));

        if (null == cache_toDisplay) {
            cache_toDisplay = new PKUserDisplay();
        }
        setToDisplay((PKUserDisplay)istream.b(cache_toDisplay, 3, false));

        setIsOver(istream.a(isOver, 4, false));

        setIOverCountDown(istream.a(iOverCountDown, 5, false));

        if (null == cache_presents) {
            cache_presents = new SyncPKGifts();
        }
        setPresents((SyncPKGifts)istream.b(cache_presents, 6, false));

        if (null == cache_top3fans) {
            cache_top3fans = new SyncPKTop3Fans();
        }
        setTop3fans((SyncPKTop3Fans)istream.b(cache_top3fans, 7, false));

        setLWinner(istream.a(lWinner, 8, false));

        setIDurationRestSeconds(istream.a(iDurationRestSeconds, 9, false));

        setIShowResultRestSeconds(istream.a(iShowResultRestSeconds, 10, false));

        if (null == cache_tFromRank) {
            cache_tFromRank = new PKRankInfo();
        }
        setTFromRank((PKRankInfo)istream.b(cache_tFromRank, 11, false));

        if (null == cache_tToRank) {
            cache_tToRank = new PKRankInfo();
        }
        setTToRank((PKRankInfo)istream.b(cache_tToRank, 12, false));

        // The map cache is built once with a single String key and String value entry and then
        // passed to istream.a for tag 13; this class only puts into it inside this block.
        if (null == cache_mFromClientData) {
            cache_mFromClientData = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mFromClientData.put(key, value);
        }
        // The result is cast unchecked to Map<String, String> and stored as is through the setter.
        setMFromClientData((Map<String, String>)istream.a(cache_mFromClientData, 13, false));

        // Uses the same single-entry setup as the map for tag 13, kept in a separate static so
        // each tag has its own instance.
        if (null == cache_mToClientData) {
            cache_mToClientData = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mToClientData.put(key, value);
        }
        setMToClientData((Map<String, String>)istream.a(cache_mToClientData, 14, false));

    }

    public void display(StringBuilder sb, int level) {

        // Appends all fifteen fields with their names to sb at the given level, in the order
        // writeTo uses.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(iCode, "iCode");
        jd.a(pk, "pk");
        jd.a(fromDisplay, "fromDisplay");
        jd.a(toDisplay, "toDisplay");
        jd.a(isOver, "isOver");
        jd.a(iOverCountDown, "iOverCountDown");
        jd.a(presents, "presents");
        jd.a(top3fans, "top3fans");
        jd.a(lWinner, "lWinner");
        jd.a(iDurationRestSeconds, "iDurationRestSeconds");
        jd.a(iShowResultRestSeconds, "iShowResultRestSeconds");
        jd.a(tFromRank, "tFromRank");
        jd.a(tToRank, "tToRank");
        jd.a(mFromClientData, "mFromClientData");
        jd.a(mToClientData, "mToClientData");
    }

    // Parcelable

    public int describeContents() {
        // Zero is the Parcelable value for contents that hold no special objects such as file
        // descriptors.
        return 0;
    }

    public void writeToParcel(Parcel p, int parcelableFlags) {

        // The Parcel receives the whole struct as one byte array built by writeTo, so its layout
        // follows the Jce tags.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.b());
    }

    /**
     * These static caches are shared by every instance; each is null until readFrom first needs
     * it.
     */
    static PKBaseInfo cache_pk = null;

    static PKUserDisplay cache_fromDisplay = null;

    static PKUserDisplay cache_toDisplay = null;

    static SyncPKGifts cache_presents = null;

    static SyncPKTop3Fans cache_top3fans = null;

    static PKRankInfo cache_tFromRank = null;

    static PKRankInfo cache_tToRank = null;

    static Map<String, String> cache_mFromClientData = null;

    static Map<String, String> cache_mToClientData = null;

    // class name + full name
    public String className() {
        // Fixed names that do not depend on field values: className returns the short dotted form,
        // and fullClassName returns the Java class name.
        return "Nimo.PKSummaryRsp";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKSummaryRsp";
    }
}
