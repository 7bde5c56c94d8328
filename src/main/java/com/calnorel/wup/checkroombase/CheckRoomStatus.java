/*
 * Bundles eight values about a room check into one JceStruct that is also an Android Parcelable: a
 * status code, two nicknames, room and anchor numbers, sAlise, an avatar string and a template
 * type. writeTo hands the fields to a JceOutputStream with numbers 0 to 7, readFrom takes them
 * back in the same order with the same numbers, and the parcel methods wrap that exchange in a
 * single byte array. It has no nested structs, so it keeps no static cache. CheckRooomStatusNotify
 * and GetCheckRoomStatusRsp embed it as their tStatus.
 */
package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckRoomStatus
        extends JceStruct
        implements Cloneable, Parcelable
{
    public int iStatus = 0;
    public String sSelfNickName = "";
    public String sNickName = "";
    public long lRoomID = 0L;
    public String sAlise = "";
    public String sAvatar = "";
    public long lAnchorUID = 0L;

    /**
     * The only field that does not start at zero or an empty string, so an object from the
     * no-argument constructor holds 2 here.
     */
    public int iTemplateType = 2;

    /**
     * Runs every setter with the field's current initial value, in field order; the values do not
     * change, so the only effect is that an overriding setter in a subclass runs during
     * construction.
     */
    public CheckRoomStatus() {
        setIStatus(this.iStatus);
        setSSelfNickName(this.sSelfNickName);
        setSNickName(this.sNickName);
        setLRoomID(this.lRoomID);
        setSAlise(this.sAlise);
        setSAvatar(this.sAvatar);
        setLAnchorUID(this.lAnchorUID);
        setITemplateType(this.iTemplateType);
    }

    public CheckRoomStatus(int iStatus, String sSelfNickName, String sNickName, long lRoomID, String sAlise, String sAvatar, long lAnchorUID, int iTemplateType) {
        setIStatus(iStatus);
        setSSelfNickName(sSelfNickName);
        setSNickName(sNickName);
        setLRoomID(lRoomID);
        setSAlise(sAlise);
        setSAvatar(sAvatar);
        setLAnchorUID(lAnchorUID);
        setITemplateType(iTemplateType);
    }

    public String className() {
        return "Nimo.CheckRoomStatus";
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // not expected: the class implements Cloneable
        }
        return cloned;
    }

    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iStatus, "iStatus");
        displayer.a(this.sSelfNickName, "sSelfNickName");
        displayer.a(this.sNickName, "sNickName");
        displayer.a(this.lRoomID, "lRoomID");
        displayer.a(this.sAlise, "sAlise");
        displayer.a(this.sAvatar, "sAvatar");
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.iTemplateType, "iTemplateType");
    }

    /**
     * A different runtime class gives false before any field is read; otherwise all eight fields
     * are compared in declaration order, and the && chain stops at the first mismatch.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        CheckRoomStatus status = (CheckRoomStatus)other;
        return JceUtil.a(this.iStatus, status.iStatus)
                && JceUtil.a(this.sSelfNickName, status.sSelfNickName)
                && JceUtil.a(this.sNickName, status.sNickName)
                && JceUtil.a(this.lRoomID, status.lRoomID)
                && JceUtil.a(this.sAlise, status.sAlise)
                && JceUtil.a(this.sAvatar, status.sAvatar)
                && JceUtil.a(this.lAnchorUID, status.lAnchorUID)
                && JceUtil.a(this.iTemplateType, status.iTemplateType);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.checkroombase.CheckRoomStatus";
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public String getSSelfNickName()
    {
        return this.sSelfNickName;
    }

    public void setSSelfNickName(String sSelfNickName)
    {
        this.sSelfNickName = sSelfNickName;
    }

    public String getSNickName()
    {
        return this.sNickName;
    }

    public void setSNickName(String sNickName)
    {
        this.sNickName = sNickName;
    }

    public long getLRoomID()
    {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID)
    {
        this.lRoomID = lRoomID;
    }

    public String getSAlise()
    {
        return this.sAlise;
    }

    public void setSAlise(String sAlise)
    {
        this.sAlise = sAlise;
    }

    public String getSAvatar()
    {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar)
    {
        this.sAvatar = sAvatar;
    }

    public long getLAnchorUID()
    {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID)
    {
        this.lAnchorUID = lAnchorUID;
    }

    public int getITemplateType()
    {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType)
    {
        this.iTemplateType = iTemplateType;
    }

    public int hashCode()
    {
        // The array length of 8 matches the field count; a new field needs a larger array and the
        // next slot, or hashCode will not cover it.
        int[] hashes = new int[8];
        hashes[0] = JceUtil.a(this.iStatus);
        hashes[1] = JceUtil.a(this.sSelfNickName);
        hashes[2] = JceUtil.a(this.sNickName);
        hashes[3] = JceUtil.a(this.lRoomID);
        hashes[4] = JceUtil.a(this.sAlise);
        hashes[5] = JceUtil.a(this.sAvatar);
        hashes[6] = JceUtil.a(this.lAnchorUID);
        hashes[7] = JceUtil.a(this.iTemplateType);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        // Each int and long is passed along with its current value, so a fresh object passes 0s
        // and an iTemplateType of 2; the numbers 0 to 7 follow the same order writeTo uses.
        this.setIStatus(stream.a(this.iStatus, 0, false));
        this.setSSelfNickName(stream.a(1, false));
        this.setSNickName(stream.a(2, false));
        this.setLRoomID(stream.a(this.lRoomID, 3, false));
        this.setSAlise(stream.a(4,false));
        this.setSAvatar(stream.a(5,false));
        this.setLAnchorUID(stream.a(this.lAnchorUID, 6, false));
        this.setITemplateType(stream.a(this.iTemplateType, 7, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // iStatus, lRoomID, lAnchorUID and iTemplateType are primitives and are always written;
        // the four strings are written only when non-null, so a null string leaves its number out
        // of the output.
        stream.a(this.iStatus, 0);
        if (this.sSelfNickName != null) {
            stream.c(this.sSelfNickName,1);
        }
        if (this.sNickName != null) {
            stream.c(this.sNickName,2);
        }
        stream.a(this.lRoomID, 3);
        if (this.sAlise != null) {
            stream.c(this.sAlise, 4);
        }
        if (this.sAvatar != null) {
            stream.c(this.sAvatar, 5);
        }
        stream.a(this.lAnchorUID, 6);
        stream.a(this.iTemplateType, 7);
    }

    public static final Parcelable.Creator<CheckRoomStatus> CREATOR = new Parcelable.Creator()
    {
        public CheckRoomStatus createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            CheckRoomStatus status = new CheckRoomStatus();
            status.readFrom(stream);
            return status;
        }

        public CheckRoomStatus[] newArray(int size)
        {
            return new CheckRoomStatus[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is not used; the whole object goes into the parcel as one byte array built by writeTo,
     * and CREATOR turns it back into an object through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
