/*
 * Holds an ad-platform tracking request of four fields and converts it to and from a Jce stream
 * and an Android Parcel. writeTo and readFrom fix the wire tags 0 to 3 for e, ua, o and env, in
 * that order. The parcel path wraps those bytes: writeToParcel encodes through writeTo, and
 * CREATOR decodes through readFrom into a newly constructed instance. The static cache_env map is
 * shared by all instances and is passed into every env read.
 */
package com.duowan.AdTrackServer;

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

/**
 * 广告平台上报数据请求结构体
 */
public class TrackReq extends JceStruct implements Parcelable, Cloneable {
    @Override
    public Object clone() {
        // Returns the superclass clone result; if CloneNotSupportedException is thrown, it is
        // swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String e = "";

    /**
     * user-agent
     */
    public String ua = "";

    public int o = 0;

    /**
     * 环境信息
     */
    public Map<String, String> env = null;

    /**
     * Leaves o at 0 and env null, and keeps the initial strings for e and ua, routing each value
     * through its setter.
     */
    public TrackReq() {
        setE(this.e);
        setUa(this.ua);
        setO(this.o);
        setEnv(this.env);
    }

    public TrackReq(String e, String ua, int o, Map<String, String> env) {
        setE(e);
        setUa(ua);
        setO(o);
        setEnv(env);
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public int getO() {
        return o;
    }

    public void setO(int o) {
        this.o = o;
    }

    public Map<String, String> getEnv() {
        return env;
    }

    public void setEnv(Map<String, String> env) {
        this.env = env;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance never equals an object of a subclass.
        if (o == null || getClass() != o.getClass()) return false;

        TrackReq req = (TrackReq) o;

        return JceUtil.a(e, req.e)
                && JceUtil.a(ua, req.ua)
                && JceUtil.a(this.o, req.o)
                && JceUtil.a(env, req.env);

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, in tag order.
        return Arrays.hashCode(new int[]{
                JceUtil.a(e),
                JceUtil.a(ua),
                JceUtil.a(o),
                JceUtil.a(env)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null e, ua or env is left out of the stream, while the int o is written at tag 2 every
        // time; readFrom must keep these same tag numbers.
        if (e != null) jceOutputStream.c(e, 0);
        if (ua != null) jceOutputStream.c(ua, 1);
        jceOutputStream.a(o, 2);
        if (env != null) jceOutputStream.a(env, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setE(jceInputStream.a(0, false));
        setUa(jceInputStream.a(1, false));
        setO(jceInputStream.a(o, 2, false));
        // Created on the first read by any instance, holding a single entry, and reused on every
        // later read.
        if (cache_env == null) {
            cache_env = new HashMap<String, String>();
            cache_env.put("", "");
        }
        setEnv((Map<String, String>) jceInputStream.a(cache_env, 3, false));
    }


    static Map<String, String> cache_env;

    @Override
    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.a(e, "e");
        jceDisplayer.a(ua, "ua");
        jceDisplayer.a(o, "o");
        jceDisplayer.a(env, "env");
    }

    public String className() {
        return "AdTrackServer.TrackReq";
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.TrackReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct goes into the parcel as one byte array, which createFromParcel reads
        // back with createByteArray; the flags argument i is not used.
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackReq> CREATOR = new Creator<TrackReq>() {

        @Override
        public TrackReq createFromParcel(Parcel in) {
            return parseReqFromParcel(in);
        }

        public TrackReq parseReqFromParcel(Parcel in) {
            byte[] buf;
            // Must read exactly the one byte array that writeToParcel wrote; readFrom then
            // overwrites the defaults set by the constructor.
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            TrackReq req = new TrackReq();
            req.readFrom(jis);

            return req;
        }

        @Override
        public TrackReq[] newArray(int size) {
            return newReqArray(size);
        }

        public TrackReq[] newReqArray(int size) {
            return new TrackReq[size];
        }
    };
}
