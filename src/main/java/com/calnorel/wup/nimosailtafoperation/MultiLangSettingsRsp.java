/*
 * Carries a reply made of an int code, a message string and a string-keyed map of MultiLangSetting
 * values, and moves it between a JCE stream and an Android Parcel. writeTo and readFrom are the
 * two stream ends. Each pairs a field with the same number: 0 for code, 1 for message and 2 for
 * the map. Those numbers must change together in both methods. writeToParcel runs writeTo into a
 * new JceOutputStream and stores its bytes as one byte array, and CREATOR reads that array back
 * into a JceInputStream and calls readFrom on a fresh instance.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MultiLangSettingsRsp extends JceStruct implements Parcelable, Cloneable {
    public int code = 0;
    public String message = "";
    /**
     * Stays null unless set, and writeTo leaves out field 2 while it is null.
     */
    public Map<String, MultiLangSetting> bussMultiLangMap = null;
    // Prototype map that tells the stream which key and value types to decode
    static Map<String, MultiLangSetting> bussMultiLangMapCache;

    /**
     * Routes the field defaults through the setters, so a new instance has code 0, an empty
     * message and a null map.
     */
    public MultiLangSettingsRsp() {
        setCode(code);
        setMessage(message);
        setBussMultiLangMap(bussMultiLangMap);
    }

    public MultiLangSettingsRsp(int code, String message, Map<String, MultiLangSetting> bussMultiLangMap) {
        setCode(code);
        setMessage(message);
        setBussMultiLangMap(bussMultiLangMap);
    }

    public String className() {
        return "NimoSailTaf.MultiLangSettingsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp";
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public Map<String, MultiLangSetting> getBussMultiLangMap() {
        return bussMultiLangMap;
    }

    public void setBussMultiLangMap(Map<String, MultiLangSetting> bussMultiLangMap) {
        this.bussMultiLangMap = bussMultiLangMap;
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance is never equal; after
     * that, all three fields are compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MultiLangSettingsRsp rsp = (MultiLangSettingsRsp) o;
        return JceUtil.a(code, rsp.code) && JceUtil.a(message, rsp.message) && JceUtil.a(bussMultiLangMap, rsp.bussMultiLangMap);
    }

    /**
     * Covers the same three fields, in the same order, as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(code), JceUtil.a(message), JceUtil.a(bussMultiLangMap)
        });
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Code is written unconditionally, while message and map are written only when non-null,
        // so a null field leaves no entry for its number.
        jceOutputStream.a(code, 0);
        String str = message;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
        Map<String, MultiLangSetting> map = bussMultiLangMap;
        if (map != null) {
            jceOutputStream.a(map, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read by the same numbers 0, 1 and 2 that writeTo uses.
        setCode(jceInputStream.a(code, 0, false));
        setMessage(jceInputStream.a(1, false));
        // Built on the first read and kept in a static field, so every instance shares it; its
        // sole entry has an empty key and a new MultiLangSetting.
        if (bussMultiLangMapCache == null) {
            bussMultiLangMapCache = new HashMap<String, MultiLangSetting>();
            MultiLangSetting multiLangSetting = new MultiLangSetting();
            bussMultiLangMapCache.put("", multiLangSetting);
        }
        // The stream result is cast to a raw Map before the setter stores it.
        setBussMultiLangMap((Map) jceInputStream.a(bussMultiLangMapCache, 2, false));
    }

    /**
     * Appends each field under its own name, with i handed unchanged to the JceDisplayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(code, "code");
        jceDisplayer.a(message, "message");
        jceDisplayer.a(bussMultiLangMap, "bussMultiLangMap");
    }

    public static final Creator<MultiLangSettingsRsp> CREATOR = new Creator<MultiLangSettingsRsp>() {
        public MultiLangSettingsRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public MultiLangSettingsRsp[] newArray(int size) {
            return createArray(size);
        }

        public MultiLangSettingsRsp readFromParcel(Parcel parcel) {
            // Expects the single byte array that writeToParcel wrote, which holds the writeTo
            // output.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MultiLangSettingsRsp multiLangSettingsRsp = new MultiLangSettingsRsp();
            multiLangSettingsRsp.readFrom(jceInputStream);
            return multiLangSettingsRsp;
        }

        public MultiLangSettingsRsp[] createArray(int size) {
            return new MultiLangSettingsRsp[size];
        }
    };

    /**
     * Returns 0, since the parcel receives only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the whole object goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
