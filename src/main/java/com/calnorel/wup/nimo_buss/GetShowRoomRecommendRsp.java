/*
 * Carries a CardList, a byte array and an int, and converts them to and from a JCE stream and an
 * Android Parcel. writeTo passes the fields under numbers 0, 1 and 2, and readFrom reads those
 * numbers back through the setters. writeToParcel and CREATOR carry the stream bytes as one byte
 * array. Two static cache_ objects are made on the first readFrom and shared afterwards by every
 * instance.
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

public class GetShowRoomRecommendRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created by the first readFrom and passed for field 0 by every later read in any instance.
     */
    static CardList cache_dataList;
    /**
     * A one-element array holding 0, made on the first readFrom and passed for field 1 by each
     * later read.
     */
    static byte[] cache_pageContext;
    public static final Creator<GetShowRoomRecommendRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseResponse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newResponseArray(size);
        }

        // Reverses writeToParcel: takes the single byte array, wraps it in a new JceInputStream
        // and lets readFrom fill a default instance.
        public GetShowRoomRecommendRsp parseResponse(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetShowRoomRecommendRsp getShowRoomRecommendRsp = new GetShowRoomRecommendRsp();
            getShowRoomRecommendRsp.readFrom(jceInputStream);
            return getShowRoomRecommendRsp;
        }

        // Returns an array of nulls of the given size, for example two null slots for size 2.
        public GetShowRoomRecommendRsp[] newResponseArray(int size) {
            return new GetShowRoomRecommendRsp[size];
        }
    };
    public CardList dataList = null;
    public byte[] pageContext = null;
    public int hasMore = 0;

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

    /**
     * Each setter gets the field's own initial value, so dataList and pageContext stay null and
     * hasMore stays 0.
     */
    public GetShowRoomRecommendRsp() {
        setDataList(this.dataList);
        setPageContext(this.pageContext);
        setHasMore(this.hasMore);
    }

    public GetShowRoomRecommendRsp(CardList dataList, byte[] pageContext, int hasMore) {
        setDataList(dataList);
        setPageContext(pageContext);
        setHasMore(hasMore);
    }

    /**
     * Equal only for the same class with all three fields passing the JceUtil comparison; hashCode
     * covers the same three fields in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetShowRoomRecommendRsp getShowRoomRecommendRsp = (GetShowRoomRecommendRsp) obj;
        if (!JceUtil.a(this.dataList, getShowRoomRecommendRsp.dataList) || !JceUtil.a(this.pageContext, getShowRoomRecommendRsp.pageContext) || !JceUtil.a(this.hasMore, getShowRoomRecommendRsp.hasMore)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.dataList), JceUtil.a(this.pageContext), JceUtil.a(this.hasMore)});
    }

    /**
     * A CloneNotSupportedException yields null instead of an exception, so the result must be
     * checked.
     */
    @Override
    public Object clone() {
        try {
            return (GetShowRoomRecommendRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * dataList and pageContext are left out when null, while hasMore is always passed; a default
     * response therefore passes only number 2 with the value 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CardList cardList = this.dataList;
        if (cardList != null) {
            jceOutputStream.a(cardList, 0);
        }
        byte[] pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.a(pageContext, 1);
        }
        jceOutputStream.a(this.hasMore, 2);
    }

    /**
     * The numbers must match writeTo: 0 for dataList, 1 for pageContext and 2 for hasMore. hasMore
     * passes its current value to the read, while the two reference fields pass the shared cache_
     * objects.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_dataList == null) {
            cache_dataList = new CardList();
        }
        setDataList((CardList) jceInputStream.b(cache_dataList, 0, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = 0;
        }
        setPageContext(jceInputStream.a(cache_pageContext, 1, false));
        setHasMore(jceInputStream.a(this.hasMore, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.dataList, "dataList");
        jceDisplayer.a(this.pageContext, "pageContext");
        jceDisplayer.a(this.hasMore, "hasMore");
    }

    /**
     * flags is not used; the parcel receives the bytes produced by writeTo as a single array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp";
    }

    public String className() {
        return "NimoBuss.GetShowRoomRecommendRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
