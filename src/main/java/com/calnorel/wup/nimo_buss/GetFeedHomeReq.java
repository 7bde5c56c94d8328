/*
 * Builds and serialises a home feed request. It carries a BaseParam, region, language and context
 * strings, and gesture, page, size and prePage ints. writeTo gives the eight fields numbers 0 to 7
 * in declaration order, and readFrom reads them back in the same order with the same numbers. Only
 * baseParam needs a static sample object, which readFrom creates on first use and shares across
 * instances. For Parcel transport, writeToParcel packs writeTo's bytes into one array and CREATOR
 * rebuilds an instance from them through readFrom.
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

public class GetFeedHomeReq extends JceStruct implements Parcelable, Cloneable {

    public BaseParam baseParam = null;
    public String region = "";
    public String language = "";
    public String context = "";
    public int gesture = 0;
    public int page = 0;
    public int size = 0;
    public int prePage = 0;

    /**
     * Passing each field its own initializer keeps the defaults, which are a null baseParam, three
     * empty strings and four zero ints.
     */
    public GetFeedHomeReq() {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
        setContext(context);
        setGesture(gesture);
        setPage(page);
        setSize(size);
        setPrePage(prePage);
    }


    /**
     * No validation is done, so null strings or a null baseParam pass straight through. writeTo
     * later omits those fields.
     */
    public GetFeedHomeReq(BaseParam baseParam, String region, String language, String context, int gesture, int page, int size, int prePage) {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
        setContext(context);
        setGesture(gesture);
        setPage(page);
        setSize(size);
        setPrePage(prePage);
    }


    public BaseParam getBaseParam() {
        return baseParam;
    }


    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }


    public String getRegion() {
        return region;
    }


    public void setRegion(String region) {
        this.region = region;
    }


    public String getLanguage() {
        return language;
    }


    public void setLanguage(String language) {
        this.language = language;
    }


    public String getContext() {
        return context;
    }


    public void setContext(String context) {
        this.context = context;
    }


    public int getGesture() {
        return gesture;
    }


    public void setGesture(int gesture) {
        this.gesture = gesture;
    }


    public int getPage() {
        return page;
    }


    public void setPage(int page) {
        this.page = page;
    }


    public int getSize() {
        return size;
    }


    public void setSize(int size) {
        this.size = size;
    }


    public int getPrePage() {
        return prePage;
    }


    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ( null == other) {
            return false;
        }
        // The classes must be identical, so a subclass instance and a base instance are never
        // equal.
        if (getClass() != other.getClass()) {
            return false;
        }
        GetFeedHomeReq o = (GetFeedHomeReq)other;
        // All eight fields must match, and evaluation stops at the first one that differs.
        return (  JceUtil.a(baseParam, o.baseParam) && JceUtil.a(region, o.region) && JceUtil.a(language, o.language) && JceUtil.a(context, o.context) && JceUtil.a(gesture, o.gesture) && JceUtil.a(page, o.page) && JceUtil.a(size, o.size) && JceUtil.a(prePage, o.prePage) );
    }


    public int hashCode() {
        // The array is built from the same eight fields that equals compares. Equal instances
        // therefore hash alike, and reordering the entries would change every hash.
        return Arrays.hashCode(new int[] {
                JceUtil.a(baseParam)
                , JceUtil.a(region)
                , JceUtil.a(language)
                , JceUtil.a(context)
                , JceUtil.a(gesture)
                , JceUtil.a(page)
                , JceUtil.a(size)
                , JceUtil.a(prePage)
        });
    }


    public Object clone() {
        Object o = null;
        try {
             // A swallowed CloneNotSupportedException makes this method return null, so a failed
             // clone shows up as null rather than as an exception.
             o = super.clone();
        }  catch (CloneNotSupportedException e) {

        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // baseParam and the three strings are written only when non-null. Since the strings
        // default to empty, they are skipped only after being set to null.
        if ( null != this.baseParam ) {
            _os.a(baseParam, 0);
        }
        if ( null != this.region ) {
            _os.c(region, 1);
        }
        if ( null != this.language ) {
            _os.c(language, 2);
        }
        if ( null != this.context ) {
            _os.c(context, 3);
        }
        // The four ints are always written, under numbers 4 to 7. Each must match its number in
        // readFrom.
        _os.a(gesture, 4);
        _os.a(page, 5);
        _os.a(size, 6);
        _os.a(prePage, 7);
    }

    /**
     * This static cache is shared by all instances and is created lazily, the first time any
     * instance runs readFrom.
     */
    static BaseParam cache_baseParam ;


    public void readFrom(JceInputStream _is) {
        // The BaseParam is created only once, and later reads pass the same object again.
        if ( null == cache_baseParam ) {
            cache_baseParam =  new  BaseParam() ;
        }
        setBaseParam( (BaseParam) _is.b(cache_baseParam, 0, false));
        // The three string reads pass only their numbers 1, 2 and 3 with false. Unlike the ints
        // below, they do not pass a current value.
        setRegion( _is.a(1, false));
        setLanguage( _is.a(2, false));
        setContext( _is.a(3, false));
        // Each int read passes the field's present value together with its number and false.
        setGesture( _is.a(gesture, 4, false));
        setPage( _is.a(page, 5, false));
        setSize( _is.a(size, 6, false));
        setPrePage( _is.a(prePage, 7, false));
    }


    /**
     * Emits all eight fields under their names, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(region, "region");
        _ds.a(language, "language");
        _ds.a(context, "context");
        _ds.a(gesture, "gesture");
        _ds.a(page, "page");
        _ds.a(size, "size");
        _ds.a(prePage, "prePage");
    }


    /**
     * Encodes through writeTo into a new JceOutputStream, and the Parcel holds that encoding as
     * one byte array. The flags argument is not consulted.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _parcel.writeByteArray(jos.b());
    }


    /**
     * Returns 0, so the Parcel is declared to hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Android finds this creator through the static CREATOR field. createFromParcel and newArray
     * just forward to fromParcel and arrayOf.
     */
    public static final Parcelable.Creator<GetFeedHomeReq> CREATOR = new Parcelable.Creator<GetFeedHomeReq>() {

        @Override
        public GetFeedHomeReq createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        @Override
        public GetFeedHomeReq[] newArray(int size) {
            return arrayOf(size);
        }

        // The byte array must be the one written by writeToParcel, because it is decoded with
        // readFrom into a default instance.
        public GetFeedHomeReq fromParcel(Parcel _p) {
            byte[] buf = _p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            GetFeedHomeReq _jce = new GetFeedHomeReq();
            _jce.readFrom(jis);
            return _jce;
        }


        // The new array is sized to size, and every slot starts null.
        public GetFeedHomeReq[] arrayOf(int size) {
            return new GetFeedHomeReq[size];
        }

    };


    /**
     * Returns a fixed qualified name. className returns a separate fixed name, and neither depends
     * on field values.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFeedHomeReq";

    }


    public String className() {
        return "NimoBuss.GetFeedHomeReq";

    }

}
