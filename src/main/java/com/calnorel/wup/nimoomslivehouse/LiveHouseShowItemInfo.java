/*
 * Carries one show entry: user and room ids, nickname, avatar and bio strings, follow and type
 * ints, start and end times, comment and image strings, live status, living and template ints, and
 * a stream string. It has JCE stream serialization and Android Parcelable support. writeTo and
 * readFrom assign the fields the fixed numbers 0 through 14, and the parcel path wraps that JCE
 * encoding in a single byte array. LiveHouseDirectorShowRsp holds instances of this class in its
 * vShowItem list and in tBackupShow, so renumbering here changes how those responses encode as
 * well.
 */
package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveHouseShowItemInfo extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<LiveHouseShowItemInfo> CREATOR;
    /**
     * The fields are declared in a different order from their serialization numbers; the numbers
     * used in writeTo and readFrom, not this order, define the encoding.
     */
    public String sBio;
    public String sAvatar;
    public String sComment;
    public String sImg;
    public String sNickname;
    public String mStreamPkg;
    public long lEndTime;
    public long lRoomId;
    public long lStartTime;
    public long lUid;
    public int iIsFollow;
    public int iIsLiving;
    public int itype;
    /**
     * A plain int read from number 11; this class does no conversion to or from EShowLiveStatus
     * codes.
     */
    public int iLiveStatus;
    public int iTemplateType;

    /**
     * Sets the four longs and five ints to 0 and the six strings to empty, then passes each value
     * through its setter. CREATOR and the shared cache in LiveHouseDirectorShowRsp both build
     * instances with this constructor.
     */
    public LiveHouseShowItemInfo() {
        this.lUid = 0L;
        this.lRoomId = 0L;
        this.sNickname = "";
        this.sAvatar = "";
        this.sBio = "";
        this.iIsFollow = 0;
        this.itype = 0;
        this.lStartTime = 0L;
        this.lEndTime = 0L;
        this.sComment = "";
        this.sImg = "";
        this.iLiveStatus = 0;
        this.iIsLiving = 0;
        this.iTemplateType = 0;
        this.mStreamPkg = "";
        this.setLUid(0L);
        this.setLRoomId(this.lRoomId);
        this.setSNickname(this.sNickname);
        this.setSAvatar(this.sAvatar);
        this.setSBio(this.sBio);
        this.setIIsFollow(this.iIsFollow);
        this.setItype(this.itype);
        this.setLStartTime(this.lStartTime);
        this.setLEndTime(this.lEndTime);
        this.setSComment(this.sComment);
        this.setSImg(this.sImg);
        this.setILiveStatus(this.iLiveStatus);
        this.setIIsLiving(this.iIsLiving);
        this.setITemplateType(this.iTemplateType);
        this.setMStreamPkg(this.mStreamPkg);
    }

    /**
     * Parameters follow the serialization numbers 0 to 14 rather than the field declaration order.
     * The field defaults are overwritten at once by the setters, so null strings passed here stay
     * null and are later left out by writeTo.
     */
    public LiveHouseShowItemInfo(final long lUid, final long lRoomId, final String sNickname, final String sAvatar, final String sBio, final int iIsFollow, final int itype, final long lStartTime, final long lEndTime, final String sComment, final String sImg, final int iLiveStatus, final int iIsLiving, final int iTemplateType, final String mStreamPkg) {
        this.lUid = 0L;
        this.lRoomId = 0L;
        this.sNickname = "";
        this.sAvatar = "";
        this.sBio = "";
        this.iIsFollow = 0;
        this.itype = 0;
        this.lStartTime = 0L;
        this.lEndTime = 0L;
        this.sComment = "";
        this.sImg = "";
        this.iLiveStatus = 0;
        this.iIsLiving = 0;
        this.iTemplateType = 0;
        this.mStreamPkg = "";
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setSNickname(sNickname);
        this.setSAvatar(sAvatar);
        this.setSBio(sBio);
        this.setIIsFollow(iIsFollow);
        this.setItype(itype);
        this.setLStartTime(lStartTime);
        this.setLEndTime(lEndTime);
        this.setSComment(sComment);
        this.setSImg(sImg);
        this.setILiveStatus(iLiveStatus);
        this.setIIsLiving(iIsLiving);
        this.setITemplateType(iTemplateType);
        this.setMStreamPkg(mStreamPkg);
    }

    public String className() {
        return "NimoSailTaf.LiveHouseShowItemInfo";
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands each field with its name to a JceDisplayer built from sb and n, in
     * serialization-number order.
     */
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sNickname, "sNickname");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.sBio, "sBio");
        jceDisplayer.a(this.iIsFollow, "iIsFollow");
        jceDisplayer.a(this.itype, "itype");
        jceDisplayer.a(this.lStartTime, "lStartTime");
        jceDisplayer.a(this.lEndTime, "lEndTime");
        jceDisplayer.a(this.sComment, "sComment");
        jceDisplayer.a(this.sImg, "sImg");
        jceDisplayer.a(this.iLiveStatus, "iLiveStatus");
        jceDisplayer.a(this.iIsLiving, "iIsLiving");
        jceDisplayer.a(this.iTemplateType, "iTemplateType");
        jceDisplayer.a(this.mStreamPkg, "mStreamPkg");
    }

    /**
     * Requires the exact same class, and all fifteen fields, checked in number order, must pass
     * JceUtil.a; one differing field, such as iIsLiving, makes the result false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final LiveHouseShowItemInfo liveHouseShowItemInfo = (LiveHouseShowItemInfo)o;
        return JceUtil.a(this.lUid, liveHouseShowItemInfo.lUid) && JceUtil.a(this.lRoomId, liveHouseShowItemInfo.lRoomId) && JceUtil.a(this.sNickname, liveHouseShowItemInfo.sNickname) && JceUtil.a(this.sAvatar, liveHouseShowItemInfo.sAvatar) && JceUtil.a(this.sBio, liveHouseShowItemInfo.sBio) && JceUtil.a(this.iIsFollow, liveHouseShowItemInfo.iIsFollow) && JceUtil.a(this.itype, liveHouseShowItemInfo.itype) && JceUtil.a(this.lStartTime, liveHouseShowItemInfo.lStartTime) && JceUtil.a(this.lEndTime, liveHouseShowItemInfo.lEndTime) && JceUtil.a(this.sComment, liveHouseShowItemInfo.sComment) && JceUtil.a(this.sImg, liveHouseShowItemInfo.sImg) && JceUtil.a(this.iLiveStatus, liveHouseShowItemInfo.iLiveStatus) && JceUtil.a(this.iIsLiving, liveHouseShowItemInfo.iIsLiving) && JceUtil.a(this.iTemplateType, liveHouseShowItemInfo.iTemplateType) && JceUtil.a(this.mStreamPkg, liveHouseShowItemInfo.mStreamPkg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo";
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public String getSBio() {
        return this.sBio;
    }

    public String getSComment() {
        return this.sComment;
    }

    public String getSImg() {
        return this.sImg;
    }

    public String getSNickname() {
        return this.sNickname;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public long getLUid() {
        return this.lUid;
    }

    public int getIIsFollow() {
        return this.iIsFollow;
    }

    public int getIIsLiving() {
        return this.iIsLiving;
    }

    public int getItype() {
        return this.itype;
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    /**
     * Hashes the same fifteen fields that equals compares, in the same order; a new field must be
     * added to both methods and to display.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.lRoomId), JceUtil.a(this.sNickname), JceUtil.a(this.sAvatar), JceUtil.a(this.sBio), JceUtil.a(this.iIsFollow), JceUtil.a(this.itype), JceUtil.a(this.lStartTime), JceUtil.a(this.lEndTime), JceUtil.a(this.sComment), JceUtil.a(this.sImg), JceUtil.a(this.iLiveStatus), JceUtil.a(this.iIsLiving), JceUtil.a(this.iTemplateType), JceUtil.a(this.mStreamPkg) });
    }

    /**
     * Reads numbers 0 to 14 in ascending order, matching writeTo. Each long or int read is given
     * the field's current value, each string is read by number alone, and every result goes
     * through its setter.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setLUid(jceInputStream.a(this.lUid, 0, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        this.setSNickname(jceInputStream.a(2, false));
        this.setSAvatar(jceInputStream.a(3, false));
        this.setSBio(jceInputStream.a(4, false));
        this.setIIsFollow(jceInputStream.a(this.iIsFollow, 5, false));
        this.setItype(jceInputStream.a(this.itype, 6, false));
        this.setLStartTime(jceInputStream.a(this.lStartTime, 7, false));
        this.setLEndTime(jceInputStream.a(this.lEndTime, 8, false));
        this.setSComment(jceInputStream.a(9, false));
        this.setSImg(jceInputStream.a(10, false));
        // iLiveStatus (11) and iIsLiving (12) are read as independent ints; nothing in this class
        // keeps the two consistent.
        this.setILiveStatus(jceInputStream.a(this.iLiveStatus, 11, false));
        this.setIIsLiving(jceInputStream.a(this.iIsLiving, 12, false));
        this.setITemplateType(jceInputStream.a(this.iTemplateType, 13, false));
        this.setMStreamPkg(jceInputStream.a(14, false));
    }

    public void setSAvatar(final String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setSBio(final String sBio) {
        this.sBio = sBio;
    }

    public void setSComment(final String sComment) {
        this.sComment = sComment;
    }

    public void setSImg(final String sImg) {
        this.sImg = sImg;
    }

    public void setSNickname(final String sNickname) {
        this.sNickname = sNickname;
    }

    public void setMStreamPkg(final String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public void setLEndTime(final long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLStartTime(final long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setLUid(final long lUid) {
        this.lUid = lUid;
    }

    public void setIIsFollow(final int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public void setIIsLiving(final int iIsLiving) {
        this.iIsLiving = iIsLiving;
    }

    public void setItype(final int itype) {
        this.itype = itype;
    }

    public void setILiveStatus(final int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public void setITemplateType(final int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    /**
     * The four longs and five ints are always written; each of the six strings is written only
     * when non-null. For example, an item whose sComment and sImg are null produces entries for
     * every number from 0 to 14 except 9 and 10.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.lRoomId, 1);
        if (this.sNickname != null) {
            jceOutputStream.c(this.sNickname, 2);
        }
        if (this.sAvatar != null) {
            jceOutputStream.c(this.sAvatar, 3);
        }
        if (this.sBio != null) {
            jceOutputStream.c(this.sBio, 4);
        }
        jceOutputStream.a(this.iIsFollow, 5);
        jceOutputStream.a(this.itype, 6);
        jceOutputStream.a(this.lStartTime, 7);
        jceOutputStream.a(this.lEndTime, 8);
        if (this.sComment != null) {
            jceOutputStream.c(this.sComment, 9);
        }
        if (this.sImg != null) {
            jceOutputStream.c(this.sImg, 10);
        }
        jceOutputStream.a(this.iLiveStatus, 11);
        jceOutputStream.a(this.iIsLiving, 12);
        jceOutputStream.a(this.iTemplateType, 13);
        if (this.mStreamPkg != null) {
            jceOutputStream.c(this.mStreamPkg, 14);
        }
    }

    /**
     * Encodes the whole struct with writeTo and stores the resulting bytes as a single parcel byte
     * array; the flags argument n is not used.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    static {
        // Reverses writeToParcel: pulls the byte array back out, loads it into a fresh
        // JceInputStream, and fills a default-constructed instance through readFrom.
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<LiveHouseShowItemInfo>() {
            public LiveHouseShowItemInfo createFromParcel(final Parcel parcel) {
                return this.readFromParcel(parcel);
            }

            public LiveHouseShowItemInfo[] newArray(final int n) {
                return this.newTypedArray(n);
            }

            public LiveHouseShowItemInfo readFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final LiveHouseShowItemInfo liveHouseShowItemInfo = new LiveHouseShowItemInfo();
                liveHouseShowItemInfo.readFrom(jceInputStream);
                return liveHouseShowItemInfo;
            }

            public LiveHouseShowItemInfo[] newTypedArray(final int n) {
                return new LiveHouseShowItemInfo[n];
            }
        };
    }
}
