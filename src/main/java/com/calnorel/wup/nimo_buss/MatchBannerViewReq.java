/*
 * A request record with four fields (a BaseParam, an int banner type, and region and terminal
 * strings) that the JCE stream classes turn into bytes and back. writeTo emits each field against
 * a fixed number from 0 to 3 and skips null references. readFrom pulls the fields back under the
 * same numbers, so the two methods must change together. Android parceling goes through the same
 * path: writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds a fresh
 * instance from that array through readFrom.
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

public class MatchBannerViewReq extends JceStruct implements Parcelable, Cloneable {
    public BaseParam baseParam = null;
    public int bannerType = 0;
    public String regionCode = "";
    public String terminalType = "";

    /**
     * Every setter here only assigns, so this constructor leaves the field defaults in place:
     * baseParam null, bannerType 0 and both strings empty.
     */
    public MatchBannerViewReq() {
        setBaseParam((BaseParam) null);
        setBannerType(this.bannerType);
        setRegionCode(this.regionCode);
        setTerminalType(this.terminalType);
    }

    /**
     * Arguments are stored as given, null included; a null string or baseParam is then left out by
     * writeTo.
     */
    public MatchBannerViewReq(BaseParam baseParam, int bannerType, String regionCode, String terminalType) {
        setBaseParam(baseParam);
        setBannerType(bannerType);
        setRegionCode(regionCode);
        setTerminalType(terminalType);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getBannerType() {
        return this.bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * The exact class match means a subclass instance never equals a MatchBannerViewReq, even with
     * the same fields; the field checks run in declaration order and stop at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchBannerViewReq matchBannerViewReq = (MatchBannerViewReq) o;
        return JceUtil.a(this.baseParam, matchBannerViewReq.baseParam) && JceUtil.a(this.bannerType, matchBannerViewReq.bannerType) && JceUtil.a(this.regionCode, matchBannerViewReq.regionCode) && JceUtil.a(this.terminalType, matchBannerViewReq.terminalType);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four per-field values by position, so reordering this array
        // changes every hash; keep it on the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.bannerType), JceUtil.a(this.regionCode), JceUtil.a(this.terminalType)});
    }

    public Object clone() {
        try {
            // If this throws CloneNotSupportedException, the caller gets null rather than an
            // exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // bannerType is a primitive and is always written; the three reference fields are written
        // only when non-null, so numbers 0, 2 or 3 can be absent from the output.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.bannerType, 1);
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 2);
        }
        if (this.terminalType != null) {
            jceOutputStream.c(this.terminalType, 3);
        }
    }

    /**
     * newArray delegates to newTypedArray, which allocates an array of the requested length with
     * null entries.
     */
    public static final Parcelable.Creator<MatchBannerViewReq> CREATOR = new Parcelable.Creator<MatchBannerViewReq>() {
        public MatchBannerViewReq decodeFromParcel(Parcel parcel) {
            // The parcel must hold the single byte array that writeToParcel put there; it is
            // loaded into a new stream and read into a freshly built default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MatchBannerViewReq req = new MatchBannerViewReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public MatchBannerViewReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public MatchBannerViewReq[] newArray(int i) {
            return newTypedArray(i);
        }

        public MatchBannerViewReq[] newTypedArray(int i) {
            return new MatchBannerViewReq[i];
        }
    };

    /**
     * This field is static, so one object is shared by every MatchBannerViewReq; readFrom creates
     * it on first use and passes it to the read call for number 0.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // The current bannerType (0 for an instance from CREATOR) is passed in together with the
        // number.
        setBannerType(jceInputStream.a(this.bannerType, 1, false));
        setRegionCode(jceInputStream.a(2, false));
        setTerminalType(jceInputStream.a(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.bannerType, "bannerType");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.terminalType, "terminalType");
    }

    /**
     * The flags argument is ignored; the parcel receives only the writeTo bytes as one array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * A dotted name under a NimoBuss prefix, distinct from the Java package path that
     * fullClassName returns.
     */
    public String className() {
        return "NimoBuss.MatchBannerViewReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchBannerViewReq";
    }

    public int describeContents() {
        return 0;
    }
}
