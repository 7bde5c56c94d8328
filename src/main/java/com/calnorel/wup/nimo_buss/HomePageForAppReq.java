/*
 * Holds seventeen request fields and moves them through the JCE stream classes and Android
 * parcels. writeTo hands the fields to a JceOutputStream in order, each with its own number from 0
 * to 16, and readFrom reads them back with the same numbers, so a field's number must not change
 * on only one side. writeToParcel stores the stream output as a single byte array. CREATOR turns
 * such an array back into a new instance by way of the no-argument constructor and readFrom.
 * equals, hashCode and display each cover all seventeen fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HomePageForAppReq extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Strings start as empty strings, numbers as 0 and innerTest as false, while baseParam and
     * anchorIds start as null; the setter calls that follow pass those same values back in, so the
     * result is the same as the assignments alone.
     */
    public HomePageForAppReq() {
        this.baseParam = null;
        this.lcid = 0;
        this.deviceId = "";
        this.isNewUser = 0;
        this.firstRequest = 0;
        this.deviceType = "";
        this.clientType = "";
        this.groupId = "";
        this.requestSource = "";
        this.regionCode = "";
        this.innerTest = false;
        this.abTest = 0;
        this.mostShareABTest = 0;
        this.anchorIds = null;
        this.abTestGroup = 0;
        this.purchasesInfo = "";
        this.hotAbTestGroup = "";
        setBaseParam(this.baseParam);
        setLcid(this.lcid);
        setDeviceId(this.deviceId);
        setIsNewUser(this.isNewUser);
        setFirstRequest(this.firstRequest);
        setDeviceType(this.deviceType);
        setClientType(this.clientType);
        setGroupId(this.groupId);
        setRequestSource(this.requestSource);
        setRegionCode(this.regionCode);
        setInnerTest(this.innerTest);
        setAbTest(this.abTest);
        setMostShareABTest(this.mostShareABTest);
        setAnchorIds(this.anchorIds);
        setAbTestGroup(this.abTestGroup);
        setPurchasesInfo(this.purchasesInfo);
        setHotAbTestGroup(this.hotAbTestGroup);
    }

    /**
     * Every field is first set to the no-argument defaults and then overwritten by the matching
     * argument, so a null string or list passed in is kept as null and writeTo will then skip that
     * field.
     */
    public HomePageForAppReq(BaseParam baseParam, int lcid, String deviceId, int isNewUser, int firstRequest,
            String deviceType, String clientType, String groupId, String requestSource, String regionCode,
            boolean innerTest, int abTest, int mostShareABTest, ArrayList<Long> anchorIds, int abTestGroup,
            String purchasesInfo, String hotAbTestGroup) {
        this.baseParam = null;
        this.lcid = 0;
        this.deviceId = "";
        this.isNewUser = 0;
        this.firstRequest = 0;
        this.deviceType = "";
        this.clientType = "";
        this.groupId = "";
        this.requestSource = "";
        this.regionCode = "";
        this.innerTest = false;
        this.abTest = 0;
        this.mostShareABTest = 0;
        this.anchorIds = null;
        this.abTestGroup = 0;
        this.purchasesInfo = "";
        this.hotAbTestGroup = "";
        setBaseParam(baseParam);
        setLcid(lcid);
        setDeviceId(deviceId);
        setIsNewUser(isNewUser);
        setFirstRequest(firstRequest);
        setDeviceType(deviceType);
        setClientType(clientType);
        setGroupId(groupId);
        setRequestSource(requestSource);
        setRegionCode(regionCode);
        setInnerTest(innerTest);
        setAbTest(abTest);
        setMostShareABTest(mostShareABTest);
        setAnchorIds(anchorIds);
        setAbTestGroup(abTestGroup);
        setPurchasesInfo(purchasesInfo);
        setHotAbTestGroup(hotAbTestGroup);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getIsNewUser() {
        return this.isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getFirstRequest() {
        return this.firstRequest;
    }

    public void setFirstRequest(int firstRequest) {
        this.firstRequest = firstRequest;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getClientType() {
        return this.clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public boolean getInnerTest() {
        return this.innerTest;
    }

    public void setInnerTest(boolean innerTest) {
        this.innerTest = innerTest;
    }

    public int getAbTest() {
        return this.abTest;
    }

    public void setAbTest(int abTest) {
        this.abTest = abTest;
    }

    public int getMostShareABTest() {
        return this.mostShareABTest;
    }

    public void setMostShareABTest(int mostShareABTest) {
        this.mostShareABTest = mostShareABTest;
    }

    public ArrayList<Long> getAnchorIds() {
        return this.anchorIds;
    }

    public void setAnchorIds(ArrayList<Long> anchorIds) {
        this.anchorIds = anchorIds;
    }

    public int getAbTestGroup() {
        return this.abTestGroup;
    }

    public void setAbTestGroup(int abTestGroup) {
        this.abTestGroup = abTestGroup;
    }

    public String getPurchasesInfo() {
        return this.purchasesInfo;
    }

    public void setPurchasesInfo(String purchasesInfo) {
        this.purchasesInfo = purchasesInfo;
    }

    public String getHotAbTestGroup() {
        return this.hotAbTestGroup;
    }

    public void setHotAbTestGroup(String hotAbTestGroup) {
        this.hotAbTestGroup = hotAbTestGroup;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomePageForAppReq homePageForAppReq = (HomePageForAppReq) obj;
        // Passes each of the seventeen field pairs to JceUtil.a in field-number order and stops at
        // the first one that returns false; a subclass instance is never equal because of the
        // getClass test above.
        return JceUtil.a(this.baseParam, homePageForAppReq.baseParam) && JceUtil.a(this.lcid, homePageForAppReq.lcid) && JceUtil.a(this.deviceId, homePageForAppReq.deviceId) && JceUtil.a(this.isNewUser, homePageForAppReq.isNewUser) && JceUtil.a(this.firstRequest, homePageForAppReq.firstRequest) && JceUtil.a(this.deviceType, homePageForAppReq.deviceType) && JceUtil.a(this.clientType, homePageForAppReq.clientType) && JceUtil.a(this.groupId, homePageForAppReq.groupId) && JceUtil.a(this.requestSource, homePageForAppReq.requestSource) && JceUtil.a(this.regionCode, homePageForAppReq.regionCode) && JceUtil.a(this.innerTest, homePageForAppReq.innerTest) && JceUtil.a(this.abTest, homePageForAppReq.abTest) && JceUtil.a(this.mostShareABTest, homePageForAppReq.mostShareABTest) && JceUtil.a(this.anchorIds, homePageForAppReq.anchorIds) && JceUtil.a(this.abTestGroup, homePageForAppReq.abTestGroup) && JceUtil.a(this.purchasesInfo, homePageForAppReq.purchasesInfo) && JceUtil.a(this.hotAbTestGroup, homePageForAppReq.hotAbTestGroup);
    }

    /**
     * Gathers one JceUtil.a value per field, in the same order as equals, and lets Arrays.hashCode
     * fold them as 31 times the running value plus the next, starting from 1; with two values 2
     * and 3 the fold would be (31 + 2) * 31 + 3 = 1026, and here seventeen values are folded the
     * same way, so int overflow wraps silently.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.lcid), JceUtil.a(this.deviceId), JceUtil.a(this.isNewUser), JceUtil.a(this.firstRequest), JceUtil.a(this.deviceType), JceUtil.a(this.clientType), JceUtil.a(this.groupId), JceUtil.a(this.requestSource), JceUtil.a(this.regionCode), JceUtil.a(this.innerTest), JceUtil.a(this.abTest), JceUtil.a(this.mostShareABTest), JceUtil.a(this.anchorIds), JceUtil.a(this.abTestGroup), JceUtil.a(this.purchasesInfo), JceUtil.a(this.hotAbTestGroup)});
    }

    /**
     * If super.clone throws CloneNotSupportedException the method returns null rather than
     * propagating it, so callers should not assume a non-null copy.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * Fields go out in ascending number order, 0 to 16. Reference fields (baseParam, the eight
     * strings, anchorIds) are written only when non-null, while the int and boolean fields are
     * always written; readFrom must use the same number for each field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.lcid, 1);
        if (this.deviceId != null) {
            jceOutputStream.c(this.deviceId, 2);
        }
        jceOutputStream.a(this.isNewUser, 3);
        jceOutputStream.a(this.firstRequest, 4);
        if (this.deviceType != null) {
            jceOutputStream.c(this.deviceType, 5);
        }
        if (this.clientType != null) {
            jceOutputStream.c(this.clientType, 6);
        }
        if (this.groupId != null) {
            jceOutputStream.c(this.groupId, 7);
        }
        if (this.requestSource != null) {
            jceOutputStream.c(this.requestSource, 8);
        }
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 9);
        }
        jceOutputStream.a(this.innerTest, 10);
        jceOutputStream.a(this.abTest, 11);
        jceOutputStream.a(this.mostShareABTest, 12);
        if (this.anchorIds != null) {
            jceOutputStream.a(this.anchorIds, 13);
        }
        jceOutputStream.a(this.abTestGroup, 14);
        if (this.purchasesInfo != null) {
            jceOutputStream.c(this.purchasesInfo, 15);
        }
        if (this.hotAbTestGroup != null) {
            jceOutputStream.c(this.hotAbTestGroup, 16);
        }
    }

    /**
     * Reads the fields back in the same number order writeTo uses and stores each through its
     * setter. For the int and boolean fields the current value is passed along with the number,
     * which on an instance fresh from the no-argument constructor is 0 or false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The static cache_baseParam is created once, on the first readFrom of any instance, and
        // the same object is then passed to the stream on every later read.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setLcid(jceInputStream.a(this.lcid, 1, false));
        // String fields pass only their number, not the current value, unlike the int fields
        // above.
        setDeviceId(jceInputStream.a(2, false));
        setIsNewUser(jceInputStream.a(this.isNewUser, 3, false));
        setFirstRequest(jceInputStream.a(this.firstRequest, 4, false));
        setDeviceType(jceInputStream.a(5, false));
        setClientType(jceInputStream.a(6, false));
        setGroupId(jceInputStream.a(7, false));
        setRequestSource(jceInputStream.a(8, false));
        setRegionCode(jceInputStream.a(9, false));
        setInnerTest(jceInputStream.a(this.innerTest, 10, false));
        setAbTest(jceInputStream.a(this.abTest, 11, false));
        setMostShareABTest(jceInputStream.a(this.mostShareABTest, 12, false));
        // cache_anchorIds is built once with a single Long 0 and, like cache_baseParam, shared by
        // all instances for every read.
        if (cache_anchorIds == null) {
            cache_anchorIds = new ArrayList();
            cache_anchorIds.add(Long.valueOf(0));
        }
        setAnchorIds((ArrayList) jceInputStream.a(cache_anchorIds, 13, false));
        setAbTestGroup(jceInputStream.a(this.abTestGroup, 14, false));
        setPurchasesInfo(jceInputStream.a(15, false));
        setHotAbTestGroup(jceInputStream.a(16, false));
    }

    /**
     * Sends each field with its name to one JceDisplayer built on the caller's StringBuilder and
     * int, in the same order as writeTo, so the text follows field-number order.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.deviceId, "deviceId");
        jceDisplayer.a(this.isNewUser, "isNewUser");
        jceDisplayer.a(this.firstRequest, "firstRequest");
        jceDisplayer.a(this.deviceType, "deviceType");
        jceDisplayer.a(this.clientType, "clientType");
        jceDisplayer.a(this.groupId, "groupId");
        jceDisplayer.a(this.requestSource, "requestSource");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.innerTest, "innerTest");
        jceDisplayer.a(this.abTest, "abTest");
        jceDisplayer.a(this.mostShareABTest, "mostShareABTest");
        jceDisplayer.a(this.anchorIds, "anchorIds");
        jceDisplayer.a(this.abTestGroup, "abTestGroup");
        jceDisplayer.a(this.purchasesInfo, "purchasesInfo");
        jceDisplayer.a(this.hotAbTestGroup, "hotAbTestGroup");
    }

    /**
     * Packs the whole struct into one byte array in the parcel; CREATOR's readFromParcel reads
     * exactly one byte array back, so anything else written to the parcel here would break that
     * pairing.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * 0 tells Android the parcel holds no file descriptors, which holds since only a byte array is
     * written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * className returns a dotted name with a NimoBuss prefix, while fullClassName returns the Java
     * package path, so the two differ and are not interchangeable.
     */
    public String className() {
        return "NimoBuss.HomePageForAppReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HomePageForAppReq";
    }

    /**
     * Public fields can be set directly without the setters; the setters only assign, so both
     * routes give the same state.
     */
    public BaseParam baseParam;
    public int lcid;
    public String deviceId;
    public int isNewUser;
    public int firstRequest;

    public String deviceType;
    public String clientType;
    public String groupId;
    public String requestSource;
    public String regionCode;
    public boolean innerTest;
    public int abTest;
    public int mostShareABTest;
    /**
     * A null list is skipped by writeTo; an empty list is not null and so is passed to the stream.
     */
    public ArrayList<Long> anchorIds;
    public int abTestGroup;
    public String purchasesInfo;
    public String hotAbTestGroup;

    /**
     * Static and shared by every instance; readFrom creates it on first use and never replaces it
     * afterwards.
     */
    static BaseParam cache_baseParam;

    static ArrayList<Long> cache_anchorIds;

    /**
     * Android calls createFromParcel and newArray through this raw-typed Creator; they forward to
     * readFromParcel and createArray, which do the typed work.
     */
    public static final Parcelable.Creator<HomePageForAppReq> CREATOR = new Parcelable.Creator() {

        // Reads the single byte array that writeToParcel stored, hands it to a fresh
        // JceInputStream and fills a new default instance through readFrom.
        public com.calnorel.wup.nimo_buss.HomePageForAppReq readFromParcel(android.os.Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            HomePageForAppReq req = new HomePageForAppReq();
            req.readFrom(inputStream);
            return req;
        }
        // Returns a new array of the given size with every slot null.
        public com.calnorel.wup.nimo_buss.HomePageForAppReq[] createArray(int size) {
            return new HomePageForAppReq[size];
        }
        public java.lang.Object[] newArray(int p) {
    		return createArray(p);
    	}
    	public java.lang.Object createFromParcel(android.os.Parcel p) {
    		return readFromParcel(p);
    	}
    };
}
