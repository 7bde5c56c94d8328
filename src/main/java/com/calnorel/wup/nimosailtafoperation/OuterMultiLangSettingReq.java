/*
 * Wraps a MultiLangSettingReq together with a ClientInfo so that both travel as one request over a
 * JCE stream or an Android Parcel. writeTo emits the nested request as field 0 and the client info
 * as field 1. readFrom reads the same numbers back, decoding each one into a lazily built static
 * prototype. writeToParcel packs the writeTo bytes into the parcel as a single byte array, and
 * CREATOR rebuilds an instance by feeding that array to readFrom.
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

public class OuterMultiLangSettingReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null unless set, and a null value leaves field 0 out of the writeTo output.
     */
    public MultiLangSettingReq multiLangSettingReq = null;
    public ClientInfo clientInfo = null;
    // Prototype instances the stream decodes the nested structs into
    static MultiLangSettingReq multiLangSettingReqCache;
    static ClientInfo clientInfoCache;

    /**
     * Sends both null defaults through the setters, so a new instance holds no nested objects.
     */
    public OuterMultiLangSettingReq() {
        setMultiLangSettingReq(multiLangSettingReq);
        setClientInfo(clientInfo);
    }

    public OuterMultiLangSettingReq(MultiLangSettingReq multiLangSettingReq, ClientInfo clientInfo) {
        setMultiLangSettingReq(multiLangSettingReq);
        setClientInfo(clientInfo);
    }

    public String className() {
        return "NimoSailTaf.OuterMultiLangSettingReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.OuterMultiLangSettingReq";
    }

    public MultiLangSettingReq getMultiLangSettingReq() {
        return multiLangSettingReq;
    }

    public void setMultiLangSettingReq(MultiLangSettingReq multiLangSettingReq) {
        this.multiLangSettingReq = multiLangSettingReq;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Matches only an object of exactly this class whose two nested objects both match through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OuterMultiLangSettingReq req = (OuterMultiLangSettingReq) o;
        return JceUtil.a(multiLangSettingReq, req.multiLangSettingReq) && JceUtil.a(clientInfo, req.clientInfo);
    }

    /**
     * Hashes the same two nested objects that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(multiLangSettingReq), JceUtil.a(clientInfo)
        });
    }

    /**
     * Gives null when the superclass clone throws CloneNotSupportedException.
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
     * Either nested object may be null, and it is then skipped, so the stream can hold field 1
     * without field 0 or neither.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        MultiLangSettingReq req = multiLangSettingReq;
        if (req != null) {
            jceOutputStream.a(req, 0);
        }
        ClientInfo info = clientInfo;
        if (info != null) {
            jceOutputStream.a(info, 1);
        }
    }

    /**
     * Each prototype is built on first use and then shared by every instance through its static
     * field; field 0 is read before field 1, in the order writeTo writes them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (multiLangSettingReqCache == null) {
            multiLangSettingReqCache = new MultiLangSettingReq();
        }
        setMultiLangSettingReq((MultiLangSettingReq) jceInputStream.b(multiLangSettingReqCache, 0, false));
        if (clientInfoCache == null) {
            clientInfoCache = new ClientInfo();
        }
        // The stream result is cast back to ClientInfo before the setter stores it.
        setClientInfo((ClientInfo) jceInputStream.b(clientInfoCache, 1, false));
    }

    /**
     * Appends both nested objects under their field names, with i handed unchanged to the
     * JceDisplayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(multiLangSettingReq, "multiLangSettingReq");
        jceDisplayer.a(clientInfo, "clientInfo");
    }

    public static final Creator<OuterMultiLangSettingReq> CREATOR = new Creator<OuterMultiLangSettingReq>() {
        public OuterMultiLangSettingReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public OuterMultiLangSettingReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel by reading back the one byte array it stored.
        public OuterMultiLangSettingReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            OuterMultiLangSettingReq outerMultiLangSettingReq = new OuterMultiLangSettingReq();
            outerMultiLangSettingReq.readFrom(jceInputStream);
            return outerMultiLangSettingReq;
        }

        public OuterMultiLangSettingReq[] createArray(int size) {
            return new OuterMultiLangSettingReq[size];
        }
    };

    /**
     * Returns 0, since the parcel receives only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the parcel gets exactly the bytes that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
