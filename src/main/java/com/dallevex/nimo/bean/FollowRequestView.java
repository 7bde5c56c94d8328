/*
 * Wraps a single int, relationship, in a Jce struct under number 0. It follows the same write,
 * read, display and Parcel pattern as the other structs: writeToParcel encodes the field through
 * writeTo into one byte array, and CREATOR decodes that array into a new instance through
 * readFrom. Because the struct has only one field, equals and hashCode both depend on relationship
 * alone.
 */
package com.dallevex.nimo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowRequestView extends JceStruct implements Parcelable, Cloneable {
    public String className() {
        return "NimoBuss.FollowRequestView";
    }

    /**
     * No code in this class limits its range, so any int is stored, written and read back
     * unchanged.
     */
    public int relationship = 0;

    /**
     * Sets the same 0 that the field initializer already gave, so the default state is
     * relationship 0.
     */
    public FollowRequestView() {
        setRelationship(0);
    }

    public FollowRequestView(int relationship) {
        setRelationship(relationship);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowRequestView";
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FollowRequestView other = (FollowRequestView) o;
        // Two views are equal exactly when their relationship values match and both are this exact
        // class.
        return (JceUtil.a(relationship, other.relationship)
        );
    }

    @Override
    public int hashCode() {
        // Even a single field is wrapped in an int array and passed to Arrays.hashCode, matching
        // the shape the other structs use.
        return Arrays.hashCode(new int[]{
                JceUtil.a(relationship),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failed superclass clone is swallowed, so the caller gets null instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Number 0 must match the number readFrom uses, otherwise a parcel round trip would not
        // restore the value.
        _os.a(relationship, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed along with number 0, which is why CREATOR reads into a
        // freshly built instance.
        setRelationship(_is.a(relationship, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(relationship, "relationship");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel holds one byte array with the encoded field; readView reads it back with
        // createByteArray.
        dest.writeByteArray(_os.b());
    }

    public static final Creator<FollowRequestView> CREATOR = new Creator() {
        @Override
        public FollowRequestView createFromParcel(Parcel source) {
            return readView(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newViewArray(size);
        }

        // Decodes the single array written by writeToParcel into a new view; reading must mirror
        // that one write call.
        public FollowRequestView readView(Parcel source) {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(vData);
            FollowRequestView _t = new FollowRequestView();
            _t.readFrom(_is);
            return _t;
        }

        public FollowRequestView[] newViewArray(int size) {
            return new FollowRequestView[size];
        }
    };

}
