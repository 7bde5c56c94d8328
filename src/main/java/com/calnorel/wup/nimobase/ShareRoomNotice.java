/*
 * Carries nine public fields and moves them between object form and a tagged byte stream. writeTo
 * passes the fields to a JceOutputStream with tags 0 to 8 in declaration order. readFrom fetches
 * the same tags from a JceInputStream and stores the results through the setters. Parcel support
 * wraps that path: writeToParcel stores the writeTo bytes, and CREATOR runs readFrom on a freshly
 * built default instance. equals, hashCode and display cover the same nine fields in the same
 * order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The fields are public and each setter only assigns, so writing a field directly has the same
 * effect as calling its setter; the serializing methods read the fields themselves.
 */
public class ShareRoomNotice extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    /**
     * 被分享的开播房间号
     */
    public long lRoomId = 0;
    /**
     * 分享人的名字
     */
    public String sNickName = "";

    /**
     * Every string field starts as an empty string, but a setter or the full constructor can store
     * null, and writeTo then leaves that tag out of the stream.
     */
    public String sChannelName = "";

    public String sChannelIcon = "";
    /**
     * 分享的类型
     */
    public int iShareType = 0;
    /**
     * 分享人第几次分享
     */
    public long lComboNum = 0;
    /**
     * 操作流水号，
     */
    public String sComboId = "";
    /**
     * 被分享的开播房间的锚点的名字
     */
    public String sAnchorName = "";

    /**
     * Each setter receives the field's own initializer, so a new instance holds 0 for the numbers
     * and empty strings. CREATOR builds this state before calling readFrom.
     */
    public ShareRoomNotice() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSNickName(sNickName);
        setSChannelName(sChannelName);
        setSChannelIcon(sChannelIcon);
        setIShareType(iShareType);
        setLComboNum(lComboNum);
        setSComboId(sComboId);
        setSAnchorName(sAnchorName);
    }

    /**
     * Stores the arguments in field order exactly as given, so a null string stays null rather
     * than becoming empty.
     */
    public ShareRoomNotice(long lUid, long lRoomId, String sNickName, String sChannelName, String sChannelIcon, int iShareType, long lComboNum, String sComboId, String sAnchorName) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSNickName(sNickName);
        setSChannelName(sChannelName);
        setSChannelIcon(sChannelIcon);
        setIShareType(iShareType);
        setLComboNum(lComboNum);
        setSComboId(sComboId);
        setSAnchorName(sAnchorName);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSChannelName() {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public String getSChannelIcon() {
        return sChannelIcon;
    }

    public void setSChannelIcon(String sChannelIcon) {
        this.sChannelIcon = sChannelIcon;
    }

    public int getIShareType() {
        return iShareType;
    }

    public void setIShareType(int iShareType) {
        this.iShareType = iShareType;
    }

    public long getLComboNum() {
        return lComboNum;
    }

    public void setLComboNum(long lComboNum) {
        this.lComboNum = lComboNum;
    }

    public String getSComboId() {
        return sComboId;
    }

    public void setSComboId(String sComboId) {
        this.sComboId = sComboId;
    }

    public String getSAnchorName() {
        return sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    /**
     * The getClass comparison rejects subclasses as well as other types. The fields are then
     * compared pairwise through JceUtil.a, and && stops at the first pair that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShareRoomNotice other = (ShareRoomNotice) o;
        return (JceUtil.a(this.lUid, other.lUid))
                && (JceUtil.a(this.lRoomId, other.lRoomId))
                && (JceUtil.a(this.sNickName, other.sNickName))
                && (JceUtil.a(this.sChannelName, other.sChannelName))
                && (JceUtil.a(this.sChannelIcon, other.sChannelIcon))
                && (JceUtil.a(this.iShareType, other.iShareType))
                && (JceUtil.a(this.lComboNum, other.lComboNum))
                && (JceUtil.a(this.sComboId, other.sComboId))
                && (JceUtil.a(this.sAnchorName, other.sAnchorName));
    }

    /**
     * Keep the entries in the same order as equals. Arrays.hashCode starts at 1 and multiplies the
     * running value by 31 before adding each entry.
     */
    @Override
    public int hashCode() {
        int[] iarr = {JceUtil.a(this.lUid),
                JceUtil.a(this.lRoomId),
                JceUtil.a(this.sNickName),
                JceUtil.a(this.sChannelName),
                JceUtil.a(this.sChannelIcon),
                JceUtil.a(this.iShareType),
                JceUtil.a(this.lComboNum),
                JceUtil.a(this.sComboId),
                JceUtil.a(this.sAnchorName)};
        return Arrays.hashCode(iarr);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is discarded and null is
     * returned, so a caller can receive null here.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Numeric fields are always passed. Their tag numbers must stay in step with readFrom, or a
     * parcel round trip puts values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        _os.a(this.lRoomId, 1);
        // A null string is skipped entirely, so its tag is absent from the output; tags 2, 3, 4, 7
        // and 8 follow this rule.
        if (null != sNickName) {
            _os.c(this.sNickName, 2);
        }
        if (null != sChannelName) {
            _os.c(this.sChannelName, 3);
        }
        if (null != sChannelIcon) {
            _os.c(this.sChannelIcon, 4);
        }
        _os.a(this.iShareType, 5);
        _os.a(this.lComboNum, 6);
        if (null != sComboId) {
            _os.c(this.sComboId, 7);
        }
        if (null != sAnchorName) {
            _os.c(this.sAnchorName, 8);
        }
    }

    /**
     * Numeric reads pass the field's current value along with the tag; on an instance from CREATOR
     * those values are the initializers, 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(lUid, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
        // String reads pass only the tag and false, and whatever comes back replaces the field,
        // null included.
        setSNickName(_is.a(2, false));
        setSChannelName(_is.a(3, false));
        setSChannelIcon(_is.a(4, false));
        setIShareType(_is.a(iShareType, 5, false));
        setLComboNum(_is.a(lComboNum, 6, false));
        setSComboId(_is.a(7, false));
        setSAnchorName(_is.a(8, false));
    }

    /**
     * Each field goes to a JceDisplayer built on the given builder and level, labelled with its
     * own name.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sNickName, "sNickName");
        _ds.a(sChannelName, "sChannelName");
        _ds.a(sChannelIcon, "sChannelIcon");
        _ds.a(iShareType, "iShareType");
        _ds.a(lComboNum, "lComboNum");
        _ds.a(sComboId, "sComboId");
        _ds.a(sAnchorName, "sAnchorName");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ShareRoomNotice";
    }

    public String className() {
        return "Nimo.ShareRoomNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored, so the parcel holds exactly one byte array: the tagged stream
     * produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ShareRoomNotice> CREATOR = new Parcelable.Creator<ShareRoomNotice>() {
        @Override
        public ShareRoomNotice createFromParcel(Parcel in) {
            // This reads back the single array written by writeToParcel. The stream is loaded
            // before the default instance is filled by readFrom.
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bs);
            ShareRoomNotice _result = new ShareRoomNotice();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ShareRoomNotice[] newArray(int size) {
            return new ShareRoomNotice[size];
        }
    };

}
