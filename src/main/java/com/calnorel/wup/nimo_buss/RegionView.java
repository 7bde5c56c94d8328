/*
 * Holds a region's code and name strings and turns them into and out of a JCE byte stream and an
 * Android Parcel. writeTo sends code under tag 0 and name under tag 1, and readFrom reads them
 * back in that order. writeToParcel stores the writeTo bytes, and CREATOR turns them back into an
 * instance through readFrom. Unlike the other structs here, it keeps no static cache.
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

public class RegionView extends JceStruct implements Parcelable, Cloneable {
    public String name = "";
    public String code = "";

    /**
     * Reassigns the empty-string initializers, so a new instance has code "" and name "" rather
     * than null.
     */
    public RegionView() {
        setCode(this.code);
        setName(this.name);
    }

    /**
     * Parameters run code then name, the reverse of the field declarations, matching tags 0 and 1.
     */
    public RegionView(String code, String name) {
        setCode(code);
        setName(name);
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RegionView regionView = (RegionView) obj;
        // Compares code first and then name; the getClass check keeps subclass instances from ever
        // matching.
        if (!JceUtil.a(this.code, regionView.code) || !JceUtil.a(this.name, regionView.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two strings that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.code), JceUtil.a(this.name)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String code = this.code;
        // A null string is left out of the stream; an empty string set by the default constructor
        // is not null and is still passed.
        if (code != null) {
            jceOutputStream.c(code, 0);
        }
        String name = this.name;
        if (name != null) {
            jceOutputStream.c(name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 goes to code and tag 1 to name, mirroring writeTo; both are replaced by what the
        // read calls return.
        setCode(jceInputStream.a(0, false));
        setName(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.code, "code");
        jceDisplayer.a(this.name, "name");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wraps the writeTo bytes in the Parcel as one array for CREATOR.deserialize; the flags
        // argument is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.RegionView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RegionView";
    }

    public static final Creator<RegionView> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Rebuilds an instance from the writeToParcel bytes by running readFrom on a default
        // RegionView.
        public RegionView deserialize(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RegionView regionView = new RegionView();
            regionView.readFrom(jceInputStream);
            return regionView;
        }

        public RegionView[] createArray(int i) {
            return new RegionView[i];
        }
    };
}
