/*
 * Holds two long values and an ArrayList of ShowMicBox, and converts them between the JCE stream
 * form and an Android Parcel. writeTo and readFrom handle the fields in the same order under
 * numbers 0 to 2. writeToParcel and CREATOR wrap them by carrying the encoded bytes as one byte
 * array. readFrom relies on a static list holding one empty ShowMicBox, which is built on the
 * first read and then shared by every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *
 * <p>ShowMicBox 列表变化</p>
 */

public class NoticeShowMicBoxChange extends JceStruct
        implements Parcelable, Cloneable {
    public long lRoomId;
    public long lUid;
    /**
     * May be null, in which case writeTo leaves out number 2. The list is stored and returned by
     * reference, so changes a caller makes to it are seen here.
     */
    public ArrayList<ShowMicBox> vShowMicBox;

    public NoticeShowMicBoxChange() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.vShowMicBox = null;
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setVShowMicBox(this.vShowMicBox);
    }

    /**
     * The list argument is kept as the same reference, not copied.
     */
    public NoticeShowMicBoxChange(long roomId, long uid, ArrayList<ShowMicBox> showMicBoxes) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.vShowMicBox = null;
        setLRoomId(roomId);
        setLUid(uid);
        setVShowMicBox(showMicBoxes);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public ArrayList<ShowMicBox> getVShowMicBox() {
        return this.vShowMicBox;
    }

    public void setVShowMicBox(ArrayList<ShowMicBox> showMicBoxes) {
        this.vShowMicBox = showMicBoxes;
    }

    /**
     * Equal only for exactly the same class with the two longs and the list all matching under
     * JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        NoticeShowMicBoxChange other = (NoticeShowMicBoxChange) obj;
        return (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lUid, other.lUid)) && (JceUtil.a(this.vShowMicBox, other.vShowMicBox));
    }

    /**
     * Hashes the same three fields that equals compares, one int each via JceUtil.a, combined by
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.vShowMicBox)});
    }

    /**
     * Any CloneNotSupportedException is swallowed and null is returned.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    /**
     * Writes numbers 0 and 1 always and number 2 only when the list is non-null; readFrom reads
     * them in the same order.
     */
    public void writeTo(JceOutputStream out) {
        out.a(this.lRoomId, 0);
        out.a(this.lUid, 1);
        if (this.vShowMicBox != null) {
            out.a(this.vShowMicBox, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        setLRoomId(in.a(this.lRoomId, 0, false));
        setLUid(in.a(this.lUid, 1, false));
        // The static list is built once with a single ShowMicBox in it, and that same list is
        // passed to in.a on each later call from any instance.
        if (cache_vShowMicBox == null) {
            cache_vShowMicBox = new ArrayList<>();
            ShowMicBox box = new ShowMicBox();
            cache_vShowMicBox.add(box);
        }
        // The cast to a raw ArrayList is unchecked, so the element type is not verified here.
        setVShowMicBox((ArrayList) in.a(cache_vShowMicBox, 2, false));
    }

    /**
     * Appends the two longs and the list, each under its own name, to sb through a JceDisplayer
     * made for the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.vShowMicBox, "vShowMicBox");
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as one byte array; flags is
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] bytes = out.b();
        dest.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.NoticeShowMicBoxChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeShowMicBoxChange";
    }

    static ArrayList<ShowMicBox> cache_vShowMicBox;
    /**
     * Android finds this public static field by the name CREATOR; it reads back the single byte
     * array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<NoticeShowMicBoxChange> CREATOR = new Parcelable.Creator() {
        // Builds a default instance with a null list and lets readFrom fill it from the bytes.
        public NoticeShowMicBoxChange decodeFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(bytes);
            NoticeShowMicBoxChange result = new NoticeShowMicBoxChange();
            result.readFrom(in);
            return result;
        }

        // The returned array holds only nulls.
        public NoticeShowMicBoxChange[] createArray(int size) {
            return new NoticeShowMicBoxChange[size];
        }

        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
}
