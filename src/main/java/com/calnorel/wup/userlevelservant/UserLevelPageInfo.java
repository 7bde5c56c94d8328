/*
 * Carries one user's level page data and moves it through JceOutputStream/JceInputStream and
 * Android Parcels: five numeric fields, plus two optional maps, one of which holds
 * UserLevelTaskInfo values. writeToParcel runs writeTo into a fresh JceOutputStream and stores the
 * result as a single byte array. CREATOR reads that array back, wraps it in a JceInputStream and
 * calls readFrom on a default instance, so the two sides must stay in step. equals, hashCode and
 * display visit the seven fields in declaration order, and readFrom relies on two static template
 * maps shared by every instance.
 */
package com.calnorel.wup.userlevelservant;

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

public class UserLevelPageInfo extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public long lExp = 0;
    public int iLevel = 0;
    public long lExpLowerLimit = 0;
    public long lNextLevelExpLimit = 0;
    /**
     * Both maps start as null, and writeTo leaves a null map out. readFrom always replaces them
     * with whatever its stream calls return, so callers should check for null before reading
     * entries.
     */
    public Map<String, String> mExInfo = null;
    public Map<String, UserLevelTaskInfo> mTaskInfo = null;

    /**
     * Each field's initializer value is passed back through its own setter, so a subclass
     * overriding a setter sees these calls during construction; the resulting state equals the
     * initializers.
     */
    public UserLevelPageInfo() {
        setLUid(lUid);
        setLExp(lExp);
        setILevel(iLevel);
        setLExpLowerLimit(lExpLowerLimit);
        setLNextLevelExpLimit(lNextLevelExpLimit);
        setMExInfo(mExInfo);
        setMTaskInfo(mTaskInfo);
    }

    /**
     * The setters store the maps by reference, so later changes the caller makes to those maps
     * show through this object.
     */
    public UserLevelPageInfo(long lUid, long lExp, int iLevel, long lExpLowerLimit, long lNextLevelExpLimit, Map<String, String> mExInfo, Map<String, UserLevelTaskInfo> mTaskInfo) {
        setLUid(lUid);
        setLExp(lExp);
        setILevel(iLevel);
        setLExpLowerLimit(lExpLowerLimit);
        setLNextLevelExpLimit(lNextLevelExpLimit);
        setMExInfo(mExInfo);
        setMTaskInfo(mTaskInfo);
    }

    public static final Parcelable.Creator<UserLevelPageInfo> CREATOR = new Parcelable.Creator<UserLevelPageInfo>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelPageInfo createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelPageInfo[] newArray(int size) {
            return newTypedArray(size);
        }

        /**
         * 构造对象。
         */
        public UserLevelPageInfo parseFromParcel(Parcel in) {
            // createByteArray reads the single byte array that writeToParcel wrote, so both
            // methods must keep using exactly one array.
            byte[] bs = in.createByteArray();
            JceInputStream bb = new JceInputStream();
            bb.a(bs);
            // readFrom passes each current field value into its stream call, so starting from a
            // default instance means those defaults are what the stream receives.
            UserLevelPageInfo _r = new UserLevelPageInfo();
            _r.readFrom(bb);
            return _r;
        }

        /**
         * 构造对象集合。
         */
        public UserLevelPageInfo[] newTypedArray(int size) {
            return new UserLevelPageInfo[size];
        }
    };

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLExp() {
        return lExp;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public long getLExpLowerLimit() {
        return lExpLowerLimit;
    }

    public void setLExpLowerLimit(long lExpLowerLimit) {
        this.lExpLowerLimit = lExpLowerLimit;
    }

    public long getLNextLevelExpLimit() {
        return lNextLevelExpLimit;
    }

    public void setLNextLevelExpLimit(long lNextLevelExpLimit) {
        this.lNextLevelExpLimit = lNextLevelExpLimit;
    }

    public Map<String, String> getMExInfo() {
        return mExInfo;
    }

    public void setMExInfo(Map<String, String> mExInfo) {
        this.mExInfo = mExInfo;
    }

    public Map<String, UserLevelTaskInfo> getMTaskInfo() {
        return mTaskInfo;
    }

    public void setMTaskInfo(Map<String, UserLevelTaskInfo> mTaskInfo) {
        this.mTaskInfo = mTaskInfo;
    }

    /**
     * Returning 0 tells the platform that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact runtime classes means a subclass instance never equals a
        // UserLevelPageInfo, which keeps equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        UserLevelPageInfo other = (UserLevelPageInfo) obj;
        // The && chain stops at the first field pair for which JceUtil.a returns false. These are
        // the same seven fields hashed below, so a new field must be added in both places.
        return (true && JceUtil.a(lUid, other.lUid))
                && (true && JceUtil.a(lExp, other.lExp))
                && (true && JceUtil.a(iLevel, other.iLevel))
                && (true && JceUtil.a(lExpLowerLimit, other.lExpLowerLimit))
                && (true && JceUtil.a(lNextLevelExpLimit, other.lNextLevelExpLimit))
                && (true && JceUtil.a(mExInfo, other.mExInfo))
                && (true && JceUtil.a(mTaskInfo, other.mTaskInfo))
                ;
    }

    @Override
    public int hashCode() {
        // The array has one slot per field. Arrays.hashCode starts at 1 and applies result = 31 *
        // result + element, so for just two elements a and b it would give (31 + a) * 31 + b.
        int[] anInt = new int[7];
        anInt[0] = JceUtil.a(lUid);
        anInt[1] = JceUtil.a(lExp);
        anInt[2] = JceUtil.a(iLevel);
        anInt[3] = JceUtil.a(lExpLowerLimit);
        anInt[4] = JceUtil.a(lNextLevelExpLimit);
        anInt[5] = JceUtil.a(mExInfo);
        anInt[6] = JceUtil.a(mTaskInfo);
        return Arrays.hashCode(anInt);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the catch swallows it and null is
        // returned, so callers should check the result.
        Object _r = null;
        try {
            _r = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return _r;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is paired with the same number, 0 to 6, that readFrom uses for it; changing a
        // number on one side only makes readFrom stop matching writeTo.
        _os.a(lUid, 0);
        _os.a(lExp, 1);
        _os.a(iLevel, 2);
        _os.a(lExpLowerLimit, 3);
        _os.a(lNextLevelExpLimit, 4);
        // Null maps are skipped rather than written, so an object from the no-argument constructor
        // writes only the five numeric fields.
        if (mExInfo != null) {
            _os.a(mExInfo, 5);
        }
        if (mTaskInfo != null) {
            _os.a(mTaskInfo, 6);
        }
    }

    /**
     * These static templates are created on the first readFrom and then reused by every instance;
     * they are handed to the stream calls for numbers 5 and 6.
     */
    static Map<String, String> cache_mExInfo;
    static Map<String, UserLevelTaskInfo> cache_mTaskInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value, its number and false, and the setter
        // stores whatever comes back.
        setLUid(_is.a(lUid, 0, false));
        setLExp(_is.a(lExp, 1, false));
        setILevel(_is.a(iLevel, 2, false));
        setLExpLowerLimit(_is.a(lExpLowerLimit, 3, false));
        setLNextLevelExpLimit(_is.a(lNextLevelExpLimit, 4, false));
        if (null == cache_mExInfo) {
            cache_mExInfo = new HashMap<String, String>();
            // The template gets exactly one entry, with an empty key, before first use, and this
            // class never changes it afterwards.
            cache_mExInfo.put("", "");
        }
        // The unchecked cast assumes the stream call returns a Map<String, String> when it is
        // given the String-to-String template.
        setMExInfo((Map<String, String>) _is.a(cache_mExInfo, 5, false));
        if (null == cache_mTaskInfo) {
            cache_mTaskInfo = new HashMap<String, UserLevelTaskInfo>();
            // A default UserLevelTaskInfo is the value in the task template, matching the map's
            // declared value type.
            UserLevelTaskInfo taskInfo = new UserLevelTaskInfo();
            cache_mTaskInfo.put("", taskInfo);
        }
        setMTaskInfo((Map<String, UserLevelTaskInfo>) _is.a(cache_mTaskInfo, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields go to JceDisplayer in declaration order, each labelled with its own name, using
        // the caller's StringBuilder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(lExp, "lExp");
        _ds.a(iLevel, "iLevel");
        _ds.a(lExpLowerLimit, "lExpLowerLimit");
        _ds.a(lNextLevelExpLimit, "lNextLevelExpLimit");
        _ds.a(mExInfo, "mExInfo");
        _ds.a(mTaskInfo, "mTaskInfo");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new stream is made per call, so nothing carries over between parcels.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        // This is a fixed name with a different prefix from the Java package; fullClassName
        // returns the actual package-qualified class name.
        return "Nimo.UserLevelPageInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelPageInfo";
    }
}
