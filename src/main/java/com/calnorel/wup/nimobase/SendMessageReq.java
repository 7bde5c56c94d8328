/*
 * Holds the fields of a send-message request and converts them to and from a tagged JCE encoding,
 * with tags 0 through 13 given in field declaration order. writeTo and readFrom must use the same
 * tag for each field. writeToParcel and the CREATOR reuse that pair so that an Android Parcel
 * carries the whole struct as one encoded byte array. readFrom hands the stream static cache_
 * prototypes that every instance shares and that are created on the first read. A new field has to
 * be added to both constructors, readFrom, writeTo, display, equals and hashCode together.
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

public class SendMessageReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototypes passed to the input stream in readFrom. They are static, so one set serves all
     * instances, and each is created only while still null.
     */
    static UserId cache_user;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static Map<String, String> cache_mExtraData;
    /**
     * Rebuilds a request from a Parcel filled by writeToParcel. The single byte array is loaded
     * into a fresh JceInputStream, and readFrom then decodes it into a default instance.
     */
    public static final Parcelable.Creator<SendMessageReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newReqArray(size);
        }

        public SendMessageReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            SendMessageReq req = new SendMessageReq();
            req.readFrom(inputStream);
            return req;
        }

        public SendMessageReq[] newReqArray(int size) {
            return new SendMessageReq[size];
        }
    };
    /**
     * Requests are equal only when they are the same class and all fourteen fields, passed
     * pairwise to JceUtil in tag order, match. Keep this field list in step with hashCode.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SendMessageReq req = (SendMessageReq) other;
        return JceUtil.a(this.user, req.user) && JceUtil.a(this.lRoomId, req.lRoomId) && JceUtil.a(this.sContent, req.sContent) && JceUtil.a(this.iShowMode, req.iShowMode) && JceUtil.a(this.tFormat, req.tFormat) && JceUtil.a(this.tBulletFormat, req.tBulletFormat) && JceUtil.a(this.vAtSomeone, req.vAtSomeone) && JceUtil.a(this.lPid, req.lPid) && JceUtil.a(this.sNickName, req.sNickName) && JceUtil.a(this.iGender, req.iGender) && JceUtil.a(this.iMsgCategory, req.iMsgCategory) && JceUtil.a(this.iExtraStyle, req.iExtraStyle) && JceUtil.a(this.mExtraData, req.mExtraData) && JceUtil.a(this.iVersion, req.iVersion);
    }

    public int hashCode() {
        // Covers the same fourteen fields as equals, in the same order, combined through
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId), JceUtil.a(this.sContent), JceUtil.a(this.iShowMode), JceUtil.a(this.tFormat), JceUtil.a(this.tBulletFormat), JceUtil.a(this.vAtSomeone), JceUtil.a(this.lPid), JceUtil.a(this.sNickName), JceUtil.a(this.iGender), JceUtil.a(this.iMsgCategory), JceUtil.a(this.iExtraStyle), JceUtil.a(this.mExtraData), JceUtil.a(this.iVersion)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so a caller can receive a null copy.
     */
    public Object clone() {
        Object copy = null;
        try{
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }
    /**
     * Declaration order fixes the tags: user is tag 0 and so on up to iVersion at tag 13.
     * Reference fields start null except the two strings, which start empty, and numbers start at
     * zero.
     */
    public UserId user = null;
    public long lRoomId = 0L;
    public String sContent = "";
    public int iShowMode = 0;
    public ContentFormat tFormat = null;
    public BulletFormat tBulletFormat = null;
    public ArrayList<UidNickName> vAtSomeone = null;
    public long lPid = 0L;
    public String sNickName = "";
    public int iGender = 0;
    public int iMsgCategory = 0;
    public int iExtraStyle = 0;
    public Map<String, String> mExtraData = null;
    public int iVersion = 0;
    /**
     * Field initializers have already run by this point, so each setter stores the value the field
     * already holds. For example, a default instance keeps user, tFormat, tBulletFormat,
     * vAtSomeone and mExtraData null, so writeTo emits tags 1, 2, 3, 7, 8, 9, 10, 11 and 13 only.
     */
    public SendMessageReq()
    {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setSContent(this.sContent);
        setIShowMode(this.iShowMode);
        setTFormat(this.tFormat);
        setTBulletFormat(this.tBulletFormat);
        setVAtSomeone(this.vAtSomeone);
        setLPid(this.lPid);
        setSNickName(this.sNickName);
        setIGender(this.iGender);
        setIMsgCategory(this.iMsgCategory);
        setIExtraStyle(this.iExtraStyle);
        setMExtraData(this.mExtraData);
        setIVersion(this.iVersion);
    }


    /**
     * Stores all fourteen arguments through the setters without checks. A null reference is kept
     * as given, and writeTo then leaves that field's tag out.
     */
    public SendMessageReq(UserId user, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender, int iMsgCategory, int iExtraStyle, Map<String, String> mExtraData, int iVersion)
    {
        setUser(user);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
        setSNickName(sNickName);
        setIGender(iGender);
        setIMsgCategory(iMsgCategory);
        setIExtraStyle(iExtraStyle);
        setMExtraData(mExtraData);
        setIVersion(iVersion);
    }

    /**
     * Returns the struct name in the JCE namespace form, distinct from the Java name given by
     * fullClassName.
     */
    public String className() {
        return "Nimo.SendMessageReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SendMessageReq";
    }

    /**
     * Reads fields in ascending tag order, each with the required flag false. Numeric fields pass
     * their current value along with the tag, the strings pass only the tag, and the struct, list
     * and map fields pass a shared cache_ prototype. Each result goes through its setter.
     */
    public void readFrom(JceInputStream inputStream) {
        if (cache_user == null)
        {
            cache_user = new UserId();
        }
        setUser((UserId)inputStream.b(cache_user, 0, false));
        setLRoomId(inputStream.a(this.lRoomId, 1, false));
        setSContent(inputStream.a(2, false));
        setIShowMode(inputStream.a(this.iShowMode, 3, false));
        if (cache_tFormat == null)
        {
            cache_tFormat = new ContentFormat();
        }
        setTFormat((ContentFormat)inputStream.b(cache_tFormat, 4, false));
        if (cache_tBulletFormat == null)
        {
            cache_tBulletFormat = new BulletFormat();
        }
        setTBulletFormat((BulletFormat)inputStream.b(cache_tBulletFormat, 5, false));
        // sample element tells the stream the list's element type
        if (cache_vAtSomeone == null)
        {
            cache_vAtSomeone = new ArrayList<>();
            UidNickName sampleName = new UidNickName();
            cache_vAtSomeone.add(sampleName);
        }
        // The result is cast to the element type that the sample UidNickName prototype declares.
        setVAtSomeone((ArrayList<UidNickName>)inputStream.a(cache_vAtSomeone, 6, false));
        setLPid(inputStream.a(this.lPid, 7, false));
        setSNickName(inputStream.a(8, false));
        setIGender(inputStream.a(this.iGender, 9, false));
        setIMsgCategory(inputStream.a(this.iMsgCategory, 10, false));
        setIExtraStyle(inputStream.a(this.iExtraStyle, 11, false));
        // sample entry tells the stream the map's key and value types
        if (cache_mExtraData == null)
        {
            cache_mExtraData = new HashMap<>();
            cache_mExtraData.put("", "");
        }
        setMExtraData((Map<String, String>)inputStream.a(cache_mExtraData, 12, false));
        setIVersion(inputStream.a(this.iVersion, 13, false));
    }

    /**
     * Hands each field with its name, in tag order, to a JceDisplayer built over the given builder
     * and indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.sContent, "sContent");
        displayer.a(this.iShowMode, "iShowMode");
        displayer.a(this.tFormat, "tFormat");
        displayer.a(this.tBulletFormat, "tBulletFormat");
        displayer.a(this.vAtSomeone, "vAtSomeone");
        displayer.a(this.lPid, "lPid");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.iGender, "iGender");
        displayer.a(this.iMsgCategory, "iMsgCategory");
        displayer.a(this.iExtraStyle, "iExtraStyle");
        displayer.a(this.mExtraData, "mExtraData");
        displayer.a(this.iVersion, "iVersion");
    }

    public UserId getUser()
    {
        return this.user;
    }

    public void setUser(UserId user) { this.user = user; }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) { this.lRoomId = lRoomId; }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) { this.sContent = sContent; }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) { this.iShowMode = iShowMode; }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) { this.tFormat = tFormat; }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) { this.tBulletFormat = tBulletFormat; }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) { this.vAtSomeone = vAtSomeone; }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) { this.lPid = lPid; }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) { this.sNickName = sNickName; }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) { this.iGender = iGender; }

    public int getIMsgCategory() {
        return this.iMsgCategory;
    }

    public void setIMsgCategory(int iMsgCategory) { this.iMsgCategory = iMsgCategory; }

    public int getIExtraStyle() {
        return this.iExtraStyle;
    }

    public void setIExtraStyle(int iExtraStyle) { this.iExtraStyle = iExtraStyle; }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) { this.mExtraData = mExtraData; }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) { this.iVersion = iVersion; }

    /**
     * Writes each field under the same tag readFrom expects. The seven reference fields (user,
     * sContent, tFormat, tBulletFormat, vAtSomeone, sNickName, mExtraData) are skipped when null.
     * The seven numeric fields are always written, even when zero.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.user != null)
        {
            outputStream.a(this.user, 0);
        }
        outputStream.a(this.lRoomId, 1);
        if (this.sContent != null)
        {
            outputStream.c(this.sContent, 2);
        }
        outputStream.a(this.iShowMode, 3);
        if (this.tFormat != null)
        {
            outputStream.a(this.tFormat, 4);
        }
        if (this.tBulletFormat != null)
        {
            outputStream.a(this.tBulletFormat, 5);
        }
        if (this.vAtSomeone != null)
        {
            outputStream.a(this.vAtSomeone, 6);
        }
        outputStream.a(this.lPid, 7);
        if (this.sNickName != null)
        {
            outputStream.c(this.sNickName, 8);
        }
        outputStream.a(this.iGender, 9);
        outputStream.a(this.iMsgCategory, 10);
        outputStream.a(this.iExtraStyle, 11);
        if (this.mExtraData != null)
        {
            outputStream.a(this.mExtraData, 12);
        }
        outputStream.a(this.iVersion, 13);
    }

    /**
     * Ignores flags. Encodes the struct into a fresh JceOutputStream and writes the result of
     * outputStream.b() as one byte array, the form that the CREATOR's fromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }
}
