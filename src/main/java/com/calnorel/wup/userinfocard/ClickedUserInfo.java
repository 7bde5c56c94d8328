/*
 * Holds the data shown for a clicked user as a JCE struct with 27 tagged fields, and moves it
 * between JCE bytes and Android parcels. writeTo emits each field under a fixed tag from 0 to 26,
 * and readFrom reads the same tags back through the setters, so the two methods must keep the same
 * tag-to-field pairing. Parceling wraps both: writeToParcel serialises into a fresh
 * JceOutputStream and stores the result as one byte array, and CREATOR turns that array back into
 * a new instance through readFrom. equals, hashCode and display walk the same fields in tag order.
 * The nested AvatarBox is the only struct-typed field, and it is read through a static instance
 * shared by every object of this class.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Extends JceStruct for tagged serialisation and implements Parcelable, so an instance can be
 * written to a Parcel as a single opaque byte array rather than field by field.
 */
public class ClickedUserInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one instance is shared by every ClickedUserInfo. It is created on the first
     * readFrom call and then reused as the argument for tag 21 on every later read. It is never
     * reset between reads.
     */
    static AvatarBox cache_tAvatarBox;
    /**
     * Parcelable factory declared with the raw Creator type, so its required methods return Object
     * and Object[]. Both simply delegate to the typed helpers below.
     */
    public static final android.os.Parcelable.Creator<ClickedUserInfo> CREATOR = new android.os.Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reverses writeToParcel by reading back the single byte array written there. The parcel
        // must therefore hold exactly one array per object, in the layout that writeTo produced.
        public ClickedUserInfo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Runs before readFrom so that the stream already holds the parceled bytes when the
            // fields are read.
            inputStream.a(bytes);
            // Starts from the default field values; readFrom then replaces each of them through
            // its setter.
            ClickedUserInfo clickedUserInfo = new ClickedUserInfo();
            clickedUserInfo.readFrom(inputStream);
            return clickedUserInfo;
        }

        // Returns a sized but unfilled array. Java sets every slot to null, which is what
        // Parcelable array creation expects.
        public ClickedUserInfo[] newArrayOf(int size) {
            return new ClickedUserInfo[size];
        }
    };
    /**
     * Primitive fields start at 0 and string fields at the empty string, so a fresh instance
     * writes every string tag. Only tAvatarBox starts null, and writeTo leaves it out until it is
     * set.
     */
    public int iIsAnchor = 0;
    public long lUDBId = 0;
    public long lNimoId = 0;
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
    public String sAlise = "";
    /**
     * The only struct-typed field, serialised under tag 21. While it is null, writeTo omits that
     * tag entirely.
     */
    public AvatarBox tAvatarBox = null;
    public int iPersonalizedLevel = 0;
    public int iClanDecorationRank = 0;
    public String sClanDecorationIconUrl = "";
    public String sClanDecorationName = "";
    public String sClanDecorationLevelName = "";

    /**
     * Passes each field's initializer back through its setter in tag order. The values do not
     * change, so the result matches the field defaults declared above.
     */
    public ClickedUserInfo() {
        setIIsAnchor(this.iIsAnchor);
        setLUDBId(this.lUDBId);
        setLNimoId(this.lNimoId);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setSAvatarBoxUrl(this.sAvatarBoxUrl);
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        setISex(this.iSex);
        setSCountryCode(this.sCountryCode);
        setIFollowers(this.iFollowers);
        setIAuthenticated(this.iAuthenticated);
        setSPersonalizedId(this.sPersonalizedId);
        setSClanName(this.sClanName);
        setSAnnouncement(this.sAnnouncement);
        setIIsOfficial(this.iIsOfficial);
        setIFollowing(this.iFollowing);
        setSBio(this.sBio);
        setLRoomType(this.lRoomType);
        setIBusinessType(this.iBusinessType);
        setITemplateType(this.iTemplateType);
        setSAlise(this.sAlise);
        setTAvatarBox(this.tAvatarBox);
        setIPersonalizedLevel(this.iPersonalizedLevel);
        setIClanDecorationRank(this.iClanDecorationRank);
        setSClanDecorationIconUrl(this.sClanDecorationIconUrl);
        setSClanDecorationName(this.sClanDecorationName);
        setSClanDecorationLevelName(this.sClanDecorationLevelName);
    }

    /**
     * Takes all 27 values in tag order, 0 to 26, and stores each through its setter without
     * checks. Null strings and a null AvatarBox are therefore accepted, and writeTo later skips
     * them.
     */
    public ClickedUserInfo(int iIsAnchor, long lUDBId, long lNimoId, String sNickName, String sAvatarUrl, String sAvatarBoxUrl, String sDynamicAvatarBoxUrl, int iSex, String sCountryCode, int iFollowers, int iAuthenticated, String sPersonalizedId, String sClanName, String sAnnouncement, int iIsOfficial, int iFollowing, String sBio, long lRoomType, int iBusinessType, int iTemplateType, String sAlise, AvatarBox tAvatarBox, int iPersonalizedLevel, int iClanDecorationRank, String sClanDecorationIconUrl, String sClanDecorationName, String sClanDecorationLevelName) {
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
        setSAlise(sAlise);
        setTAvatarBox(tAvatarBox);
        setIPersonalizedLevel(iPersonalizedLevel);
        setIClanDecorationRank(iClanDecorationRank);
        setSClanDecorationIconUrl(sClanDecorationIconUrl);
        setSClanDecorationName(sClanDecorationName);
        setSClanDecorationLevelName(sClanDecorationLevelName);
    }

    public int getIIsAnchor() {
        return this.iIsAnchor;
    }

    public void setIIsAnchor(int iIsAnchor) {
        this.iIsAnchor = iIsAnchor;
    }

    public long getLUDBId() {
        return this.lUDBId;
    }

    public void setLUDBId(long lUDBId) {
        this.lUDBId = lUDBId;
    }

    public long getLNimoId() {
        return this.lNimoId;
    }

    public void setLNimoId(long lNimoId) {
        this.lNimoId = lNimoId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    /**
     * Has no null check, so a null nickname is kept as is and writeTo then writes no tag 3.
     */
    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIFollowers() {
        return this.iFollowers;
    }

    public void setIFollowers(int iFollowers) {
        this.iFollowers = iFollowers;
    }

    public int getIAuthenticated() {
        return this.iAuthenticated;
    }

    public void setIAuthenticated(int iAuthenticated) {
        this.iAuthenticated = iAuthenticated;
    }

    public String getSPersonalizedId() {
        return this.sPersonalizedId;
    }

    public void setSPersonalizedId(String sPersonalizedId) {
        this.sPersonalizedId = sPersonalizedId;
    }

    public String getSClanName() {
        return this.sClanName;
    }

    public void setSClanName(String sClanName) {
        this.sClanName = sClanName;
    }

    public String getSAnnouncement() {
        return this.sAnnouncement;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    public int getIIsOfficial() {
        return this.iIsOfficial;
    }

    public void setIIsOfficial(int iIsOfficial) {
        this.iIsOfficial = iIsOfficial;
    }

    public int getIFollowing() {
        return this.iFollowing;
    }

    public void setIFollowing(int iFollowing) {
        this.iFollowing = iFollowing;
    }

    public String getSBio() {
        return this.sBio;
    }

    public void setSBio(String sBio) {
        this.sBio = sBio;
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public AvatarBox getTAvatarBox() {
        return this.tAvatarBox;
    }

    /**
     * Stores the reference as given. Later changes to the passed AvatarBox are visible through
     * this object, and through any struct that shares it.
     */
    public void setTAvatarBox(AvatarBox tAvatarBox) {
        this.tAvatarBox = tAvatarBox;
    }

    public int getIPersonalizedLevel() {
        return this.iPersonalizedLevel;
    }

    public void setIPersonalizedLevel(int iPersonalizedLevel) {
        this.iPersonalizedLevel = iPersonalizedLevel;
    }

    public int getIClanDecorationRank() {
        return this.iClanDecorationRank;
    }

    public void setIClanDecorationRank(int iClanDecorationRank) {
        this.iClanDecorationRank = iClanDecorationRank;
    }

    public String getSClanDecorationIconUrl() {
        return this.sClanDecorationIconUrl;
    }

    public void setSClanDecorationIconUrl(String sClanDecorationIconUrl) {
        this.sClanDecorationIconUrl = sClanDecorationIconUrl;
    }

    public String getSClanDecorationName() {
        return this.sClanDecorationName;
    }

    public void setSClanDecorationName(String sClanDecorationName) {
        this.sClanDecorationName = sClanDecorationName;
    }

    public String getSClanDecorationLevelName() {
        return this.sClanDecorationLevelName;
    }

    public void setSClanDecorationLevelName(String sClanDecorationLevelName) {
        this.sClanDecorationLevelName = sClanDecorationLevelName;
    }

    /**
     * Checks identity first, then requires an exact getClass match, so a subclass instance never
     * equals a ClickedUserInfo. The && chain then compares all 27 fields in tag order and stops at
     * the first mismatch. A new field must be added both here and in hashCode, so that equal
     * objects keep hashing alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClickedUserInfo clickedUserInfo = (ClickedUserInfo) obj;
        // The (Object) casts make Java pick the Object-typed overload for string fields. Numeric
        // and AvatarBox fields go to the overloads matching their own static types.
        if (JceUtil.a(this.iIsAnchor, clickedUserInfo.iIsAnchor) && JceUtil.a(this.lUDBId, clickedUserInfo.lUDBId) && JceUtil.a(this.lNimoId, clickedUserInfo.lNimoId) && JceUtil.a((Object) this.sNickName, (Object) clickedUserInfo.sNickName) && JceUtil.a((Object) this.sAvatarUrl, (Object) clickedUserInfo.sAvatarUrl) && JceUtil.a((Object) this.sAvatarBoxUrl, (Object) clickedUserInfo.sAvatarBoxUrl) && JceUtil.a((Object) this.sDynamicAvatarBoxUrl, (Object) clickedUserInfo.sDynamicAvatarBoxUrl) && JceUtil.a(this.iSex, clickedUserInfo.iSex) && JceUtil.a((Object) this.sCountryCode, (Object) clickedUserInfo.sCountryCode) && JceUtil.a(this.iFollowers, clickedUserInfo.iFollowers) && JceUtil.a(this.iAuthenticated, clickedUserInfo.iAuthenticated) && JceUtil.a((Object) this.sPersonalizedId, (Object) clickedUserInfo.sPersonalizedId) && JceUtil.a((Object) this.sClanName, (Object) clickedUserInfo.sClanName) && JceUtil.a((Object) this.sAnnouncement, (Object) clickedUserInfo.sAnnouncement) && JceUtil.a(this.iIsOfficial, clickedUserInfo.iIsOfficial) && JceUtil.a(this.iFollowing, clickedUserInfo.iFollowing) && JceUtil.a((Object) this.sBio, (Object) clickedUserInfo.sBio) && JceUtil.a(this.lRoomType, clickedUserInfo.lRoomType) && JceUtil.a(this.iBusinessType, clickedUserInfo.iBusinessType) && JceUtil.a(this.iTemplateType, clickedUserInfo.iTemplateType) && JceUtil.a((Object) this.sAlise, (Object) clickedUserInfo.sAlise) && JceUtil.a(this.tAvatarBox, clickedUserInfo.tAvatarBox) && JceUtil.a(this.iPersonalizedLevel, clickedUserInfo.iPersonalizedLevel) && JceUtil.a(this.iClanDecorationRank, clickedUserInfo.iClanDecorationRank) && JceUtil.a((Object) this.sClanDecorationIconUrl, (Object) clickedUserInfo.sClanDecorationIconUrl) && JceUtil.a((Object) this.sClanDecorationName, (Object) clickedUserInfo.sClanDecorationName) && JceUtil.a((Object) this.sClanDecorationLevelName, (Object) clickedUserInfo.sClanDecorationLevelName)) {
            return true;
        }
        return false;
    }

    /**
     * Collects one int per field in tag order and combines them with Arrays.hashCode, which starts
     * from 1 and folds each element in as 31*h + value. For two elements 1 and 2 this gives
     * 31*(31*1+1)+2 = 994, while 2 then 1 gives 1023, so the field order matters.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iIsAnchor), JceUtil.a(this.lUDBId), JceUtil.a(this.lNimoId), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.sAvatarBoxUrl), JceUtil.a(this.sDynamicAvatarBoxUrl), JceUtil.a(this.iSex), JceUtil.a(this.sCountryCode), JceUtil.a(this.iFollowers), JceUtil.a(this.iAuthenticated), JceUtil.a(this.sPersonalizedId), JceUtil.a(this.sClanName), JceUtil.a(this.sAnnouncement), JceUtil.a(this.iIsOfficial), JceUtil.a(this.iFollowing), JceUtil.a(this.sBio), JceUtil.a(this.lRoomType), JceUtil.a(this.iBusinessType), JceUtil.a(this.iTemplateType), JceUtil.a(this.sAlise), JceUtil.a(this.tAvatarBox), JceUtil.a(this.iPersonalizedLevel), JceUtil.a(this.iClanDecorationRank), JceUtil.a(this.sClanDecorationIconUrl), JceUtil.a(this.sClanDecorationName), JceUtil.a(this.sClanDecorationLevelName)});
    }

    /**
     * Returns whatever super.clone() yields, or null if CloneNotSupportedException is thrown.
     * Callers that cast or use the result must allow for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Emits every field under its fixed tag in ascending order, 0 through 26. Primitive fields are
     * always written. String fields and tAvatarBox are written only when non-null, so a null
     * nickname produces no tag 3 at all. Tags here must stay paired with readFrom, because
     * changing a number alters the byte layout that existing data was written with.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.iIsAnchor, 0);
        outputStream.a(this.lUDBId, 1);
        outputStream.a(this.lNimoId, 2);
        // Each nullable field is copied to a local before its null check. The same pattern repeats
        // for every string field below and for tAvatarBox.
        String sNickName = this.sNickName;
        if (sNickName != null) {
            outputStream.c(sNickName, 3);
        }
        String sAvatarUrl = this.sAvatarUrl;
        if (sAvatarUrl != null) {
            outputStream.c(sAvatarUrl, 4);
        }
        String sAvatarBoxUrl = this.sAvatarBoxUrl;
        if (sAvatarBoxUrl != null) {
            outputStream.c(sAvatarBoxUrl, 5);
        }
        String sDynamicAvatarBoxUrl = this.sDynamicAvatarBoxUrl;
        if (sDynamicAvatarBoxUrl != null) {
            outputStream.c(sDynamicAvatarBoxUrl, 6);
        }
        // Numeric fields need no null check and are written every time, even when their value is
        // 0.
        outputStream.a(this.iSex, 7);
        String sCountryCode = this.sCountryCode;
        if (sCountryCode != null) {
            outputStream.c(sCountryCode, 8);
        }
        outputStream.a(this.iFollowers, 9);
        outputStream.a(this.iAuthenticated, 10);
        String sPersonalizedId = this.sPersonalizedId;
        if (sPersonalizedId != null) {
            outputStream.c(sPersonalizedId, 11);
        }
        String sClanName = this.sClanName;
        if (sClanName != null) {
            outputStream.c(sClanName, 12);
        }
        String sAnnouncement = this.sAnnouncement;
        if (sAnnouncement != null) {
            outputStream.c(sAnnouncement, 13);
        }
        outputStream.a(this.iIsOfficial, 14);
        outputStream.a(this.iFollowing, 15);
        String sBio = this.sBio;
        if (sBio != null) {
            outputStream.c(sBio, 16);
        }
        outputStream.a(this.lRoomType, 17);
        outputStream.a(this.iBusinessType, 18);
        outputStream.a(this.iTemplateType, 19);
        String sAlise = this.sAlise;
        if (sAlise != null) {
            outputStream.c(sAlise, 20);
        }
        // The nested struct is written only when present. A default instance, where it starts
        // null, carries no tag 21.
        AvatarBox tAvatarBox = this.tAvatarBox;
        if (tAvatarBox != null) {
            outputStream.a(tAvatarBox, 21);
        }
        outputStream.a(this.iPersonalizedLevel, 22);
        outputStream.a(this.iClanDecorationRank, 23);
        String sClanDecorationIconUrl = this.sClanDecorationIconUrl;
        if (sClanDecorationIconUrl != null) {
            outputStream.c(sClanDecorationIconUrl, 24);
        }
        String sClanDecorationName = this.sClanDecorationName;
        if (sClanDecorationName != null) {
            outputStream.c(sClanDecorationName, 25);
        }
        String sClanDecorationLevelName = this.sClanDecorationLevelName;
        if (sClanDecorationLevelName != null) {
            outputStream.c(sClanDecorationLevelName, 26);
        }
    }

    /**
     * Fills this instance tag by tag through the setters, in the same order as writeTo. Numeric
     * reads pass the current field value along with the tag and a false flag. String reads pass
     * only the tag and the same false flag.
     */
    public void readFrom(JceInputStream inputStream) {
        setIIsAnchor(inputStream.a(this.iIsAnchor, 0, false));
        setLUDBId(inputStream.a(this.lUDBId, 1, false));
        setLNimoId(inputStream.a(this.lNimoId, 2, false));
        setSNickName(inputStream.a(3, false));
        setSAvatarUrl(inputStream.a(4, false));
        setSAvatarBoxUrl(inputStream.a(5, false));
        setSDynamicAvatarBoxUrl(inputStream.a(6, false));
        setISex(inputStream.a(this.iSex, 7, false));
        setSCountryCode(inputStream.a(8, false));
        setIFollowers(inputStream.a(this.iFollowers, 9, false));
        setIAuthenticated(inputStream.a(this.iAuthenticated, 10, false));
        setSPersonalizedId(inputStream.a(11, false));
        setSClanName(inputStream.a(12, false));
        setSAnnouncement(inputStream.a(13, false));
        setIIsOfficial(inputStream.a(this.iIsOfficial, 14, false));
        setIFollowing(inputStream.a(this.iFollowing, 15, false));
        setSBio(inputStream.a(16, false));
        setLRoomType(inputStream.a(this.lRoomType, 17, false));
        setIBusinessType(inputStream.a(this.iBusinessType, 18, false));
        setITemplateType(inputStream.a(this.iTemplateType, 19, false));
        setSAlise(inputStream.a(20, false));
        // Lazily creates the shared static AvatarBox the first time any instance reads, and every
        // later read by any instance reuses it.
        if (cache_tAvatarBox == null) {
            cache_tAvatarBox = new AvatarBox();
        }
        // The returned value is cast to AvatarBox before it is stored, so the call for tag 21 must
        // hand back an object of that type or the cast throws ClassCastException.
        setTAvatarBox((AvatarBox) inputStream.b(cache_tAvatarBox, 21, false));
        setIPersonalizedLevel(inputStream.a(this.iPersonalizedLevel, 22, false));
        setIClanDecorationRank(inputStream.a(this.iClanDecorationRank, 23, false));
        setSClanDecorationIconUrl(inputStream.a(24, false));
        setSClanDecorationName(inputStream.a(25, false));
        setSClanDecorationLevelName(inputStream.a(26, false));
    }

    /**
     * Appends each field, labelled with its own name, to sb through one JceDisplayer created at
     * the given level, in tag order. The labels are string literals, so renaming a field does not
     * change the output unless they are edited too.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.iIsAnchor, "iIsAnchor");
        displayer.a(this.lUDBId, "lUDBId");
        displayer.a(this.lNimoId, "lNimoId");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.sAvatarUrl, "sAvatarUrl");
        displayer.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        displayer.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        displayer.a(this.iSex, "iSex");
        displayer.a(this.sCountryCode, "sCountryCode");
        displayer.a(this.iFollowers, "iFollowers");
        displayer.a(this.iAuthenticated, "iAuthenticated");
        displayer.a(this.sPersonalizedId, "sPersonalizedId");
        displayer.a(this.sClanName, "sClanName");
        displayer.a(this.sAnnouncement, "sAnnouncement");
        displayer.a(this.iIsOfficial, "iIsOfficial");
        displayer.a(this.iFollowing, "iFollowing");
        displayer.a(this.sBio, "sBio");
        displayer.a(this.lRoomType, "lRoomType");
        displayer.a(this.iBusinessType, "iBusinessType");
        displayer.a(this.iTemplateType, "iTemplateType");
        displayer.a(this.sAlise, "sAlise");
        displayer.a(this.tAvatarBox, "tAvatarBox");
        displayer.a(this.iPersonalizedLevel, "iPersonalizedLevel");
        displayer.a(this.iClanDecorationRank, "iClanDecorationRank");
        displayer.a(this.sClanDecorationIconUrl, "sClanDecorationIconUrl");
        displayer.a(this.sClanDecorationName, "sClanDecorationName");
        displayer.a(this.sClanDecorationLevelName, "sClanDecorationLevelName");
    }

    /**
     * Serialises through writeTo into a new JceOutputStream and writes the resulting bytes to the
     * parcel as a single byte array. flags is not used. CREATOR's readFromParcel relies on finding
     * exactly this one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a short dotted struct name, which is separate from the Java class path returned by
     * fullClassName. Both are literals and are not derived from the class itself.
     */
    public String className() {
        return "Nimo.ClickedUserInfo";
    }

    /**
     * Because this is a literal rather than getClass().getName(), it must be edited by hand if the
     * class moves or is renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.ClickedUserInfo";
    }
}
