/*
 * Holds one record of thirteen fields and moves it between Jce streams and Android parcels. The
 * record covers a current and a next level, each with an id, a name, a map of names and an icon
 * address, plus two wealth totals, an upgrade amount, a renew-day count and a state. writeTo and
 * readFrom pair each field with a fixed number from 0 to 12. writeToParcel runs writeTo and stores
 * the bytes as one array, and CREATOR hands that array to a fresh instance's readFrom. equals,
 * hashCode and display walk the same thirteen fields in the same order, and the two static maps
 * are shared by every instance but touched only inside readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class RoyalWealthInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance: readFrom creates it on its first run, and every later
     * read reuses it. readFrom passes it to the stream together with number 7 in place of the
     * instance's own map.
     */
    static Map<String, String> cache_levelNameLang;
    /**
     * Same pattern as cache_levelNameLang, but passed with number 9 when reading
     * nextLevelNameLang.
     */
    static Map<String, String> cache_nextLevelNameLang;
    /**
     * The parcel carries a single byte array produced by writeToParcel, so this creator and
     * writeToParcel must stay in step: whatever writeTo emits, readFrom must accept.
     */
    public static final Parcelable.Creator<RoyalWealthInfoRsp> CREATOR = new Parcelable.Creator<RoyalWealthInfoRsp>() {
        public RoyalWealthInfoRsp[] newRspArray(int size) {
            return new RoyalWealthInfoRsp[size];
        }

        // Reads the array written by writeToParcel with createByteArray, loads it into a new
        // JceInputStream, and fills a default-constructed instance through readFrom. The result
        // therefore starts from the constructor defaults before any field is read.
        public RoyalWealthInfoRsp readRsp(Parcel parcel) {
            byte[] packageByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(packageByte);
            RoyalWealthInfoRsp royalWealthInfoRsp = new RoyalWealthInfoRsp();
            royalWealthInfoRsp.readFrom(jceInputStream);
            return royalWealthInfoRsp;
        }

        public RoyalWealthInfoRsp createFromParcel(Parcel parcel) {
            return readRsp(parcel);
        }

        // Delegates to newRspArray; like any new Java reference array, every slot holds null until
        // filled.
        public RoyalWealthInfoRsp[] newArray(int size) {
            return newRspArray(size);
        }
    };
    public long currentWealth = 0;
    public String currentIconAddress = "";
    public int level = 0;
    public String levelName = "";
    /**
     * Starts as null rather than an empty map, so a fresh object sends nothing for number 7 until
     * a map is set.
     */
    public Map<String, String> levelNameLang = null;
    public int nextLevel = 0;
    public String nextLevelName = "";
    /**
     * Also null by default, so writeTo leaves out number 9 until a map is set.
     */
    public Map<String, String> nextLevelNameLang = null;
    public String nextIconAddress = "";
    public long totalWealth = 0;
    public int renewDays = 0;
    public int state = 0;
    public int wealthToUpgrade = 0;

    /**
     * Passes each field's own initializer back through its setter, so the object ends with zeros,
     * empty strings and two null maps.
     */
    public RoyalWealthInfoRsp() {
        setLevel(level);
        setNextLevel(nextLevel);
        setCurrentWealth(currentWealth);
        setWealthToUpgrade(wealthToUpgrade);
        setRenewDays(renewDays);
        setState(state);
        setLevelName(levelName);
        setLevelNameLang(levelNameLang);
        setNextLevelName(nextLevelName);
        setNextLevelNameLang(nextLevelNameLang);
        setCurrentIconAddress(currentIconAddress);
        setNextIconAddress(nextIconAddress);
        setTotalWealth(totalWealth);
    }

    /**
     * Parameter order follows the numbers 0 to 12 used by writeTo and readFrom, not the order the
     * fields are declared in. Strings and maps are stored as given, null included, and writeTo
     * then skips any that are null.
     */
    public RoyalWealthInfoRsp(int level, int nextLevel, long currentWealth, int wealthToUpgrade, int renewDays, int state, String levelName, Map<String, String> levelNameLang, String nextLevelName, Map<String, String> nextLevelNameLang, String currentIconAddress, String nextIconAddress, long totalWealth) {
        setLevel(level);
        setNextLevel(nextLevel);
        setCurrentWealth(currentWealth);
        setWealthToUpgrade(wealthToUpgrade);
        setRenewDays(renewDays);
        setState(state);
        setLevelName(levelName);
        setLevelNameLang(levelNameLang);
        setNextLevelName(nextLevelName);
        setNextLevelNameLang(nextLevelNameLang);
        setCurrentIconAddress(currentIconAddress);
        setNextIconAddress(nextIconAddress);
        setTotalWealth(totalWealth);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public long getCurrentWealth() {
        return currentWealth;
    }

    public void setCurrentWealth(long currentWealth) {
        this.currentWealth = currentWealth;
    }

    public int getWealthToUpgrade() {
        return wealthToUpgrade;
    }

    public void setWealthToUpgrade(int wealthToUpgrade) {
        this.wealthToUpgrade = wealthToUpgrade;
    }

    public int getRenewDays() {
        return renewDays;
    }

    public void setRenewDays(int renewDays) {
        this.renewDays = renewDays;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Map<String, String> getLevelNameLang() {
        return levelNameLang;
    }

    /**
     * Keeps the caller's map reference, so later changes made through that map are visible in this
     * object and in anything it is written to.
     */
    public void setLevelNameLang(Map<String, String> levelNameLang) {
        this.levelNameLang = levelNameLang;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public Map<String, String> getNextLevelNameLang() {
        return nextLevelNameLang;
    }

    public void setNextLevelNameLang(Map<String, String> nextLevelNameLang) {
        this.nextLevelNameLang = nextLevelNameLang;
    }

    public String getCurrentIconAddress() {
        return currentIconAddress;
    }

    public void setCurrentIconAddress(String currentIconAddress) {
        this.currentIconAddress = currentIconAddress;
    }

    public String getNextIconAddress() {
        return nextIconAddress;
    }

    public void setNextIconAddress(String nextIconAddress) {
        this.nextIconAddress = nextIconAddress;
    }

    public long getTotalWealth() {
        return totalWealth;
    }

    public void setTotalWealth(long totalWealth) {
        this.totalWealth = totalWealth;
    }

    /**
     * Returns false for null, true for the same reference, and false unless the runtime classes
     * match exactly, so a subclass instance never equals an instance of this class. It then checks
     * the thirteen fields through JceUtil.a in writeTo's number order and stops at the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (getClass() != obj.getClass())
            return false;
        // Only the local name is odd; the object here is always a RoyalWealthInfoRsp, because the
        // class check above has already passed.
        RoyalWealthInfoRsp royalRecharsRsp = (RoyalWealthInfoRsp) obj;
        if (!JceUtil.a(this.level, royalRecharsRsp.level))
            return false;
        if (!JceUtil.a(this.nextLevel, royalRecharsRsp.nextLevel))
            return false;
        if (!JceUtil.a(this.currentWealth, royalRecharsRsp.currentWealth))
            return false;
        if (!JceUtil.a(this.wealthToUpgrade, royalRecharsRsp.wealthToUpgrade))
            return false;
        if (!JceUtil.a(this.renewDays, royalRecharsRsp.renewDays))
            return false;
        if (!JceUtil.a(this.state, royalRecharsRsp.state))
            return false;
        if (!JceUtil.a(this.levelName, royalRecharsRsp.levelName))
            return false;
        if (!JceUtil.a(this.levelNameLang, royalRecharsRsp.levelNameLang))
            return false;
        if (!JceUtil.a(this.nextLevelName, royalRecharsRsp.nextLevelName))
            return false;
        if (!JceUtil.a(this.nextLevelNameLang, royalRecharsRsp.nextLevelNameLang))
            return false;
        if (!JceUtil.a(this.currentIconAddress, royalRecharsRsp.currentIconAddress))
            return false;
        if (!JceUtil.a(this.nextIconAddress, royalRecharsRsp.nextIconAddress))
            return false;
        if (!JceUtil.a(this.totalWealth, royalRecharsRsp.totalWealth))
            return false;
        return true;
    }

    /**
     * Builds one int per field, covering the same thirteen fields as equals, and combines them
     * with Arrays.hashCode. That method starts at 1 and folds in each element as
     * 31*result+element, so order matters: for just [2, 3] it gives 31*(31*1+2)+3 = 1026. Add any
     * new field here and in equals together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.level),
                JceUtil.a(this.nextLevel),
                JceUtil.a(this.currentWealth),
                JceUtil.a(this.wealthToUpgrade),
                JceUtil.a(this.renewDays),
                JceUtil.a(this.state),
                JceUtil.a(this.levelName),
                JceUtil.a(this.levelNameLang),
                JceUtil.a(this.nextLevelName),
                JceUtil.a(this.nextLevelNameLang),
                JceUtil.a(this.currentIconAddress),
                JceUtil.a(this.nextIconAddress),
                JceUtil.a(this.totalWealth)});
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown, so
     * callers must check for null before casting.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }

    /**
     * Zero tells Android that the parcelled content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each call pairs a field with its number, 0 to 12. readFrom must use the same number for the
     * same field, or values land in the wrong fields after a round trip. The six numeric fields
     * and totalWealth are always passed.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.level, 0);
        jceOutputStream.a(this.nextLevel, 1);
        jceOutputStream.a(this.currentWealth, 2);
        jceOutputStream.a(this.wealthToUpgrade, 3);
        jceOutputStream.a(this.renewDays, 4);
        jceOutputStream.a(this.state, 5);
        // A null string is left out entirely rather than written as empty; the same holds for the
        // other strings and both maps below.
        if (this.levelName != null)
            jceOutputStream.c(this.levelName, 6);
        if (this.levelNameLang != null)
            jceOutputStream.a(this.levelNameLang, 7);
        if (this.nextLevelName != null)
            jceOutputStream.c(this.nextLevelName, 8);
        if (this.nextLevelNameLang != null)
            jceOutputStream.a(this.nextLevelNameLang, 9);
        if (this.currentIconAddress != null)
            jceOutputStream.c(this.currentIconAddress, 10);
        if (this.nextIconAddress != null)
            jceOutputStream.c(this.nextIconAddress, 11);
        // Passed last with number 12, even though the field is declared near the middle of the
        // class.
        jceOutputStream.a(this.totalWealth, 12);
    }

    /**
     * Reads in the same number order as writeTo, 0 to 12. Each numeric call passes the field's
     * current value, its number and false, and the result goes into the field through its setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLevel(jceInputStream.a(this.level, 0, false));
        setNextLevel(jceInputStream.a(this.nextLevel, 1, false));
        setCurrentWealth(jceInputStream.a(this.currentWealth, 2, false));
        setWealthToUpgrade(jceInputStream.a(this.wealthToUpgrade, 3, false));
        setRenewDays(jceInputStream.a(this.renewDays, 4, false));
        setState(jceInputStream.a(this.state, 5, false));
        // String reads pass only the number and false, with no current value.
        setLevelName(jceInputStream.a(6, false));
        // Lazily creates the shared map and seeds it with a single entry before its first use.
        // After that, reads in every instance reuse this same object instead of building a new
        // one.
        if (cache_levelNameLang == null) {
            cache_levelNameLang = new HashMap<>();
            cache_levelNameLang.put("", "");
        }
        // The stream's result comes back as Object and is cast to Map<String, String> without a
        // runtime check of the key and value types.
        setLevelNameLang((Map<String, String>) jceInputStream.a(cache_levelNameLang, 7, false));
        setNextLevelName(jceInputStream.a(8, false));
        if (cache_nextLevelNameLang == null) {
            cache_nextLevelNameLang = new HashMap<>();
            cache_nextLevelNameLang.put("", "");
        }
        setNextLevelNameLang((Map<String, String>) jceInputStream.a(cache_nextLevelNameLang, 9, false));
        setCurrentIconAddress(jceInputStream.a(10, false));
        setNextIconAddress(jceInputStream.a(11, false));
        setTotalWealth(jceInputStream.a(this.totalWealth, 12, false));
    }

    /**
     * Returns a dotted name that differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Nimo.RoyalWealthInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.RoyalWealthInfoRsp";
    }

    /**
     * Builds a new JceOutputStream on each call, runs writeTo into it, and writes the array
     * returned by b() as one byte array; flags is not used. CREATOR reads that array back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] arrayOfByte = jceOutputStream.b();
        parcel.writeByteArray(arrayOfByte);
    }

    /**
     * Hands builder and indent to a new JceDisplayer, then passes each field with its name in the
     * same order as writeTo.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, indent);
        jceDisplayer.a(this.level, "level");
        jceDisplayer.a(this.nextLevel, "nextLevel");
        jceDisplayer.a(this.currentWealth, "currentWealth");
        jceDisplayer.a(this.wealthToUpgrade, "wealthToUpgrade");
        jceDisplayer.a(this.renewDays, "renewDays");
        jceDisplayer.a(this.state, "state");
        jceDisplayer.a(this.levelName, "levelName");
        jceDisplayer.a(this.levelNameLang, "levelNameLang");
        jceDisplayer.a(this.nextLevelName, "nextLevelName");
        jceDisplayer.a(this.nextLevelNameLang, "nextLevelNameLang");
        jceDisplayer.a(this.currentIconAddress, "currentIconAddress");
        jceDisplayer.a(this.nextIconAddress, "nextIconAddress");
        jceDisplayer.a(this.totalWealth, "totalWealth");
    }
}
