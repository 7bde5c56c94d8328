/*
 * Carries a single name string at tag 0 and moves it through JCE streams and Android Parcels.
 * writeToParcel stores the writeTo output as one byte array, and CREATOR rebuilds a default
 * instance from it through readFrom. A null name is skipped on write.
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

public class RoyalLevelConfig extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<RoyalLevelConfig> CREATOR = new Creator<RoyalLevelConfig>() {
        public RoyalLevelConfig[] newArray(int size) {
            return new RoyalLevelConfig[size];
        }

        public RoyalLevelConfig createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            RoyalLevelConfig vRect = new RoyalLevelConfig();
            vRect.readFrom(jceInputStream);
            return vRect;
        }
    };
    /**
     * Empty rather than null by default, so a default instance still writes tag 0.
     */
    public String name = "";

    public RoyalLevelConfig(String name) {
        setName(name);
    }

    public RoyalLevelConfig() {
        setName(this.name);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Exact class match first, then the two names go through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (JceUtil.a(this.name, ((RoyalLevelConfig) o).name)) {
            return true;
        }
        return false;
    }

    /**
     * A single value x gives 31 + x.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.name)});
    }

    /**
     * A shallow copy is enough since the only field is a String, which cannot be changed in place.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Only a non-null name reaches the stream, so after setName(null) the output holds no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.c(this.name, 0);
        }
    }

    /**
     * Unlike the numeric reads in this package, this call passes no current value, only the tag
     * and the flag. Its result is stored unconditionally, replacing the current name.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setName(jceInputStream.a(0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).a(this.name, "name");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns the dotted module-style name, not the Java package path that fullClassName gives.
     */
    public String className() {
        return "NimoBuss.RoyalLevelConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoyalLevelConfig";
    }
}
