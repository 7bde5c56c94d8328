/*
 * Carries a request of fourteen fields (seven strings, a long, three ints, two lists and a UserId)
 * and converts it to and from a JceStruct byte encoding and an Android Parcel. writeTo and
 * readFrom pair the fields with the numbers 0 to 13 in declaration order. Any change to one must
 * be mirrored in the other, and in equals, hashCode and display. writeToParcel wraps the bytes
 * writeTo produces, and CREATOR decodes them into a fresh no-argument instance through readFrom.
 * Three static caches are built on the first read, shared by every instance, and passed into the
 * list and UserId reads.
 */
package com.calnorel.wup.discoverypagegateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class HomePageFilterReq extends JceStruct implements Parcelable, Cloneable {
    public String body;
    public String mid;
    public long udbUserId;
    public String auids;
    public String ABConfig;
    public String language;
    public String countryCode;
    public ArrayList<Integer> lcIdList;
    public ArrayList<String> labelList;
    public int innerTest;
    public int group;
    public UserId userId;
    public int sreOption;
    public String regionCode;

    /**
     * Strings start empty rather than null, so writeTo sends all seven unless a setter later
     * stores null. The two lists and userId start null and are skipped. setBody gets a literal
     * while the other setters get the field itself, which has the same effect.
     */
    public HomePageFilterReq() {
        this.body = "";
        this.mid = "";
        this.udbUserId = 0;
        this.auids = "";
        this.ABConfig = "";
        this.language = "";
        this.countryCode = "";
        this.lcIdList = null;
        this.labelList = null;
        this.innerTest = 0;
        this.group = 0;
        this.userId = null;
        this.sreOption = 0;
        this.regionCode = "";
        setBody("");
        setMid(this.mid);
        setUdbUserId(this.udbUserId);
        setAuids(this.auids);
        setABConfig(this.ABConfig);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setLcIdList(this.lcIdList);
        setLabelList(this.labelList);
        setInnerTest(this.innerTest);
        setGroup(this.group);
        setUserId(this.userId);
        setSreOption(this.sreOption);
        setRegionCode(this.regionCode);
    }

    /**
     * Every argument replaces the default set just above, null included, so a null string here
     * makes writeTo leave that field out. The lists and userId are stored by reference, not
     * copied.
     */
    public HomePageFilterReq(String body, String mid, long udbUserId, String auids, String ABConfig, String language, String countryCode, ArrayList<Integer> lcIdList, ArrayList<String> labelList, int innerTest, int group, UserId userId, int sreOption, String regionCode) {
        this.body = "";
        this.mid = "";
        this.udbUserId = 0;
        this.auids = "";
        this.ABConfig = "";
        this.language = "";
        this.countryCode = "";
        this.lcIdList = null;
        this.labelList = null;
        this.innerTest = 0;
        this.group = 0;
        this.userId = null;
        this.sreOption = 0;
        this.regionCode = "";
        setBody(body);
        setMid(mid);
        setUdbUserId(udbUserId);
        setAuids(auids);
        setABConfig(ABConfig);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcIdList(lcIdList);
        setLabelList(labelList);
        setInnerTest(innerTest);
        setGroup(group);
        setUserId(userId);
        setSreOption(sreOption);
        setRegionCode(regionCode);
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

    public void setABConfig(String ABConfig) {
        this.ABConfig = ABConfig;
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

    public int getInnerTest() {
        return this.innerTest;
    }

    public void setInnerTest(int innerTest) {
        this.innerTest = innerTest;
    }

    public int getGroup() {
        return this.group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getSreOption() {
        return this.sreOption;
    }

    public void setSreOption(int sreOption) {
        this.sreOption = sreOption;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * An exact class match is required, so subclass instances are never equal. The fourteen
     * comparisons run in declaration order and stop at the first mismatch; keep this set of fields
     * the same as the one hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomePageFilterReq other = (HomePageFilterReq) obj;
        if (!JceUtil.a(this.body, other.body) || !JceUtil.a(this.mid, other.mid) || !JceUtil.a(this.udbUserId, other.udbUserId) || !JceUtil.a(this.auids, other.auids) || !JceUtil.a(this.ABConfig, other.ABConfig) || !JceUtil.a(this.language, other.language) || !JceUtil.a(this.countryCode, other.countryCode) || !JceUtil.a(this.lcIdList, other.lcIdList) || !JceUtil.a(this.labelList, other.labelList) || !JceUtil.a(this.innerTest, other.innerTest) || !JceUtil.a(this.group, other.group) || !JceUtil.a(this.userId, other.userId) || !JceUtil.a(this.sreOption, other.sreOption) || !JceUtil.a(this.regionCode, other.regionCode)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode mixes the fourteen per-field values in array order, so position matters and
     * the order should stay in step with equals when fields are added.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.body), JceUtil.a(this.mid), JceUtil.a(this.udbUserId), JceUtil.a(this.auids), JceUtil.a(this.ABConfig), JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.lcIdList), JceUtil.a(this.labelList), JceUtil.a(this.innerTest), JceUtil.a(this.group), JceUtil.a(this.userId), JceUtil.a(this.sreOption), JceUtil.a(this.regionCode)});
    }

    /**
     * The shallow Object.clone leaves the clone sharing both lists and the UserId with the
     * original; null is returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Strings, lists and userId are written only when non-null, while udbUserId, innerTest, group
     * and sreOption are always written. The numbers run from 0 to 13 without gaps, matching
     * readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.body != null) {
            _os.c(this.body, 0);
        }
        if (this.mid != null) {
            _os.c(this.mid, 1);
        }
        _os.a(this.udbUserId, 2);
        if (this.auids != null) {
            _os.c(this.auids, 3);
        }
        if (this.ABConfig != null) {
            _os.c(this.ABConfig, 4);
        }
        if (this.language != null) {
            _os.c(this.language, 5);
        }
        if (this.countryCode != null) {
            _os.c(this.countryCode, 6);
        }
        if (this.lcIdList != null) {
            _os.a(this.lcIdList, 7);
        }
        if (this.labelList != null) {
            _os.a(this.labelList, 8);
        }
        _os.a(this.innerTest, 9);
        _os.a(this.group, 10);
        if (this.userId != null) {
            _os.a(this.userId, 11);
        }
        _os.a(this.sreOption, 12);
        if (this.regionCode != null) {
            _os.c(this.regionCode, 13);
        }
    }

    /**
     * Reads follow writeTo's numbering and pass false on every call. String reads take only the
     * number, but numeric reads also receive the field's present value, which is 0 for an object
     * made by the no-argument constructor, as CREATOR uses.
     */
    public void readFrom(JceInputStream _is) {
        setBody(_is.a(0, false));
        setMid(_is.a(1, false));
        setUdbUserId(_is.a(this.udbUserId, 2, false));
        setAuids(_is.a(3, false));
        setABConfig(_is.a(4, false));
        setLanguage(_is.a(5, false));
        setCountryCode(_is.a(6, false));
        // Built once with a single Integer and then reused by every later call on any instance;
        // the field keeps the list the read returns, not this cache.
        if (cache_lcIdList == null) {
            cache_lcIdList = new ArrayList<>();
            cache_lcIdList.add(0);
        }
        setLcIdList((ArrayList) _is.a(cache_lcIdList, 7, false));
        // Follows the same lazy one-element pattern as cache_lcIdList, this time with one String.
        if (cache_labelList == null) {
            cache_labelList = new ArrayList<>();
            cache_labelList.add("");
        }
        setLabelList((ArrayList) _is.a(cache_labelList, 8, false));
        setInnerTest(_is.a(this.innerTest, 9, false));
        setGroup(_is.a(this.group, 10, false));
        // userId is the only field here read through b, and the UserId passed in is created on
        // first use and shared afterwards.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.b(cache_userId, 11, false));
        setSreOption(_is.a(this.sreOption, 12, false));
        setRegionCode(_is.a(13, false));
    }

    /**
     * Every field is listed under its own name in declaration order; a new field needs its own
     * line here before it shows in the output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.body, "body");
        _ds.a(this.mid, "mid");
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.auids, "auids");
        _ds.a(this.ABConfig, "ABConfig");
        _ds.a(this.language, "language");
        _ds.a(this.countryCode, "countryCode");
        _ds.a(this.lcIdList, "lcIdList");
        _ds.a(this.labelList, "labelList");
        _ds.a(this.innerTest, "innerTest");
        _ds.a(this.group, "group");
        _ds.a(this.userId, "userId");
        _ds.a(this.sreOption, "sreOption");
        _ds.a(this.regionCode, "regionCode");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; only the encoded bytes from writeTo go into the parcel, as a single byte
     * array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.b());
    }

    public static final Parcelable.Creator<HomePageFilterReq> CREATOR = new Parcelable.Creator<HomePageFilterReq>() {
        // Reads back the byte array written by writeToParcel, hands it to a new JceInputStream,
        // and decodes it into a newly constructed request, whose strings start empty before
        // readFrom runs.
        public HomePageFilterReq createFromParcel(Parcel source) {
            byte[] array = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(array);
            HomePageFilterReq st = new HomePageFilterReq();
            st.readFrom(input);
            return st;
        }

        public HomePageFilterReq[] newArray(int size) {
            return new HomePageFilterReq[size];
        }
    };
    /**
     * These caches belong to the class rather than any instance, and once readFrom sets them they
     * stay for the life of the class.
     */
    static ArrayList<Integer> cache_lcIdList = null;
    static ArrayList<String> cache_labelList = null;
    static UserId cache_userId = null;

    public String fullClassName() {
        return "com.calnorel.wup.discoverypagegateway.HomePageFilterReq";
    }

    /**
     * Returns a fixed name whose prefix and package differ from the fullClassName string.
     */
    public String className() {
        return "DiscoveryGateway.HomePageFilterReq";
    }
}
