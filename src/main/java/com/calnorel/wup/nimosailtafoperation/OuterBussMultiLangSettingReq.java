/*
 * Holds a request made of a business code string and a ClientInfo, and converts it to and from a
 * JCE stream and an Android Parcel. writeTo emits bussCode as field 0 and clientInfo as field 1,
 * and readFrom reads them back by those numbers, so both methods must keep them in step. For
 * parcels, writeToParcel stores the writeTo output as one byte array, and CREATOR turns that array
 * back into a JceInputStream and calls readFrom on a new instance.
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

public class OuterBussMultiLangSettingReq extends JceStruct implements Parcelable, Cloneable {
    public String bussCode = "";
    /**
     * Null unless set, in which case writeTo emits nothing for field 1.
     */
    public ClientInfo clientInfo = null;
    // Prototype instance the stream decodes the nested struct into
    static ClientInfo clientInfoCache;

    /**
     * Passes the defaults through the setters, giving an empty bussCode and a null clientInfo.
     */
    public OuterBussMultiLangSettingReq() {
        setBussCode(bussCode);
        setClientInfo(clientInfo);
    }

    public OuterBussMultiLangSettingReq(String bussCode, ClientInfo clientInfo) {
        setBussCode(bussCode);
        setClientInfo(clientInfo);
    }

    public String className() {
        return "NimoSailTaf.OuterBussMultiLangSettingReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq";
    }

    public String getBussCode() {
        return bussCode;
    }

    public void setBussCode(String bussCode) {
        this.bussCode = bussCode;
    }
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Requires exactly the same class, then compares bussCode and clientInfo through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OuterBussMultiLangSettingReq req = (OuterBussMultiLangSettingReq) o;
        return JceUtil.a(bussCode, req.bussCode) && JceUtil.a(clientInfo, req.clientInfo);
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(bussCode), JceUtil.a(clientInfo)
        });
    }

    /**
     * Yields null instead of an exception when the superclass clone throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    /**
     * Each field is written only when non-null, so an instance with both fields null adds nothing
     * to the stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = bussCode;
        if (str != null) {
            jceOutputStream.c(str, 0);
        }
        ClientInfo info = clientInfo;
        if (info != null) {
            jceOutputStream.a(info, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads field 0 and then field 1, matching the numbers writeTo uses.
        setBussCode(jceInputStream.a(0, false));
        // Created once and kept in a static field shared by all instances, so later reads reuse
        // the same ClientInfo prototype.
        if (clientInfoCache == null) {
            clientInfoCache = new ClientInfo();
        }
        // The stream result is cast back to ClientInfo before the setter stores it.
        setClientInfo((ClientInfo) jceInputStream.b(clientInfoCache, 1, false));
    }

    /**
     * Appends both fields under their names, with i passed unchanged to the JceDisplayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(bussCode, "bussCode");
        jceDisplayer.a(clientInfo, "clientInfo");
    }

    public static final Creator<OuterBussMultiLangSettingReq> CREATOR = new Creator<OuterBussMultiLangSettingReq>() {
        public OuterBussMultiLangSettingReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public OuterBussMultiLangSettingReq[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array that writeToParcel stored into a fresh instance.
        public OuterBussMultiLangSettingReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            OuterBussMultiLangSettingReq outerBussMultiLangSettingReq = new OuterBussMultiLangSettingReq();
            outerBussMultiLangSettingReq.readFrom(jceInputStream);
            return outerBussMultiLangSettingReq;
        }

        public OuterBussMultiLangSettingReq[] createArray(int size) {
            return new OuterBussMultiLangSettingReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the object as the byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
