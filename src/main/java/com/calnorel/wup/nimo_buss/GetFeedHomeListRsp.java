/*
 * Carries a home feed list response and converts it between object, Jce stream and Android Parcel
 * forms. The response holds a CardList, a context string, totalPage and end counters, a list of
 * AdsEntity and a list of TopTabView. writeTo and readFrom give each field the same number, using
 * 0, 1, 2, 4, 6 and 7, so numbers 3 and 5 are never written or read by this class. readFrom
 * creates static sample objects on first use, which all instances share. The Parcel path wraps
 * writeTo's bytes and reads them back through readFrom into a new instance.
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

public class GetFeedHomeListRsp extends JceStruct implements Parcelable, Cloneable {

    public CardList dataList = null;
    public String context = "";
    public int totalPage = 0;
    public int end = 0;
    public ArrayList<AdsEntity> adsEntityList = null;
    public ArrayList<TopTabView> topTabList = null;

    /**
     * The setters receive the initializer values unchanged, which leaves dataList and both lists
     * null, context as an empty string and both ints at 0.
     */
    public GetFeedHomeListRsp() {
        setDataList(dataList);
        setContext(context);
        setTotalPage(totalPage);
        setEnd(end);
        setAdsEntityList(adsEntityList);
        setTopTabList(topTabList);
    }


    /**
     * Arguments are stored without checks. A null context or null list passed here is later
     * skipped by writeTo instead of being written.
     */
    public GetFeedHomeListRsp(CardList dataList, String context, int totalPage, int end, ArrayList<AdsEntity> adsEntityList, ArrayList<TopTabView> topTabList) {
        setDataList(dataList);
        setContext(context);
        setTotalPage(totalPage);
        setEnd(end);
        setAdsEntityList(adsEntityList);
        setTopTabList(topTabList);
    }


    public CardList getDataList() {
        return dataList;
    }


    public void setDataList(CardList dataList) {
        this.dataList = dataList;
    }


    public String getContext() {
        return context;
    }


    public void setContext(String context) {
        this.context = context;
    }


    public int getTotalPage() {
        return totalPage;
    }


    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    public int getEnd() {
        return end;
    }


    public void setEnd(int end) {
        this.end = end;
    }


    public ArrayList<AdsEntity> getAdsEntityList() {
        return adsEntityList;
    }


    public void setAdsEntityList(ArrayList<AdsEntity> adsEntityList) {
        this.adsEntityList = adsEntityList;
    }


    public ArrayList<TopTabView> getTopTabList() {
        return topTabList;
    }


    public void setTopTabList(ArrayList<TopTabView> topTabList) {
        this.topTabList = topTabList;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ( null == other) {
            return false;
        }
        // The exact class is compared instead of using instanceof, so subclass instances never
        // equal this type.
        if (getClass() != other.getClass()) {
            return false;
        }
        GetFeedHomeListRsp o = (GetFeedHomeListRsp)other;
        // All six fields take part, in declaration order, and the check ends at the first
        // mismatch.
        return (  JceUtil.a(dataList, o.dataList) && JceUtil.a(context, o.context) && JceUtil.a(totalPage, o.totalPage) && JceUtil.a(end, o.end) && JceUtil.a(adsEntityList, o.adsEntityList) && JceUtil.a(topTabList, o.topTabList) );
    }


    public int hashCode() {
        // The array takes the same six fields as equals, in the same order, so two instances that
        // pass equals feed the same values into Arrays.hashCode.
        return Arrays.hashCode(new int[] {
                JceUtil.a(dataList)
                , JceUtil.a(context)
                , JceUtil.a(totalPage)
                , JceUtil.a(end)
                , JceUtil.a(adsEntityList)
                , JceUtil.a(topTabList)
        });
    }


    public Object clone() {
        Object o = null;
        try {
             // If CloneNotSupportedException is thrown it is ignored, and the method returns null
             // instead of propagating it.
             o = super.clone();
        }  catch (CloneNotSupportedException e) {

        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Each reference field is written only when it is non-null. Because context starts as an
        // empty string, it is written unless it has been set to null.
        if ( null != this.dataList ) {
            _os.a(dataList, 0);
        }
        if ( null != this.context ) {
            _os.c(context, 1);
        }
        // Both ints are written unconditionally. Their numbers 2 and 4 must match readFrom, or the
        // values end up in the wrong fields.
        _os.a(totalPage, 2);
        _os.a(end, 4);
        if ( null != this.adsEntityList ) {
            _os.a(adsEntityList, 6);
        }
        if ( null != this.topTabList ) {
            _os.a(topTabList, 7);
        }
    }

    /**
     * These statics are shared across all instances and filled lazily inside readFrom, never in a
     * constructor.
     */
    static CardList cache_dataList ;

    static ArrayList<AdsEntity> cache_adsEntityList ;

    static ArrayList<TopTabView> cache_topTabList ;


    public void readFrom(JceInputStream _is) {
        // The CardList sample is created only once, the first time any instance reads.
        if ( null == cache_dataList ) {
            cache_dataList =  new  CardList() ;
        }
        setDataList( (CardList) _is.b(cache_dataList, 0, false));
        // Unlike the object fields, the string read passes only its number 1 and false, with no
        // sample or current value.
        setContext( _is.a(1, false));
        // The current totalPage and end values are passed in with their numbers 2 and 4.
        setTotalPage( _is.a(totalPage, 2, false));
        setEnd( _is.a(end, 4, false));
        // Each list cache gets a single sample element. With erased generics, that element is the
        // only runtime clue to the list's element type in the read call's arguments.
        if ( null == cache_adsEntityList ) {
            cache_adsEntityList = new ArrayList<AdsEntity>();
            AdsEntity tmp = new AdsEntity();
            cache_adsEntityList.add(tmp);
        }
        // The result is cast to ArrayList<AdsEntity> without a check, and the same pattern follows
        // for the top tab list under number 7.
        setAdsEntityList( (ArrayList<AdsEntity>) _is.a(cache_adsEntityList, 6, false));
        if ( null == cache_topTabList ) {
            cache_topTabList = new ArrayList<TopTabView>();
            TopTabView tmp = new TopTabView();
            cache_topTabList.add(tmp);
        }
        setTopTabList( (ArrayList<TopTabView>) _is.a(cache_topTabList, 7, false));
    }


    /**
     * Writes every field with its label in writeTo order, including fields that are null.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new  JceDisplayer(_os, _level);
        _ds.a(dataList, "dataList");
        _ds.a(context, "context");
        _ds.a(totalPage, "totalPage");
        _ds.a(end, "end");
        _ds.a(adsEntityList, "adsEntityList");
        _ds.a(topTabList, "topTabList");
    }


    /**
     * The whole Jce encoding becomes a single Parcel byte array, so the Parcel carries no
     * per-field layout of its own. The flags argument is ignored.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _parcel.writeByteArray(jos.b());
    }


    /**
     * Returns 0 because no file descriptors or other special objects are flagged.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Android uses this public static CREATOR to unparcel instances, and both overrides defer to
     * the helpers below.
     */
    public static final Parcelable.Creator<GetFeedHomeListRsp> CREATOR = new Parcelable.Creator<GetFeedHomeListRsp>() {

        @Override
        public GetFeedHomeListRsp createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        @Override
        public GetFeedHomeListRsp[] newArray(int size) {
            return arrayOf(size);
        }

        // Takes the byte array that writeToParcel wrote, loads it into a new JceInputStream and
        // fills a default instance with readFrom.
        public GetFeedHomeListRsp fromParcel(Parcel _p) {
            byte[] buf = _p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            GetFeedHomeListRsp _jce = new GetFeedHomeListRsp();
            _jce.readFrom(jis);
            return _jce;
        }


        // Elements start out null, as Parcelable.Creator.newArray expects.
        public GetFeedHomeListRsp[] arrayOf(int size) {
            return new GetFeedHomeListRsp[size];
        }

    };


    /**
     * Returns a constant string regardless of field values, and className does the same.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFeedHomeListRsp";

    }


    public String className() {
        return "NimoBuss.GetFeedHomeListRsp";

    }

}
