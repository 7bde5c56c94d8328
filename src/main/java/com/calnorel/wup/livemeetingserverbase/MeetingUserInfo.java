/*
 * Describes one user: three avatar and name strings, a fourth string, a user id and five integer
 * codes. It converts these to and from JceStruct streams and Android Parcels. writeTo and readFrom
 * number the ten fields 0 to 9 in declaration order. The parcel form is that encoding kept as one
 * byte array, which the nested creator decodes through readFrom. MeetingSeat holds one of these in
 * its tUserInfo field, and equals, hashCode and display here each cover all ten fields.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingUserInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<MeetingUserInfo> CREATOR = new MeetingUserInfoCreator();
    /**
     * Declaration order matches the numbering in writeTo and readFrom, with sNickname as 0 and
     * iClubMemberType as 9.
     */
    public String sNickname = "";
    public String sAvatar = "";
    public String sAvatarBox = "";
    public int iSex = 0;
    public int iRoyalLevel = 0;
    public long lUID = 0;
    public String sDynamicAvatarBox = "";
    public int iIsRoomManager = 0;
    public int iUserLevel = 0;
    public int iClubMemberType = 0;

    static class MeetingUserInfoCreator implements Creator<MeetingUserInfo> {
        MeetingUserInfoCreator() {
        }

        /**
         * Takes the single byte array that writeToParcel produced and passes it to a new
         * JceInputStream. It then decodes a fresh instance with readFrom, so the parcel must be
         * positioned at that array.
         */
        public MeetingUserInfo readMeetingUserInfoFromParcel(Parcel source) {
            byte[] mByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(mByte);
            MeetingUserInfo mReturn = new MeetingUserInfo();
            mReturn.readFrom(jceInputStream);
            return mReturn;
        }

        public MeetingUserInfo[] newMeetingUserInfoArray(int size) {
            return new MeetingUserInfo[size];
        }

        public MeetingUserInfo createFromParcel(Parcel source) {
            return readMeetingUserInfoFromParcel(source);
        }

        public MeetingUserInfo[] newArray(int size) {
            return newMeetingUserInfoArray(size);
        }
    }

    public String getSNickname() {
        return this.sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSAvatarBox() {
        return this.sAvatarBox;
    }

    public void setSAvatarBox(String sAvatarBox) {
        this.sAvatarBox = sAvatarBox;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public String getSDynamicAvatarBox() {
        return this.sDynamicAvatarBox;
    }

    public void setSDynamicAvatarBox(String sDynamicAvatarBox) {
        this.sDynamicAvatarBox = sDynamicAvatarBox;
    }

    public int getIIsRoomManager() {
        return this.iIsRoomManager;
    }

    public void setIIsRoomManager(int iIsRoomManager) {
        this.iIsRoomManager = iIsRoomManager;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public int getIClubMemberType() {
        return this.iClubMemberType;
    }

    public void setIClubMemberType(int iClubMemberType) {
        this.iClubMemberType = iClubMemberType;
    }

    /**
     * Parameters come in numbering order, and each is stored through its setter as given. Null
     * strings are accepted, and writeTo then skips them.
     */
    public MeetingUserInfo(String sNickname, String sAvatar, String sAvatarBox, int iSex, int iRoyalLevel, long lUID, String sDynamicAvatarBox, int iIsRoomManager, int iUserLevel, int iClubMemberType) {
        setSNickname(sNickname);
        setSAvatar(sAvatar);
        setSAvatarBox(sAvatarBox);
        setISex(iSex);
        setIRoyalLevel(iRoyalLevel);
        setLUID(lUID);
        setSDynamicAvatarBox(sDynamicAvatarBox);
        setIIsRoomManager(iIsRoomManager);
        setIUserLevel(iUserLevel);
        setIClubMemberType(iClubMemberType);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matching getClass exactly means an instance of a subclass is never equal to a plain
        // MeetingUserInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingUserInfo meetingUserInfo = (MeetingUserInfo) o;
        // All ten fields must match. A field added to writeTo should join this chain and the
        // hashCode array in the same position.
        if (JceUtil.a(this.sNickname, meetingUserInfo.sNickname) && JceUtil.a(this.sAvatar, meetingUserInfo.sAvatar) && JceUtil.a(this.sAvatarBox, meetingUserInfo.sAvatarBox) && JceUtil.a(this.iSex, meetingUserInfo.iSex) && JceUtil.a(this.iRoyalLevel, meetingUserInfo.iRoyalLevel) && JceUtil.a(this.lUID, meetingUserInfo.lUID) && JceUtil.a(this.sDynamicAvatarBox, meetingUserInfo.sDynamicAvatarBox) && JceUtil.a(this.iIsRoomManager, meetingUserInfo.iIsRoomManager) && JceUtil.a(this.iUserLevel, meetingUserInfo.iUserLevel) && JceUtil.a(this.iClubMemberType, meetingUserInfo.iClubMemberType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode combines one int per field, in the same order as the equals chain, so
        // equal objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sNickname), JceUtil.a(this.sAvatar), JceUtil.a(this.sAvatarBox), JceUtil.a(this.iSex), JceUtil.a(this.iRoyalLevel), JceUtil.a(this.lUID), JceUtil.a(this.sDynamicAvatarBox), JceUtil.a(this.iIsRoomManager), JceUtil.a(this.iUserLevel), JceUtil.a(this.iClubMemberType)});
    }

    public Object clone() {
        Object oReturn = null;
        try {
            oReturn = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return oReturn;
    }

    /**
     * Each setter gets the initializer value, leaving "" strings and 0 numbers. The creator and
     * readFrom callers start from this state.
     */
    public MeetingUserInfo() {
        setSNickname(this.sNickname);
        setSAvatar(this.sAvatar);
        setSAvatarBox(this.sAvatarBox);
        setISex(this.iSex);
        setIRoyalLevel(this.iRoyalLevel);
        setLUID(this.lUID);
        setSDynamicAvatarBox(this.sDynamicAvatarBox);
        setIIsRoomManager(this.iIsRoomManager);
        setIUserLevel(this.iUserLevel);
        setIClubMemberType(this.iClubMemberType);
    }

    /**
     * Returns a short dotted name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "Nimo.MeetingUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingUserInfo";
    }

    /**
     * The six numeric fields are always written. Numbers 0, 1, 2 and 6 belong to the strings and
     * are written only when non-null. Numbering mixes strings and numbers, so sDynamicAvatarBox
     * sits between lUID and iIsRoomManager, and readFrom must use the same numbers.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sNickname != null) {
            _os.c(this.sNickname, 0);
        }
        if (this.sAvatar != null) {
            _os.c(this.sAvatar, 1);
        }
        if (this.sAvatarBox != null) {
            _os.c(this.sAvatarBox, 2);
        }
        _os.a(this.iSex, 3);
        _os.a(this.iRoyalLevel, 4);
        _os.a(this.lUID, 5);
        if (this.sDynamicAvatarBox != null) {
            _os.c(this.sDynamicAvatarBox, 6);
        }
        _os.a(this.iIsRoomManager, 7);
        _os.a(this.iUserLevel, 8);
        _os.a(this.iClubMemberType, 9);
    }

    /**
     * Reads each field under the same number writeTo gave it. The numeric reads also pass the
     * current field value, while string reads pass only the number.
     */
    public void readFrom(JceInputStream _is) {
        setSNickname(_is.a(0, false));
        setSAvatar(_is.a(1, false));
        setSAvatarBox(_is.a(2, false));
        setISex(_is.a(this.iSex, 3, false));
        setIRoyalLevel(_is.a(this.iRoyalLevel, 4, false));
        setLUID(_is.a(this.lUID, 5, false));
        setSDynamicAvatarBox(_is.a(6, false));
        setIIsRoomManager(_is.a(this.iIsRoomManager, 7, false));
        setIUserLevel(_is.a(this.iUserLevel, 8, false));
        setIClubMemberType(_is.a(this.iClubMemberType, 9, false));
    }

    /**
     * Lists the fields in numbering order, each labelled with its field name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.sNickname, "sNickname");
        _ds.a(this.sAvatar, "sAvatar");
        _ds.a(this.sAvatarBox, "sAvatarBox");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.iRoyalLevel, "iRoyalLevel");
        _ds.a(this.lUID, "lUID");
        _ds.a(this.sDynamicAvatarBox, "sDynamicAvatarBox");
        _ds.a(this.iIsRoomManager, "iIsRoomManager");
        _ds.a(this.iUserLevel, "iUserLevel");
        _ds.a(this.iClubMemberType, "iClubMemberType");
    }

    /**
     * Returns 0, the Parcelable value that declares no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. writeTo encodes the whole struct, and the bytes go into the parcel as one
     * array for the creator to read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }
}
