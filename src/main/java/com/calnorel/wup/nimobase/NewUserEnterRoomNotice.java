/*
 * Holds one notice about a user entering a room: user, room, rank, colours, media addresses, a
 * rank-name map and a list of DecorationInfo entries, as 29 public fields with getters and
 * setters. It extends JceStruct, and writeTo and readFrom pair each field with a fixed tag, 0
 * through 28, in declaration order. Parcelable support goes through those two methods.
 * writeToParcel runs writeTo and puts the stream's bytes in the parcel. NoticeCreator reads that
 * byte array back, feeds it to a new default instance and calls readFrom. The two static cache
 * fields are shared by all instances and only ever touched by readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewUserEnterRoomNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and built lazily on the first readFrom call with one entry. It is
     * then passed as the first argument of the tag-17 read, and the result is cast to a Map.
     */
    static Map<String, String> cache_mRankName;
    /**
     * Shared by every instance and built lazily on the first readFrom call with a single new
     * DecorationInfo. It is then passed as the first argument of the tag-27 read, and the result
     * is cast to an ArrayList.
     */
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR, so the
     * name and modifiers must stay as they are for unparcelling to work.
     */
    public static final Creator<NewUserEnterRoomNotice> CREATOR = new NoticeCreator();
    /**
     * Returns a fixed type name that is not the Java class name.
     */
    public String className() {
        return "Nimo.NewUserEnterRoomNotice";
    }
    /**
     * Spells out the package and class name literally, so a rename or package move must update
     * this string by hand.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NewUserEnterRoomNotice";
    }
    /**
     * Fields are declared in tag order: lUserId is tag 0 and sFansOf is tag 28, in both writeTo
     * and readFrom.
     */
    public long lUserId = 0L;
    public String sNick = "";
    public int iRank = 0;
    public int iBgColor = 0;
    public String sBgUrl = "";
    public long lRoomId = 0L;
    /**
     * Unlike the other fields, this defaults to true, so a default-built notice reports a manager
     * until a setter or readFrom changes it.
     */
    public boolean bIsManager = true;
    public String sAvatarUrl = "";
    public String sCountry = "";
    public int iRankType = 0;
    public int iEffectShowTime = 0;
    public String sVerticalUrlWeb = "";
    public String sVerticalUrlApp = "";
    public String sHorizontalUrlWeb = "";
    public String sHorizontalUrlApp = "";
    public String sBgUrlWeb = "";
    public String sBgUrlApp = "";
    /**
     * Starts as null, as does vDecorationPrefix. writeTo skips both while they are null, so code
     * reading them must handle null.
     */
    public Map<String, String> mRankName = null;
    public int iEffectType = 0;
    public String sNewUrlWeb = "";
    public String sNewUrlApp = "";
    public String sAdrMP4Url = "";
    public String sIosMP4Url = "";
    public String sWebMP4Url = "";
    public String sTraceSource = "";
    /**
     * Declared int, not boolean, despite its prefix, so its getter, setter and constructor
     * argument all use int.
     */
    public int bIsShowContent = 0;
    public int iUserLevel = 0;
    /**
     * Like mRankName, this is assigned by reference in both constructors and its setter, so
     * changes made through the list the caller passed in show up here.
     */
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public String sFansOf = "";
    /**
     * Each setter gets the value its field initializer already stored, so the object ends with the
     * declared defaults: zeros, empty strings, null map and list, and bIsManager true. Any later
     * override of a setter would also run here.
     */
    public NewUserEnterRoomNotice() {
        setLUserId(this.lUserId);
        setSNick(this.sNick);
        setIRank(this.iRank);
        setIBgColor(this.iBgColor);
        setSBgUrl(this.sBgUrl);
        setLRoomId(this.lRoomId);
        setBIsManager(this.bIsManager);
        setSAvatarUrl(this.sAvatarUrl);
        setSCountry(this.sCountry);
        setIRankType(this.iRankType);
        setIEffectShowTime(this.iEffectShowTime);
        setSVerticalUrlWeb(this.sVerticalUrlWeb);
        setSVerticalUrlApp(this.sVerticalUrlApp);
        setSHorizontalUrlWeb(this.sHorizontalUrlWeb);
        setSHorizontalUrlApp(this.sHorizontalUrlApp);
        setSBgUrlWeb(this.sBgUrlWeb);
        setSBgUrlApp(this.sBgUrlApp);
        setMRankName(this.mRankName);
        setIEffectType(this.iEffectType);
        setSNewUrlWeb(this.sNewUrlWeb);
        setSNewUrlApp(this.sNewUrlApp);
        setSAdrMP4Url(this.sAdrMP4Url);
        setSIosMP4Url(this.sIosMP4Url);
        setSWebMP4Url(this.sWebMP4Url);
        setSTraceSource(this.sTraceSource);
        setBIsShowContent(this.bIsShowContent);
        setIUserLevel(this.iUserLevel);
        setVDecorationPrefix(this.vDecorationPrefix);
        setSFansOf(this.sFansOf);
    }
    /**
     * Arguments follow field and tag order, 29 in all, and each goes through its setter. Strings,
     * the map and the list are stored as given, so a null argument leaves that field null and
     * writeTo will skip it.
     */
    public NewUserEnterRoomNotice(long lUserId, String sNick, int iRank, int iBgColor, String sBgUrl, long lRoomId, boolean bIsManager, String sAvatarUrl, String sCountry, int iRankType, int iEffectShowTime, String sVerticalUrlWeb, String sVerticalUrlApp, String sHorizontalUrlWeb, String sHorizontalUrlApp, String sBgUrlWeb, String sBgUrlApp, Map<String, String> mRankName, int iEffectType, String sNewUrlWeb, String sNewUrlApp, String sAdrMP4Url, String sIosMP4Url, String sWebMP4Url, String sTraceSource, int bIsShowContent, int iUserLevel, ArrayList<DecorationInfo> vDecorationPrefix, String sFansOf) {
        setLUserId(lUserId);
        setSNick(sNick);
        setIRank(iRank);
        setIBgColor(iBgColor);
        setSBgUrl(sBgUrl);
        setLRoomId(lRoomId);
        setBIsManager(bIsManager);
        setSAvatarUrl(sAvatarUrl);
        setSCountry(sCountry);
        setIRankType(iRankType);
        setIEffectShowTime(iEffectShowTime);
        setSVerticalUrlWeb(sVerticalUrlWeb);
        setSVerticalUrlApp(sVerticalUrlApp);
        setSHorizontalUrlWeb(sHorizontalUrlWeb);
        setSHorizontalUrlApp(sHorizontalUrlApp);
        setSBgUrlWeb(sBgUrlWeb);
        setSBgUrlApp(sBgUrlApp);
        setMRankName(mRankName);
        setIEffectType(iEffectType);
        setSNewUrlWeb(sNewUrlWeb);
        setSNewUrlApp(sNewUrlApp);
        setSAdrMP4Url(sAdrMP4Url);
        setSIosMP4Url(sIosMP4Url);
        setSWebMP4Url(sWebMP4Url);
        setSTraceSource(sTraceSource);
        setBIsShowContent(bIsShowContent);
        setIUserLevel(iUserLevel);
        setVDecorationPrefix(vDecorationPrefix);
        setSFansOf(sFansOf);
    }
    /**
     * Each getter and setter from here on reads or assigns its one field directly, with no checks
     * and no conversion.
     */
    public long getLUserId() {
        return this.lUserId;
    }
    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }
    public String getSNick() {
        return this.sNick;
    }
    public void setSNick(String sNick) {
        this.sNick = sNick;
    }
    public int getIRank() {
        return this.iRank;
    }
    public void setIRank(int iRank) {
        this.iRank = iRank;
    }
    public int getIBgColor() {
        return this.iBgColor;
    }
    public void setIBgColor(int iBgColor) {
        this.iBgColor = iBgColor;
    }
    public String getSBgUrl() {
        return this.sBgUrl;
    }
    public void setSBgUrl(String sBgUrl) {
        this.sBgUrl = sBgUrl;
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public boolean getBIsManager() {
        return this.bIsManager;
    }
    public void setBIsManager(boolean bIsManager) {
        this.bIsManager = bIsManager;
    }
    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }
    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }
    public String getSCountry() {
        return this.sCountry;
    }
    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }
    public int getIRankType() {
        return this.iRankType;
    }
    public void setIRankType(int iRankType) {
        this.iRankType = iRankType;
    }
    public int getIEffectShowTime() {
        return this.iEffectShowTime;
    }
    public void setIEffectShowTime(int iEffectShowTime) {
        this.iEffectShowTime = iEffectShowTime;
    }
    public String getSVerticalUrlWeb() {
        return this.sVerticalUrlWeb;
    }
    public void setSVerticalUrlWeb(String sVerticalUrlWeb) {
        this.sVerticalUrlWeb = sVerticalUrlWeb;
    }
    public String getSVerticalUrlApp() {
        return this.sVerticalUrlApp;
    }
    public void setSVerticalUrlApp(String sVerticalUrlApp) {
        this.sVerticalUrlApp = sVerticalUrlApp;
    }
    public String getSHorizontalUrlWeb() {
        return this.sHorizontalUrlWeb;
    }
    public void setSHorizontalUrlWeb(String sHorizontalUrlWeb) {
        this.sHorizontalUrlWeb = sHorizontalUrlWeb;
    }
    public String getSHorizontalUrlApp() {
        return this.sHorizontalUrlApp;
    }
    public void setSHorizontalUrlApp(String sHorizontalUrlApp) {
        this.sHorizontalUrlApp = sHorizontalUrlApp;
    }
    public String getSBgUrlWeb() {
        return this.sBgUrlWeb;
    }
    public void setSBgUrlWeb(String sBgUrlWeb) {
        this.sBgUrlWeb = sBgUrlWeb;
    }
    public String getSBgUrlApp() {
        return this.sBgUrlApp;
    }
    public void setSBgUrlApp(String sBgUrlApp) {
        this.sBgUrlApp = sBgUrlApp;
    }
    public Map<String, String> getMRankName() {
        return this.mRankName;
    }
    /**
     * Stores the reference itself. Passing null makes writeTo leave out tag 17.
     */
    public void setMRankName(Map<String, String> mRankName) {
        this.mRankName = mRankName;
    }
    public int getIEffectType() {
        return this.iEffectType;
    }
    public void setIEffectType(int iEffectType) {
        this.iEffectType = iEffectType;
    }
    public String getSNewUrlWeb() {
        return this.sNewUrlWeb;
    }
    public void setSNewUrlWeb(String sNewUrlWeb) {
        this.sNewUrlWeb = sNewUrlWeb;
    }
    public String getSNewUrlApp() {
        return this.sNewUrlApp;
    }
    public void setSNewUrlApp(String sNewUrlApp) {
        this.sNewUrlApp = sNewUrlApp;
    }
    public String getSAdrMP4Url() {
        return this.sAdrMP4Url;
    }
    public void setSAdrMP4Url(String sAdrMP4Url) {
        this.sAdrMP4Url = sAdrMP4Url;
    }
    public String getSIosMP4Url() {
        return this.sIosMP4Url;
    }
    public void setSIosMP4Url(String sIosMP4Url) {
        this.sIosMP4Url = sIosMP4Url;
    }
    public String getSWebMP4Url() {
        return this.sWebMP4Url;
    }
    public void setSWebMP4Url(String sWebMP4Url) {
        this.sWebMP4Url = sWebMP4Url;
    }
    public String getSTraceSource() {
        return this.sTraceSource;
    }
    public void setSTraceSource(String sTraceSource) {
        this.sTraceSource = sTraceSource;
    }
    public int getBIsShowContent() {
        return this.bIsShowContent;
    }
    public void setBIsShowContent(int bIsShowContent) {
        this.bIsShowContent = bIsShowContent;
    }
    public int getIUserLevel() {
        return this.iUserLevel;
    }
    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }
    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }
    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }
    public String getSFansOf() {
        return this.sFansOf;
    }
    public void setSFansOf(String sFansOf) {
        this.sFansOf = sFansOf;
    }
    /**
     * Two notices are equal only when both are the same class and all 29 JceUtil.a pair checks
     * return true. The chain stops at the first false.
     */
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        NewUserEnterRoomNotice other = (NewUserEnterRoomNotice) otherObj;
        // Covers the same 29 fields, in the same order, as hashCode. A field added to one method
        // must be added to the other to keep them in step.
        if (com.duowan.taf.jce.JceUtil.a(this.lUserId, other.lUserId) && com.duowan.taf.jce.JceUtil.a(this.sNick, other.sNick) && com.duowan.taf.jce.JceUtil.a(this.iRank, other.iRank) && com.duowan.taf.jce.JceUtil.a(this.iBgColor, other.iBgColor) && com.duowan.taf.jce.JceUtil.a(this.sBgUrl, other.sBgUrl) && com.duowan.taf.jce.JceUtil.a(this.lRoomId, other.lRoomId) && com.duowan.taf.jce.JceUtil.a(this.bIsManager, other.bIsManager) && com.duowan.taf.jce.JceUtil.a(this.sAvatarUrl, other.sAvatarUrl) && com.duowan.taf.jce.JceUtil.a(this.sCountry, other.sCountry) && com.duowan.taf.jce.JceUtil.a(this.iRankType, other.iRankType) && com.duowan.taf.jce.JceUtil.a(this.iEffectShowTime, other.iEffectShowTime) && com.duowan.taf.jce.JceUtil.a(this.sVerticalUrlWeb, other.sVerticalUrlWeb) && com.duowan.taf.jce.JceUtil.a(this.sVerticalUrlApp, other.sVerticalUrlApp) && com.duowan.taf.jce.JceUtil.a(this.sHorizontalUrlWeb, other.sHorizontalUrlWeb) && com.duowan.taf.jce.JceUtil.a(this.sHorizontalUrlApp, other.sHorizontalUrlApp) && com.duowan.taf.jce.JceUtil.a(this.sBgUrlWeb, other.sBgUrlWeb) && com.duowan.taf.jce.JceUtil.a(this.sBgUrlApp, other.sBgUrlApp) && com.duowan.taf.jce.JceUtil.a(this.mRankName, other.mRankName) && com.duowan.taf.jce.JceUtil.a(this.iEffectType, other.iEffectType) && com.duowan.taf.jce.JceUtil.a(this.sNewUrlWeb, other.sNewUrlWeb) && com.duowan.taf.jce.JceUtil.a(this.sNewUrlApp, other.sNewUrlApp) && com.duowan.taf.jce.JceUtil.a(this.sAdrMP4Url, other.sAdrMP4Url) && com.duowan.taf.jce.JceUtil.a(this.sIosMP4Url, other.sIosMP4Url) && com.duowan.taf.jce.JceUtil.a(this.sWebMP4Url, other.sWebMP4Url) && com.duowan.taf.jce.JceUtil.a(this.sTraceSource, other.sTraceSource) && com.duowan.taf.jce.JceUtil.a(this.bIsShowContent, other.bIsShowContent) && com.duowan.taf.jce.JceUtil.a(this.iUserLevel, other.iUserLevel) && com.duowan.taf.jce.JceUtil.a(this.vDecorationPrefix, other.vDecorationPrefix) && com.duowan.taf.jce.JceUtil.a(this.sFansOf, other.sFansOf)) {
            return true;
        }
        return false;
    }
    /**
     * Builds an int array from 29 JceUtil.a results, one per field in declaration order, and
     * combines them with Arrays.hashCode. That result depends on the order, so moving an entry
     * changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.a(this.lUserId), com.duowan.taf.jce.JceUtil.a(this.sNick), com.duowan.taf.jce.JceUtil.a(this.iRank), com.duowan.taf.jce.JceUtil.a(this.iBgColor), com.duowan.taf.jce.JceUtil.a(this.sBgUrl), com.duowan.taf.jce.JceUtil.a(this.lRoomId), com.duowan.taf.jce.JceUtil.a(this.bIsManager), com.duowan.taf.jce.JceUtil.a(this.sAvatarUrl), com.duowan.taf.jce.JceUtil.a(this.sCountry), com.duowan.taf.jce.JceUtil.a(this.iRankType), com.duowan.taf.jce.JceUtil.a(this.iEffectShowTime), com.duowan.taf.jce.JceUtil.a(this.sVerticalUrlWeb), com.duowan.taf.jce.JceUtil.a(this.sVerticalUrlApp), com.duowan.taf.jce.JceUtil.a(this.sHorizontalUrlWeb), com.duowan.taf.jce.JceUtil.a(this.sHorizontalUrlApp), com.duowan.taf.jce.JceUtil.a(this.sBgUrlWeb), com.duowan.taf.jce.JceUtil.a(this.sBgUrlApp), com.duowan.taf.jce.JceUtil.a(this.mRankName), com.duowan.taf.jce.JceUtil.a(this.iEffectType), com.duowan.taf.jce.JceUtil.a(this.sNewUrlWeb), com.duowan.taf.jce.JceUtil.a(this.sNewUrlApp), com.duowan.taf.jce.JceUtil.a(this.sAdrMP4Url), com.duowan.taf.jce.JceUtil.a(this.sIosMP4Url), com.duowan.taf.jce.JceUtil.a(this.sWebMP4Url), com.duowan.taf.jce.JceUtil.a(this.sTraceSource), com.duowan.taf.jce.JceUtil.a(this.bIsShowContent), com.duowan.taf.jce.JceUtil.a(this.iUserLevel), com.duowan.taf.jce.JceUtil.a(this.vDecorationPrefix), com.duowan.taf.jce.JceUtil.a(this.sFansOf)});
    }
    /**
     * Returns whatever super.clone gives back, cast to nothing. If that call throws
     * CloneNotSupportedException, the empty catch leaves o as null and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * Primitive fields are always passed to the stream with their tag. Strings, the map and the
     * list are passed only when non-null, so a null string field leaves its tag out instead of
     * writing an empty value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUserId, 0);
        // Each null check guards exactly one tag. In this method, tag 1 is present only when sNick
        // is non-null.
        if (this.sNick != null) {
            _os.c(this.sNick, 1);
        }
        _os.a(this.iRank, 2);
        _os.a(this.iBgColor, 3);
        if (this.sBgUrl != null) {
            _os.c(this.sBgUrl, 4);
        }
        _os.a(this.lRoomId, 5);
        _os.a(this.bIsManager, 6);
        if (this.sAvatarUrl != null) {
            _os.c(this.sAvatarUrl, 7);
        }
        if (this.sCountry != null) {
            _os.c(this.sCountry, 8);
        }
        _os.a(this.iRankType, 9);
        _os.a(this.iEffectShowTime, 10);
        if (this.sVerticalUrlWeb != null) {
            _os.c(this.sVerticalUrlWeb, 11);
        }
        if (this.sVerticalUrlApp != null) {
            _os.c(this.sVerticalUrlApp, 12);
        }
        if (this.sHorizontalUrlWeb != null) {
            _os.c(this.sHorizontalUrlWeb, 13);
        }
        if (this.sHorizontalUrlApp != null) {
            _os.c(this.sHorizontalUrlApp, 14);
        }
        if (this.sBgUrlWeb != null) {
            _os.c(this.sBgUrlWeb, 15);
        }
        if (this.sBgUrlApp != null) {
            _os.c(this.sBgUrlApp, 16);
        }
        // Tag 17 uses the same a method as the primitives, not c as the strings do. Tag 27 does
        // the same for the decoration list.
        if (this.mRankName != null) {
            _os.a(this.mRankName, 17);
        }
        _os.a(this.iEffectType, 18);
        if (this.sNewUrlWeb != null) {
            _os.c(this.sNewUrlWeb, 19);
        }
        if (this.sNewUrlApp != null) {
            _os.c(this.sNewUrlApp, 20);
        }
        if (this.sAdrMP4Url != null) {
            _os.c(this.sAdrMP4Url, 21);
        }
        if (this.sIosMP4Url != null) {
            _os.c(this.sIosMP4Url, 22);
        }
        if (this.sWebMP4Url != null) {
            _os.c(this.sWebMP4Url, 23);
        }
        if (this.sTraceSource != null) {
            _os.c(this.sTraceSource, 24);
        }
        // bIsShowContent is an int, so it goes through the same call shape as iRank and
        // iEffectShowTime.
        _os.a(this.bIsShowContent, 25);
        _os.a(this.iUserLevel, 26);
        if (this.vDecorationPrefix != null) {
            _os.a(this.vDecorationPrefix, 27);
        }
        if (this.sFansOf != null) {
            _os.c(this.sFansOf, 28);
        }
    }
    /**
     * Walks tags 0 to 28 in the same order writeTo wrote them, and each result goes through a
     * setter. Every call passes false as its last argument. Primitive reads also pass the field's
     * current value, which for a fresh instance is its declared default.
     */
    public void readFrom(JceInputStream _is) {
        setLUserId(_is.a(this.lUserId, 0, false));
        // String reads take only the tag and the false flag, with no current value. Whatever the
        // stream returns for tag 1, null included, replaces sNick.
        setSNick(_is.a(1, false));
        setIRank(_is.a(this.iRank, 2, false));
        setIBgColor(_is.a(this.iBgColor, 3, false));
        setSBgUrl(_is.a(4, false));
        setLRoomId(_is.a(this.lRoomId, 5, false));
        setBIsManager(_is.a(this.bIsManager, 6, false));
        setSAvatarUrl(_is.a(7, false));
        setSCountry(_is.a(8, false));
        setIRankType(_is.a(this.iRankType, 9, false));
        setIEffectShowTime(_is.a(this.iEffectShowTime, 10, false));
        setSVerticalUrlWeb(_is.a(11, false));
        setSVerticalUrlApp(_is.a(12, false));
        setSHorizontalUrlWeb(_is.a(13, false));
        setSHorizontalUrlApp(_is.a(14, false));
        setSBgUrlWeb(_is.a(15, false));
        setSBgUrlApp(_is.a(16, false));
        // Built only when still null, so the first readFrom of any instance creates it and later
        // calls reuse it. The instance's own mRankName is never handed to the stream.
        if (cache_mRankName == null) {
            cache_mRankName = new HashMap();
            cache_mRankName.put("", "");
        }
        // The stream result is cast to a raw Map and stored as mRankName, replacing any earlier
        // map.
        setMRankName((Map) _is.a(cache_mRankName, 17, false));
        setIEffectType(_is.a(this.iEffectType, 18, false));
        setSNewUrlWeb(_is.a(19, false));
        setSNewUrlApp(_is.a(20, false));
        setSAdrMP4Url(_is.a(21, false));
        setSIosMP4Url(_is.a(22, false));
        setSWebMP4Url(_is.a(23, false));
        setSTraceSource(_is.a(24, false));
        setBIsShowContent(_is.a(this.bIsShowContent, 25, false));
        setIUserLevel(_is.a(this.iUserLevel, 26, false));
        // Same lazy pattern as for the map. The one DecorationInfo is made with its no-argument
        // constructor.
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList();
            cache_vDecorationPrefix.add(new DecorationInfo());
        }
        // The result is cast to a raw ArrayList and stored as vDecorationPrefix.
        setVDecorationPrefix((ArrayList) _is.a(cache_vDecorationPrefix, 27, false));
        setSFansOf(_is.a(28, false));
    }
    /**
     * Wraps the given builder and nesting level in a JceDisplayer, then passes each of the 29
     * fields with its own name as the label, in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUserId, "lUserId");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.iRank, "iRank");
        _ds.a(this.iBgColor, "iBgColor");
        _ds.a(this.sBgUrl, "sBgUrl");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.bIsManager, "bIsManager");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.sCountry, "sCountry");
        _ds.a(this.iRankType, "iRankType");
        _ds.a(this.iEffectShowTime, "iEffectShowTime");
        _ds.a(this.sVerticalUrlWeb, "sVerticalUrlWeb");
        _ds.a(this.sVerticalUrlApp, "sVerticalUrlApp");
        _ds.a(this.sHorizontalUrlWeb, "sHorizontalUrlWeb");
        _ds.a(this.sHorizontalUrlApp, "sHorizontalUrlApp");
        _ds.a(this.sBgUrlWeb, "sBgUrlWeb");
        _ds.a(this.sBgUrlApp, "sBgUrlApp");
        _ds.a(this.mRankName, "mRankName");
        _ds.a(this.iEffectType, "iEffectType");
        _ds.a(this.sNewUrlWeb, "sNewUrlWeb");
        _ds.a(this.sNewUrlApp, "sNewUrlApp");
        _ds.a(this.sAdrMP4Url, "sAdrMP4Url");
        _ds.a(this.sIosMP4Url, "sIosMP4Url");
        _ds.a(this.sWebMP4Url, "sWebMP4Url");
        _ds.a(this.sTraceSource, "sTraceSource");
        _ds.a(this.bIsShowContent, "bIsShowContent");
        _ds.a(this.iUserLevel, "iUserLevel");
        _ds.a(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.a(this.sFansOf, "sFansOf");
    }
    /**
     * Returning 0 sets none of the Parcelable content flags, since the parcel holds only a byte
     * array.
     */
    public int describeContents() {
        return 0;
    }
    /**
     * Builds a new stream per call, runs writeTo into it, and writes the stream's b() result as
     * one byte array. The flag argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Written as a single byte array, so createFromParcel must read it back with
        // createByteArray. Any other read would not match.
        parcel.writeByteArray(_os.b());
    }
    /**
     * Turns a parcel written by writeToParcel back into a notice. Only the byte array is read, and
     * the parcel's other data is left alone.
     */
    static class NoticeCreator implements Creator<NewUserEnterRoomNotice> {
        NoticeCreator() {
        }
        @Override
        public NewUserEnterRoomNotice createFromParcel(Parcel p) {
            // Reads the byte array written in writeToParcel. The bytes are then handed to a new
            // JceInputStream through its a method before readFrom runs.
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            // Starts from the no-argument constructor, so primitive reads in readFrom get the
            // declared defaults, bIsManager true among them, as their current value.
            NewUserEnterRoomNotice _jce = new NewUserEnterRoomNotice();
            _jce.readFrom(_is);
            return _jce;
        }
        @Override
        public NewUserEnterRoomNotice[] newArray(int size) {
            return new NewUserEnterRoomNotice[size];
        }
    }
}
