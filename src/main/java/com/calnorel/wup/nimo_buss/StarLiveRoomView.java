/*
 * A fourteen-field value object, nine strings and five numbers, whose writeTo and readFrom pass
 * the fields through a JceOutputStream and a JceInputStream, numbering them 0 to 13 in declaration
 * order. The Parcelable path wraps that pair, storing the writeTo output as a single byte array
 * and rebuilding the object through readFrom on a default instance. equals, hashCode and display
 * cover the same fourteen fields in the same order, so a new field has to be added to each of
 * them, to writeTo and readFrom, and to both constructors for them to stay consistent. The class
 * has no static fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StarLiveRoomView extends JceStruct implements Parcelable, Cloneable {
    public int id = 0;

    public String countryCode = "";

    public String countryName = "";

    public long anchorUdbid = 0L;

    public String backgroundImage = "";

    public String headImage = "";

    public String mediaContent = "";

    public String nickName = "";

    public String notPlayPic = "";

    public int notPlayStatus = 0;

    public int notPlayType = 0;

    public String notPlayVideo = "";

    public int status = 0;

    public String syncClient = "";

    /**
     * Each setter receives the field's own initializer, so a new instance holds zero for id,
     * anchorUdbid, notPlayStatus, notPlayType and status and an empty string for each of the nine
     * string fields.
     */
    public StarLiveRoomView() {
        setId(id);
        setCountryCode(countryCode);
        setCountryName(countryName);
        setAnchorUdbid(anchorUdbid);
        setBackgroundImage(backgroundImage);
        setHeadImage(headImage);
        setMediaContent(mediaContent);
        setNickName(nickName);
        setNotPlayPic(notPlayPic);
        setNotPlayStatus(notPlayStatus);
        setNotPlayType(notPlayType);
        setNotPlayVideo(notPlayVideo);
        setStatus(status);
        setSyncClient(syncClient);
    }

    /**
     * The parameters follow the field-number order 0 to 13 and are stored unchecked; a null string
     * passed here is later skipped by writeTo.
     */
    public StarLiveRoomView(int id, String countryCode, String countryName, long anchorUdbid, String backgroundImage, String headImage, String mediaContent, String nickName, String notPlayPic, int notPlayStatus, int notPlayType, String notPlayVideo, int status, String syncClient) {
        setId(id);
        setCountryCode(countryCode);
        setCountryName(countryName);
        setAnchorUdbid(anchorUdbid);
        setBackgroundImage(backgroundImage);
        setHeadImage(headImage);
        setMediaContent(mediaContent);
        setNickName(nickName);
        setNotPlayPic(notPlayPic);
        setNotPlayStatus(notPlayStatus);
        setNotPlayType(notPlayType);
        setNotPlayVideo(notPlayVideo);
        setStatus(status);
        setSyncClient(syncClient);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public long getAnchorUdbid() {
        return anchorUdbid;
    }

    public void setAnchorUdbid(long anchorUdbid) {
        this.anchorUdbid = anchorUdbid;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(String mediaContent) {
        this.mediaContent = mediaContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNotPlayPic() {
        return notPlayPic;
    }

    public void setNotPlayPic(String notPlayPic) {
        this.notPlayPic = notPlayPic;
    }

    public int getNotPlayStatus() {
        return notPlayStatus;
    }

    public void setNotPlayStatus(int notPlayStatus) {
        this.notPlayStatus = notPlayStatus;
    }

    public int getNotPlayType() {
        return notPlayType;
    }

    public void setNotPlayType(int notPlayType) {
        this.notPlayType = notPlayType;
    }

    public String getNotPlayVideo() {
        return notPlayVideo;
    }

    public void setNotPlayVideo(String notPlayVideo) {
        this.notPlayVideo = notPlayVideo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSyncClient() {
        return syncClient;
    }

    public void setSyncClient(String syncClient) {
        this.syncClient = syncClient;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass is never equal to this
        // class, even when all fourteen fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StarLiveRoomView other = (StarLiveRoomView) o;
        // All fourteen JceUtil.a calls must return true; the && chain stops at the first that does
        // not, in field-number order.
        return JceUtil.a(id, other.id) &&
            JceUtil.a(countryCode, other.countryCode) &&
            JceUtil.a(countryName, other.countryName) &&
            JceUtil.a(anchorUdbid, other.anchorUdbid) &&
            JceUtil.a(backgroundImage, other.backgroundImage) &&
            JceUtil.a(headImage, other.headImage) &&
            JceUtil.a(mediaContent, other.mediaContent) &&
            JceUtil.a(nickName, other.nickName) &&
            JceUtil.a(notPlayPic, other.notPlayPic) &&
            JceUtil.a(notPlayStatus, other.notPlayStatus) &&
            JceUtil.a(notPlayType, other.notPlayType) &&
            JceUtil.a(notPlayVideo, other.notPlayVideo) &&
            JceUtil.a(status, other.status) &&
            JceUtil.a(syncClient, other.syncClient);
    }

    @Override
    public int hashCode() {
        // All fourteen starting ones are overwritten below, so only the JceUtil.a results reach
        // Arrays.hashCode, and each slot index equals the field's number.
        final int[] array = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
        array[0] = JceUtil.a(id);
        array[1] = JceUtil.a(countryCode);
        array[2] = JceUtil.a(countryName);
        array[3] = JceUtil.a(anchorUdbid);
        array[4] = JceUtil.a(backgroundImage);
        array[5] = JceUtil.a(headImage);
        array[6] = JceUtil.a(mediaContent);
        array[7] = JceUtil.a(nickName);
        array[8] = JceUtil.a(notPlayPic);
        array[9] = JceUtil.a(notPlayStatus);
        array[10] = JceUtil.a(notPlayType);
        array[11] = JceUtil.a(notPlayVideo);
        array[12] = JceUtil.a(status);
        array[13] = JceUtil.a(syncClient);
        // Arrays.hashCode folds the slots as 31 * result + slot, so the hash depends on slot
        // order; for a two-slot array {1, 0} it gives (31 + 1) * 31 + 0 = 992.
        return Arrays.hashCode(array);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Callers get null instead of an exception here, so the result must be null-checked
            // before it is cast and used.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The five numeric fields are always passed, even when zero, while each of the nine
        // strings is passed only when non-null; a null nickName, for example, leaves number 7 out
        // of the output.
        out.a(id, 0);
        if (countryCode != null) {
            out.c(countryCode, 1);
        }
        if (countryName != null) {
            out.c(countryName, 2);
        }
        out.a(anchorUdbid, 3);
        if (backgroundImage != null) {
            out.c(backgroundImage, 4);
        }
        if (headImage != null) {
            out.c(headImage, 5);
        }
        if (mediaContent != null) {
            out.c(mediaContent, 6);
        }
        if (nickName != null) {
            out.c(nickName, 7);
        }
        if (notPlayPic != null) {
            out.c(notPlayPic, 8);
        }
        // notPlayStatus and notPlayType sit between two strings in the numbering, so inserting a
        // field here would shift numbers that readFrom expects at 9 and 10.
        out.a(notPlayStatus, 9);
        out.a(notPlayType, 10);
        if (notPlayVideo != null) {
            out.c(notPlayVideo, 11);
        }
        out.a(status, 12);
        if (syncClient != null) {
            out.c(syncClient, 13);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every number read here must match the one writeTo used for the same field; numeric reads
        // take the current field value as an extra argument, string reads do not.
        setId(in.a(id, 0, false));
        setCountryCode(in.a(1, false));
        setCountryName(in.a(2, false));
        setAnchorUdbid(in.a(anchorUdbid, 3, false));
        setBackgroundImage(in.a(4, false));
        setHeadImage(in.a(5, false));
        setMediaContent(in.a(6, false));
        setNickName(in.a(7, false));
        setNotPlayPic(in.a(8, false));
        setNotPlayStatus(in.a(notPlayStatus, 9, false));
        setNotPlayType(in.a(notPlayType, 10, false));
        setNotPlayVideo(in.a(11, false));
        setStatus(in.a(status, 12, false));
        setSyncClient(in.a(13, false));
    }

    @Override
    public void display(StringBuilder buff, int indent) {
        // Appends each value under its field name, in field-number order, through a JceDisplayer
        // bound to buff at the given indent.
        JceDisplayer display = new JceDisplayer(buff, indent);
        display.a(id, "id");
        display.a(countryCode, "countryCode");
        display.a(countryName, "countryName");
        display.a(anchorUdbid, "anchorUdbid");
        display.a(backgroundImage, "backgroundImage");
        display.a(headImage, "headImage");
        display.a(mediaContent, "mediaContent");
        display.a(nickName, "nickName");
        display.a(notPlayPic, "notPlayPic");
        display.a(notPlayStatus, "notPlayStatus");
        display.a(notPlayType, "notPlayType");
        display.a(notPlayVideo, "notPlayVideo");
        display.a(status, "status");
        display.a(syncClient, "syncClient");
    }

    public int describeContents() {
        // Returning 0 declares that the parcel carries no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the serialized bytes, and flags is not used.
        // readStarLiveRoomView reads the bytes back with createByteArray, so the write and read
        // calls must stay matched.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<StarLiveRoomView> CREATOR = new Parcelable.Creator() {
        @Override
        public StarLiveRoomView createFromParcel(Parcel parcel) {
            // Delegates to readStarLiveRoomView, which turns the single byte array written by
            // writeToParcel back into an object.
            return readStarLiveRoomView(parcel);
        }

        @Override
        public StarLiveRoomView[] newArray(int size) {
            return newStarLiveRoomViewArray(size);
        }

        public StarLiveRoomView readStarLiveRoomView(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            // A default instance is built first so readFrom starts from the initializer values.
            StarLiveRoomView stru = new StarLiveRoomView();
            stru.readFrom(jis);
            return stru;
        }

        public StarLiveRoomView[] newStarLiveRoomViewArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new StarLiveRoomView[size];
        }
    };

    public String className() {
        // Returns a dotted name that differs from the fullClassName string, so the two are not
        // interchangeable.
        return "NimoBuss.StarLiveRoomView";
    }

    public String fullClassName() {
        // A string literal, so renaming the class or package leaves it unchanged unless it is
        // edited by hand.
        return "com.calnorel.wup.nimo_buss.StarLiveRoomView";
    }
}
