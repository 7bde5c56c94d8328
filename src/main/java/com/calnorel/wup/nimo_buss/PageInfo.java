/*
 * Carries a paging window of pageSize, offset and totalCount as a Jce struct that also travels
 * through Android Parcels. writeTo and readFrom bind the three fields to tags 0, 1 and 2.
 * writeToParcel and CREATOR both go through those methods, so parcels and Jce streams share one
 * layout. All three fields default to 0, and the setters store any int, negative values included.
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

public class PageInfo extends JceStruct implements Parcelable, Cloneable{
    public int pageSize = 0;
    public int offset = 0;
    public int totalCount = 0;

    /**
     * Passes each 0 initializer through its setter; CREATOR builds this default object before
     * readFrom fills it.
     */
    public PageInfo() {
        this.setPageSize(this.pageSize);
        this.setOffset(this.offset);
        this.setTotalCount(this.totalCount);
    }

    /**
     * No check ties the values together, so an offset past totalCount, such as offset 40 with
     * totalCount 25, is stored as is.
     */
    public PageInfo(int pageSize, int offset, int totalCount) {
        this.setPageSize(pageSize);
        this.setOffset(offset);
        this.setTotalCount(totalCount);
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String className() {
        return "NimoBuss.PageInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PageInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Checks for an exact class match first, then compares pageSize, offset and totalCount in that
     * order and stops at the first difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PageInfo other = (PageInfo)o;
            return !JceUtil.a(this.pageSize, other.pageSize)?false:(!JceUtil.a(this.offset, other.offset)?false:(!JceUtil.a(this.totalCount, other.totalCount)?false:true));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals checks, which keeps equal objects on equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.pageSize), JceUtil.a(this.offset), JceUtil.a(this.totalCount)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    /**
     * These tag numbers must match readFrom; swapping two of them would silently exchange field
     * values on read.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.pageSize, 0);
        _os.a(this.offset, 1);
        _os.a(this.totalCount, 2);
    }

    /**
     * Asks for the tags in the same 0, 1, 2 order that writeTo uses, passing each field's current
     * value along.
     */
    public void readFrom(JceInputStream _is) {
        this.setPageSize(_is.a(this.pageSize, 0, false));
        this.setOffset(_is.a(this.offset, 1, false));
        this.setTotalCount(_is.a(this.totalCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.pageSize, "pageSize");
        _ds.a(this.offset, "offset");
        _ds.a(this.totalCount, "totalCount");
    }

    /**
     * flag is ignored. The parcel holds one byte array from the stream after writeTo, which
     * parseFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        p.writeByteArray(jos.b());
    }

    public static final Creator<PageInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public PageInfo parseFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(ba);
            PageInfo result = new PageInfo();
            result.readFrom(jis);
            return result;
        }

        public PageInfo[] createArray(int size) {
            return new PageInfo[size];
        }
    };

}
