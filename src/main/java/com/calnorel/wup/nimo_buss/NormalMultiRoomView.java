/*
 * Describes a room with seven fields (roomId, title, alise, liveStreamStatus, appImg, webImg,
 * anchorId) and converts it to and from the Jce stream format with tags 0 to 6 in that order.
 * writeTo and readFrom must keep the same field-to-tag mapping. The Parcelable path depends on
 * both: writeToParcel stores the writeTo output as a byte array, and CREATOR rebuilds an instance
 * by running readFrom over it. equals, hashCode and display cover the same seven fields in the
 * same order. No static read templates are kept, because every field is a string or a primitive.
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

public class NormalMultiRoomView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from the single byte array written by writeToParcel, decoding it through
     * readFrom on a fresh instance.
     */
    public static final Creator<NormalMultiRoomView> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public NormalMultiRoomView parseFromParcel(Parcel parcel) {
            // createByteArray must stay paired with the writeByteArray call in writeToParcel.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            NormalMultiRoomView normalMultiRoomView = new NormalMultiRoomView();
            normalMultiRoomView.readFrom(jceInputStream);
            return normalMultiRoomView;
        }

        public NormalMultiRoomView[] createArray(int i) {
            return new NormalMultiRoomView[i];
        }
    };
    public String alise;
    public String appImg;
    public long anchorId;
    public int liveStreamStatus;
    public long roomId;
    public String title;
    public String webImg;

    /**
     * Strings start empty rather than null, while roomId, liveStreamStatus and anchorId keep
     * Java's default 0; the setter calls only store these values again.
     */
    public NormalMultiRoomView() {
        this.title = "";
        this.alise = "";
        this.appImg = "";
        this.webImg = "";
        setRoomId(this.roomId);
        setTitle(this.title);
        setAlise(this.alise);
        setLiveStreamStatus(this.liveStreamStatus);
        setAppImg(this.appImg);
        setWebImg(this.webImg);
        setAnchorId(this.anchorId);
    }

    /**
     * iLiveStreamStatus fills liveStreamStatus. Arguments are stored as given, so a null string
     * argument replaces the empty default and writeTo then skips that field.
     */
    public NormalMultiRoomView(long roomId,String title,String alise,int iLiveStreamStatus,String appImg,String webImg,long anchorId){
        this.title = "";
        this.alise = "";
        this.appImg = "";
        this.webImg = "";
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(iLiveStreamStatus);
        setAppImg(appImg);
        setWebImg(webImg);
        setAnchorId(anchorId);
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int iLiveStreamStatus) {
        this.liveStreamStatus = iLiveStreamStatus;
    }

    public String getAppImg() {
        return this.appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getWebImg() {
        return this.webImg;
    }

    public void setWebImg(String webImg) {
        this.webImg = webImg;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals this class, even with matching
        // fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NormalMultiRoomView normalMultiRoomView = (NormalMultiRoomView) obj;
        // Equality needs all seven fields to match through JceUtil, the same field set that
        // hashCode uses.
        return JceUtil.a(this.roomId, normalMultiRoomView.roomId) && JceUtil.a(this.title, normalMultiRoomView.title) && JceUtil.a(this.alise, normalMultiRoomView.alise) && JceUtil.a(this.liveStreamStatus, normalMultiRoomView.liveStreamStatus) && JceUtil.a(this.appImg, normalMultiRoomView.appImg) && JceUtil.a(this.webImg, normalMultiRoomView.webImg) && JceUtil.a(this.anchorId, normalMultiRoomView.anchorId);
    }

    @Override
    public int hashCode() {
        // Slots follow tag order 0 to 6. Arrays.hashCode computes 31*result + slot from a start of
        // 1, so swapping two slots changes the hash even for identical field values.
        int[] hashes = new int[7];
        hashes[0] = JceUtil.a(this.roomId);
        hashes[1] = JceUtil.a(this.title);
        hashes[2] = JceUtil.a(this.alise);
        hashes[3] = JceUtil.a(this.liveStreamStatus);
        hashes[4] = JceUtil.a(this.appImg);
        hashes[5] = JceUtil.a(this.webImg);
        hashes[6] = JceUtil.a(this.anchorId);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone(){
        try {
            // Returns whatever super.clone gives, or null if CloneNotSupportedException is thrown.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // roomId, liveStreamStatus and anchorId are passed on every call. Each string is passed
        // only when non-null, so a null string leaves its tag (1, 2, 4 or 5) out of the output.
        jceOutputStream.a(this.roomId, 0);
        if(null != this.title){
            jceOutputStream.c(this.title,1);
        }
        if(null != this.alise){
            jceOutputStream.c(this.alise,2);
        }
        jceOutputStream.a(this.liveStreamStatus, 3);
        if(null != this.appImg){
            jceOutputStream.c(this.appImg,4);
        }
        if(null != this.webImg){
            jceOutputStream.c(this.webImg,5);
        }
        jceOutputStream.a(this.anchorId, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads follow tags 0 to 6 as writeTo does. The primitive reads receive the current field
        // value with the tag, while the string reads receive only the tag and the flag.
        setRoomId(jceInputStream.a(this.roomId, 0, false));
        setTitle(jceInputStream.a(1, false));
        setAlise(jceInputStream.a(2, false));
        setLiveStreamStatus(jceInputStream.a(this.liveStreamStatus, 3, false));
        setAppImg(jceInputStream.a(4, false));
        setWebImg(jceInputStream.a(5, false));
        setAnchorId(jceInputStream.a(this.anchorId, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Fields go to a JceDisplayer over sb in tag order, each labelled by its name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.title, "title");
        jceDisplayer.a(this.alise, "alise");
        jceDisplayer.a(this.liveStreamStatus, "liveStreamStatus");
        jceDisplayer.a(this.appImg, "appImg");
        jceDisplayer.a(this.webImg, "webImg");
        jceDisplayer.a(this.anchorId, "anchorId");
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors or other special objects are in the Parcel.
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; the flags argument i is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Dotted struct name, kept separate from the Java name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.NormalMultiRoomView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NormalMultiRoomView";
    }
}
