/*
 * Holds three values (a boolean result that defaults to true, an int type and a long finish time)
 * and moves them between a JCE stream and an Android Parcel. writeTo hands the fields to a
 * JceOutputStream with the numbers 0, 1 and 2. readFrom asks a JceInputStream for the same numbers
 * in the same order, so each field must keep its number in both methods. Parcel transport reuses
 * that pair: writeToParcel stores the byte array taken from a JceOutputStream that writeTo has
 * filled, and CREATOR rebuilds a fresh instance from that array through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class InterceptReasonView extends JceStruct implements Parcelable, Cloneable {
    public boolean result = true;
    public int blacklistInterceptType = 0;
    public long blacklistInterceptFinishTime = 0;

    /**
     * Each field goes back through its own setter with its declared initializer, so a new instance
     * holds true, 0 and 0.
     */
    public InterceptReasonView() {
        setResult(result);
        setBlacklistInterceptType(blacklistInterceptType);
        setBlacklistInterceptFinishTime(blacklistInterceptFinishTime);
    }

    public InterceptReasonView(boolean result, int blacklistInterceptType, long blacklistInterceptFinishTime) {
        setResult(result);
        setBlacklistInterceptType(blacklistInterceptType);
        setBlacklistInterceptFinishTime(blacklistInterceptFinishTime);
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getBlacklistInterceptType() {
        return blacklistInterceptType;
    }

    public void setBlacklistInterceptType(int blacklistInterceptType) {
        this.blacklistInterceptType = blacklistInterceptType;
    }

    public long getBlacklistInterceptFinishTime() {
        return blacklistInterceptFinishTime;
    }

    public void setBlacklistInterceptFinishTime(long blacklistInterceptFinishTime) {
        this.blacklistInterceptFinishTime = blacklistInterceptFinishTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance never equals an object
        // of a subclass.
        if (o == null || getClass() != o.getClass()) return false;

        InterceptReasonView interceptReasonView = (InterceptReasonView) o;

        // Fields are checked in declaration order, and the first pair JceUtil rejects ends the
        // comparison with false.
        if (!JceUtil.a(result, interceptReasonView.result)) return false;
        if (!JceUtil.a(blacklistInterceptType, interceptReasonView.blacklistInterceptType)) return false;
        if (!JceUtil.a(blacklistInterceptFinishTime, interceptReasonView.blacklistInterceptFinishTime)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field ints as h = 31 * h + e starting from h = 1, so for
        // values x, y, z the result is ((31 + x) * 31 + y) * 31 + z. Reordering the array changes
        // every hash.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.a(result),
                JceUtil.a(blacklistInterceptType),
                JceUtil.a(blacklistInterceptFinishTime)
        });
    }

    @Override
    public java.lang.Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the empty catch drops it and null
            // is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three fields are primitives, so each is passed on every call, with no null checks.
        _os.a(result, 0);
        _os.a(blacklistInterceptType, 1);
        _os.a(blacklistInterceptFinishTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field's current value goes in alongside its number. When CREATOR calls this on a
        // fresh instance, those values are true, 0 and 0.
        setResult(_is.a(result, 0, false));
        setBlacklistInterceptType(_is.a(blacklistInterceptType, 1, false));
        setBlacklistInterceptFinishTime(_is.a(blacklistInterceptFinishTime, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(result, "result");
        _ds.a(blacklistInterceptType, "blacklistInterceptType");
        _ds.a(blacklistInterceptFinishTime, "blacklistInterceptFinishTime");
    }

    public static final Parcelable.Creator<InterceptReasonView> CREATOR = new Parcelable.Creator<InterceptReasonView>() {
        @Override
        public InterceptReasonView createFromParcel(Parcel parcel) {
            return decodeInterceptReasonView(parcel);
        }

        @Override
        public InterceptReasonView[] newArray(int i) {
            return newInterceptReasonViewArray(i);
        }

        public InterceptReasonView decodeInterceptReasonView(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _ris = new JceInputStream();
            _ris.a(buffer);
            InterceptReasonView result = new InterceptReasonView();
            result.readFrom(_ris);
            return result;
        }

        public InterceptReasonView[] newInterceptReasonViewArray(int size) {
            return new InterceptReasonView[size];
        }

    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _ros = new JceOutputStream();
        writeTo(_ros);
        // decodeInterceptReasonView reads these bytes back with parcel.createByteArray, so every
        // parcel round trip passes through writeTo and readFrom.
        parcel.writeByteArray(_ros.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.InterceptReasonView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.InterceptReasonView";
    }
}
