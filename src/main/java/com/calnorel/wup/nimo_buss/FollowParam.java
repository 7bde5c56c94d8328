/*
 * Holds the data for a follow action: a nested BaseParam, the longs anchorId and roomId, and the
 * string followSource, numbered 0 to 3 in writeTo and readFrom. Those numbers must match between
 * the two methods. The object crosses Android Parcels as a single byte array: writeToParcel stores
 * the bytes from writeTo, and CREATOR feeds them back through readFrom on a new instance. A static
 * BaseParam cache is created on the first readFrom call.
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

public class FollowParam extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<FollowParam> CREATOR = new Creator<FollowParam>() {
        @Override
        public FollowParam createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        @Override
        public FollowParam[] newArray(int size) {
            // The returned array holds only nulls of the requested length.
            return allocateArray(size);
        }

        public FollowParam unmarshal(Parcel parcel) {
            // Reads the one byte array that writeToParcel wrote, so reads and writes must stay
            // paired one-to-one.
            byte[] toByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(toByteArray);
            FollowParam followParam = new FollowParam();
            followParam.readFrom(jceInputStream);
            return followParam;
        }

        public FollowParam[] allocateArray(int size) {
            return new FollowParam[size];
        }
    };
    /**
     * Static and shared by every instance. It is created once, then passed to the stream when
     * field 0 is read, and the returned value becomes baseParam.
     */
    static BaseParam cache_baseParam;
    public long anchorId;
    public BaseParam baseParam = null;
    /**
     * Starts empty. Setting it to null makes writeTo omit field 3.
     */
    public String followSource;
    public long roomId;

    /**
     * Yields a null baseParam, zero ids and an empty followSource. writeTo on this instance
     * therefore writes fields 1 to 3 but skips 0.
     */
    public FollowParam() {
        this.baseParam = null;
        this.anchorId = 0;
        this.roomId = 0;
        this.followSource = "";
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setRoomId(this.roomId);
        setFollowSource(this.followSource);
    }

    /**
     * Values are stored as given with no validation, so a null baseParam or followSource here
     * means that field is left out when written.
     */
    public FollowParam(BaseParam baseParam, long anchorId, long roomId, String followSource) {
        this.baseParam = null;
        this.anchorId = 0;
        this.roomId = 0;
        this.followSource = "";
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setFollowSource(followSource);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getFollowSource() {
        return this.followSource;
    }

    public void setFollowSource(String followSource) {
        this.followSource = followSource;
    }

    /**
     * The dotted name differs from the Java package that fullClassName returns, and both literals
     * must be kept in step with the class by hand.
     */
    public String className() {
        return "NimoBuss.FollowParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowParam";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Because getClass must match exactly, a subclass instance is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FollowParam followParam = (FollowParam) obj;
        // All four fields must match pairwise, and the first mismatch short-circuits the chain.
        if (!JceUtil.a(this.baseParam, followParam.baseParam) || !JceUtil.a(this.anchorId, followParam.anchorId) || !JceUtil.a(this.roomId, followParam.roomId) || !JceUtil.a(this.followSource, followParam.followSource)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // With four elements, Arrays.hashCode works out to 31^4 + 31^3*h0 + 31^2*h1 + 31*h2 + h3,
        // so the order of the array matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.roomId), JceUtil.a(this.followSource)});
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException from the inherited clone turns into a null return.
            return (FollowParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // baseParam and followSource are written only when non-null. The two longs are written
        // every time, including when they are zero.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.anchorId, 1);
        jceOutputStream.a(this.roomId, 2);
        if (this.followSource != null) {
            jceOutputStream.c(this.followSource, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Only this field uses the shared cache; the rest pass either their field number alone or
        // their current value as well.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        setRoomId(jceInputStream.a(this.roomId, 2, false));
        setFollowSource(jceInputStream.a(3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Emits each field with its name in the same 0-to-3 order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.followSource, "followSource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the struct into a fresh stream and puts the bytes in the parcel as one
        // length-prefixed array; flags is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
