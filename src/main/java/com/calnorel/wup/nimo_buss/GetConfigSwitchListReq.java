/*
 * Holds a request made of a BaseParam, a country code string and two int fields, language and
 * clientType, and converts it to and from JCE stream form with the numbers 0 to 3. Parcel support
 * wraps that stream form in a single byte array, read back through CREATOR. equals, hashCode and
 * display cover the same four fields.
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

public class GetConfigSwitchListReq extends JceStruct implements Parcelable, Cloneable {

    public BaseParam baseParam;

    /**
     * Defaults to "" but may be set to null, in which case writeTo skips number 1.
     */
    public String countryCode;

    /**
     * An int here, unlike the String language field of GetAreasReq; it always goes out with number
     * 2.
     */
    public int language;

    public int clientType;

    /**
     * Static object shared by all instances; readFrom creates it on first use and passes it for
     * number 0.
     */
    static BaseParam cache_baseParam;

    /**
     * The second round of setter calls repeats the defaults just assigned, so the result is null,
     * "", 0 and 0.
     */
    public GetConfigSwitchListReq() {
        this.baseParam = null;

        this.countryCode = "";

        this.language = 0;

        this.clientType = 0;

        setBaseParam(this.baseParam);

        setCountryCode(this.countryCode);

        setLanguage(this.language);

        setClientType(this.clientType);

    }

    /**
     * Defaults are assigned first and then replaced by the arguments through the setters; null
     * arguments for the reference fields stay null.
     */
    public GetConfigSwitchListReq(BaseParam baseParam, String countryCode, int language, int clientType) {
        this.baseParam = null;

        this.countryCode = "";

        this.language = 0;

        this.clientType = 0;

        setBaseParam(baseParam);

        setCountryCode(countryCode);

        setLanguage(language);

        setClientType(clientType);

    }


    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLanguage() {
        return this.language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }


    /**
     * The getClass test rejects subclasses; the four field comparisons short-circuit on the first
     * mismatch.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        GetConfigSwitchListReq getConfigSwitchListReq = (GetConfigSwitchListReq) object;
        return (JceUtil.a(this.baseParam, getConfigSwitchListReq.baseParam)) && (JceUtil.a(this.countryCode, getConfigSwitchListReq.countryCode)) && (JceUtil.a(this.language, getConfigSwitchListReq.language)) && (JceUtil.a(this.clientType, getConfigSwitchListReq.clientType));
    }


    /**
     * Same four fields as equals, in the same order, folded with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.countryCode), JceUtil.a(this.language), JceUtil.a(this.clientType)});
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    /**
     * The reference fields are written only when non-null, and the two ints are always written.
     * For example, with baseParam and countryCode both null, only numbers 2 and 3 are passed.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null)

            jceOutputStream.a(this.baseParam, 0);
        if (this.countryCode != null)

            jceOutputStream.c(this.countryCode, 1);

        jceOutputStream.a(this.language, 2);

        jceOutputStream.a(this.clientType, 3);

    }


    /**
     * Reads back in writeTo's order; the int fields pass their current value along with the
     * number, while the string read takes only the number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {

            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setCountryCode(jceInputStream.a(1, false));
        setLanguage(jceInputStream.a(this.language, 2, false));
        setClientType(jceInputStream.a(this.clientType, 3, false));
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.a(this.baseParam, "baseParam");

        jceDisplayer.a(this.countryCode, "countryCode");

        jceDisplayer.a(this.language, "language");

        jceDisplayer.a(this.clientType, "clientType");

    }

    /**
     * writeTo fills a new stream and its bytes become one Parcel array; the flags argument is not
     * used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetConfigSwitchListReq> CREATOR = new Parcelable.Creator<GetConfigSwitchListReq>() {
        @Override
        public GetConfigSwitchListReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public GetConfigSwitchListReq[] newArray(int i) {
            return newArrayOf(i);
        }

        // Decodes into a default-constructed instance, so countryCode starts as "" and the ints as
        // 0 before readFrom.
        public GetConfigSwitchListReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetConfigSwitchListReq getConfigSwitchListReq = new GetConfigSwitchListReq();
            getConfigSwitchListReq.readFrom(jceInputStream);
            return getConfigSwitchListReq;
        }

        public GetConfigSwitchListReq[] newArrayOf(int i) {
            return new GetConfigSwitchListReq[i];
        }
    };


    public int describeContents() {
        return 0;
    }

    /**
     * Short name with the NimoBuss prefix, as opposed to the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.GetConfigSwitchListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetConfigSwitchListReq";
    }
}
