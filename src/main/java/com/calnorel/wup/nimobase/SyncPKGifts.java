/*
 * Holds a PK gift sync payload, made of a list of PKGift entries and an int highlight status, and
 * converts it to and from the JCE tagged format, with the list at tag 0 and the status at tag 1.
 * writeTo and readFrom are the one encoding path. writeToParcel packs the writeTo output into a
 * single byte array, and CREATOR reads that array back, builds a blank instance and calls readFrom
 * on it. equals, hashCode and display all cover the same two fields.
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
 * PK礼物同步数据
 */
public class SyncPKGifts extends JceStruct implements
        Parcelable, Cloneable {

    /**
     * Shared by every instance and built on the first readFrom call, then reused by every later
     * decode; the shown code only hands it to the input stream.
     */
    static ArrayList<PKGift> cache_vGifts;

    public static final Parcelable.Creator<SyncPKGifts> CREATOR = new Parcelable.Creator<SyncPKGifts>() {
        @Override
        public SyncPKGifts createFromParcel(Parcel source) {
            return readGiftsFromParcel(source);
        }

        @Override
        public SyncPKGifts[] newArray(int size) {
            return newGiftsArray(size);
        }

        // Reverses writeToParcel, so the parcel's next item must be the byte array written there;
        // readFrom fills the fresh instance in place and that same object is returned.
        public SyncPKGifts readGiftsFromParcel(Parcel _aParcel) {
            byte[] stream = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(stream);

            SyncPKGifts _jceStruct = new SyncPKGifts();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public SyncPKGifts[] newGiftsArray(int size) {
            return new SyncPKGifts[size];
        }
    };

    /**
     * 礼物的数组
     */
    public ArrayList<PKGift> vGifts = null;


    /**
     * 高亮状态
     */
    public int iHighLightStatus = 0;


    /**
     * Each setter receives the field's own initializer value, so this leaves vGifts null and
     * iHighLightStatus 0, the blank state CREATOR relies on before readFrom.
     */
    public SyncPKGifts() {
        setVGifts(vGifts);
        setIHighLightStatus(iHighLightStatus);
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through vGifts.
     */
    public SyncPKGifts(ArrayList<PKGift> vGifts, int iHighLightStatus) {
        setVGifts(vGifts);
        setIHighLightStatus(iHighLightStatus);
    }

    public ArrayList<PKGift> getVGifts() {
        return vGifts;
    }

    public void setVGifts(ArrayList<PKGift> vGifts) {
        this.vGifts = vGifts;
    }


    public int getIHighLightStatus() {
        return iHighLightStatus;
    }

    public void setIHighLightStatus(int iHighLightStatus) {
        this.iHighLightStatus = iHighLightStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // SyncPKGifts, even with matching fields.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        SyncPKGifts _jceStruct = (SyncPKGifts) other;
        return JceUtil.a(vGifts, _jceStruct.vGifts)
                && JceUtil.a(iHighLightStatus, _jceStruct.iHighLightStatus)
                ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on element order, and the order here matches the field order
        // compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.a(vGifts),
                JceUtil.a(iHighLightStatus)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, it is caught and null is returned
            // instead.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, so tag 0 is absent from the output, while the status at tag 1 is
        // always passed, even when it is 0.
        if (vGifts != null) {
            _os.a(vGifts, 0);
        }
        _os.a(iHighLightStatus, 1);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // 解码时用作元素类型的模板
        if (cache_vGifts == null) {
            cache_vGifts = new ArrayList<PKGift>();
            PKGift gift = new PKGift();
            cache_vGifts.add(gift);
        }
        // The decoded list replaces vGifts outright through an unchecked cast; the status read
        // passes the current iHighLightStatus, which is 0 on an instance from the no-arg
        // constructor.
        setVGifts((ArrayList<PKGift>) _is.a(cache_vGifts, 0, false));
        setIHighLightStatus(_is.a(iHighLightStatus, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(vGifts, "vGifts");
        _ds.a(iHighLightStatus, "iHighLightStatus");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the Parcelable contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The whole struct travels as one byte array, which is what createByteArray in CREATOR
        // reads back.
        dest.writeByteArray(_jos.b());
    }

    public String className() {
        // Returns the short dotted name with the Nimo prefix, while fullClassName gives the Java
        // package path.
        return "Nimo.SyncPKGifts";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SyncPKGifts";
    }

}
