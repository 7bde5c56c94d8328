/*
 * Holds five paging numbers (count, pageSize, pageCount, pageIndex, pageStep) as a Jce struct that
 * can also be passed through Android Parcels. writeTo and readFrom bind each field to a fixed tag
 * from 0 to 4. writeToParcel and CREATOR route every parcel through those two methods, so the tag
 * numbers are the one layout both sides share. equals, hashCode, display and both constructors
 * cover the same five fields, so a new field has to be added to each of them.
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

public class PageControlView extends JceStruct implements Parcelable, Cloneable{
    public int count = 0;
    /**
     * A fresh instance starts with pages of 20 at pageIndex 1 with a pageStep of 4, while count
     * and pageCount start at 0.
     */
    public int pageSize = 20;
    public int pageCount = 0;
    public int pageIndex = 1;
    public int pageStep = 4;

    /**
     * Calls each setter with the field's own initializer, so the object holds 0, 20, 0, 1, 4;
     * CREATOR builds this object before readFrom overwrites it.
     */
    public PageControlView() {
        this.setCount(this.count);
        this.setPageSize(this.pageSize);
        this.setPageCount(this.pageCount);
        this.setPageIndex(this.pageIndex);
        this.setPageStep(this.pageStep);
    }

    /**
     * Stores the five values as given with no range checks. pageCount is not derived from count
     * and pageSize: count 45 with pageSize 20 keeps whatever pageCount the caller passes rather
     * than 3.
     */
    public PageControlView(int count, int pageSize, int pageCount, int pageIndex, int pageStep) {
        this.setCount(count);
        this.setPageSize(pageSize);
        this.setPageCount(pageCount);
        this.setPageIndex(pageIndex);
        this.setPageStep(pageStep);
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageStep() {
        return this.pageStep;
    }

    public void setPageStep(int pageStep) {
        this.pageStep = pageStep;
    }

    public String className() {
        return "NimoBuss.PageControlView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PageControlView";
    }

    /**
     * A return of 0 marks the parcel as carrying no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Objects are equal only when their runtime classes match exactly and all five fields compare
     * equal in turn; the first mismatch returns false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PageControlView other = (PageControlView)o;
            return !JceUtil.a(this.count, other.count)?false:(!JceUtil.a(this.pageSize, other.pageSize)?false:(!JceUtil.a(this.pageCount, other.pageCount)?false:(!JceUtil.a(this.pageIndex, other.pageIndex)?false:(!JceUtil.a(this.pageStep, other.pageStep)?false:true))));
        } else {
            return false;
        }
    }

    /**
     * Combines the same five fields that equals checks, in the same order, so equal objects give
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.count), JceUtil.a(this.pageSize), JceUtil.a(this.pageCount), JceUtil.a(this.pageIndex), JceUtil.a(this.pageStep)});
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
     * Tags 0 to 4 follow field order, and readFrom must use the same numbers or values land in the
     * wrong field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.count, 0);
        _os.a(this.pageSize, 1);
        _os.a(this.pageCount, 2);
        _os.a(this.pageIndex, 3);
        _os.a(this.pageStep, 4);
    }

    /**
     * Each read passes the field's current value together with its tag, so on a freshly built
     * object the values passed are 0, 20, 0, 1 and 4.
     */
    public void readFrom(JceInputStream _is) {
        this.setCount(_is.a(this.count, 0, false));
        this.setPageSize(_is.a(this.pageSize, 1, false));
        this.setPageCount(_is.a(this.pageCount, 2, false));
        this.setPageIndex(_is.a(this.pageIndex, 3, false));
        this.setPageStep(_is.a(this.pageStep, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.count, "count");
        _ds.a(this.pageSize, "pageSize");
        _ds.a(this.pageCount, "pageCount");
        _ds.a(this.pageIndex, "pageIndex");
        _ds.a(this.pageStep, "pageStep");
    }

    /**
     * The parcel gets a single byte array taken from the stream after writeTo, so its layout
     * depends only on writeTo; flag is not used.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        p.writeByteArray(jos.b());
    }

    public static final Creator<PageControlView> CREATOR = new Creator() {
        public Object createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the byte array stored by writeToParcel, then fills a new default instance
        // through readFrom.
        public PageControlView parseFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(ba);
            PageControlView result = new PageControlView();
            result.readFrom(jis);
            return result;
        }

        public PageControlView[] createArray(int size) {
            return new PageControlView[size];
        }
    };
}
