/*
 * Holds one gift-effect record as sixteen public fields and moves it between three forms: a Jce
 * tagged stream, an Android Parcel and a text dump. writeTo and readFrom use the same tags, 0 to
 * 15 in field order, and writeToParcel and CREATOR wrap that same stream as one byte array, so a
 * field that is added or moved must change both sides together. equals and hashCode both walk all
 * sixteen fields in the same order. Instances are mutable and use no locking.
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
 * Implements Cloneable so that the super.clone call in clone can copy an instance.
 */
public class GiftEffectInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter only stores the default back. A new
     * object has iPropsCount 1, the three strings empty and every other number zero.
     * readFromParcel starts from this constructor before calling readFrom.
     */
    public GiftEffectInfo() {
        setIEffectType(this.iEffectType);
        setIPropsCount(this.iPropsCount);
        setSResource(this.sResource);
        setIConfigType(this.iConfigType);
        setDDisplayDuration(this.dDisplayDuration);
        setLTriggerCondition(this.lTriggerCondition);
        setIEdition(this.iEdition);
        setIChannel(this.iChannel);
        setIPosition(this.iPosition);
        setIRoomStatus(this.iRoomStatus);
        setIStreamerLevel(this.iStreamerLevel);
        setIMP4Width(this.iMP4Width);
        setIMP4Height(this.iMP4Height);
        setSMP4Resource(this.sMP4Resource);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
    }

    /**
     * Stores each argument through its setter with no range or null checks. A null string stays
     * null, and writeTo then leaves that string's tag out of the stream.
     */
    public GiftEffectInfo(int iEffectType, int iPropsCount, String sResource, int iConfigType, double dDisplayDuration, long lTriggerCondition, int iEdition, int iChannel, int iPosition, int iRoomStatus, int iStreamerLevel, int iMP4Width, int iMP4Height, String sMP4Resource, int iJumpType, String sJumpUrl) {
        setIEffectType(iEffectType);
        setIPropsCount(iPropsCount);
        setSResource(sResource);
        setIConfigType(iConfigType);
        setDDisplayDuration(dDisplayDuration);
        setLTriggerCondition(lTriggerCondition);
        setIEdition(iEdition);
        setIChannel(iChannel);
        setIPosition(iPosition);
        setIRoomStatus(iRoomStatus);
        setIStreamerLevel(iStreamerLevel);
        setIMP4Width(iMP4Width);
        setIMP4Height(iMP4Height);
        setSMP4Resource(sMP4Resource);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
    }

    public int getIEffectType() {
        return this.iEffectType;
    }

    public void setIEffectType(int iEffectType) {
        this.iEffectType = iEffectType;
    }

    public int getIPropsCount() {
        return this.iPropsCount;
    }

    public void setIPropsCount(int iPropsCount) {
        this.iPropsCount = iPropsCount;
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public int getIConfigType() {
        return this.iConfigType;
    }

    public void setIConfigType(int iConfigType) {
        this.iConfigType = iConfigType;
    }

    public double getDDisplayDuration() {
        return this.dDisplayDuration;
    }

    public void setDDisplayDuration(double dDisplayDuration) {
        this.dDisplayDuration = dDisplayDuration;
    }

    public long getLTriggerCondition() {
        return this.lTriggerCondition;
    }

    public void setLTriggerCondition(long lTriggerCondition) {
        this.lTriggerCondition = lTriggerCondition;
    }

    public int getIEdition() {
        return this.iEdition;
    }

    public void setIEdition(int iEdition) {
        this.iEdition = iEdition;
    }

    public int getIChannel() {
        return this.iChannel;
    }

    public void setIChannel(int iChannel) {
        this.iChannel = iChannel;
    }

    public int getIPosition() {
        return this.iPosition;
    }

    public void setIPosition(int iPosition) {
        this.iPosition = iPosition;
    }

    public int getIRoomStatus() {
        return this.iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public int getIStreamerLevel() {
        return this.iStreamerLevel;
    }

    public void setIStreamerLevel(int iStreamerLevel) {
        this.iStreamerLevel = iStreamerLevel;
    }

    public int getIMP4Width() {
        return this.iMP4Width;
    }

    public void setIMP4Width(int iMP4Width) {
        this.iMP4Width = iMP4Width;
    }

    public int getIMP4Height() {
        return this.iMP4Height;
    }

    public void setIMP4Height(int iMP4Height) {
        this.iMP4Height = iMP4Height;
    }

    public String getSMP4Resource() {
        return this.sMP4Resource;
    }

    public void setSMP4Resource(String sMP4Resource) {
        this.sMP4Resource = sMP4Resource;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a
        // GiftEffectInfo, and equals stays symmetric across the hierarchy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftEffectInfo giftEffectInfo = (GiftEffectInfo) o;
        // Joins the sixteen per-field checks with && in declaration order, so the first field that
        // fails stops the rest. hashCode uses this same field list, and the two must change
        // together.
        return JceUtil.a(this.iEffectType, giftEffectInfo.iEffectType) && JceUtil.a(this.iPropsCount, giftEffectInfo.iPropsCount) && JceUtil.a(this.sResource, giftEffectInfo.sResource) && JceUtil.a(this.iConfigType, giftEffectInfo.iConfigType) && JceUtil.a(this.dDisplayDuration, giftEffectInfo.dDisplayDuration) && JceUtil.a(this.lTriggerCondition, giftEffectInfo.lTriggerCondition) && JceUtil.a(this.iEdition, giftEffectInfo.iEdition) && JceUtil.a(this.iChannel, giftEffectInfo.iChannel) && JceUtil.a(this.iPosition, giftEffectInfo.iPosition) && JceUtil.a(this.iRoomStatus, giftEffectInfo.iRoomStatus) && JceUtil.a(this.iStreamerLevel, giftEffectInfo.iStreamerLevel) && JceUtil.a(this.iMP4Width, giftEffectInfo.iMP4Width) && JceUtil.a(this.iMP4Height, giftEffectInfo.iMP4Height) && JceUtil.a(this.sMP4Resource, giftEffectInfo.sMP4Resource) && JceUtil.a(this.iJumpType, giftEffectInfo.iJumpType) && JceUtil.a(this.sJumpUrl, giftEffectInfo.sJumpUrl);
    }

    public int hashCode() {
        // Packs one int per field into an array, in the same order as equals, and hashes it with
        // Arrays.hashCode. Reordering the entries changes every hash value even though equality
        // stays the same.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iEffectType), JceUtil.a(this.iPropsCount), JceUtil.a(this.sResource), JceUtil.a(this.iConfigType), JceUtil.a(this.dDisplayDuration), JceUtil.a(this.lTriggerCondition), JceUtil.a(this.iEdition), JceUtil.a(this.iChannel), JceUtil.a(this.iPosition), JceUtil.a(this.iRoomStatus), JceUtil.a(this.iStreamerLevel), JceUtil.a(this.iMP4Width), JceUtil.a(this.iMP4Height), JceUtil.a(this.sMP4Resource), JceUtil.a(this.iJumpType), JceUtil.a(this.sJumpUrl)});
    }

    /**
     * Returns the result of super.clone typed as Object, so callers must cast it. If the exception
     * is thrown, the caller gets null instead of a copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags run from 0 to 15 in field order and must match readFrom exactly. A reused or
        // renumbered tag would put a value into the wrong field on the reading side.
        jceOutputStream.a(this.iEffectType, 0);
        jceOutputStream.a(this.iPropsCount, 1);
        String resource = this.sResource;
        // A null string is skipped rather than passed on, so its tag 2 is simply absent from the
        // output. The numeric fields are handed to the stream every time.
        if (resource != null) {
            jceOutputStream.c(resource, 2);
        }
        jceOutputStream.a(this.iConfigType, 3);
        jceOutputStream.a(this.dDisplayDuration, 4);
        jceOutputStream.a(this.lTriggerCondition, 5);
        jceOutputStream.a(this.iEdition, 6);
        jceOutputStream.a(this.iChannel, 7);
        jceOutputStream.a(this.iPosition, 8);
        jceOutputStream.a(this.iRoomStatus, 9);
        jceOutputStream.a(this.iStreamerLevel, 10);
        jceOutputStream.a(this.iMP4Width, 11);
        jceOutputStream.a(this.iMP4Height, 12);
        String mp4Resource = this.sMP4Resource;
        // Same null rule as sResource: a null sMP4Resource leaves tag 13 out.
        if (mp4Resource != null) {
            jceOutputStream.c(mp4Resource, 13);
        }
        jceOutputStream.a(this.iJumpType, 14);
        String jumpUrl = this.sJumpUrl;
        // Same null rule again for tag 15, the last tag written.
        if (jumpUrl != null) {
            jceOutputStream.c(jumpUrl, 15);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read names the same tag that writeTo used and passes the field's current value with
        // it, so on a fresh object the constructor defaults go in. The three string reads pass
        // only the tag.
        setIEffectType(jceInputStream.a(this.iEffectType, 0, false));
        setIPropsCount(jceInputStream.a(this.iPropsCount, 1, false));
        setSResource(jceInputStream.a(2, false));
        setIConfigType(jceInputStream.a(this.iConfigType, 3, false));
        setDDisplayDuration(jceInputStream.a(this.dDisplayDuration, 4, false));
        setLTriggerCondition(jceInputStream.a(this.lTriggerCondition, 5, false));
        setIEdition(jceInputStream.a(this.iEdition, 6, false));
        setIChannel(jceInputStream.a(this.iChannel, 7, false));
        setIPosition(jceInputStream.a(this.iPosition, 8, false));
        setIRoomStatus(jceInputStream.a(this.iRoomStatus, 9, false));
        setIStreamerLevel(jceInputStream.a(this.iStreamerLevel, 10, false));
        setIMP4Width(jceInputStream.a(this.iMP4Width, 11, false));
        setIMP4Height(jceInputStream.a(this.iMP4Height, 12, false));
        setSMP4Resource(jceInputStream.a(13, false));
        setIJumpType(jceInputStream.a(this.iJumpType, 14, false));
        setSJumpUrl(jceInputStream.a(15, false));
    }

    /**
     * Hands every field to a JceDisplayer built on sb and i, labelled with its own field name, in
     * the same order as the wire tags.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iEffectType, "iEffectType");
        jceDisplayer.a(this.iPropsCount, "iPropsCount");
        jceDisplayer.a(this.sResource, "sResource");
        jceDisplayer.a(this.iConfigType, "iConfigType");
        jceDisplayer.a(this.dDisplayDuration, "dDisplayDuration");
        jceDisplayer.a(this.lTriggerCondition, "lTriggerCondition");
        jceDisplayer.a(this.iEdition, "iEdition");
        jceDisplayer.a(this.iChannel, "iChannel");
        jceDisplayer.a(this.iPosition, "iPosition");
        jceDisplayer.a(this.iRoomStatus, "iRoomStatus");
        jceDisplayer.a(this.iStreamerLevel, "iStreamerLevel");
        jceDisplayer.a(this.iMP4Width, "iMP4Width");
        jceDisplayer.a(this.iMP4Height, "iMP4Height");
        jceDisplayer.a(this.sMP4Resource, "sMP4Resource");
        jceDisplayer.a(this.iJumpType, "iJumpType");
        jceDisplayer.a(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * Zero, as the parcel holds only a plain byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo into a fresh stream and stores the result as a single byte
        // array, so the flags argument i is not used. readFromParcel must read exactly one byte
        // array back, in the same position.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Raw Creator whose two interface methods forward to the typed helpers below.
     */
    public static final Parcelable.Creator<GiftEffectInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GiftEffectInfo readFromParcel(Parcel parcel) {
            // Takes the one byte array that writeToParcel stored, then fills a default-constructed
            // object through readFrom. Any field whose tag is missing from the bytes goes through
            // readFrom starting from the constructor default.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GiftEffectInfo giftEffectInfo = new GiftEffectInfo();
            giftEffectInfo.readFrom(jceInputStream);
            return giftEffectInfo;
        }

        // Returns an array of i slots, each of them null.
        public GiftEffectInfo[] createArray(int i) {
            return new GiftEffectInfo[i];
        }
    };
    /**
     * Name reported for the struct, separate from the Java class name that fullClassName returns.
     */
    public String className() {
        return "Nimo.GiftEffectInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftEffectInfo";
    }

    /**
     * Declared defaults: iPropsCount starts at 1 and the strings start empty rather than null, so
     * writeTo passes on tags 2, 13 and 15 unless a setter has stored null.
     */
    public int iEffectType = 0;
    public int iPropsCount = 1;
    public String sResource = "";
    public int iConfigType = 0;
    public double dDisplayDuration = 0.0d;
    public long lTriggerCondition = 0;
    public int iEdition = 0;
    public int iChannel = 0;
    public int iPosition = 0;
    public int iRoomStatus = 0;
    public int iStreamerLevel = 0;
    public int iMP4Width = 0;
    public int iMP4Height = 0;
    public String sMP4Resource = "";
    public int iJumpType = 0;
    public String sJumpUrl = "";
}
