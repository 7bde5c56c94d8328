/*
 * Carries twenty public int, long and String fields describing a clicked user, and moves them
 * across Android Parcels as a JCE byte encoding. writeToParcel runs writeTo into a JceOutputStream
 * and stores the resulting bytes as one byte array. CREATOR reads that array back, feeds it to a
 * fresh JceInputStream and lets a new instance's readFrom fill the fields. writeTo and readFrom
 * use the same tag numbers, 0 to 19, in field order, so the two must change together. equals,
 * hashCode and display cover the same twenty fields in that same order.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Every field is public as well as having a getter and setter, so callers can bypass the setters.
 * None of the setters checks or changes its argument, so null strings can be stored.
 */
public class ClickedUserInfo extends JceStruct implements Parcelable, Cloneable {


    /**
     * Android looks up this public static CREATOR on Parcelable types. It rebuilds instances from
     * the single byte array that writeToParcel wrote.
     */
    static final public Creator<ClickedUserInfo> CREATOR = new Creator<ClickedUserInfo>() {
        @Override
        public ClickedUserInfo createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public ClickedUserInfo[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel. It takes the one byte array from the parcel and hands it to a
        // fresh JceInputStream before calling readFrom on a newly built instance, so the stream
        // holds its data before any field is read.
        public ClickedUserInfo fromParcel(final Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(data);

            ClickedUserInfo node = new ClickedUserInfo();
            node.readFrom(input);

            return node;
        }

        // Returns an array of the requested length whose slots are all null, as newArray must.
        public ClickedUserInfo[] createArray(final int size) {
            return new ClickedUserInfo[size];
        }
    };

    /**
     * Field initializers run before this body, so each setter receives the field's declared
     * default and stores it back unchanged. A fresh instance therefore has zero numbers and empty
     * strings, not nulls.
     */
    public ClickedUserInfo() {
        setIIsAnchor(iIsAnchor);
        setLUDBId(lUDBId);
        setLNimoId(lNimoId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setIFollowers(iFollowers);
        setIAuthenticated(iAuthenticated);
        setSPersonalizedId(sPersonalizedId);
        setSClanName(sClanName);
        setSAnnouncement(sAnnouncement);
        setIIsOfficial(iIsOfficial);
        setIFollowing(iFollowing);
        setSBio(sBio);
        setLRoomType(lRoomType);
        setIBusinessType(iBusinessType);
        setITemplateType(iTemplateType);
    }

    /**
     * Stores every argument through its setter in declaration order. Null strings are accepted
     * here, and writeTo later leaves out the tags of those fields.
     */
    public ClickedUserInfo(int iIsAnchor, long lUDBId, long lNimoId, String sNickName, String sAvatarUrl, String sAvatarBoxUrl, String sDynamicAvatarBoxUrl, int iSex, String sCountryCode, int iFollowers, int iAuthenticated, String sPersonalizedId, String sClanName, String sAnnouncement, int iIsOfficial, int iFollowing, String sBio, long lRoomType, int iBusinessType, int iTemplateType) {
        setIIsAnchor(iIsAnchor);
        setLUDBId(lUDBId);
        setLNimoId(lNimoId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setIFollowers(iFollowers);
        setIAuthenticated(iAuthenticated);
        setSPersonalizedId(sPersonalizedId);
        setSClanName(sClanName);
        setSAnnouncement(sAnnouncement);
        setIIsOfficial(iIsOfficial);
        setIFollowing(iFollowing);
        setSBio(sBio);
        setLRoomType(lRoomType);
        setIBusinessType(iBusinessType);
        setITemplateType(iTemplateType);
    }

    public int getIIsAnchor() {
        return iIsAnchor;
    }

    public void setIIsAnchor(int iIsAnchor) {
        this.iIsAnchor = iIsAnchor;
    }

    public long getLUDBId() {
        return lUDBId;
    }

    public void setLUDBId(long lUDBId) {
        this.lUDBId = lUDBId;
    }

    public long getLNimoId() {
        return lNimoId;
    }

    public void setLNimoId(long lNimoId) {
        this.lNimoId = lNimoId;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSAvatarBoxUrl() {
        return sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public String getSDynamicAvatarBoxUrl() {
        return sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIFollowers() {
        return iFollowers;
    }

    public void setIFollowers(int iFollowers) {
        this.iFollowers = iFollowers;
    }

    public int getIAuthenticated() {
        return iAuthenticated;
    }

    public void setIAuthenticated(int iAuthenticated) {
        this.iAuthenticated = iAuthenticated;
    }

    public String getSPersonalizedId() {
        return sPersonalizedId;
    }

    public void setSPersonalizedId(String sPersonalizedId) {
        this.sPersonalizedId = sPersonalizedId;
    }

    public String getSClanName() {
        return sClanName;
    }

    public void setSClanName(String sClanName) {
        this.sClanName = sClanName;
    }

    public String getSAnnouncement() {
        return sAnnouncement;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    public int getIIsOfficial() {
        return iIsOfficial;
    }

    public void setIIsOfficial(int iIsOfficial) {
        this.iIsOfficial = iIsOfficial;
    }

    public int getIFollowing() {
        return iFollowing;
    }

    public void setIFollowing(int iFollowing) {
        this.iFollowing = iFollowing;
    }

    public String getSBio() {
        return sBio;
    }

    public void setSBio(String sBio) {
        this.sBio = sBio;
    }

    public long getLRoomType() {
        return lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    public int getIBusinessType() {
        return iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getITemplateType() {
        return iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    /**
     * Two objects are equal only if they have exactly the same runtime class, so a subclass
     * instance never equals a base instance. All twenty fields must also pass their JceUtil.a
     * call. The && chain runs in field order and stops at the first field that fails.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        ClickedUserInfo t = (ClickedUserInfo) obj;

        return JceUtil.a(this.iIsAnchor, t.iIsAnchor) && JceUtil.a(this.lUDBId, t.lUDBId) && JceUtil.a(this.lNimoId, t.lNimoId) && JceUtil.a(this.sNickName, t.sNickName) && JceUtil.a(this.sAvatarUrl, t.sAvatarUrl) && JceUtil.a(this.sAvatarBoxUrl, t.sAvatarBoxUrl) && JceUtil.a(this.sDynamicAvatarBoxUrl, t.sDynamicAvatarBoxUrl) && JceUtil.a(this.iSex, t.iSex) && JceUtil.a(this.sCountryCode, t.sCountryCode) && JceUtil.a(this.iFollowers, t.iFollowers) && JceUtil.a(this.iAuthenticated, t.iAuthenticated) && JceUtil.a(this.sPersonalizedId, t.sPersonalizedId) && JceUtil.a(this.sClanName, t.sClanName) && JceUtil.a(this.sAnnouncement, t.sAnnouncement) && JceUtil.a(this.iIsOfficial, t.iIsOfficial) && JceUtil.a(this.iFollowing, t.iFollowing) && JceUtil.a(this.sBio, t.sBio) && JceUtil.a(this.lRoomType, t.lRoomType) && JceUtil.a(this.iBusinessType, t.iBusinessType) && JceUtil.a(this.iTemplateType, t.iTemplateType);
    }

    /**
     * Builds a twenty-element int array from one JceUtil.a result per field, in the same order as
     * equals, and combines it with Arrays.hashCode. The result therefore depends on field order as
     * well as on the values.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iIsAnchor), JceUtil.a(this.lUDBId), JceUtil.a(this.lNimoId), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.sAvatarBoxUrl), JceUtil.a(this.sDynamicAvatarBoxUrl), JceUtil.a(this.iSex), JceUtil.a(this.sCountryCode), JceUtil.a(this.iFollowers), JceUtil.a(this.iAuthenticated), JceUtil.a(this.sPersonalizedId), JceUtil.a(this.sClanName), JceUtil.a(this.sAnnouncement), JceUtil.a(this.iIsOfficial), JceUtil.a(this.iFollowing), JceUtil.a(this.sBio), JceUtil.a(this.lRoomType), JceUtil.a(this.iBusinessType), JceUtil.a(this.iTemplateType)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags follow field order from 0 to 19. The numeric fields are always passed. Each String
     * field is passed through os.c only when it is not null, so a null string leaves its tag out
     * entirely. For example, with sBio null, the calls go from tag 15 straight to tag 17.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.iIsAnchor, 0);
        os.a(this.lUDBId, 1);
        os.a(this.lNimoId, 2);

        if (null != this.sNickName) {
            os.c(this.sNickName, 3);
        }

        if (null != this.sAvatarUrl) {
            os.c(this.sAvatarUrl, 4);
        }

        if (null != this.sAvatarBoxUrl) {
            os.c(this.sAvatarBoxUrl, 5);
        }

        if (null != this.sDynamicAvatarBoxUrl) {
            os.c(this.sDynamicAvatarBoxUrl, 6);
        }

        os.a(this.iSex, 7);

        if (null != this.sCountryCode) {
            os.c(this.sCountryCode, 8);
        }

        os.a(this.iFollowers, 9);
        os.a(this.iAuthenticated, 10);

        if (null != this.sPersonalizedId) {
            os.c(this.sPersonalizedId, 11);
        }

        if (null != this.sClanName) {
            os.c(this.sClanName, 12);
        }

        if (null != this.sAnnouncement) {
            os.c(this.sAnnouncement, 13);
        }

        os.a(this.iIsOfficial, 14);
        os.a(this.iFollowing, 15);

        if (null != this.sBio) {
            os.c(this.sBio, 16);
        }

        os.a(this.lRoomType, 17);
        os.a(this.iBusinessType, 18);
        os.a(this.iTemplateType, 19);
    }

    /**
     * Reads tags 0 to 19 in the order writeTo wrote them and stores each result through its
     * setter. The calls for numeric fields also pass the field's current value along with the tag,
     * while the calls for String fields pass only the tag.
     */
    @Override
    public void readFrom(JceInputStream is) {
        setIIsAnchor(is.a(this.iIsAnchor, 0, false));
        setLUDBId(is.a(this.lUDBId, 1, false));
        setLNimoId(is.a(this.lNimoId, 2, false));
        setSNickName(is.a(3, false));
        setSAvatarUrl(is.a(4, false));
        setSAvatarBoxUrl(is.a(5, false));
        setSDynamicAvatarBoxUrl(is.a(6, false));
        setISex(is.a(this.iSex, 7, false));
        setSCountryCode(is.a(8, false));
        setIFollowers(is.a(this.iFollowers, 9, false));
        setIAuthenticated(is.a(this.iAuthenticated, 10, false));
        setSPersonalizedId(is.a(11, false));
        setSClanName(is.a(12, false));
        setSAnnouncement(is.a(13, false));
        setIIsOfficial(is.a(this.iIsOfficial, 14, false));
        setIFollowing(is.a(this.iFollowing, 15, false));
        setSBio(is.a(16, false));
        setLRoomType(is.a(this.lRoomType, 17, false));
        setIBusinessType(is.a(this.iBusinessType, 18, false));
        setITemplateType(is.a(this.iTemplateType, 19, false));
    }

    /**
     * Appends each field to the builder under its own name, in tag order, through a JceDisplayer
     * created over the given builder and nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iIsAnchor, "iIsAnchor");
        _ds.a(this.lUDBId, "lUDBId");
        _ds.a(this.lNimoId, "lNimoId");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        _ds.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountryCode, "sCountryCode");
        _ds.a(this.iFollowers, "iFollowers");
        _ds.a(this.iAuthenticated, "iAuthenticated");
        _ds.a(this.sPersonalizedId, "sPersonalizedId");
        _ds.a(this.sClanName, "sClanName");
        _ds.a(this.sAnnouncement, "sAnnouncement");
        _ds.a(this.iIsOfficial, "iIsOfficial");
        _ds.a(this.iFollowing, "iFollowing");
        _ds.a(this.sBio, "sBio");
        _ds.a(this.lRoomType, "lRoomType");
        _ds.a(this.iBusinessType, "iBusinessType");
        _ds.a(this.iTemplateType, "iTemplateType");
    }

    /**
     * Declaration order matches the tag numbers used in writeTo and readFrom: this field is tag 0
     * and iTemplateType is tag 19.
     */
    public int iIsAnchor = 0;

    public long lUDBId = 0;

    public long lNimoId = 0;

    /**
     * The String fields start as empty strings rather than null. A freshly built instance
     * therefore passes every String tag in writeTo.
     */
    public String sNickName = "";

    public String sAvatarUrl = "";

    public String sAvatarBoxUrl = "";

    public String sDynamicAvatarBoxUrl = "";

    public int iSex = 0;

    public String sCountryCode = "";

    public int iFollowers = 0;

    public int iAuthenticated = 0;

    public String sPersonalizedId = "";

    public String sClanName = "";

    public String sAnnouncement = "";

    public int iIsOfficial = 0;

    public int iFollowing = 0;

    public String sBio = "";

    public long lRoomType = 0;

    public int iBusinessType = 0;

    public int iTemplateType = 0;

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo, then writes the bytes returned by out.b() as one byte
     * array, which is the form fromParcel expects. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        final JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }

    /**
     * Returns a fixed literal whose package differs from this class's own package, so it is not
     * derived from getClass().
     */
    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.ClickedUserInfo";
    }

    /**
     * Returns a fixed name with a "Nimo." prefix, independent of the Java class name.
     */
    public String className() {
        return "Nimo.ClickedUserInfo";
    }

}
