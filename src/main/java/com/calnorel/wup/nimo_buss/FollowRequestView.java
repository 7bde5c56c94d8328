/*
 * Wraps a single int, relationship, that writeTo and readFrom tag with number 0, and that crosses
 * Android Parcels as a byte array built by writeTo. equals, hashCode and display each look at that
 * one field.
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

public class FollowRequestView extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<FollowRequestView> CREATOR = new Creator<FollowRequestView>() {
        @Override
        public FollowRequestView createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        @Override
        public FollowRequestView[] newArray(int size) {
            // Returns an array of the given length filled with nulls.
            return allocateArray(size);
        }

        public FollowRequestView unmarshal(Parcel parcel) {
            // Reads the single byte array written by writeToParcel, then readFrom fills a new
            // instance.
            byte[] toByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(toByteArray);
            FollowRequestView followRequestView = new FollowRequestView();
            followRequestView.readFrom(jceInputStream);
            return followRequestView;
        }

        public FollowRequestView[] allocateArray(int size) {
            return new FollowRequestView[size];
        }
    };
    /**
     * Defaults to zero. Because it is a primitive there is no null case, and writeTo always emits
     * it.
     */
    public int relationship = 0;

    public FollowRequestView() {
        setRelationship(this.relationship);
    }

    /**
     * Stores the value unchecked; any int, including negative ones, is accepted.
     */
    public FollowRequestView(int relationship) {
        setRelationship(relationship);
    }

    public int getRelationship() {
        return this.relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public String className() {
        return "NimoBuss.FollowRequestView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowRequestView";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclasses never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.relationship, ((FollowRequestView) obj).relationship);
    }

    @Override
    public int hashCode() {
        // For a one-element array Arrays.hashCode gives 31 * 1 + h, so the result is always 31
        // plus the field's hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.relationship)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if the inherited clone raises
            // CloneNotSupportedException.
            return (FollowRequestView) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.relationship, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current value along with field number 0, and stores whatever the stream
        // returns.
        setRelationship(jceInputStream.a(this.relationship, 0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).a(this.relationship, "relationship");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is ignored; the parcel receives the stream bytes as one
        // length-prefixed array.
        parcel.writeByteArray(jceOutputStream.b());
    }
}
