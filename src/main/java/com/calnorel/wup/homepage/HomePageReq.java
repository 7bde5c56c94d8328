/*
 * Holds a home-page request of eight scalar fields and carries it through JCE streams and Android
 * Parcels. writeToParcel serialises the object with writeTo into a new JceOutputStream and writes
 * the resulting b() bytes as a single byte array. CREATOR.fromParcel reads that array, wraps it in
 * a JceInputStream and fills a default instance through readFrom. Unlike HomePageFilterReq, it has
 * a single int lcId paired with 6 instead of two lists, and countryCode moves to 7.
 */
package com.calnorel.wup.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HomePageReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * The static CREATOR is what Android uses to unparcel this type; createFromParcel and newArray
     * forward to the two helpers.
     */
    public static final Creator<HomePageReq> CREATOR = new Creator() {
        public HomePageReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public HomePageReq[] newArray(int i) {
            return newArrayOf(i);
        }

        // Expects the parcel to be positioned at the byte array written by writeToParcel; the
        // fields are decoded from that array alone.
        public HomePageReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            HomePageReq homePageReq = new HomePageReq();
            homePageReq.readFrom(jceInputStream);
            return homePageReq;
        }

        // Allocates only the array, leaving every element null.
        public HomePageReq[] newArrayOf(int size) {
            return new HomePageReq[size];
        }
    };
    /**
     * Strings default to empty and both numbers to 0. udbUserId and lcId are primitives, so
     * writeTo always passes them, while null strings are left out.
     */
    public String body = "";
    public String mid = "";
    public long udbUserId = 0;
    public String auids = "";
    public String ABConfig = "";
    public String language = "";
    public int lcId = 0;
    public String countryCode = "";

    /**
     * Calling each setter with the field's current value leaves the defaults unchanged; fromParcel
     * relies on such an instance before calling readFrom.
     */
    public HomePageReq() {
        setBody(this.body);
        setMid(this.mid);
        setUdbUserId(this.udbUserId);
        setAuids(this.auids);
        setABConfig(this.ABConfig);
        setLanguage(this.language);
        setLcId(this.lcId);
        setCountryCode(this.countryCode);
    }

    /**
     * Stores every argument as given; a null string is kept and is later skipped by writeTo.
     */
    public HomePageReq(String body, String mid, long udbUserId, String auids, String abConfig, String language, int lcId, String countryCode) {
        setBody(body);
        setMid(mid);
        setUdbUserId(udbUserId);
        setAuids(auids);
        setABConfig(abConfig);
        setLanguage(language);
        setLcId(lcId);
        setCountryCode(countryCode);
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getAuids() {
        return this.auids;
    }

    public void setAuids(String auids) {
        this.auids = auids;
    }

    public String getABConfig() {
        return this.ABConfig;
    }

    public void setABConfig(String abConfig) {
        this.ABConfig = abConfig;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLcId() {
        return this.lcId;
    }

    public void setLcId(int lcId) {
        this.lcId = lcId;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Only an object of exactly this class can match. The eight fields are then compared one by
     * one with JceUtil.a, stopping at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomePageReq homePageReq = (HomePageReq) obj;
        if (JceUtil.a(this.body, homePageReq.body) && JceUtil.a(this.mid, homePageReq.mid) && JceUtil.a(this.udbUserId, homePageReq.udbUserId) && JceUtil.a(this.auids, homePageReq.auids) && JceUtil.a(this.ABConfig, homePageReq.ABConfig) && JceUtil.a(this.language, homePageReq.language) && JceUtil.a(this.lcId, homePageReq.lcId) && JceUtil.a(this.countryCode, homePageReq.countryCode)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same eight fields as equals; keep the two lists in step so that equal requests hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.body), JceUtil.a(this.mid), JceUtil.a(this.udbUserId), JceUtil.a(this.auids), JceUtil.a(this.ABConfig), JceUtil.a(this.language), JceUtil.a(this.lcId), JceUtil.a(this.countryCode)});
    }

    /**
     * Returns null instead of rethrowing CloneNotSupportedException, so a caller must check the
     * result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The numbering is body 0, mid 1, udbUserId 2, auids 3, ABConfig 4, language 5, lcId 6,
     * countryCode 7. Strings are guarded against null, but the two primitives are passed
     * unconditionally.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String body = this.body;
        if (body != null) {
            jceOutputStream.c(body, 0);
        }
        String mid = this.mid;
        if (mid != null) {
            jceOutputStream.c(mid, 1);
        }
        jceOutputStream.a(this.udbUserId, 2);
        String auids = this.auids;
        if (auids != null) {
            jceOutputStream.c(auids, 3);
        }
        String abConfig = this.ABConfig;
        if (abConfig != null) {
            jceOutputStream.c(abConfig, 4);
        }
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 5);
        }
        jceOutputStream.a(this.lcId, 6);
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 7);
        }
    }

    /**
     * Reads the fields back in writeTo's numbering, with false for each. udbUserId and lcId also
     * hand over their current values together with 2 and 6.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setBody(jceInputStream.a(0, false));
        setMid(jceInputStream.a(1, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 2, false));
        setAuids(jceInputStream.a(3, false));
        setABConfig(jceInputStream.a(4, false));
        setLanguage(jceInputStream.a(5, false));
        setLcId(jceInputStream.a(this.lcId, 6, false));
        setCountryCode(jceInputStream.a(7, false));
    }

    /**
     * Prints each field under its own name, in declaration order, through a JceDisplayer built on
     * sb and i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.body, "body");
        jceDisplayer.a(this.mid, "mid");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.auids, "auids");
        jceDisplayer.a(this.ABConfig, "ABConfig");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.lcId, "lcId");
        jceDisplayer.a(this.countryCode, "countryCode");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags value i plays no part; the parcel gets the bytes that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * A fixed name string, separate from fullClassName, which returns the Java package path.
     */
    public String className() {
        return "HomePage_ui.HomePageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.homepage.HomePageReq";
    }
}
