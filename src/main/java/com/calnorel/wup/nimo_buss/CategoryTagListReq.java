/*
 * Request wrapper around a single BaseParam struct, written and read under number 0 and carried
 * through an Android Parcel as the byte array produced by writeTo. Unlike the list wrappers, it
 * reads the nested struct with the stream's b call and a single cached BaseParam instead of a
 * one-element list.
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

public class CategoryTagListReq extends JceStruct implements Parcelable, Cloneable {

    public BaseParam baseParam = null;

    public CategoryTagListReq() {
        setBaseParam(null);
    }

    public CategoryTagListReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * Checks the exact class first, then compares baseParam through JceUtil.a, the same single
     * field that hashCode uses.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.baseParam, ((CategoryTagListReq) o).baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            // The cast to JceStruct selects the overload of a that takes a JceStruct.
            jceOutputStream.a((JceStruct) baseParam, 0);
        }
    }

    /**
     * Created once by readFrom and shared by all instances.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Passing cache_baseParam rather than this.baseParam means the current field value is
        // never given to the stream; the returned value is cast to BaseParam and stored.
        setBaseParam((BaseParam) jceInputStream.b((JceStruct) cache_baseParam, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        // The same cast as in writeTo picks the JceStruct overload for display.
        new JceDisplayer(sb, i).a((JceStruct) this.baseParam, "baseParam");
    }

    public static final Creator<CategoryTagListReq> CREATOR = new Creator() {
        public CategoryTagListReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            CategoryTagListReq categoryTagListReq = new CategoryTagListReq();
            categoryTagListReq.readFrom(jceInputStream);
            return categoryTagListReq;
        }

        public CategoryTagListReq[] newCategoryTagListReqArray(int i) {
            return new CategoryTagListReq[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newCategoryTagListReqArray(i);
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and writes the bytes from b() as one
     * array, which is exactly the single array that CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.CategoryTagListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CategoryTagListReq";
    }
}
