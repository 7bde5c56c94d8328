/*
 * Holds a home-page filter request made of seven scalar fields and two lists, and carries it
 * between an object, a JceOutputStream or JceInputStream, and an Android Parcel. writeToParcel
 * runs writeTo into a fresh JceOutputStream and stores the stream's b() bytes in the parcel as one
 * byte array. CREATOR.fromParcel takes that array back, loads it into a new JceInputStream and
 * calls readFrom on a default instance. writeTo and readFrom pair each field with the same
 * integer, 0 to 8, so the two methods must always be edited together.
 */
package com.calnorel.wup.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HomePageFilterReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel; both interface
     * methods delegate to the helpers below.
     */
    public static final Creator<HomePageFilterReq> CREATOR = new Creator() {
        public HomePageFilterReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public HomePageFilterReq[] newArray(int i) {
            return newArrayOf(i);
        }

        // Reverses writeToParcel, so the parcel must hold, at its current position, the byte array
        // that writeToParcel wrote; the whole struct travels as that one array.
        public HomePageFilterReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            HomePageFilterReq homePageFilterReq = new HomePageFilterReq();
            homePageFilterReq.readFrom(jceInputStream);
            return homePageFilterReq;
        }

        // Returns an array of the requested size with every slot null; no HomePageFilterReq
        // objects are created.
        public HomePageFilterReq[] newArrayOf(int size) {
            return new HomePageFilterReq[size];
        }
    };
    /**
     * Built once, on the first readFrom call, and then shared by every instance. Each holds a
     * single element (0, or the empty string) and is passed to the stream in place of the field
     * itself.
     */
    static ArrayList<Integer> cache_lcIdList;
    static ArrayList<String> cache_labelList;
    /**
     * Strings start empty and the lists start null. writeTo skips any field that is null, but
     * udbUserId is a primitive and is always passed to the stream.
     */
    public String body = "";
    public String mid = "";
    public long udbUserId = 0;
    public String auids = "";
    public String ABConfig = "";
    public String language = "";
    public String countryCode = "";
    public ArrayList<Integer> lcIdList = null;
    public ArrayList<String> labelList = null;

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMid() {
        return this.mid;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setAuids(String auids) {
        this.auids = auids;
    }

    public String getAuids() {
        return this.auids;
    }

    public void setABConfig(String abConfig) {
        this.ABConfig = abConfig;
    }

    public String getABConfig() {
        return this.ABConfig;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public ArrayList<Integer> getLcIdList() {
        return this.lcIdList;
    }

    public void setLcIdList(ArrayList<Integer> lcIdList) {
        this.lcIdList = lcIdList;
    }

    public ArrayList<String> getLabelList() {
        return this.labelList;
    }

    public void setLabelList(ArrayList<String> labelList) {
        this.labelList = labelList;
    }

    /**
     * Each setter receives the field's own initial value, so a default instance keeps empty
     * strings, udbUserId 0 and null lists; fromParcel starts from such an instance before
     * readFrom.
     */
    public HomePageFilterReq() {
        setBody(this.body);
        setMid(this.mid);
        setUdbUserId(this.udbUserId);
        setAuids(this.auids);
        setABConfig(this.ABConfig);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setLcIdList(this.lcIdList);
        setLabelList(this.labelList);
    }

    /**
     * Values are stored exactly as given, nulls included. Lists are kept by reference, so later
     * changes to a passed-in list show up in this object.
     */
    public HomePageFilterReq(String body, String mid, long udbUserId, String auids, String abConfig, String language, String countryCode, ArrayList<Integer> lcIdList, ArrayList<String> labelList) {
        setBody(body);
        setMid(mid);
        setUdbUserId(udbUserId);
        setAuids(auids);
        setABConfig(abConfig);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcIdList(lcIdList);
        setLabelList(labelList);
    }

    /**
     * An object of any other class, including a subclass, is never equal. The nine fields are then
     * checked pairwise with JceUtil.a, and the && chain stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomePageFilterReq homePageFilterReq = (HomePageFilterReq) obj;
        if (JceUtil.a(this.body, homePageFilterReq.body) && JceUtil.a(this.mid, homePageFilterReq.mid) && JceUtil.a(this.udbUserId, homePageFilterReq.udbUserId) && JceUtil.a(this.auids, homePageFilterReq.auids) && JceUtil.a(this.ABConfig, homePageFilterReq.ABConfig) && JceUtil.a(this.language, homePageFilterReq.language) && JceUtil.a(this.countryCode, homePageFilterReq.countryCode) && JceUtil.a(this.lcIdList, homePageFilterReq.lcIdList) && JceUtil.a(this.labelList, homePageFilterReq.labelList)) {
            return true;
        }
        return false;
    }

    /**
     * Covers the same nine fields as equals. A field added to one method must be added to the
     * other, or equal objects could get different hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.body), JceUtil.a(this.mid), JceUtil.a(this.udbUserId), JceUtil.a(this.auids), JceUtil.a(this.ABConfig), JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.lcIdList), JceUtil.a(this.labelList)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of the exception,
     * so callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each field is passed with a fixed integer: body 0, mid 1, udbUserId 2, auids 3, ABConfig 4,
     * language 5, countryCode 6, lcIdList 7, labelList 8. A null string or list makes no call at
     * all; for example, a null mid means nothing is passed with 1.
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
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 6);
        }
        ArrayList<Integer> lcIdList = this.lcIdList;
        if (lcIdList != null) {
            jceOutputStream.a(lcIdList, 7);
        }
        ArrayList<String> labelList = this.labelList;
        if (labelList != null) {
            jceOutputStream.a(labelList, 8);
        }
    }

    /**
     * Replaces every field, in the same 0-to-8 order that writeTo uses, and passes false with each
     * number. udbUserId also passes its current value alongside 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setBody(jceInputStream.a(0, false));
        setMid(jceInputStream.a(1, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 2, false));
        setAuids(jceInputStream.a(3, false));
        setABConfig(jceInputStream.a(4, false));
        setLanguage(jceInputStream.a(5, false));
        setCountryCode(jceInputStream.a(6, false));
        // The shared lists are created lazily here, so only the first decode builds them and later
        // decodes reuse the same objects.
        if (cache_lcIdList == null) {
            cache_lcIdList = new ArrayList();
            cache_lcIdList.add(Integer.valueOf(0));
        }
        setLcIdList((ArrayList) jceInputStream.a(cache_lcIdList, 7, false));
        if (cache_labelList == null) {
            cache_labelList = new ArrayList();
            cache_labelList.add("");
        }
        setLabelList((ArrayList) jceInputStream.a(cache_labelList, 8, false));
    }

    /**
     * Labels each value with its field name in declaration order; sb and i go straight to the
     * JceDisplayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.body, "body");
        jceDisplayer.a(this.mid, "mid");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.auids, "auids");
        jceDisplayer.a(this.ABConfig, "ABConfig");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.lcIdList, "lcIdList");
        jceDisplayer.a(this.labelList, "labelList");
    }

    /**
     * Zero means the parcel carries no file descriptors; only the byte array from writeToParcel is
     * written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored, so the output is the same whatever the caller passes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * className and fullClassName return fixed strings; only fullClassName matches the Java
     * package and class.
     */
    public String className() {
        return "HomePage_ui.HomePageFilterReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.homepage.HomePageFilterReq";
    }
}
