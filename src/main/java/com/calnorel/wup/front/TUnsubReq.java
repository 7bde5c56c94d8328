/*
 * Carries a TubeId and the String list vTopicIds, converting both between a Jce stream, an Android
 * Parcel and JceDisplayer text. writeTo passes each field under its number, 0 or 1, only when it
 * is non-null. readFrom reads them back in the same order through two static caches that are built
 * on first use and shared by every instance. The Parcel path wraps the Jce output in one byte
 * array and decodes it onto a new default object.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TUnsubReq extends JceStruct implements Parcelable, Cloneable {
    public TubeId tId = null;
    public ArrayList<String> vTopicIds = null;

    public TUnsubReq() {
        setTId(null);
        // Re-applies the null initializer, so both fields start null.
        setVTopicIds(this.vTopicIds);
    }

    public TUnsubReq(TubeId tId, ArrayList<String> vTopicIds) {
        setTId(tId);
        // The list is stored by reference, not copied, so later changes made by the caller show in
        // this object.
        setVTopicIds(vTopicIds);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getVTopicIds() {
        return this.vTopicIds;
    }

    public void setVTopicIds(ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TUnsubReq t = (TUnsubReq) o;
        if (!JceUtil.a(this.tId, t.tId) || !JceUtil.a(this.vTopicIds, t.vTopicIds)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // If the two hashed values are 4 and 9, Arrays.hashCode gives 31*35+9 = 1094.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.vTopicIds)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null when cloning is refused.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        // Each field is checked on its own, so when both are null nothing is passed to the stream.
        if (this.vTopicIds != null) {
            _os.a(this.vTopicIds, 1);
        }
    }

    static TubeId cache_tId = null;
    /**
     * Shared by all TUnsubReq objects because it is static.
     */
    static ArrayList<String> cache_vTopicIds = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.b(cache_tId, 0, false));
        // The list is built and given its one String element only once; later reads reuse the same
        // list.
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<>();
            cache_vTopicIds.add("");
        }
        // Set after tId, matching the 0-then-1 order used in writeTo.
        setVTopicIds((ArrayList) _is.a(cache_vTopicIds, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.vTopicIds, "vTopicIds");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<TUnsubReq> CREATOR = new Creator<TUnsubReq>() {
        public TUnsubReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TUnsubReq[] newArray(int size) {
            return createArray(size);
        }

        public TUnsubReq fromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            TUnsubReq response = new TUnsubReq();
            // readFrom calls both setters on this default object.
            response.readFrom(jis);
            return response;
        }

        public TUnsubReq[] createArray(int size) {
            return new TUnsubReq[size];
        }
    };

    public String className() {
        // Uses a different prefix from fullClassName, which spells out the real package.
        return "Nimo.TUnsubReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TUnsubReq";
    }
}
