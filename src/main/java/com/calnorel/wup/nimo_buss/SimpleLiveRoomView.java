/*
 * A nine-field value object whose writeTo and readFrom pass the fields through a JceOutputStream
 * and a JceInputStream, numbering them 0 to 8 in declaration order. The Parcelable path wraps the
 * same pair: writeToParcel stores the writeTo output as one byte array, and CREATOR feeds that
 * array to readFrom on a fresh default instance. equals, hashCode and display visit the nine
 * fields in the same order. The class has no static fields, so readFrom depends on no shared
 * state.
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

public class SimpleLiveRoomView extends JceStruct implements Parcelable, Cloneable {
    public long id = 0L;
    public String roomTheme = "";
    public long roomType = 0L;
    public String roomTypeName = "";
    public int liveStreamStatus = 0;
    public long anchorId = 0L;
    public String anchorAvatarUrl = "";
    public int fansCount = 0;
    public int templateType = 0;

    /**
     * Each setter receives the field's own initializer, leaving zeros for the numbers and empty
     * strings for roomTheme, roomTypeName and anchorAvatarUrl.
     */
    public SimpleLiveRoomView() {
        setId(id);
        setRoomTheme(roomTheme);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setLiveStreamStatus(liveStreamStatus);
        setAnchorId(anchorId);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setFansCount(fansCount);
        setTemplateType(templateType);
    }

    /**
     * Arguments are stored unchecked; a null string passed here is skipped by writeTo, so its
     * number is absent from the serialized bytes.
     */
    public SimpleLiveRoomView(long id, String roomTheme, long roomType, String roomTypeName, int liveStreamStatus, long anchorId, String anchorAvatarUrl, int fansCount, int templateType) {
        setId(id);
        setRoomTheme(roomTheme);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setLiveStreamStatus(liveStreamStatus);
        setAnchorId(anchorId);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setFansCount(fansCount);
        setTemplateType(templateType);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass is never equal to this
        // class, even when all nine fields match.
        if(o == null || getClass() != o.getClass()) return false;
        SimpleLiveRoomView injson = (SimpleLiveRoomView)o;
        // All nine JceUtil.a calls must return true, and evaluation stops at the first that does
        // not, in field-number order.
        return (JceUtil.a(id, injson.id))
                && (JceUtil.a(roomTheme, injson.roomTheme))
                && (JceUtil.a(roomType, injson.roomType))
                && (JceUtil.a(roomTypeName, injson.roomTypeName))
                && (JceUtil.a(liveStreamStatus, injson.liveStreamStatus))
                && (JceUtil.a(anchorId, injson.anchorId))
                && (JceUtil.a(anchorAvatarUrl, injson.anchorAvatarUrl))
                && (JceUtil.a(fansCount, injson.fansCount))
                && (JceUtil.a(templateType, injson.templateType));
    }
    @Override
    public int hashCode() {
        // A new int array starts with zero in every slot, but all nine slots are overwritten
        // below, so the starting values never affect the hash.
        final int array[] = new int[9];
        array[0] = JceUtil.a(id);
        array[1] = JceUtil.a(roomTheme);
        array[2] = JceUtil.a(roomType);
        array[3] = JceUtil.a(roomTypeName);
        array[4] = JceUtil.a(liveStreamStatus);
        array[5] = JceUtil.a(anchorId);
        array[6] = JceUtil.a(anchorAvatarUrl);
        array[7] = JceUtil.a(fansCount);
        array[8] = JceUtil.a(templateType);
        // Arrays.hashCode folds the slots as 31 * result + slot, so it depends on slot order; for
        // a two-slot array {2, 3} it gives (31 + 2) * 31 + 3 = 1026.
        return Arrays.hashCode(array);
     }
    @Override
    public Object clone() {
        // o stays null when super.clone throws CloneNotSupportedException, and the exception is
        // swallowed, so callers can receive null and must check for it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        // The six numeric fields are always passed, even when zero; the three strings are passed
        // only when non-null.
        os.a(id, 0);
        if(null != roomTheme) {
            os.c(roomTheme,1);
        }
        os.a(roomType, 2);
        if(null != roomTypeName) {
            os.c(roomTypeName, 3);
        }
        os.a(liveStreamStatus, 4);
        os.a(anchorId, 5);
        if(null != anchorAvatarUrl) {
            os.c(anchorAvatarUrl, 6);
        }
        os.a(fansCount, 7);
        os.a(templateType, 8);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // Numbers must match writeTo one to one; numeric reads take the current field value as an
        // extra argument, while the string reads at 1, 3 and 6 do not.
        setId(is.a(id,0,false));
        setRoomTheme(is.a(1,false));
        setRoomType(is.a(roomType,2,false));
        setRoomTypeName(is.a(3,false));
        setLiveStreamStatus(is.a(liveStreamStatus,4,false));
        setAnchorId(is.a(anchorId,5,false));
        setAnchorAvatarUrl(is.a(6,false));
        setFansCount(is.a(fansCount,7,false));
        setTemplateType(is.a(templateType,8,false));
    }
    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each value under its field name, in field-number order, through a JceDisplayer
        // bound to sb at the given level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(id, "id");
        jd.a(roomTheme, "roomTheme");
        jd.a(roomType, "roomType");
        jd.a(roomTypeName, "roomTypeName");
        jd.a(liveStreamStatus, "liveStreamStatus");
        jd.a(anchorId, "anchorId");
        jd.a(anchorAvatarUrl, "anchorAvatarUrl");
        jd.a(fansCount, "fansCount");
        jd.a(templateType, "templateType");
     }
    /**
     * Returning 0 declares that the parcel carries no special contents such as file descriptors.
     */
    public int describeContents() { return 0; }

    /**
     * flag is ignored; the parcel holds only the writeTo bytes, which readSimpleLiveRoomView reads
     * back with createByteArray, so the two calls must stay matched.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }

    public static final Parcelable.Creator<SimpleLiveRoomView> CREATOR = new Parcelable.Creator<SimpleLiveRoomView>() {
        public SimpleLiveRoomView createFromParcel(Parcel parcel) {
            return readSimpleLiveRoomView(parcel);
        }

        public SimpleLiveRoomView readSimpleLiveRoomView(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            // A default instance is built first so readFrom starts from the initializer values.
            SimpleLiveRoomView stru = new SimpleLiveRoomView();
            stru.readFrom(jis);
            return stru;
        }

        public SimpleLiveRoomView[] newArray(int i) {
            return newSimpleLiveRoomViewArray(i);
        }

        public SimpleLiveRoomView[] newSimpleLiveRoomViewArray(int i) {
            // Returns an array of the requested size whose slots are all null.
            return new SimpleLiveRoomView[i];
        }

    };
    /**
     * Returns a dotted name that differs from the fullClassName string, so the two are not
     * interchangeable.
     */
    public String className() { return "NimoBuss.SimpleLiveRoomView"; }

    /**
     * A string literal, so renaming the class or package leaves it unchanged unless it is edited
     * by hand.
     */
    public String fullClassName() { return "com.calnorel.wup.nimo_buss.SimpleLiveRoomView"; }
}
