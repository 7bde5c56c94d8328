/*
 * Holds three long identifiers as a JCE struct that can travel over the JCE stream format and also
 * through an Android Parcel. writeToParcel encodes the fields with writeTo into a JceOutputStream
 * and stores the bytes as a single byte array. CREATOR reads that array back, builds a default
 * instance and fills it with readFrom, so writeTo and readFrom must keep the same tags 0, 1 and 2.
 * equals, hashCode and display walk the same three fields in that order.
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

public class LiveInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * The Creator is declared raw, so createFromParcel and newArray return Object and only
     * delegate to the typed helpers readFromParcel and createArray.
     */
    public static final Creator<LiveInfo> CREATOR = new Creator() {

        public LiveInfo[] createArray(int size) {
            return new LiveInfo[size];
        }

        public LiveInfo readFromParcel(Parcel parcel) {
            // createByteArray pairs with the single writeByteArray call in writeToParcel, so the
            // whole struct arrives as this one array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            // Starting from the no-arg constructor means each field holds its declared default
            // before readFrom runs, and readFrom passes that current value into each read call.
            LiveInfo _o = new LiveInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public long lRoomId = 0L;

    public long lUid = 0L;

    public long lLiveId = 0L;

    /**
     * Each setter gets the field's own initializer value, so a new instance keeps 0 in all three
     * fields.
     */
    public LiveInfo() {
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setLLiveId(this.lLiveId);
    }

    public LiveInfo(long lRoomId, long lUid, long lLiveId) {
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setLLiveId(lLiveId);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LiveInfo _o = (LiveInfo) other;
            return !JceUtil.a(this.lRoomId, _o.lRoomId) ? false
                    : (!JceUtil.a(this.lUid, _o.lUid) ? false
                    : JceUtil.a(this.lLiveId, _o.lLiveId));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three ints as ((1*31 + x)*31 + y)*31 + z, which is 29791 +
        // 961x + 31y + z, where x, y and z are the JceUtil.a results for lRoomId, lUid and
        // lLiveId.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId),
                JceUtil.a(this.lUid), JceUtil.a(this.lLiveId)});
    }

    @Override
    public Object clone() {
        Object _o = null;

        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null.
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return _o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 1 and 2 here must match the tags in readFrom for a Parcel or stream round trip
        // to put each value back into the same field.
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        _os.a(this.lLiveId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        this.setLLiveId(_is.a(this.lLiveId, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer _ds = new JceDisplayer(builder, level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lLiveId, "lLiveId");
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored, so the parcel content does not depend on what the caller asks for.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.LiveInfo";
    }

    public String fullClassName() {
        // Has to be kept equal to the package and class name if the class is moved or renamed.
        return "com.calnorel.wup.nimobase.LiveInfo";
    }
}
