/*
 * Holds a fan rank list response made of a PageControlView, a list of FanGroupRankInfo entries,
 * the current user's FanGroupRankInfo and an int status, and moves it between object, Jce stream
 * and Android Parcel forms. writeTo and readFrom pair each field with the same number, 0 to 3, and
 * readFrom lazily builds static sample objects that every instance of the class shares.
 * writeToParcel stores writeTo's output as one byte array. CREATOR's fromParcel reads that array
 * back into a fresh instance through readFrom, so the write and read paths must stay in step.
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

public class GetFanRankListRsp extends JceStruct implements Parcelable, Cloneable {

    public PageControlView pageControlView = null;
    public ArrayList<FanGroupRankInfo> fanGroupRankInfoList = null;
    public FanGroupRankInfo currentUserRankInfo = null;
    public int status = 0;

    /**
     * Each setter receives the field's own initializer value, so a default instance keeps null
     * object fields and status 0, which is the state fromParcel starts from before readFrom.
     */
    public GetFanRankListRsp() {
        setPageControlView(pageControlView);
        setFanGroupRankInfoList(fanGroupRankInfoList);
        setCurrentUserRankInfo(currentUserRankInfo);
        setStatus(status);
    }


    /**
     * References are stored as passed, with no null checks, and a null object argument later makes
     * writeTo leave that field out.
     */
    public GetFanRankListRsp(PageControlView pageControlView, ArrayList<FanGroupRankInfo> fanGroupRankInfoList, FanGroupRankInfo currentUserRankInfo, int status) {
        setPageControlView(pageControlView);
        setFanGroupRankInfoList(fanGroupRankInfoList);
        setCurrentUserRankInfo(currentUserRankInfo);
        setStatus(status);
    }


    public PageControlView getPageControlView() {
        return pageControlView;
    }


    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }


    public ArrayList<FanGroupRankInfo> getFanGroupRankInfoList() {
        return fanGroupRankInfoList;
    }


    public void setFanGroupRankInfoList(ArrayList<FanGroupRankInfo> fanGroupRankInfoList) {
        this.fanGroupRankInfoList = fanGroupRankInfoList;
    }


    public FanGroupRankInfo getCurrentUserRankInfo() {
        return currentUserRankInfo;
    }


    public void setCurrentUserRankInfo(FanGroupRankInfo currentUserRankInfo) {
        this.currentUserRankInfo = currentUserRankInfo;
    }


    public int getStatus() {
        return status;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ( null == other) {
            return false;
        }
        // The classes must match exactly, so a subclass instance is never equal to a plain one and
        // equals stays symmetric.
        if (getClass() != other.getClass()) {
            return false;
        }
        GetFanRankListRsp o = (GetFanRankListRsp)other;
        // Every one of the four fields must match, and the && chain stops at the first mismatch.
        return (  JceUtil.a(pageControlView, o.pageControlView) && JceUtil.a(fanGroupRankInfoList, o.fanGroupRankInfoList) && JceUtil.a(currentUserRankInfo, o.currentUserRankInfo) && JceUtil.a(status, o.status) );
    }


    public int hashCode() {
        // The array takes the same four fields as equals, in a fixed order, and Arrays.hashCode
        // folds them, so swapping two fields' values changes the hash.
        return Arrays.hashCode(new int[] {
                JceUtil.a(pageControlView)
                , JceUtil.a(fanGroupRankInfoList)
                , JceUtil.a(currentUserRankInfo)
                , JceUtil.a(status)
        });
    }


    public Object clone() {
        Object o = null;
        try {
             // A CloneNotSupportedException is swallowed here and the method then returns null, so
             // callers get either a clone or null.
             o = super.clone();
        }  catch (CloneNotSupportedException e) {

        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Object fields go out only when non-null, so a null field adds nothing to the stream,
        // while the int status is written on every call.
        if ( null != this.pageControlView ) {
            _os.a(pageControlView, 0);
        }
        if ( null != this.fanGroupRankInfoList ) {
            _os.a(fanGroupRankInfoList, 1);
        }
        if ( null != this.currentUserRankInfo ) {
            _os.a(currentUserRankInfo, 2);
        }
        // The number 3 must stay the same as the one readFrom uses for status, or a round trip
        // loses the value.
        _os.a(status, 3);
    }

    /**
     * These static fields are shared by all instances, are created on the first readFrom and are
     * then kept for the life of the class.
     */
    static PageControlView cache_pageControlView ;

    static ArrayList<FanGroupRankInfo> cache_fanGroupRankInfoList ;

    static FanGroupRankInfo cache_currentUserRankInfo ;


    public void readFrom(JceInputStream _is) {
        // The object is built only while the field is still null, so every later read reuses the
        // same instance.
        if ( null == cache_pageControlView ) {
            cache_pageControlView =  new  PageControlView() ;
        }
        setPageControlView( (PageControlView) _is.b(cache_pageControlView, 0, false));
        // The list is seeded with one FanGroupRankInfo. Because generic types are erased at
        // runtime, that element is the only runtime sign of the element type in what is passed to
        // the read call.
        if ( null == cache_fanGroupRankInfoList ) {
            cache_fanGroupRankInfoList = new ArrayList<FanGroupRankInfo>();
            FanGroupRankInfo tmp = new FanGroupRankInfo();
            cache_fanGroupRankInfoList.add(tmp);
        }
        // The returned object is cast to ArrayList<FanGroupRankInfo> without a check.
        setFanGroupRankInfoList( (ArrayList<FanGroupRankInfo>) _is.a(cache_fanGroupRankInfoList, 1, false));
        if ( null == cache_currentUserRankInfo ) {
            cache_currentUserRankInfo =  new  FanGroupRankInfo() ;
        }
        setCurrentUserRankInfo( (FanGroupRankInfo) _is.b(cache_currentUserRankInfo, 2, false));
        // The current status, the number 3 and false are all passed to the read call.
        setStatus( _is.a(status, 3, false));
    }


    /**
     * Appends each field under its own name, in the same order that writeTo uses.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(pageControlView, "pageControlView");
        _ds.a(fanGroupRankInfoList, "fanGroupRankInfoList");
        _ds.a(currentUserRankInfo, "currentUserRankInfo");
        _ds.a(status, "status");
    }


    /**
     * Serialises through writeTo and stores the whole encoding as one byte array, which fromParcel
     * reads back with createByteArray. The flags argument is not used.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _parcel.writeByteArray(jos.b());
    }


    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Android looks up this static field by name to rebuild instances, and both overrides delegate
     * to the helper methods below.
     */
    public static final Parcelable.Creator<GetFanRankListRsp> CREATOR = new Parcelable.Creator<GetFanRankListRsp>() {

        @Override
        public GetFanRankListRsp createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        @Override
        public GetFanRankListRsp[] newArray(int size) {
            return arrayOf(size);
        }

        // Reads back the byte array that writeToParcel wrote, then fills a default-constructed
        // instance through readFrom.
        public GetFanRankListRsp fromParcel(Parcel _p) {
            byte[] buf = _p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            GetFanRankListRsp _jce = new GetFanRankListRsp();
            _jce.readFrom(jis);
            return _jce;
        }


        // The new array holds size null entries.
        public GetFanRankListRsp[] arrayOf(int size) {
            return new GetFanRankListRsp[size];
        }

    };


    /**
     * Both name methods return fixed strings that do not depend on the instance's data.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFanRankListRsp";

    }


    public String className() {
        return "NimoBuss.GetFanRankListRsp";

    }

}
