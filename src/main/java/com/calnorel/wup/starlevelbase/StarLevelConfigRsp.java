/*
 * Carries the reply to a star level configuration request: a code in iCode and a list of
 * StarLevelConfig entries. writeTo always emits iCode under 0 but emits vConfig under 1 only when
 * it is not null. readFrom reads both back under the same numbers, using a static one-element
 * sample list shared by all instances. Parcels carry the writeTo bytes as one array.
 */
package com.calnorel.wup.starlevelbase;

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
 * 星级配置接口回包
 */
public class StarLevelConfigRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads the single byte array written by writeToParcel and rebuilds the reply through readFrom
     * on a default-constructed object.
     */
    public static final Creator<StarLevelConfigRsp> CREATOR = new Creator<StarLevelConfigRsp>(){

        public StarLevelConfigRsp createRspFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            StarLevelConfigRsp jceStruct = new StarLevelConfigRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public StarLevelConfigRsp[] newRspArray(int size) {
            return new StarLevelConfigRsp[size];
        }

        @Override
        public StarLevelConfigRsp createFromParcel(Parcel in) {
            return createRspFromParcel(in);
        }

        @Override
        public StarLevelConfigRsp[] newArray(int size) {
            return newRspArray(size);
        }
    };
    /**
     * 错误码
     */
    public int iCode = 0;
    /**
     * 返回的对应星级的配置信息
     */
    public ArrayList<StarLevelConfig> vConfig = null;

    /**
     * Re-applies the initializers, so iCode is 0 and vConfig is null.
     */
    public StarLevelConfigRsp() {
        this.setICode(this.iCode);
        this.setVConfig(this.vConfig);
    }

    /**
     * Stores the code and the caller's list reference unchanged.
     */
    public StarLevelConfigRsp(int iCode, ArrayList<StarLevelConfig> vConfig) {
        this.setICode(iCode);
        this.setVConfig(vConfig);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<StarLevelConfig> getVConfig() {
        return vConfig;
    }

    public void setVConfig(ArrayList<StarLevelConfig> vConfig) {
        this.vConfig = vConfig;
    }

    /**
     * Matches only an object of exactly this class whose iCode and vConfig both agree through
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        StarLevelConfigRsp other = (StarLevelConfigRsp) o;
        return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.vConfig, other.vConfig));
    }

    /**
     * Hashes iCode and vConfig, the two fields equals compares, in the same order.
     */
    public int hashCode() {
        int [] values = new int[]{JceUtil.a(this.iCode), JceUtil.a(this.vConfig)};
        return Arrays.hashCode(values);
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    /**
     * iCode is emitted even when it is 0, while a null vConfig is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.vConfig != null) {
            _os.a(this.vConfig, 1);
        }
    }

    /**
     * Shared sample list, filled once with one default StarLevelConfig by the first readFrom call.
     */
    static ArrayList<StarLevelConfig> cache_vConfig;
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        if (cache_vConfig == null) {
            cache_vConfig = new ArrayList<StarLevelConfig>();
            StarLevelConfig config = new StarLevelConfig();
            cache_vConfig.add(config);
        }
        this.setVConfig((ArrayList<StarLevelConfig>) _is.a(cache_vConfig, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.vConfig, "vConfig");
    }

    /**
     * Wraps the writeTo output in one byte array, which is the form CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.StarLevelConfigRsp";
    }

    /**
     * Returns zero because the parcel holds only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelConfigRsp";
    }
}
