/*
 * Holds three response fields, a CardList, a byte array and an int, and converts them to and from
 * bytes with the same numbered scheme as the request. writeTo uses the numbers 0 to 2 and readFrom
 * reads with the same numbers in the same order. writeToParcel and CREATOR wrap that pair for
 * Android parcels as a single byte array.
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

public class GetGameRoomRecommendRsp extends JceStruct implements Parcelable, Cloneable {

    public CardList dataList = null;
    public byte[] pageContext = null;
    public int hasMore = 0;

    /**
     * Re-applies the field initializers, so a new response starts with null dataList and
     * pageContext and hasMore 0.
     */
    public GetGameRoomRecommendRsp() {
        this.setDataList(this.dataList);
        this.setPageContext(this.pageContext);
        this.setHasMore(this.hasMore);
    }

    /**
     * Stores the arguments unchecked, and the pageContext array by reference.
     */
    public GetGameRoomRecommendRsp(CardList dataList, byte[] pageContext, int hasMore) {
        this.setDataList(dataList);
        this.setPageContext(pageContext);
        this.setHasMore(hasMore);
    }

    public String className() {
        return "NimoBuss.GetGameRoomRecommendRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp";
    }

    public CardList getDataList() {
        return this.dataList;
    }

    public void setDataList(CardList dataList) {
        this.dataList = dataList;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public int getHasMore() {
        return this.hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetGameRoomRecommendRsp other = (GetGameRoomRecommendRsp)o;
            return JceUtil.a(this.dataList, other.dataList) && JceUtil.a(this.pageContext, other.pageContext) && JceUtil.a(this.hasMore, other.hasMore);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The per-field values are combined in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.a(this.dataList), JceUtil.a(this.pageContext), JceUtil.a(this.hasMore)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the exception is dropped and null is returned.
            ;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // dataList and pageContext are passed only when non-null, while hasMore is always passed,
        // so a default response sends just the number 2 entry.
        if(this.dataList != null) {
            stream.a(this.dataList, 0);
        }

        if(this.pageContext != null) {
            stream.a(this.pageContext, 1);
        }

        stream.a(this.hasMore, 2);
    }

    /**
     * Shared static placeholders, created on the first readFrom and reused by every instance
     * afterward.
     */
    static CardList cache_dataList;
    static byte[] cache_pageContext;

    public void readFrom(JceInputStream stream) {
        if(null == cache_dataList) {
            cache_dataList = new CardList();
        }

        // Must read in the same order and with the same numbers as writeTo.
        this.setDataList((CardList)stream.b(cache_dataList, 0, false));
        if(null == cache_pageContext) {
            // A one-element array holding 0, built once.
            cache_pageContext = new byte[1];
            cache_pageContext[0] = 0;
        }

        this.setPageContext(stream.a(cache_pageContext, 1, false));
        this.setHasMore(stream.a(this.hasMore, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.dataList, "dataList");
        displayer.a(this.pageContext, "pageContext");
        displayer.a(this.hasMore, "hasMore");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; all three fields are carried in the one byte array that fromParcel reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<GetGameRoomRecommendRsp> CREATOR = new Creator() {
        // Reads the single byte array written by writeToParcel, loads it into a new JceInputStream
        // and fills a default-constructed response through readFrom.
        public GetGameRoomRecommendRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetGameRoomRecommendRsp rsp = new GetGameRoomRecommendRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        public GetGameRoomRecommendRsp[] createArray(int size) {
            return new GetGameRoomRecommendRsp[size];
        }
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
        public Object createFromParcel(Parcel source) {
            return this.fromParcel(source);
        }
    };


}
