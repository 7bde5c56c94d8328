/*
 * Wraps one list of FlashView entries under stream number 0, so it can be written with writeTo,
 * read back with readFrom, and passed between Android components as a Parcelable byte array.
 * equals, hashCode and display depend on that list alone.
 */
package com.calnorel.wup.nimo_buss;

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
 * 闪屏信息列表
 */
public class FlashListView extends JceStruct
        implements Parcelable, Cloneable {

    public ArrayList<FlashView> flashList = null;
    /**
     * The setter is given the initializer's own null, so a default instance has no list.
     */
    public FlashListView() {
        setFlashList(flashList);
    }
    public FlashListView(ArrayList<FlashView> flashList) {
        setFlashList(flashList);
    }
    public ArrayList<FlashView> getFlashList() {
        return flashList;
    }
    public void setFlashList(ArrayList<FlashView> flashList) {
        this.flashList = flashList;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FlashListView that = (FlashListView) o;

        // Equality rests on the single list field, checked through the helper.
        return JceUtil.a(flashList, that.flashList);
    }

    @Override
    public int hashCode() {
        // With one entry, Arrays.hashCode gives 31 * 1 + h, so the result is the list's helper
        // value plus 31.
        int[] values = new int[]{
                JceUtil.a(flashList)
        };
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // When flashList is null, writeTo writes nothing at all.
        if (null != flashList) _os.a(flashList, 0);
    }

    /**
     * Static and shared by every instance. It is built once by the first readFrom.
     */
    static ArrayList<FlashView> cache_flashList;

    public void readFrom(JceInputStream _is) {
        // The first call creates the list with one FlashView element, and later calls reuse that
        // same object.
        if (cache_flashList == null) {
            cache_flashList = new ArrayList<FlashView>();
            FlashView _type = new FlashView();
            cache_flashList.add(_type);
        }
        setFlashList((ArrayList<FlashView>) _is.a(cache_flashList, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.flashList, "flashList");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<FlashListView> CREATOR =
            new Parcelable.Creator() {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    return readFromParcel(parcel);
                }

                @Override
                public Object[] newArray(int size) {
                    return createArray(size);
                }

                // Decodes the byte array written by writeToParcel into a fresh default instance
                // through readFrom.
                public FlashListView readFromParcel(Parcel parcel) {
                    byte[] _in_buff = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(_in_buff);
                    FlashListView _result = new FlashListView();
                    _result.readFrom(_is);
                    return _result;
                }

                // Allocates an array of _n nulls.
                public FlashListView[] createArray(int _n) {
                    return new FlashListView[_n];
                }
            };

    public String className() {
        return "NimoBuss.FlashListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FlashListView";
    }

}
