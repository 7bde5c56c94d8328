/*
 * Response message holding a room id, five double amounts, two level strings and two int flags,
 * serializable through the JCE streams and as an Android Parcel. writeTo emits the fields under
 * the numbers 0 to 9, following the constructor's parameter order rather than the order in which
 * the fields are declared. readFrom reads the same numbers in the same sequence, and CREATOR plus
 * writeToParcel wrap that pair around a byte array. It has no nested struct, so unlike the request
 * types it needs no static cache.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConsumeStatisticsRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The fields are declared alphabetically, but their serialization numbers follow the
     * constructor parameters: roomId 0, diamond 1, gem 2, and so on through isSwitchOn 9.
     */
    public double bonus;
    public double diamond;
    public double gem;
    /**
     * isMaxLevel and isSwitchOn are plain ints; nothing in this class restricts them to 0 or 1.
     */
    public int isMaxLevel;
    public int isSwitchOn;
    public double lastMonthBonus;
    public String levelDesc;
    public String nextLevel;
    public double nextLevelGap;
    public String roomId;
    /**
     * readStruct copies the Parcel's byte array into a new input stream and fills a fresh instance
     * with readFrom; createFromParcel and newArray just delegate to readStruct and createArray.
     */
    public static final Creator<ConsumeStatisticsRsp> CREATOR = new Creator() {
        public ConsumeStatisticsRsp readStruct(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            ConsumeStatisticsRsp _v = new ConsumeStatisticsRsp();
            _v.readFrom(jceInputStream);
            return _v;
        }

        public ConsumeStatisticsRsp[] createArray(int i) {
            return new ConsumeStatisticsRsp[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };

    public ConsumeStatisticsRsp() {
        // Strings start empty and numbers start at zero, so a freshly built response still
        // serializes every one of its ten fields.
        this.roomId = "";
        this.diamond = 0.0d;
        this.gem = 0.0d;
        this.levelDesc = "";
        this.nextLevel = "";
        this.nextLevelGap = 0.0d;
        this.isMaxLevel = 0;
        this.bonus = 0.0d;
        this.lastMonthBonus = 0.0d;
        this.isSwitchOn = 0;
        setRoomId(this.roomId);
        setDiamond(this.diamond);
        setGem(this.gem);
        setLevelDesc(this.levelDesc);
        setNextLevel(this.nextLevel);
        setNextLevelGap(this.nextLevelGap);
        setIsMaxLevel(this.isMaxLevel);
        setBonus(this.bonus);
        setLastMonthBonus(this.lastMonthBonus);
        setIsSwitchOn(this.isSwitchOn);
    }

    public ConsumeStatisticsRsp(String roomId, double diamond, double gem, String levelDesc, String nextLevel, double nextLevelGap, int isMaxLevel, double bonus, double lastMonthBonus, int isSwitchOn) {
        // Defaults come first, then each argument goes through its setter with no range or null
        // check; a null string argument stays null, and writeTo then leaves that field out.
        this.roomId = "";
        this.diamond = 0.0d;
        this.gem = 0.0d;
        this.levelDesc = "";
        this.nextLevel = "";
        this.nextLevelGap = 0.0d;
        this.isMaxLevel = 0;
        this.bonus = 0.0d;
        this.lastMonthBonus = 0.0d;
        this.isSwitchOn = 0;
        setRoomId(roomId);
        setDiamond(diamond);
        setGem(gem);
        setLevelDesc(levelDesc);
        setNextLevel(nextLevel);
        setNextLevelGap(nextLevelGap);
        setIsMaxLevel(isMaxLevel);
        setBonus(bonus);
        setLastMonthBonus(lastMonthBonus);
        setIsSwitchOn(isSwitchOn);
    }

    public String className() {
        return "NimoBuss.ConsumeStatisticsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp";
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public double getDiamond() {
        return this.diamond;
    }

    public void setDiamond(double diamond) {
        this.diamond = diamond;
    }

    public double getGem() {
        return this.gem;
    }

    public void setGem(double gem) {
        this.gem = gem;
    }

    public String getLevelDesc() {
        return this.levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public String getNextLevel() {
        return this.nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public double getNextLevelGap() {
        return this.nextLevelGap;
    }

    public void setNextLevelGap(double nextLevelGap) {
        this.nextLevelGap = nextLevelGap;
    }

    public int getIsMaxLevel() {
        return this.isMaxLevel;
    }

    public void setIsMaxLevel(int isMaxLevel) {
        this.isMaxLevel = isMaxLevel;
    }

    public double getBonus() {
        return this.bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getLastMonthBonus() {
        return this.lastMonthBonus;
    }

    public void setLastMonthBonus(double lastMonthBonus) {
        this.lastMonthBonus = lastMonthBonus;
    }

    public int getIsSwitchOn() {
        return this.isSwitchOn;
    }

    public void setIsSwitchOn(int isSwitchOn) {
        this.isSwitchOn = isSwitchOn;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumeStatisticsRsp consumeStatisticsRsp = (ConsumeStatisticsRsp) o;
        // Equality needs all ten fields to match, the doubles and ints included, each through the
        // same comparison helper; the chain of && stops at the first mismatch.
        if (JceUtil.a(this.roomId, consumeStatisticsRsp.roomId) && JceUtil.a(this.diamond, consumeStatisticsRsp.diamond) && JceUtil.a(this.gem, consumeStatisticsRsp.gem) && JceUtil.a(this.levelDesc, consumeStatisticsRsp.levelDesc) && JceUtil.a(this.nextLevel, consumeStatisticsRsp.nextLevel) && JceUtil.a(this.nextLevelGap, consumeStatisticsRsp.nextLevelGap) && JceUtil.a(this.isMaxLevel, consumeStatisticsRsp.isMaxLevel) && JceUtil.a(this.bonus, consumeStatisticsRsp.bonus) && JceUtil.a(this.lastMonthBonus, consumeStatisticsRsp.lastMonthBonus) && JceUtil.a(this.isSwitchOn, consumeStatisticsRsp.isSwitchOn)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Ten per-field hashes in wire order, combined by Arrays.hashCode; extend this list
        // together with equals when adding a field.
        return Arrays.hashCode(new int[]{JceUtil.a(this.roomId), JceUtil.a(this.diamond), JceUtil.a(this.gem), JceUtil.a(this.levelDesc), JceUtil.a(this.nextLevel), JceUtil.a(this.nextLevelGap), JceUtil.a(this.isMaxLevel), JceUtil.a(this.bonus), JceUtil.a(this.lastMonthBonus), JceUtil.a(this.isSwitchOn)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if the superclass refuses the copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only the three strings are guarded against null; the seven numeric fields are always
        // written, even when they are zero.
        if (this.roomId != null) {
            _os.c(this.roomId, 0);
        }
        // For example, diamond 12.5 goes out with number 1 and gem 0.0 with number 2; a zero value
        // is still written, unlike a null string.
        _os.a(this.diamond, 1);
        _os.a(this.gem, 2);
        if (this.levelDesc != null) {
            _os.c(this.levelDesc, 3);
        }
        if (this.nextLevel != null) {
            _os.c(this.nextLevel, 4);
        }
        _os.a(this.nextLevelGap, 5);
        _os.a(this.isMaxLevel, 6);
        _os.a(this.bonus, 7);
        _os.a(this.lastMonthBonus, 8);
        _os.a(this.isSwitchOn, 9);
    }

    public void readFrom(JceInputStream _is) {
        // Each call reads one number in the order writeTo wrote it, and each numeric call also
        // passes the field's current value. Keep this list and writeTo numbered identically.
        setRoomId(_is.a(0, false));
        setDiamond(_is.a(this.diamond, 1, false));
        setGem(_is.a(this.gem, 2, false));
        setLevelDesc(_is.a(3, false));
        setNextLevel(_is.a(4, false));
        setNextLevelGap(_is.a(this.nextLevelGap, 5, false));
        setIsMaxLevel(_is.a(this.isMaxLevel, 6, false));
        setBonus(_is.a(this.bonus, 7, false));
        setLastMonthBonus(_is.a(this.lastMonthBonus, 8, false));
        setIsSwitchOn(_is.a(this.isSwitchOn, 9, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends all ten fields under their own names, in serialization order, to the given
        // builder at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.diamond, "diamond");
        _ds.a(this.gem, "gem");
        _ds.a(this.levelDesc, "levelDesc");
        _ds.a(this.nextLevel, "nextLevel");
        _ds.a(this.nextLevelGap, "nextLevelGap");
        _ds.a(this.isMaxLevel, "isMaxLevel");
        _ds.a(this.bonus, "bonus");
        _ds.a(this.lastMonthBonus, "lastMonthBonus");
        _ds.a(this.isSwitchOn, "isSwitchOn");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the Parcel receives one byte array holding the whole struct,
     * which CREATOR decodes back through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
