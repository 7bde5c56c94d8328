/*
 * Holds two int values, iNewStatus and iEndTs, as a JCE struct that can also be sent as an Android
 * Parcelable. Parceling reuses the JCE encoding. writeToParcel runs writeTo into a new
 * JceOutputStream and stores the result as one byte array. CREATOR reverses this by loading that
 * array into a JceInputStream and calling readFrom on a new instance. readFrom and writeTo pair
 * iNewStatus with 0 and iEndTs with 1, so the two methods must change together.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LuckyGiftSuperScoreChangeNotice  extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds this static field by name to rebuild instances; createFromParcel and newArray
     * only hand off to the typed parseFromParcel and createArray.
     */
    public static final Creator<LuckyGiftSuperScoreChangeNotice> CREATOR = new Creator() {
        public LuckyGiftSuperScoreChangeNotice parseFromParcel(Parcel parcel) {
            LuckyGiftSuperScoreChangeNotice _object = new LuckyGiftSuperScoreChangeNotice();
            byte[] _buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The buffer has to be given to the stream before readFrom runs, because readFrom
            // takes every field from _is.
            _is.a(_buffer);
            _object.readFrom(_is);
            return _object;
        }

        public LuckyGiftSuperScoreChangeNotice[] createArray(int size) {
            return new LuckyGiftSuperScoreChangeNotice[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    public int iEndTs = 0;
    public int iNewStatus = 0;

    /**
     * Each setter gets the field's own initializer value, so a new instance holds 0 in both
     * fields.
     */
    public LuckyGiftSuperScoreChangeNotice() {
        setINewStatus(this.iNewStatus);
        setIEndTs(this.iEndTs);
    }

    public LuckyGiftSuperScoreChangeNotice(int iNewStatus, int iEndTs) {
        setINewStatus(iNewStatus);
        setIEndTs(iEndTs);
    }

    public String className() {
        return "Nimo.LuckyGiftSuperScoreChangeNotice";
    }

    public int getIEndTs() {
        return this.iEndTs;
    }

    public int getINewStatus() {
        return this.iNewStatus;
    }

    public void setIEndTs(int iEndTs) {
        this.iEndTs = iEndTs;
    }

    public void setINewStatus(int iNewStatus) {
        this.iNewStatus = iNewStatus;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        boolean equals = false;
        if (this == o) {
            equals = true;
        } else if (o != null) {
            // Uses getClass rather than instanceof, so an instance of a subclass never equals an
            // instance of this class.
            if (getClass() == o.getClass()) {
                LuckyGiftSuperScoreChangeNotice t = (LuckyGiftSuperScoreChangeNotice) o;
                if (JceUtil.a(this.iNewStatus, t.iNewStatus)) {
                    if (JceUtil.a(this.iEndTs, t.iEndTs)) {
                        equals = true;
                    }
                }
            }
        }
        return equals;
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.LuckyGiftSuperScoreChangeNotice";
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.iNewStatus);
        hashes[1] = JceUtil.a(this.iEndTs);
        // Arrays.hashCode folds the per-field hashes h0 and h1 as 31*(31+h0)+h1, so changing the
        // array order changes the result.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws CloneNotSupportedException, callers get null instead of an
            // exception.
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.iNewStatus, "iNewStatus");
        _ds.a(this.iEndTs, "iEndTs");
    }

    public void readFrom(JceInputStream _is) {
        setINewStatus(_is.a(this.iNewStatus, 0, false));
        setIEndTs(_is.a(this.iEndTs, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iNewStatus, 0);
        _os.a(this.iEndTs, 1);
    }

    /**
     * flags is not used; the whole struct goes in as one byte array that parseFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
