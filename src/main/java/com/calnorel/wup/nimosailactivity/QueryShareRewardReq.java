/*
 * Carries a single long user id as a JCE struct, written and read under tag 0. Parceling goes
 * through the same JCE form: writeToParcel stores the bytes from writeTo, and CREATOR reads them
 * back through readFrom on a new instance.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryShareRewardReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the byte array produced by writeToParcel into a JceInputStream and fills a new default
     * instance from it.
     */
    public static final Creator<QueryShareRewardReq> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public QueryShareRewardReq createFromParcel(Parcel source) {
            return this.readFromParcel(source);
        }

        public QueryShareRewardReq readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            QueryShareRewardReq o = new QueryShareRewardReq();
            o.readFrom(is);
            return o;
        }

        public QueryShareRewardReq[] createArray(int size) {
            return new QueryShareRewardReq[size];
        }
    };
    /**
     * udb user id
     */
    public long udbUserId = 0L;

    /**
     * The field initializer has already set 0, so the setter call leaves the id at 0.
     */
    public QueryShareRewardReq() {
        this.setUdbUserId(this.udbUserId);
    }

    public QueryShareRewardReq(long udbUserId) {
        this.setUdbUserId(udbUserId);
    }

    public String className() {
        return "NimoSailActivity.QueryShareRewardReq";
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    /**
     * Equality needs the same runtime class and an equal udbUserId, and hashCode hashes that same
     * single field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            QueryShareRewardReq t = (QueryShareRewardReq) o;
            return !JceUtil.a(this.udbUserId, t.udbUserId) ? false : true;
        }
    }

    public int hashCode() {
        int[] is = new int[]{JceUtil.a(this.udbUserId)};
        return Arrays.hashCode(is);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.QueryShareRewardReq";
    }

    /**
     * The long is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.udbUserId, 0);
    }

    /**
     * The current udbUserId is passed to the read together with tag 0 and the false flag.
     */
    public void readFrom(JceInputStream _is) {
        this.setUdbUserId(_is.a(this.udbUserId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.udbUserId, "udbUserId");
    }
}
