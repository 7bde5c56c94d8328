/*
 * Carries a recommended anchor's room data, fourteen instance fields including a list of
 * RoomScreenshotsView, and moves it through Jce streams and Android parcels. writeTo emits the
 * fields with numbers 0 to 13, and readFrom requests the same numbers in the same order, so a
 * field added or renumbered in one must match in the other. Null strings and a null screenshot
 * list are left out of writeTo's output. A static list shared by all instances is built on the
 * first readFrom and reused by every later read. Parcels carry the bytes writeTo produces, read
 * back by the CREATOR into a fresh instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorRecommendItem
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared by every instance and set only inside readFrom, where it is created once holding one
     * default RoomScreenshotsView and then passed to each read of number 13.
     */
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    public long uid = 0L;

    public String desc = "";

    public long roomId = 0L;

    public String anchorName = "";

    public String anchorAvatarUrl = "";

    public int lcid = 0;

    public String lcidText = "";

    public String alise = "";

    public long viewerNum = 0L;

    public long roomType = 0L;

    public String mStreamPkg = "";

    public int businessType = 0;

    public int templateType = 0;

    /**
     * Starts as null, unlike the string fields, so a default instance writes nothing for number
     * 13.
     */
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;

    /**
     * Re-applies each initializer value through its setter, leaving 0 for numbers, "" for strings
     * and null for roomScreenshots.
     */
    public AnchorRecommendItem() {
        setUid(uid);
        setDesc(desc);
        setRoomId(roomId);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setLcid(lcid);
        setLcidText(lcidText);
        setAlise(alise);
        setViewerNum(viewerNum);
        setRoomType(roomType);
        setMStreamPkg(mStreamPkg);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setRoomScreenshots(roomScreenshots);
    }

    /**
     * Stores every argument as given, nulls included; the list is kept by reference, so later
     * changes to it show in this item.
     */
    public AnchorRecommendItem(long uid, String desc, long roomId, String anchorName, String anchorAvatarUrl, int lcid, String lcidText, String alise, long viewerNum, long roomType, String mStreamPkg, int businessType, int templateType, ArrayList<RoomScreenshotsView> roomScreenshots) {
        setUid(uid);
        setDesc(desc);
        setRoomId(roomId);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setLcid(lcid);
        setLcidText(lcidText);
        setAlise(alise);
        setViewerNum(viewerNum);
        setRoomType(roomType);
        setMStreamPkg(mStreamPkg);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setRoomScreenshots(roomScreenshots);
    }


    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return this.lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    /**
     * Assigns the reference directly, and the getter returns that same list, so callers and this
     * item share one list.
     */
    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    /**
     * True only for an object of exactly this class whose fourteen fields all pass their JceUtil
     * check, roomScreenshots included.
     */
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }
        AnchorRecommendItem other = (AnchorRecommendItem) object;
        if (!(JceUtil.a(this.uid, other.uid)) || (!JceUtil.a(this.desc, other.desc)) || (!JceUtil.a(this.roomId, other.roomId)) || (!JceUtil.a(this.anchorName, other.anchorName)) || (!JceUtil.a(this.anchorAvatarUrl, other.anchorAvatarUrl)) || (!JceUtil.a(this.lcid, other.lcid)) || (!JceUtil.a(this.lcidText, other.lcidText)) || (!JceUtil.a(this.alise, other.alise)) || (!JceUtil.a(this.viewerNum, other.viewerNum)) || (!JceUtil.a(this.roomType, other.roomType)) || (!JceUtil.a(this.mStreamPkg, other.mStreamPkg)) || (!JceUtil.a(this.businessType, other.businessType)) ||
                (!JceUtil.a(this.templateType, other.templateType)) || (!JceUtil.a(this.roomScreenshots, other.roomScreenshots))) {
            result = false;
        }
        return result;
    }

    /**
     * Covers the same fourteen fields as equals, in declaration order; Arrays.hashCode starts at 1
     * and, for each value, multiplies by 31 and adds it.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.uid), JceUtil.a(this.desc), JceUtil.a(this.roomId), JceUtil.a(this.anchorName), JceUtil.a(this.anchorAvatarUrl), JceUtil.a(this.lcid), JceUtil.a(this.lcidText), JceUtil.a(this.alise), JceUtil.a(this.viewerNum), JceUtil.a(this.roomType), JceUtil.a(this.mStreamPkg), JceUtil.a(this.businessType), JceUtil.a(this.templateType), JceUtil.a(this.roomScreenshots)});
    }


    /**
     * On CloneNotSupportedException the result stays null and is returned.
     */
    public Object clone() {
        Object cloned = null;
        try {
            Object copy = super.clone();
            cloned = copy;
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    /**
     * Numbers follow declaration order from 0 for uid to 13 for roomScreenshots, and each must
     * equal the number readFrom uses for the same field.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.uid, 0);
        // Each null string is skipped rather than written; with desc and alise null and a list
        // present, the output carries numbers 0, 2 to 6 and 8 to 13.
        if (this.desc != null) {
            outputStream.c(this.desc, 1);
        }
        outputStream.a(this.roomId, 2);
        if (this.anchorName != null) {
            outputStream.c(this.anchorName, 3);
        }
        if (this.anchorAvatarUrl != null) {
            outputStream.c(this.anchorAvatarUrl, 4);
        }
        outputStream.a(this.lcid, 5);
        if (this.lcidText != null) {
            outputStream.c(this.lcidText, 6);
        }
        if (this.alise != null) {
            outputStream.c(this.alise, 7);
        }
        outputStream.a(this.viewerNum, 8);
        outputStream.a(this.roomType, 9);
        if (this.mStreamPkg != null) {
            outputStream.c(this.mStreamPkg, 10);
        }
        outputStream.a(this.businessType, 11);
        outputStream.a(this.templateType, 12);
        // Left out only when null, the same way as the strings; an empty list is still written.
        if (this.roomScreenshots != null) {
            outputStream.a(this.roomScreenshots, 13);
        }
    }

    /**
     * Reads in writeTo's order, one setter per field, so every field of this instance is replaced.
     */
    public void readFrom(JceInputStream inputStream) {
        setUid(inputStream.a(this.uid, 0, false));
        setDesc(inputStream.a(1, false));
        setRoomId(inputStream.a(this.roomId, 2, false));
        setAnchorName(inputStream.a(3, false));
        setAnchorAvatarUrl(inputStream.a(4, false));
        setLcid(inputStream.a(this.lcid, 5, false));
        setLcidText(inputStream.a(6, false));
        setAlise(inputStream.a(7, false));
        setViewerNum(inputStream.a(this.viewerNum, 8, false));
        setRoomType(inputStream.a(this.roomType, 9, false));
        setMStreamPkg(inputStream.a(10, false));
        setBusinessType(inputStream.a(this.businessType, 11, false));
        setTemplateType(inputStream.a(this.templateType, 12, false));
        // Built lazily and never reset, so the first readFrom in any instance creates the list and
        // all later calls reuse it.
        if (cache_roomScreenshots == null) {
            cache_roomScreenshots = new ArrayList();
            RoomScreenshotsView screenshot = new RoomScreenshotsView();
            cache_roomScreenshots.add(screenshot);
        }
        // The read's result is cast to a raw ArrayList before it is stored, so its element type is
        // not checked here.
        setRoomScreenshots((ArrayList) inputStream.a(cache_roomScreenshots, 13, false));
    }

    /**
     * Names each field in the same order writeTo sends them, with roomScreenshots last.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.uid, "uid");
        displayer.a(this.desc, "desc");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.anchorName, "anchorName");
        displayer.a(this.anchorAvatarUrl, "anchorAvatarUrl");
        displayer.a(this.lcid, "lcid");
        displayer.a(this.lcidText, "lcidText");
        displayer.a(this.alise, "alise");
        displayer.a(this.viewerNum, "viewerNum");
        displayer.a(this.roomType, "roomType");
        displayer.a(this.mStreamPkg, "mStreamPkg");
        displayer.a(this.businessType, "businessType");
        displayer.a(this.templateType, "templateType");
        displayer.a(this.roomScreenshots, "roomScreenshots");
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorRecommendItem";
    }

    public String className() {
        return "NimoBuss.AnchorRecommendItem";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel gets one byte array, produced after writeTo has run; flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<AnchorRecommendItem> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: reads back the one byte array, gives it to a new JceInputStream
        // and has readFrom fill a default item.
        public AnchorRecommendItem parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            AnchorRecommendItem item = new AnchorRecommendItem();
            item.readFrom(inputStream);
            return item;
        }

        public AnchorRecommendItem[] createArray(int size) {
            return new AnchorRecommendItem[size];
        }
    };
}
