/*
 * Carries a paged request of nine values (a BaseParam, an anchor id, a list of integers, page size
 * and number, an order column, a language, a tab id and an id) through the Jce stream classes and
 * Android Parcels. For a Parcel, writeToParcel runs writeTo on a new JceOutputStream and stores
 * the result as one byte array; CREATOR reads that array back into a JceInputStream and runs
 * readFrom on a fresh instance. readFrom and writeTo pair each field with the same number from 0
 * to 8, so both must change together. Two static cache fields are shared by every instance and
 * created on the first readFrom.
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

public class TabVideoReqV1
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared by all instances; built once in readFrom and passed with number 0 when baseParam is
     * read.
     */
    static BaseParam cache_baseParam;
    /**
     * Shared by all instances; on the first readFrom it is filled with a single Integer 0 before
     * being passed with number 2.
     */
    static ArrayList<Integer> cache_dotTypeList;
    /**
     * Works only because writeToParcel writes exactly one byte array, which createByteArray then
     * consumes whole.
     */
    public static final Parcelable.Creator<TabVideoReqV1> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public TabVideoReqV1 readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The bytes must be handed to the stream before readFrom runs on the new instance.
            stream.a(bytes);
            TabVideoReqV1 req = new TabVideoReqV1();
            req.readFrom(stream);
            return req;
        }

        public TabVideoReqV1[] createArray(int size)
        {
            return new TabVideoReqV1[size];
        }
    };
    /**
     * Defaults: the numbers start at zero, the two strings at "" and the object fields at null;
     * writeTo skips only null values.
     */
    public long anchorId = 0L;
    public BaseParam baseParam = null;
    public ArrayList<Integer> dotTypeList = null;
    public long id = 0L;
    public String language = "";
    public String orderColumn = "";
    public int pageNum = 0;
    public int pageSize = 0;
    public int tabId = 0;

    /**
     * Passes each field's own default through its setter, so a new instance keeps the values
     * declared above.
     */
    public TabVideoReqV1()
    {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setDotTypeList(this.dotTypeList);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setOrderColumn(this.orderColumn);
        setLanguage(this.language);
        setTabId(this.tabId);
        setId(this.id);
    }

    /**
     * Setters run in the field-number order 0 to 8 that readFrom and writeTo use.
     */
    public TabVideoReqV1(BaseParam baseParam, long anchorId, ArrayList<Integer> dotTypeList, int pageSize, int pageNum, String orderColumn, String language, int tabId, long id)
    {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setDotTypeList(dotTypeList);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setOrderColumn(orderColumn);
        setLanguage(language);
        setTabId(tabId);
        setId(id);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never compares equal, then
     * checks all nine fields.
     */
    public boolean equals(Object other)
    {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        TabVideoReqV1 that = (TabVideoReqV1)other;
        if ((!JceUtil.a(this.baseParam, that.baseParam)) || (!JceUtil.a(this.anchorId, that.anchorId)) || (!JceUtil.a(this.dotTypeList, that.dotTypeList)) || (!JceUtil.a(this.pageSize, that.pageSize)) || (!JceUtil.a(this.pageNum, that.pageNum)) || (!JceUtil.a(this.orderColumn, that.orderColumn)) || (!JceUtil.a(this.language, that.language)) || (!JceUtil.a(this.tabId, that.tabId)) || (!JceUtil.a(this.id, that.id))) {
            return false;
        }
        return equal;
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share one baseParam and one
     * dotTypeList.
     */
    public Object clone()
    {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {}
        return copy;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TabVideoReqV1";
    }

    public long getAnchorId()
    {
        return this.anchorId;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public ArrayList<Integer> getDotTypeList()
    {
        return this.dotTypeList;
    }

    public long getId()
    {
        return this.id;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public String getOrderColumn()
    {
        return this.orderColumn;
    }

    public int getPageNum()
    {
        return this.pageNum;
    }

    public int getPageSize()
    {
        return this.pageSize;
    }

    public int getTabId()
    {
        return this.tabId;
    }

    /**
     * Combines a value for each of the nine fields equals compares, in the same order, through
     * Arrays.hashCode.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.dotTypeList), JceUtil.a(this.pageSize), JceUtil.a(this.pageNum), JceUtil.a(this.orderColumn), JceUtil.a(this.language), JceUtil.a(this.tabId), JceUtil.a(this.id) });
    }

    /**
     * Each field is read with its number and false; numeric fields also pass their current value.
     */
    public void readFrom(JceInputStream stream)
    {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
        setAnchorId(stream.a(this.anchorId, 1, false));
        // The one-element list is set up only once, then reused by every later call.
        if (cache_dotTypeList == null)
        {
            cache_dotTypeList = new ArrayList();
            Integer element = Integer.valueOf(0);
            cache_dotTypeList.add(element);
        }
        setDotTypeList((ArrayList)stream.a(cache_dotTypeList, 2, false));
        setPageSize(stream.a(this.pageSize, 3, false));
        setPageNum(stream.a(this.pageNum, 4, false));
        // Unlike the numeric fields, the two strings are read with no current value passed in.
        setOrderColumn(stream.a(5, false));
        setLanguage(stream.a(6, false));
        setTabId(stream.a(this.tabId, 7, false));
        setId(stream.a(this.id, 8, false));
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public void setDotTypeList(ArrayList<Integer> dotTypeList)
    {
        this.dotTypeList = dotTypeList;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setOrderColumn(String orderColumn)
    {
        this.orderColumn = orderColumn;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setTabId(int tabId)
    {
        this.tabId = tabId;
    }

    /**
     * Returns a different name from fullClassName, so neither can stand in for the other.
     */
    public String className()
    {
        return "NimoBuss.TabVideoReqV1";
    }

    /**
     * Lists the fields under their names in the same 0-to-8 order as writeTo.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.anchorId, "anchorId");
        displayer.a(this.dotTypeList, "dotTypeList");
        displayer.a(this.pageSize, "pageSize");
        displayer.a(this.pageNum, "pageNum");
        displayer.a(this.orderColumn, "orderColumn");
        displayer.a(this.language, "language");
        displayer.a(this.tabId, "tabId");
        displayer.a(this.id, "id");
    }

    /**
     * Skips null baseParam, dotTypeList, orderColumn and language, while the numeric fields are
     * always written. For example, a default instance writes numbers 1 and 3 to 8 but not 0 or 2,
     * because its strings are "" rather than null.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }
        stream.a(this.anchorId, 1);
        if (this.dotTypeList != null) {
            stream.a(this.dotTypeList, 2);
        }
        stream.a(this.pageSize, 3);
        stream.a(this.pageNum, 4);
        if (this.orderColumn != null) {
            stream.c(this.orderColumn, 5);
        }
        if (this.language != null) {
            stream.c(this.language, 6);
        }
        stream.a(this.tabId, 7);
        stream.a(this.id, 8);
    }

    /**
     * flags is not used; the whole request goes into the Parcel as the single byte array that
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
