/*
 * Holds a response made of a page-control part and a card list, and converts it between a plain
 * object, a numbered JCE stream and an Android Parcel. writeTo sends each non-null field with its
 * number, and readFrom reads the fields back under the same numbers. The Parcel path only wraps
 * those two methods: writeToParcel stores the writeTo output as one byte array, and CREATOR feeds
 * that array into a fresh instance's readFrom. The static cache fields are shared by every
 * instance and filled once, on the first read.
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

public class GetNewLiveListRsp extends JceStruct implements Cloneable, Parcelable {
    public PageControlView pageControlView = null;
    public CardList dataList = null;

    /**
     * Calls each setter with the field's own initializer, so a new instance starts with both
     * fields null; CREATOR builds this default instance and then calls readFrom on it.
     */
    public GetNewLiveListRsp(){
        setPageControlView(pageControlView);
        setDataList(dataList);
    }

    public GetNewLiveListRsp(PageControlView pageControlView, CardList dataList){
        setPageControlView(pageControlView);
        setDataList(dataList);
    }

    public PageControlView getPageControlView() {
        return pageControlView;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public CardList getDataList() {
        return dataList;
    }

    public void setDataList(CardList dataList) {
        this.dataList = dataList;
    }

    /**
     * Two instances match only when both are exactly this class, so subclasses never compare
     * equal; after that, JceUtil's helper must accept both field pairs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNewLiveListRsp other = (GetNewLiveListRsp) o;
        return JceUtil.a(pageControlView, other.pageControlView)
                && JceUtil.a(dataList, other.dataList);
    }

    /**
     * The hash comes from an int array of per-field helper results in declaration order, and
     * Arrays.hashCode depends on that order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(pageControlView),
                JceUtil.a(dataList)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null fields are left out of the stream, not written as empty values; readFrom uses the
        // same numbers 0 and 1, so changing one side alone breaks round trips.
        if (pageControlView != null) {
            os.a(pageControlView, 0);
        }
        if (dataList != null) {
            os.a(dataList, 1);
        }
    }

    /**
     * These are static, so all instances share them; each is built lazily on the first readFrom
     * and then only passed to the stream read call with its field number.
     */
    static PageControlView cache_pageControlView;
    static CardList cache_dataList;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) is.b(cache_pageControlView, 0, false));
        if (cache_dataList == null) {
            cache_dataList = new CardList();
        }
        setDataList((CardList) is.b(cache_dataList, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(pageControlView, "pageControlView");
        _os.a(dataList, "dataList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel holds exactly the bytes writeTo produces, so the JCE layout is the one format
        // for both transports.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<GetNewLiveListRsp> CREATOR = new Creator<GetNewLiveListRsp>() {
        @Override
        public GetNewLiveListRsp createFromParcel(Parcel parcel) {
            // This reverses writeToParcel: the stored byte array is loaded into a new stream
            // before readFrom runs on a default-constructed instance.
            byte b[] = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            GetNewLiveListRsp item = new GetNewLiveListRsp();
            item.readFrom(is);
            return item;
        }

        @Override
        public GetNewLiveListRsp[] newArray(int i) {
            return new GetNewLiveListRsp[i];
        }
    };

    public String className() {
        return "NimoBuss.GetNewLiveListRsp";
    }

    /**
     * This literal must equal the package plus the class name; it is not derived, so moving or
     * renaming the class means updating it by hand.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetNewLiveListRsp";
    }
}
