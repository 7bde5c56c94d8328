/*
 * Builds a QoS task creation request of seven fields, including a list of destination IPs and two
 * nested structs, and serialises it as a Jce struct with tags 0 to 6 in declaration order. writeTo
 * skips any null field. readFrom reads every tag back through the setters, passing three static
 * objects into the list and nested-struct reads; these objects are shared by all instances and
 * created on first use. The parcel path wraps these bytes: writeToParcel encodes through writeTo,
 * and CREATOR decodes through readFrom into a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * qos create req
 */
public class QosCreateReq extends JceStruct implements Parcelable, Cloneable {
    @Override
    public Object clone() {
        // Returns the superclass clone result, or null when CloneNotSupportedException is thrown
        // and swallowed.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * qos task type
     */
    public String sQosMenu = "";

    /**
     * local privateIPV4
     */
    public String sPrivateIpv4 = "";

    /**
     * public IPV4
     */
    public String sPublicIpv4 = "";

    /**
     * destination ips
     */
    public ArrayList<String> vDestIp = null;

    /**
     * device info
     */
    public QosDeviceInfo tQosDeviceInfo = null;

    /**
     * capacity info
     */
    public QosCapacity tQosCapacity = null;

    /**
     * Written at tag 6, the last tag of the struct.
     */
    public String sQosFrom = "";

    /**
     * Leaves vDestIp and both nested structs null and keeps the initial strings, routing each
     * value through its setter.
     */
    public QosCreateReq() {
        setSQosMenu(this.sQosMenu);
        setSPrivateIpv4(this.sPrivateIpv4);
        setSPublicIpv4(this.sPublicIpv4);
        setVDestIp(this.vDestIp);
        setTQosDeviceInfo(this.tQosDeviceInfo);
        setTQosCapacity(this.tQosCapacity);
        setSQosFrom(this.sQosFrom);
    }

    /**
     * Takes every field in tag order; the list and the nested structs are stored by reference as
     * given, since the setters simply assign them.
     */
    public QosCreateReq(String sQosMenu, String sPrivateIpv4, String sPublicIpv4, ArrayList<String> vDestIp, QosDeviceInfo tQosDeviceInfo, QosCapacity tQosCapacity, String sQosFrom) {
        setSQosMenu(sQosMenu);
        setSPrivateIpv4(sPrivateIpv4);
        setSPublicIpv4(sPublicIpv4);
        setVDestIp(vDestIp);
        setTQosDeviceInfo(tQosDeviceInfo);
        setTQosCapacity(tQosCapacity);
        setSQosFrom(sQosFrom);
    }

    public String getSQosMenu() {
        return sQosMenu;
    }

    public void setSQosMenu(String sQosMenu) {
        this.sQosMenu = sQosMenu;
    }

    public String getSPrivateIpv4() {
        return sPrivateIpv4;
    }

    public void setSPrivateIpv4(String sPrivateIpv4) {
        this.sPrivateIpv4 = sPrivateIpv4;
    }

    public String getSPublicIpv4() {
        return sPublicIpv4;
    }

    public void setSPublicIpv4(String sPublicIpv4) {
        this.sPublicIpv4 = sPublicIpv4;
    }

    public ArrayList<String> getVDestIp() {
        return vDestIp;
    }

    public void setVDestIp(ArrayList<String> vDestIp) {
        this.vDestIp = vDestIp;
    }

    public QosDeviceInfo getTQosDeviceInfo() {
        return tQosDeviceInfo;
    }

    public void setTQosDeviceInfo(QosDeviceInfo tQosDeviceInfo) {
        this.tQosDeviceInfo = tQosDeviceInfo;
    }

    public QosCapacity getTQosCapacity() {
        return tQosCapacity;
    }

    public void setTQosCapacity(QosCapacity tQosCapacity) {
        this.tQosCapacity = tQosCapacity;
    }

    public String getSQosFrom() {
        return sQosFrom;
    }

    public void setSQosFrom(String sQosFrom) {
        this.sQosFrom = sQosFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required; all seven fields, including the list and both nested
        // structs, take part in the comparison.
        if (o == null || getClass() != o.getClass()) return false;

        QosCreateReq req = (QosCreateReq) o;

        return JceUtil.a(sQosMenu, req.sQosMenu)
                && JceUtil.a(sPrivateIpv4, req.sPrivateIpv4)
                && JceUtil.a(sPublicIpv4, req.sPublicIpv4)
                && JceUtil.a(vDestIp, req.vDestIp)
                && JceUtil.a(tQosDeviceInfo, req.tQosDeviceInfo)
                && JceUtil.a(tQosCapacity, req.tQosCapacity)
                && JceUtil.a(sQosFrom, req.sQosFrom);

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals, in tag order.
        return Arrays.hashCode(new int[]{
                JceUtil.a(sQosMenu),
                JceUtil.a(sPrivateIpv4),
                JceUtil.a(sPublicIpv4),
                JceUtil.a(vDestIp),
                JceUtil.a(tQosDeviceInfo),
                JceUtil.a(tQosCapacity),
                JceUtil.a(sQosFrom)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is skipped when null, so a request built with the no-argument constructor
        // writes only its three leading strings and sQosFrom; tag numbers must stay in step with
        // readFrom.
        if (sQosMenu != null) jceOutputStream.c(sQosMenu, 0);
        if (sPrivateIpv4 != null) jceOutputStream.c(sPrivateIpv4, 1);
        if (sPublicIpv4 != null) jceOutputStream.c(sPublicIpv4, 2);
        if (vDestIp != null) jceOutputStream.a(vDestIp, 3);
        if (tQosDeviceInfo != null) jceOutputStream.a(tQosDeviceInfo, 4);
        if (tQosCapacity != null) jceOutputStream.a(tQosCapacity, 5);
        if (sQosFrom != null) jceOutputStream.c(sQosFrom, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSQosMenu(jceInputStream.a(0, false));
        setSPrivateIpv4(jceInputStream.a(1, false));
        setSPublicIpv4(jceInputStream.a(2, false));
        // Made on the first read by any instance, holding a single element, then reused; because
        // it is static, it is shared by every QosCreateReq.
        if (cache_vDestIp == null) {
            cache_vDestIp = new ArrayList<String>();
            cache_vDestIp.add("");
        }
        setVDestIp((ArrayList<String>) jceInputStream.a(cache_vDestIp, 3, false));
        // A single QosDeviceInfo is created once and passed into every read of tag 4.
        if (cache_tQosDeviceInfo == null) {
            cache_tQosDeviceInfo = new QosDeviceInfo();
        }
        setTQosDeviceInfo((QosDeviceInfo) jceInputStream.b(cache_tQosDeviceInfo, 4, false));
        // In the same way, one shared QosCapacity accompanies every read of tag 5.
        if (cache_tQosCapacity == null) {
            cache_tQosCapacity = new QosCapacity();
        }
        setTQosCapacity((QosCapacity) jceInputStream.b(cache_tQosCapacity, 5, false));
        // sQosFrom is read last, at tag 6, matching writeTo.
        setSQosFrom(jceInputStream.a(6, false));
    }


    /**
     * These fields are assigned only inside readFrom, on the first read that finds them null.
     */
    static ArrayList<String> cache_vDestIp;
    static QosDeviceInfo cache_tQosDeviceInfo;
    static QosCapacity cache_tQosCapacity;

    @Override
    public void display(StringBuilder stringBuilder, int l) {
        // Passes each of the seven fields with its name, in tag order, to a JceDisplayer built on
        // the given builder and level.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.a(sQosMenu, "sQosMenu");
        jceDisplayer.a(sPrivateIpv4, "sPrivateIpv4");
        jceDisplayer.a(sPublicIpv4, "sPublicIpv4");
        jceDisplayer.a(vDestIp, "vDestIp");
        jceDisplayer.a(tQosDeviceInfo, "tQosDeviceInfo");
        jceDisplayer.a(tQosCapacity, "tQosCapacity");
        jceDisplayer.a(sQosFrom, "sQosFrom");
    }

    public String className() {
        return "HUYA.QosCreateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole request, nested structs included, goes into the parcel as one byte array; the
        // flags argument i is not used.
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QosCreateReq> CREATOR = new Creator<QosCreateReq>() {

        @Override
        public QosCreateReq createFromParcel(Parcel in) {
            return parseCreateReqFromParcel(in);
        }

        public QosCreateReq parseCreateReqFromParcel(Parcel in) {
            byte[] buf;
            // Reads back that single array and decodes it into a new request through readFrom.
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            QosCreateReq req = new QosCreateReq();
            req.readFrom(jis);

            return req;
        }

        @Override
        public QosCreateReq[] newArray(int size) {
            return newCreateReqArray(size);
        }

        public QosCreateReq[] newCreateReqArray(int size) {
            return new QosCreateReq[size];
        }
    };
}
