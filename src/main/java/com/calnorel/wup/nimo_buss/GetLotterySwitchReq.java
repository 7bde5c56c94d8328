/*
 * Holds the fields baseParam, countryCode, activityId, device, appVersion and type, and serializes
 * them to a Jce stream and an Android Parcel. writeTo and readFrom pair the six fields with
 * numbers 0 to 5 in declaration order. writeToParcel packs the writeTo output into one byte array,
 * and CREATOR rebuilds a default instance from it with readFrom. The static cache_baseParam is
 * created on the first readFrom and shared afterwards.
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

public class GetLotterySwitchReq extends JceStruct implements Cloneable, Parcelable {


    /**
     * Defaults are baseParam null, both strings empty and the three ints 0. parseFromParcel builds
     * from this state, and readFrom passes the current activityId, device and type into the
     * stream.
     */
    public GetLotterySwitchReq() {
        baseParam = null;
        setBaseParam(this.baseParam);
        countryCode = "";
        setCountryCode(this.countryCode);
        activityId = 0;
        setActivityId(this.activityId);
        device = 0;
        setDevice(this.device);
        appVersion = "";
        setAppVersion(this.appVersion);
        type = 0;
        setType(this.type);
    }

    /**
     * Stores the arguments as given; a null baseParam or null string is kept, and writeTo leaves
     * it out.
     */
    public GetLotterySwitchReq(BaseParam baseParam, String countryCode, int activityId, int device, String appVersion, int type) {
        setBaseParam(baseParam);
        setCountryCode(countryCode);
        setActivityId(activityId);
        setDevice(device);
        setAppVersion(appVersion);
        setType(type);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String className() {
        return "NimoBuss.GetLotterySwitchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetLotterySwitchReq";
    }

    /**
     * Null baseParam, countryCode or appVersion are skipped, while the ints are always written.
     * With the no-arg constructor, numbers 1 to 5 are written and 0 is not, since only baseParam
     * is null there.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.baseParam) {
            jceOutputStream.a(this.baseParam, 0);
        }
        if (null != this.countryCode) {
            jceOutputStream.c(this.countryCode, 1);
        }
        jceOutputStream.a(this.activityId, 2);
        jceOutputStream.a(this.device, 3);
        if (null != this.appVersion) {
            jceOutputStream.c(this.appVersion, 4);
        }
        jceOutputStream.a(this.type, 5);
    }

    /**
     * Mirrors writeTo number for number. The strings are read without a current value, while the
     * ints pass theirs in.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The field is static and created only once, so the same BaseParam object is handed to
        // every readFrom of any instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));

        this.setCountryCode(jceInputStream.a(1, false));
        this.setActivityId(jceInputStream.a(this.activityId, 2, false));
        this.setDevice(jceInputStream.a(this.device, 3, false));
        this.setAppVersion(jceInputStream.a(4, false));
        this.setType(jceInputStream.a(this.type, 5, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.activityId, "activityId");
        jceDisplayer.a(this.device, "device");
        jceDisplayer.a(this.appVersion, "appVersion");
        jceDisplayer.a(this.type, "type");
    }

    /**
     * Needs the exact same class, then compares the six fields in declaration order and returns
     * false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            GetLotterySwitchReq other;
            if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                other = (GetLotterySwitchReq) obj;
                return !JceUtil.a(this.baseParam, other.baseParam) ? false : (!JceUtil.a(this.countryCode, other.countryCode) ? false : (!JceUtil.a(this.activityId, other.activityId) ? false : (!JceUtil.a(this.device, other.device) ? false : (!JceUtil.a(this.appVersion, other.appVersion) ? false : JceUtil.a(this.type, other.type)))));
            }
        }
    }

    /**
     * Covers exactly the fields equals compares, so keep the two in step. Arrays.hashCode mixes
     * the six values in order.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.countryCode), JceUtil.a(this.activityId), JceUtil.a(this.device), JceUtil.a(this.appVersion), JceUtil.a(this.type)};
        return Arrays.hashCode(i);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes one byte array, which parseFromParcel reads back with createByteArray. The flags are
     * not consulted.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetLotterySwitchReq> CREATOR = new Creator<GetLotterySwitchReq>() {
        public GetLotterySwitchReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public GetLotterySwitchReq[] newArray(int i) {
            return createArray(i);
        }

        // Starts from the no-arg constructor and lets readFrom fill the instance from the parcel's
        // bytes.
        public GetLotterySwitchReq parseFromParcel(Parcel parcel) {
            byte[] bt = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bt);
            GetLotterySwitchReq result = new GetLotterySwitchReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetLotterySwitchReq[] createArray(int i) {
            return new GetLotterySwitchReq[i];
        }
    };

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return cloned;
    }

    public BaseParam baseParam;
    public String countryCode;
    public int activityId;
    public int device;
    public String appVersion;
    public int type;
    /**
     * Assigned only in readFrom, and only while it is still null.
     */
    static BaseParam cache_baseParam;
}
