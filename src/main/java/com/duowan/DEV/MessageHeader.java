/*
 * Carries one string, extUuid, between the JCE stream form and Android parcels. writeToParcel
 * encodes the struct with writeTo into a JceOutputStream and stores the result as a single byte
 * array. CREATOR reverses that by feeding the array to a JceInputStream and calling readFrom on a
 * freshly built instance. equals and hashCode both depend on that one field, so headers with equal
 * extUuid values fall into the same hash bucket.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Header of a pushed mini-app message: which mini app it is for.
 */
public class MessageHeader extends JceStruct implements Parcelable, Cloneable {
    public String extUuid = "";

    /**
     * Routes the field's initial value back through setExtUuid, so a subclass that overrides the
     * setter also takes part in default construction.
     */
    public MessageHeader() {
        setExtUuid(this.extUuid);
    }

    public MessageHeader(String extUuid) {
        setExtUuid(extUuid);
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageHeader that = (MessageHeader) o;
        return JceUtil.a(this.extUuid, that.extUuid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array yields 31 + h, where h is the value JceUtil.a
        // gives for extUuid.
        return Arrays.hashCode(new int[]{JceUtil.a(this.extUuid)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null extUuid is skipped rather than written, and the number 0 passed with it is the
        // same number readFrom uses for this field.
        if (this.extUuid != null) {
            _os.c(this.extUuid, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setExtUuid(_is.a(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.extUuid, "extUuid");
    }

    public String fullClassName() {
        return "com.duowan.DEV.MessageHeader";
    }

    public String className() {
        return "DEV.MessageHeader";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MessageHeader> CREATOR = new Parcelable.Creator<MessageHeader>() {
        @Override
        public MessageHeader createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // Built with the default constructor so the instance exists before readFrom replaces
            // extUuid with the value read.
            MessageHeader value = new MessageHeader();
            value.readFrom(_is);
            return value;
        }

        @Override
        public MessageHeader[] newArray(int size) {
            return new MessageHeader[size];
        }
    };
}
