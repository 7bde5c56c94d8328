/*
 * Holds an integer keyType and a nested ResultHotRsp, and converts them to and from
 * JceOutputStream/JceInputStream bytes and Android parcels. writeTo and readFrom pair result with
 * number 0 and keyType with number 1, and the two methods must keep those numbers and that order
 * matched. writeToParcel stores the bytes that writeTo produced. CREATOR reads that array back and
 * lets readFrom fill a fresh instance. The static cache_result is created by the first readFrom
 * and shared by every instance after that.
 */
package com.calnorel.wup.nimosailtafbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DataHotRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by the first readFrom and then passed to the stream on every later call, by
     * all instances; once set it is never replaced.
     */
    static ResultHotRsp cache_result;
    public static final Parcelable.Creator<DataHotRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Mirrors writeToParcel: createByteArray reads back the array that writeByteArray stored,
        // and only readFrom decides the new instance's field values.
        public DataHotRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            DataHotRsp dataHotRsp = new DataHotRsp();
            dataHotRsp.readFrom(jceInputStream);
            return dataHotRsp;
        }

        public DataHotRsp[] createArray(int size) {
            return new DataHotRsp[size];
        }
    };

    public int keyType = 0;

    public ResultHotRsp result = null;

    public DataHotRsp() {
        setResult(null);
        // Field initializers run before this body, so passing this.keyType keeps keyType at 0.
        setKeyType(this.keyType);
    }

    public DataHotRsp(ResultHotRsp result, int keyType) {
        setResult(result);
        setKeyType(keyType);
    }

    public ResultHotRsp getResult() {
        return this.result;
    }

    public void setResult(ResultHotRsp result) {
        this.result = result;
    }

    public int getKeyType() {
        return this.keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Objects of different runtime classes, subclasses included, are never equal; otherwise
        // both fields must pass JceUtil.a against their counterparts.
        return (!JceUtil.a(this.result, ((DataHotRsp) o).result) || !JceUtil.a(this.keyType, ((DataHotRsp) o).keyType)) ? false : equal;
    }

    public int hashCode() {
        // Arrays.hashCode gives 31 * (31 + h0) + h1 for the two values; with h0 = 2 and h1 = 5
        // that is 31 * 33 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.a(this.result), JceUtil.a(this.keyType)});
    }

    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            object = null;
        }
        // Returns whatever super.clone() gave, or null if it threw CloneNotSupportedException, so
        // callers must handle null.
        return object;
    }

    public void writeTo(JceOutputStream stream) {
        // A null result leads to no call for number 0, while keyType is always passed because an
        // int cannot be null.
        if (this.result != null)
            stream.a(this.result, 0);
        stream.a(this.keyType, 1);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_result == null)
            cache_result = new ResultHotRsp();
        setResult((ResultHotRsp) stream.b(cache_result, 0, false));
        setKeyType(stream.a(this.keyType, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.result, "result");
        jceDisplayer.a(this.keyType, "keyType");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoSailTaf.DataHotRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafbase.DataHotRsp";
    }
}
