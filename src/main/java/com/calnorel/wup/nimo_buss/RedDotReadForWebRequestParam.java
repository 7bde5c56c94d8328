/*
 * Holds a request made of a BaseParam and an integer moduleType, and turns it into and out of a
 * JCE byte stream and an Android Parcel. writeTo and readFrom pair the two fields with tags 0 and
 * 1 in the same order. writeToParcel runs writeTo and stores the bytes, and CREATOR reads those
 * bytes back into a new instance through readFrom. The static cache_baseParam is created on the
 * first readFrom and then shared by every instance.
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

public class RedDotReadForWebRequestParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by the first readFrom and reused by every later read on any instance.
     */
    static BaseParam cache_baseParam;
    static int cache_moduleType;
    public BaseParam baseParam = null;
    public int moduleType = 0;

    /**
     * Reassigns the field initializers, so a new instance has a null baseParam and moduleType 0.
     */
    public RedDotReadForWebRequestParam() {
        setBaseParam(this.baseParam);
        setModuleType(this.moduleType);
    }

    public RedDotReadForWebRequestParam(BaseParam baseParam, int moduleType) {
        setBaseParam(baseParam);
        setModuleType(moduleType);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of the getClass comparison, an instance of a subclass never equals an instance
        // of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RedDotReadForWebRequestParam redDotReadForWebRequestParam = (RedDotReadForWebRequestParam) obj;
        if (!JceUtil.a(this.baseParam, redDotReadForWebRequestParam.baseParam) || !JceUtil.a(this.moduleType, redDotReadForWebRequestParam.moduleType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.moduleType)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields by reference, so the copy shares its baseParam; if
            // cloning is refused this returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null baseParam is left out of the stream, while moduleType is passed on every call;
        // tags 0 and 1 must stay in step with readFrom.
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.moduleType, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the cached instance serves as the type template for reading the struct
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Reads tag 0 and then tag 1, mirroring writeTo, so changing a tag on one side alone
        // breaks round trips through writeToParcel and CREATOR.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setModuleType(jceInputStream.a(this.moduleType, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.moduleType, "moduleType");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and writes the result as one byte array, which
        // CREATOR.deserialize reads back; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the dotted name with the NimoBuss prefix, while fullClassName gives the Java package
     * path.
     */
    public String className() {
        return "NimoBuss.RedDotReadForWebRequestParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam";
    }

    public static final Creator<RedDotReadForWebRequestParam> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Takes the byte array written by writeToParcel, builds a default instance and fills it
        // through readFrom.
        public RedDotReadForWebRequestParam deserialize(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RedDotReadForWebRequestParam redDotReadForWebRequestParam = new RedDotReadForWebRequestParam();
            redDotReadForWebRequestParam.readFrom(jceInputStream);
            return redDotReadForWebRequestParam;
        }

        public RedDotReadForWebRequestParam[] createArray(int i) {
            return new RedDotReadForWebRequestParam[i];
        }
    };
}
