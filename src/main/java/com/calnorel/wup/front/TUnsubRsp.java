/*
 * Holds a three-field reply record (a TubeId, an int result code and a list of topic id strings)
 * and moves it to and from a numbered binary stream through writeTo and readFrom. Android
 * parceling reuses that same stream: writeToParcel stores writeTo's bytes as one byte array, and
 * CREATOR reads them back into a fresh instance through readFrom. equals, hashCode and display
 * each work over the same three fields. readFrom relies on two static cache fields that every
 * instance shares.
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

public class TUnsubRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Stays null after the no-arg constructor, and while it is null writeTo leaves out number 0.
     */
    public TubeId tId = null;

    public int iResCode = 0;

    /**
     * Stored by reference, so a list passed to the setter or constructor stays shared with the
     * caller; while it is null, writeTo leaves out number 2.
     */
    public ArrayList<String> vTopicIds = null;

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public ArrayList<String> getVTopicIds() {
        return this.vTopicIds;
    }

    public void setVTopicIds(ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    /**
     * Each setter gets the field's own initializer value, so a new object keeps tId null, iResCode
     * 0 and vTopicIds null; CREATOR builds on this constructor before readFrom fills the fields.
     */
    public TUnsubRsp() {
        setTId(this.tId);
        setIResCode(this.iResCode);
        setVTopicIds(this.vTopicIds);
    }

    public TUnsubRsp(TubeId tId, int iResCode, ArrayList<String> vTopicIds) {
        setTId(tId);
        setIResCode(iResCode);
        setVTopicIds(vTopicIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain TUnsubRsp, even when its fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TUnsubRsp tUnsubRsp = (TUnsubRsp) obj;
        if (JceUtil.a(this.tId, tUnsubRsp.tId) && JceUtil.a(this.iResCode, tUnsubRsp.iResCode) && JceUtil.a(this.vTopicIds, tUnsubRsp.vTopicIds)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds three per-field ints into one with Arrays.hashCode, using the same three fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.iResCode), JceUtil.a(this.vTopicIds)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TUnsubRsp";
    }

    public String className() {
        return "Nimo.TUnsubRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned, so callers should check the result.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        TubeId tubeId = this.tId;
        if (tubeId != null) {
            jceOutputStream.a(tubeId, 0);
        }
        // iResCode is passed on every call, even when it is 0, while the two reference fields are
        // passed only when non-null; the numbers 0, 1 and 2 match the ones readFrom uses.
        jceOutputStream.a(this.iResCode, 1);
        ArrayList<String> topicIds = this.vTopicIds;
        if (topicIds != null) {
            jceOutputStream.a(topicIds, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId and cache_vTopicIds are static, so they are created on the first readFrom of
        // any instance and reused by every later call.
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) jceInputStream.b(cache_tId, 0, false));
        // The current iResCode is passed as the first argument together with number 1 and false.
        setIResCode(jceInputStream.a(this.iResCode, 1, false));
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<>();
            cache_vTopicIds.add("");
        }
        setVTopicIds((ArrayList) jceInputStream.a(cache_vTopicIds, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tId, "tId");
        jceDisplayer.a(this.iResCode, "iResCode");
        jceDisplayer.a(this.vTopicIds, "vTopicIds");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole record travels as one byte array, and createFromParcel reads it back with
        // createByteArray, so the two must stay in step.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<TUnsubRsp> CREATOR = new Parcelable.Creator<TUnsubRsp>() {
        @Override
        public TUnsubRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            // A fresh object from the no-arg constructor is filled by readFrom, so any field
            // readFrom does not set keeps its constructor default.
            TUnsubRsp tUnsubRsp = new TUnsubRsp();
            tUnsubRsp.readFrom(jceInputStream);
            return tUnsubRsp;
        }

        @Override
        public TUnsubRsp[] newArray(int size) {
            return new TUnsubRsp[size];
        }
    };

    static TubeId cache_tId;
    static ArrayList<String> cache_vTopicIds;
}
