/*
 * Holds one user entry of a link-mic list and converts it between object form and a byte form.
 * writeTo emits the seven fields in order under the numbers 0 to 6, and readFrom pulls them back
 * under the same numbers through the setters. Parcelling goes through that byte form:
 * writeToParcel stores the bytes written by writeTo, and CREATOR rebuilds a fresh instance from
 * them with readFrom. equals, hashCode and display each walk the same seven fields, so any field
 * added or removed has to be changed in all of them.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LinkMicListUser extends JceStruct implements Parcelable, Cloneable {
    /**
     * Restores an instance from a Parcel by reading the byte array written by writeToParcel into a
     * new default instance, so both sides depend on the writeTo and readFrom numbering matching.
     */
    public static final Creator<LinkMicListUser> CREATOR = new Creator() {
        public LinkMicListUser parseFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicListUser data = new LinkMicListUser();
            data.readFrom(is);
            return data;
        }

        // The untyped Creator methods just forward to the typed helpers below.
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public LinkMicListUser[] createArray(int size) {
            return new LinkMicListUser[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }
    };
    /**
     * Fields are public and also reachable through setters; nothing checks their values.
     */
    public long lUID;
    public long lRoomID;
    public String sAvatar;
    public String sNickName;
    public String sAlise;
    public int iGender;
    public int iTemplateType;

    /**
     * Creates a new instance of LinkMicListUser.
     */
    public LinkMicListUser() {
        this.lUID = 0;
        this.lRoomID = 0;
        this.sAvatar = "";
        this.sNickName = "";
        this.sAlise = "";
        this.iGender = 0;
        this.iTemplateType = 0;

        // These setter calls reassign the values already set above, so a default instance starts
        // with zero numbers and non-null strings, which means writeTo includes all three string
        // fields.
        setLUID(0);
        setLRoomID(lRoomID);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSAlise(sAlise);
        setIGender(iGender);
        setITemplateType(iTemplateType);
    }

    /**
     * Creates a new instance of LinkMicListUser with the specified parameters.
     */
    public LinkMicListUser(long lUID, long lRoomID, String sAvatar, String sNickName, String sAlise, int iGender, int iTemplateType) {
        this.lUID = 0;
        this.lRoomID = 0;
        this.sAvatar = "";
        this.sNickName = "";
        this.sAlise = "";
        this.iGender = 0;
        this.iTemplateType = 0;

        // Any string passed here may be null, unlike in the default constructor; such a field is
        // then left out by writeTo and fails equals against a non-null value.
        setLUID(lUID);
        setLRoomID(lRoomID);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSAlise(sAlise);
        setIGender(iGender);
        setITemplateType(iTemplateType);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This method writes this struct to a JceOutputStream.
     */
    public void writeTo(JceOutputStream outStream) {
        // The numbers 0 to 6 identify each field and must stay the same as in readFrom; reordering
        // or renumbering here breaks reading bytes written with the old layout.
        outStream.a(lUID, 0);
        outStream.a(lRoomID, 1);
        // Each string field is written only when non-null, so a null avatar, nickname or sAlise
        // produces no entry under its number.
        if (sAvatar != null) {
            outStream.c(sAvatar, 2);
        }
        if (sNickName != null) {
            outStream.c(sNickName, 3);
        }
        if (sAlise != null) {
            outStream.c(sAlise, 4);
        }
        outStream.a(iGender, 5);
        outStream.a(iTemplateType, 6);
    }

    /**
     * This method writes this struct to the specified Parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        // Serialises through writeTo and stores the result as a single byte array, which
        // parseFromParcel reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * This method retrieves the JCE name of this struct.
     */
    public String className() {
        return "Nimo.LinkMicListUser";
    }

    /**
     * This method retrieves the fully-qualified Java class name of this class, including its package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicListUser";
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    /**
     * This method returns true if the specified object is equal to this object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain
        // LinkMicListUser even with identical fields.
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicListUser t = (LinkMicListUser) obj;
            // All seven fields must match for two entries to be equal.
            return JceUtil.a(this.lUID, t.lUID) && JceUtil.a(this.lRoomID, t.lRoomID)
                    && JceUtil.a(this.sAvatar, t.sAvatar)
                    && JceUtil.a(this.sNickName, t.sNickName)
                    && JceUtil.a(this.sAlise, t.sAlise) && JceUtil.a(this.iGender, t.iGender)
                    && JceUtil.a(this.iTemplateType, t.iTemplateType);
        }
        return false;
    }

    public int hashCode() {
        // Folds the per-field hashes of the same seven fields used by equals into one value,
        // keeping equal objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUID), JceUtil.a(this.lRoomID),
                JceUtil.a(this.sAvatar), JceUtil.a(this.sNickName),
                JceUtil.a(this.sAlise), JceUtil.a(this.iGender),
                JceUtil.a(this.iTemplateType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone yields null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    /**
     * This method reads this struct from a JceInputStream.
     */
    public void readFrom(JceInputStream inStream) {
        // Reads each field under the same number that writeTo used; numeric fields pass their
        // current value along with the number, while string fields pass only the number.
        setLUID(inStream.a(this.lUID, 0, false));
        setLRoomID(inStream.a(this.lRoomID, 1, false));
        setSAvatar(inStream.a(2, false));
        setSNickName(inStream.a(3, false));
        setSAlise(inStream.a(4, false));
        setIGender(inStream.a(this.iGender, 5, false));
        setITemplateType(inStream.a(this.iTemplateType, 6, false));
    }

    /**
     * This method displays this object using a JceDisplayer and a StringBuilder.
     */
    public void display(StringBuilder sb, int level) {
        // Appends the fields to sb in declaration order, each labelled with its field name and
        // using the given level.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lUID, "lUID");
        displayer.a(this.lRoomID, "lRoomID");
        displayer.a(this.sAvatar, "sAvatar");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.sAlise, "sAlise");
        displayer.a(this.iGender, "iGender");
        displayer.a(this.iTemplateType, "iTemplateType");
    }
}
