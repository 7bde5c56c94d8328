/*
 * Holds one message notice as 23 public fields and converts it to and from a byte stream through
 * the JceStruct writeTo and readFrom pair, which also backs the Android Parcelable support.
 * writeTo emits each field with a fixed number from 0 to 22, skipping object-typed fields that are
 * null, and readFrom reads the same numbers back, so the two methods must keep the same number for
 * each field. On reading, primitive fields pass their current value and object fields pass a
 * static cache_ object of their type. writeToParcel stores the whole encoded struct as one byte
 * array, and CREATOR decodes that array into a fresh default instance through readFrom.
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

public class MessageNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Object-typed fields start as null and are left out of writeTo output while null; the strings
     * start empty and the primitives at zero or false, and writeTo passes every primitive to the
     * stream on each call.
     */
    public SenderInfo tUserInfo = null;
    public long lRoomId = 0;
    public String sContent = "";
    public int iShowMode = 0;
    public ContentFormat tFormat = null;
    public BulletFormat tBulletFormat = null;
    public int iTermType = 0;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    public ArrayList<UidNickName> vAtSomeone = null;
    public long lPid = 0;
    public String sAvatar = "";
    public long lCombo = 0;
    public boolean bFindSWord = false;
    public boolean bIsVIP = false;
    public boolean bIsCamp = false;
    public NickNameFormat tNickNameFormat = null;
    public int iRoyalLevel = 0;
    public boolean bIsPickMe = false;
    public int iExtraStyle = 0;
    public MessageBussInfo tMessageBussInfo = null;
    public Map<String, String> mExtraData = null;
    public AvatarBox tAvatarBox = null;

    /**
     * Field initializers run before this body, so each setter receives the field's own default and
     * leaves it unchanged; setTUserInfo(null) matches the null initializer the same way.
     */
    public MessageNotice() {
        setTUserInfo(null);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setITermType(iTermType);
        setVDecorationPrefix(vDecorationPrefix);
        setVDecorationSuffix(vDecorationSuffix);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
        setSAvatar(sAvatar);
        setLCombo(lCombo);
        setBFindSWord(bFindSWord);
        setBIsVIP(bIsVIP);
        setBIsCamp(bIsCamp);
        setTNickNameFormat(tNickNameFormat);
        setIRoyalLevel(iRoyalLevel);
        setBIsPickMe(bIsPickMe);
        setIExtraStyle(iExtraStyle);
        setTMessageBussInfo(tMessageBussInfo);
        setMExtraData(mExtraData);
        setTAvatarBox(tAvatarBox);
    }

    /**
     * Every argument is stored as given through its setter, with no null checks and no copying, so
     * the lists, the map and the nested objects stay shared with the caller.
     */
    public MessageNotice(SenderInfo tUserInfo, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, int iTermType, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ArrayList<UidNickName> vAtSomeone, long lPid, String sAvatar, long lCombo, boolean bFindSWord, boolean bIsVIP, boolean bIsCamp, NickNameFormat tNickNameFormat, int iRoyalLevel, boolean bIsPickMe, int iExtraStyle, MessageBussInfo tMessageBussInfo, Map<String, String> mExtraData, AvatarBox tAvatarBox) {
        setTUserInfo(tUserInfo);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setITermType(iTermType);
        setVDecorationPrefix(vDecorationPrefix);
        setVDecorationSuffix(vDecorationSuffix);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
        setSAvatar(sAvatar);
        setLCombo(lCombo);
        setBFindSWord(bFindSWord);
        setBIsVIP(bIsVIP);
        setBIsCamp(bIsCamp);
        setTNickNameFormat(tNickNameFormat);
        setIRoyalLevel(iRoyalLevel);
        setBIsPickMe(bIsPickMe);
        setIExtraStyle(iExtraStyle);
        setTMessageBussInfo(tMessageBussInfo);
        setMExtraData(mExtraData);
        setTAvatarBox(tAvatarBox);
    }

    /**
     * Returns a dotted name in a different namespace from the Java package name that fullClassName
     * returns; both are fixed literals.
     */
    public String className() {
        return "Nimo.MessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MessageNotice";
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public int getITermType() {
        return this.iTermType;
    }

    public void setITermType(int iTermType) {
        this.iTermType = iTermType;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through the result change
     * this notice and its equals and hashCode results.
     */
    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return this.vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix) {
        this.vDecorationSuffix = vDecorationSuffix;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public long getLCombo() {
        return this.lCombo;
    }

    public void setLCombo(long lCombo) {
        this.lCombo = lCombo;
    }

    public boolean getBFindSWord() {
        return this.bFindSWord;
    }

    public void setBFindSWord(boolean bFindSWord) {
        this.bFindSWord = bFindSWord;
    }

    public boolean getBIsVIP() {
        return this.bIsVIP;
    }

    public void setBIsVIP(boolean bIsVIP) {
        this.bIsVIP = bIsVIP;
    }

    public boolean getBIsCamp() {
        return this.bIsCamp;
    }

    public void setBIsCamp(boolean bIsCamp) {
        this.bIsCamp = bIsCamp;
    }

    public NickNameFormat getTNickNameFormat() {
        return this.tNickNameFormat;
    }

    public void setTNickNameFormat(NickNameFormat tNickNameFormat) {
        this.tNickNameFormat = tNickNameFormat;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public boolean getBIsPickMe() {
        return this.bIsPickMe;
    }

    public void setBIsPickMe(boolean bIsPickMe) {
        this.bIsPickMe = bIsPickMe;
    }

    public int getIExtraStyle() {
        return this.iExtraStyle;
    }

    public void setIExtraStyle(int iExtraStyle) {
        this.iExtraStyle = iExtraStyle;
    }

    public MessageBussInfo getTMessageBussInfo() {
        return this.tMessageBussInfo;
    }

    public void setTMessageBussInfo(MessageBussInfo tMessageBussInfo) {
        this.tMessageBussInfo = tMessageBussInfo;
    }

    /**
     * Returns the stored map itself, so edits made through it change this notice directly.
     */
    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public AvatarBox getTAvatarBox() {
        return this.tAvatarBox;
    }

    public void setTAvatarBox(AvatarBox tAvatarBox) {
        this.tAvatarBox = tAvatarBox;
    }

    /**
     * Reference identity short-circuits to true, and the getClass comparison means an instance of
     * a subclass is never equal to a plain MessageNotice or the reverse.
     */
    public boolean equals(Object o) {
        // Stays true unless the chain below fails; the && operators stop at the first field pair
        // whose JceUtil.a call returns false, so later fields are not visited.
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageNotice messageNotice = (MessageNotice) o;
        // Fields are checked in declaration order, the same order used by hashCode, writeTo and
        // display; a new field has to be added to this chain and to hashCode together to keep
        // equal objects hashing alike.
        if (!(JceUtil.a(this.tUserInfo, messageNotice.tUserInfo) && JceUtil.a(this.lRoomId, messageNotice.lRoomId) && JceUtil.a(this.sContent, messageNotice.sContent) && JceUtil.a(this.iShowMode, messageNotice.iShowMode) && JceUtil.a(this.tFormat, messageNotice.tFormat) && JceUtil.a(this.tBulletFormat, messageNotice.tBulletFormat) && JceUtil.a(this.iTermType, messageNotice.iTermType) && JceUtil.a(this.vDecorationPrefix, messageNotice.vDecorationPrefix) && JceUtil.a(this.vDecorationSuffix, messageNotice.vDecorationSuffix) && JceUtil.a(this.vAtSomeone, messageNotice.vAtSomeone) && JceUtil.a(this.lPid, messageNotice.lPid) && JceUtil.a(this.sAvatar, messageNotice.sAvatar) && JceUtil.a(this.lCombo, messageNotice.lCombo) && JceUtil.a(this.bFindSWord, messageNotice.bFindSWord) && JceUtil.a(this.bIsVIP, messageNotice.bIsVIP) && JceUtil.a(this.bIsCamp, messageNotice.bIsCamp) && JceUtil.a(this.tNickNameFormat, messageNotice.tNickNameFormat) && JceUtil.a(this.iRoyalLevel, messageNotice.iRoyalLevel) && JceUtil.a(this.bIsPickMe, messageNotice.bIsPickMe) && JceUtil.a(this.iExtraStyle, messageNotice.iExtraStyle) && JceUtil.a(this.tMessageBussInfo, messageNotice.tMessageBussInfo) && JceUtil.a(this.mExtraData, messageNotice.mExtraData) && JceUtil.a(this.tAvatarBox, messageNotice.tAvatarBox))) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // Builds an int array holding one JceUtil.a result per field and hashes it with
        // Arrays.hashCode, whose result depends on element order, so moving an entry changes the
        // hash of every instance.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserInfo), JceUtil.a(this.lRoomId), JceUtil.a(this.sContent), JceUtil.a(this.iShowMode), JceUtil.a(this.tFormat), JceUtil.a(this.tBulletFormat), JceUtil.a(this.iTermType), JceUtil.a(this.vDecorationPrefix), JceUtil.a(this.vDecorationSuffix), JceUtil.a(this.vAtSomeone), JceUtil.a(this.lPid), JceUtil.a(this.sAvatar), JceUtil.a(this.lCombo), JceUtil.a(this.bFindSWord), JceUtil.a(this.bIsVIP), JceUtil.a(this.bIsCamp), JceUtil.a(this.tNickNameFormat), JceUtil.a(this.iRoyalLevel), JceUtil.a(this.bIsPickMe), JceUtil.a(this.iExtraStyle), JceUtil.a(this.tMessageBussInfo), JceUtil.a(this.mExtraData), JceUtil.a(this.tAvatarBox)});
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the method returns
     * null instead of throwing, so callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes in ascending number order from 0 to 22, matching readFrom; renumbering or reordering
     * one side without the other breaks decoding of data written by the other.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is read into a local once, and only that local is checked and written.
        SenderInfo senderInfo = this.tUserInfo;
        if (senderInfo != null) {
            jceOutputStream.a(senderInfo, 0);
        }
        // Primitive fields have no null case and are written on every call, so a room id of 0 is
        // still passed to the stream.
        jceOutputStream.a(this.lRoomId, 1);
        String content = this.sContent;
        if (content != null) {
            // Strings go through c while other types go through a, here and for sAvatar under
            // number 11; a null string is skipped entirely.
            jceOutputStream.c(content, 2);
        }
        jceOutputStream.a(this.iShowMode, 3);
        ContentFormat contentFormat = this.tFormat;
        if (contentFormat != null) {
            jceOutputStream.a(contentFormat, 4);
        }
        BulletFormat bulletFormat = this.tBulletFormat;
        if (bulletFormat != null) {
            jceOutputStream.a(bulletFormat, 5);
        }
        // iTermType is written between the two format structs and the decoration lists, keeping
        // the numbers continuous from 5 to 7.
        jceOutputStream.a(this.iTermType, 6);
        ArrayList<DecorationInfo> prefix = this.vDecorationPrefix;
        if (prefix != null) {
            jceOutputStream.a(prefix, 7);
        }
        ArrayList<DecorationInfo> suffix = this.vDecorationSuffix;
        if (suffix != null) {
            jceOutputStream.a(suffix, 8);
        }
        ArrayList<UidNickName> atSomeone = this.vAtSomeone;
        if (atSomeone != null) {
            jceOutputStream.a(atSomeone, 9);
        }
        jceOutputStream.a(this.lPid, 10);
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.c(avatar, 11);
        }
        jceOutputStream.a(this.lCombo, 12);
        // The three booleans take consecutive numbers 13, 14 and 15, each written even when false.
        jceOutputStream.a(this.bFindSWord, 13);
        jceOutputStream.a(this.bIsVIP, 14);
        jceOutputStream.a(this.bIsCamp, 15);
        NickNameFormat nickNameFormat = this.tNickNameFormat;
        if (nickNameFormat != null) {
            jceOutputStream.a(nickNameFormat, 16);
        }
        jceOutputStream.a(this.iRoyalLevel, 17);
        jceOutputStream.a(this.bIsPickMe, 18);
        jceOutputStream.a(this.iExtraStyle, 19);
        MessageBussInfo messageBussInfo = this.tMessageBussInfo;
        if (messageBussInfo != null) {
            jceOutputStream.a(messageBussInfo, 20);
        }
        // The extra-data map is skipped when null.
        Map<String, String> extraData = this.mExtraData;
        if (extraData != null) {
            jceOutputStream.a(extraData, 21);
        }
        AvatarBox avatarBox = this.tAvatarBox;
        if (avatarBox != null) {
            jceOutputStream.a(avatarBox, 22);
        }
    }

    /**
     * Static caches shared by every instance; readFrom creates each one lazily on its first call
     * and reuses it on every later call without changing it.
     */
    static SenderInfo cache_tUserInfo;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static NickNameFormat cache_tNickNameFormat;
    static MessageBussInfo cache_tMessageBussInfo;
    static Map<String, String> cache_mExtraData;
    static AvatarBox cache_tAvatarBox;

    /**
     * Every read passes false as its last argument and hands the result straight to the field's
     * setter, so each call replaces the field with whatever the stream returns for that number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        // The cast is needed because the returned value is typed more generally than SenderInfo.
        setTUserInfo((SenderInfo) jceInputStream.b(cache_tUserInfo, 0, false));
        // Primitive reads pass the field's current value along with the number; for an instance
        // made by the default constructor that value is 0 or false.
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        // String reads pass only the number and the false flag, with no current value.
        setSContent(jceInputStream.a(2, false));
        setIShowMode(jceInputStream.a(this.iShowMode, 3, false));
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        setTFormat((ContentFormat) jceInputStream.b(cache_tFormat, 4, false));
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        setTBulletFormat((BulletFormat) jceInputStream.b(cache_tBulletFormat, 5, false));
        setITermType(jceInputStream.a(this.iTermType, 6, false));
        // On the first call the cache becomes a one-element list holding a new DecorationInfo;
        // later calls reuse it as is.
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>();
            cache_vDecorationPrefix.add(new DecorationInfo());
        }
        setVDecorationPrefix((ArrayList) jceInputStream.a(cache_vDecorationPrefix, 7, false));
        // The suffix list uses its own cache even though it holds the same element type as the
        // prefix list under number 7.
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>();
            cache_vDecorationSuffix.add(new DecorationInfo());
        }
        setVDecorationSuffix((ArrayList) jceInputStream.a(cache_vDecorationSuffix, 8, false));
        // The mention list cache is built once with a single UidNickName element.
        if (cache_vAtSomeone == null) {
            cache_vAtSomeone = new ArrayList<>();
            cache_vAtSomeone.add(new UidNickName());
        }
        setVAtSomeone((ArrayList) jceInputStream.a(cache_vAtSomeone, 9, false));
        setLPid(jceInputStream.a(this.lPid, 10, false));
        // sAvatar is read under number 11, the same number writeTo uses with c.
        setSAvatar(jceInputStream.a(11, false));
        setLCombo(jceInputStream.a(this.lCombo, 12, false));
        setBFindSWord(jceInputStream.a(this.bFindSWord, 13, false));
        setBIsVIP(jceInputStream.a(this.bIsVIP, 14, false));
        setBIsCamp(jceInputStream.a(this.bIsCamp, 15, false));
        if (cache_tNickNameFormat == null) {
            cache_tNickNameFormat = new NickNameFormat();
        }
        setTNickNameFormat((NickNameFormat) jceInputStream.b(cache_tNickNameFormat, 16, false));
        setIRoyalLevel(jceInputStream.a(this.iRoyalLevel, 17, false));
        setBIsPickMe(jceInputStream.a(this.bIsPickMe, 18, false));
        setIExtraStyle(jceInputStream.a(this.iExtraStyle, 19, false));
        if (cache_tMessageBussInfo == null) {
            cache_tMessageBussInfo = new MessageBussInfo();
        }
        setTMessageBussInfo((MessageBussInfo) jceInputStream.b(cache_tMessageBussInfo, 20, false));
        // The map cache is built once as a HashMap with one String-to-String entry and then reused
        // for every read under number 21.
        if (cache_mExtraData == null) {
            cache_mExtraData = new HashMap();
            cache_mExtraData.put("", "");
        }
        setMExtraData((Map) jceInputStream.a(cache_mExtraData, 21, false));
        if (cache_tAvatarBox == null) {
            cache_tAvatarBox = new AvatarBox();
        }
        // The last read uses number 22, the highest number writeTo emits.
        setTAvatarBox((AvatarBox) jceInputStream.b(cache_tAvatarBox, 22, false));
    }

    /**
     * Appends each field with its name as a label to sb, in the same order as writeTo; i is passed
     * to JceDisplayer together with sb.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserInfo, "tUserInfo");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sContent, "sContent");
        jceDisplayer.a(this.iShowMode, "iShowMode");
        jceDisplayer.a(this.tFormat, "tFormat");
        jceDisplayer.a(this.tBulletFormat, "tBulletFormat");
        jceDisplayer.a(this.iTermType, "iTermType");
        jceDisplayer.a(this.vDecorationPrefix, "vDecorationPrefix");
        jceDisplayer.a(this.vDecorationSuffix, "vDecorationSuffix");
        jceDisplayer.a(this.vAtSomeone, "vAtSomeone");
        jceDisplayer.a(this.lPid, "lPid");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.lCombo, "lCombo");
        jceDisplayer.a(this.bFindSWord, "bFindSWord");
        jceDisplayer.a(this.bIsVIP, "bIsVIP");
        jceDisplayer.a(this.bIsCamp, "bIsCamp");
        jceDisplayer.a(this.tNickNameFormat, "tNickNameFormat");
        jceDisplayer.a(this.iRoyalLevel, "iRoyalLevel");
        jceDisplayer.a(this.bIsPickMe, "bIsPickMe");
        jceDisplayer.a(this.iExtraStyle, "iExtraStyle");
        jceDisplayer.a(this.tMessageBussInfo, "tMessageBussInfo");
        jceDisplayer.a(this.mExtraData, "mExtraData");
        jceDisplayer.a(this.tAvatarBox, "tAvatarBox");
    }

    /**
     * Returns 0 because the parcel receives only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes into a fresh JceOutputStream and stores the array from b() as one byte array; the
     * flags argument i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Must mirror writeToParcel: one createByteArray read for the single writeByteArray call,
     * decoded by readFrom.
     */
    public static final Parcelable.Creator<MessageNotice> CREATOR = new Parcelable.Creator<MessageNotice>() {
        public MessageNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            // Decoding starts from a default-constructed instance, so readFrom sees zeros, false
            // and empty or null fields as current values.
            MessageNotice messageNotice = new MessageNotice();
            messageNotice.readFrom(jceInputStream);
            return messageNotice;
        }

        // Returns an array of length i whose slots are all null.
        public MessageNotice[] newArray(int i) {
            return new MessageNotice[i];
        }
    };
}
