/*
 * Holds one label as an integer id plus a name and moves it between three forms: the JCE stream
 * through writeTo and readFrom, Android parcels that wrap that encoding in a byte array, and a
 * readable dump through display. writeToParcel and CREATOR are the two ends of the parcel path, so
 * both depend on writeTo and readFrom using the same index per field: 0 for id and 1 for
 * lableName.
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

public class EntertainmentLable extends JceStruct implements Parcelable, Cloneable {
    public int id = 0;
    public String lableName = "";

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLableName() {
        return this.lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    /**
     * The runtime classes must match exactly, so a subclass instance is never equal. id is
     * compared first, and a mismatch there returns false before lableName is looked at.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            EntertainmentLable lable = (EntertainmentLable)other;
            return !JceUtil.a(this.id, lable.id)?false:JceUtil.a(this.lableName, lable.lableName);
        } else {
            return false;
        }
    }

    /**
     * Hashes exactly the fields that equals compares, so a field added to one must be added to the
     * other for equal objects to keep hashing alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.id), JceUtil.a(this.lableName)};
        return Arrays.hashCode(hashes);
    }

    /**
     * This method copies no fields itself. If super.clone throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Each setter receives the field's own initial value, so a new instance has id 0 and an empty
     * name.
     */
    public EntertainmentLable() {
        this.setId(this.id);
        this.setLableName(this.lableName);
    }

    public EntertainmentLable(int id, String lableName) {
        this.setId(id);
        this.setLableName(lableName);
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.id, 0);
        // A null name is skipped, so the output has no entry at index 1, while id is written
        // unconditionally.
        if(this.lableName != null) {
            stream.c(this.lableName, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.setId(stream.a(this.id, 0, false));
        this.setLableName(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.id, "id");
        displayer.a(this.lableName, "lableName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. The whole struct travels as one byte array, which
     * parseEntertainmentLable reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.b();
        parcel.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EntertainmentLable";
    }

    public String className() {
        return "NimoBuss.EntertainmentLable";
    }

    // Parcels carry the struct in its JCE encoding
    public static final Creator<EntertainmentLable> CREATOR = new Creator() {
        // Builds the label with the default constructor and then fills it from the decoded bytes
        // with readFrom.
        public EntertainmentLable parseEntertainmentLable(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            EntertainmentLable lable = new EntertainmentLable();
            lable.readFrom(stream);
            return lable;
        }

        public EntertainmentLable[] newEntertainmentLableArray(int size) {
            return new EntertainmentLable[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseEntertainmentLable(parcel);
        }

        public Object[] newArray(int size) {
            return this.newEntertainmentLableArray(size);
        }
    };
}
