/*
 * Wraps a numeric code, a message string and a nested DataHotRsp, the top of a nesting that
 * continues through DataHotRsp into ResultHotRsp. writeTo passes code with number 0, message with
 * 1 and data with 2. readFrom reads them back with the same numbers in the same order. Parcels
 * carry those bytes: writeToParcel stores what writeTo produced, and CREATOR runs readFrom over
 * them on a fresh instance. The static cache_data is shared by all instances once the first
 * readFrom creates it.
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

public class SearchUiHotRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and reused by every instance for every later read of number 2.
     */
    static DataHotRsp cache_data;
    public static final Parcelable.Creator<SearchUiHotRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public SearchUiHotRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            SearchUiHotRsp searchUiHotRsp = new SearchUiHotRsp();
            searchUiHotRsp.readFrom(jceInputStream);
            return searchUiHotRsp;
        }

        public SearchUiHotRsp[] createArray(int size) {
            return new SearchUiHotRsp[size];
        }
    };

    public int code = 0;

    public DataHotRsp data = null;

    public String message = "";

    public SearchUiHotRsp() {
        // After the field initializers, a new instance has code 0, a non-null empty message and
        // null data, so writeTo passes code and message but not data.
        setCode(this.code);
        setMessage(this.message);
        setData(this.data);
    }

    public SearchUiHotRsp(int code, String message, DataHotRsp data) {
        setCode(code);
        setMessage(message);
        setData(data);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataHotRsp getData() {
        return this.data;
    }

    public void setData(DataHotRsp data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // All three fields must pass JceUtil.a against their counterparts; if any one check fails
        // the result is false.
        return (!JceUtil.a(this.code, ((SearchUiHotRsp) o).code) || !JceUtil.a(this.message, ((SearchUiHotRsp) o).message) || !JceUtil.a(this.data, ((SearchUiHotRsp) o).data)) ? false : equal;
    }

    public int hashCode() {
        // Arrays.hashCode over three values gives 29791 + 961 * h0 + 31 * h1 + h2; with h0 = 1 and
        // the others 0 that is 30752.
        return Arrays.hashCode(new int[]{JceUtil.a(this.code), JceUtil.a(this.message), JceUtil.a(this.data)});
    }

    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            object = null;
        }
        return object;
    }

    public void writeTo(JceOutputStream stream) {
        // code is always passed because an int cannot be null; the String message goes through the
        // stream's c method, as the other String fields in these types do.
        stream.a(this.code, 0);
        if (this.message != null)
            stream.c(this.message, 1);
        if (this.data != null)
            stream.a(this.data, 2);
    }

    public void readFrom(JceInputStream stream) {
        setCode(stream.a(this.code, 0, false));
        // Unlike code, no current value is passed here, only the number and the flag, and the
        // String that comes back replaces message outright.
        setMessage(stream.a(1, false));
        if (cache_data == null)
            cache_data = new DataHotRsp();
        setData((DataHotRsp) stream.b(cache_data, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.code, "code");
        jceDisplayer.a(this.message, "message");
        jceDisplayer.a(this.data, "data");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoSailTaf.SearchUiHotRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafbase.SearchUiHotRsp";
    }
}
