/*
 * Holds seven values for a follow-page recommendation: a nested BaseParam, the long udbUserId, the
 * strings mid and countryCode, and the ints newUser, lcid and abTestGroup. writeTo and readFrom
 * pair each value with a number from 0 to 6, and both methods must use the same number for the
 * same field. An Android Parcel carries the object as one byte array: writeToParcel fills that
 * array through writeTo, and CREATOR reads it back into a fresh instance through readFrom. equals,
 * hashCode and display cover the same seven fields in the same order.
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

public class FollowPageRecommendParam extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<FollowPageRecommendParam> CREATOR = new Creator<FollowPageRecommendParam>() {
        @Override
        public FollowPageRecommendParam createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        @Override
        public FollowPageRecommendParam[] newArray(int size) {
            // A new reference array is filled with nulls, so no instances are created here.
            return allocateArray(size);
        }

        public FollowPageRecommendParam unmarshal(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so the two sides must
            // stay one-to-one or later parcel reads will be misaligned.
            byte[] toByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(toByteArray);
            // The new instance starts from the defaults set by the no-argument constructor before
            // readFrom runs.
            FollowPageRecommendParam followPageRecommendParam = new FollowPageRecommendParam();
            followPageRecommendParam.readFrom(jceInputStream);
            return followPageRecommendParam;
        }

        public FollowPageRecommendParam[] allocateArray(int size) {
            return new FollowPageRecommendParam[size];
        }
    };
    /**
     * Static, so every instance shares it. It is created on the first readFrom call and reused
     * after that. It is passed to the stream for field 0, and baseParam gets the value returned by
     * that call.
     */
    static BaseParam cache_baseParam;
    public int abTestGroup;
    /**
     * Null by default, and writeTo then leaves out field 0 entirely.
     */
    public BaseParam baseParam = null;
    /**
     * Defaults to an empty string. If it is set to null, writeTo omits field 4 instead of writing
     * anything.
     */
    public String countryCode;
    public String mid;
    public int newUser;
    public int lcid;
    public long udbUserId;

    /**
     * Leaves baseParam null, both strings empty and every number zero, so writeTo on a default
     * instance emits fields 1 through 6 but not 0.
     */
    public FollowPageRecommendParam() {
        this.baseParam = null;
        this.udbUserId = 0;
        this.mid = "";
        this.newUser = 0;
        this.countryCode = "";
        this.lcid = 0;
        this.abTestGroup = 0;
        setBaseParam(this.baseParam);
        setUdbUserId(this.udbUserId);
        setMid(this.mid);
        setNewUser(this.newUser);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setAbTestGroup(this.abTestGroup);
    }

    /**
     * Stores each argument unchecked through its setter, so a null baseParam, mid or countryCode
     * here makes writeTo skip that field.
     */
    public FollowPageRecommendParam(BaseParam baseParam, long udbUserId, String mid, int newUser, String countryCode, int lcid, int abTestGroup) {
        this.baseParam = null;
        this.udbUserId = 0;
        this.mid = "";
        this.newUser = 0;
        this.countryCode = "";
        this.lcid = 0;
        this.abTestGroup = 0;
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setMid(mid);
        setNewUser(newUser);
        setCountryCode(countryCode);
        setLcid(lcid);
        setAbTestGroup(abTestGroup);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getNewUser() {
        return this.newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getAbTestGroup() {
        return this.abTestGroup;
    }

    public void setAbTestGroup(int abTestGroup) {
        this.abTestGroup = abTestGroup;
    }

    /**
     * Returns a dotted name that does not match the Java package, while fullClassName returns the
     * Java one. Both are literals that must be edited by hand if the class is renamed or moved.
     */
    public String className() {
        return "NimoBuss.FollowPageRecommendParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowPageRecommendParam";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // getClass is compared exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FollowPageRecommendParam followPageRecommendParam = (FollowPageRecommendParam) obj;
        // Stops at the first pair of fields that differs; every one of the seven must match for
        // the result to stay true.
        if (!JceUtil.a(this.baseParam, followPageRecommendParam.baseParam) || !JceUtil.a(this.udbUserId, followPageRecommendParam.udbUserId) || !JceUtil.a(this.mid, followPageRecommendParam.mid) || !JceUtil.a(this.newUser, followPageRecommendParam.newUser) || !JceUtil.a(this.countryCode, followPageRecommendParam.countryCode) || !JceUtil.a(this.lcid, followPageRecommendParam.lcid) || !JceUtil.a(this.abTestGroup, followPageRecommendParam.abTestGroup)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in each element as 31 * result + element. The
        // field order here therefore affects the result and should match equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.udbUserId), JceUtil.a(this.mid), JceUtil.a(this.newUser), JceUtil.a(this.countryCode), JceUtil.a(this.lcid), JceUtil.a(this.abTestGroup)});
    }

    @Override
    public Object clone() {
        try {
            // If the inherited clone throws CloneNotSupportedException, callers receive null
            // instead of an exception.
            return (FollowPageRecommendParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null objects and strings are skipped. The four number fields are written
        // unconditionally, even when they are zero.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        jceOutputStream.a(this.udbUserId, 1);
        if (this.mid != null) {
            jceOutputStream.c(this.mid, 2);
        }
        jceOutputStream.a(this.newUser, 3);
        if (this.countryCode != null) {
            jceOutputStream.c(this.countryCode, 4);
        }
        jceOutputStream.a(this.lcid, 5);
        jceOutputStream.a(this.abTestGroup, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Initialised lazily on the first read and never replaced afterwards.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 1, false));
        // Strings are read with only their field number, while numbers also pass their current
        // value.
        setMid(jceInputStream.a(2, false));
        setNewUser(jceInputStream.a(this.newUser, 3, false));
        setCountryCode(jceInputStream.a(4, false));
        setLcid(jceInputStream.a(this.lcid, 5, false));
        setAbTestGroup(jceInputStream.a(this.abTestGroup, 6, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Names each field for output in the same order as writeTo; level goes straight to the
        // displayer's constructor.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.mid, "mid");
        jceDisplayer.a(this.newUser, "newUser");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.abTestGroup, "abTestGroup");
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the struct into a fresh stream and puts the bytes in the parcel as one
        // length-prefixed byte array; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
