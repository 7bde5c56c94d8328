/*
 * Holds a resource string and a long trigger value and converts them to and from the JCE wire form
 * under numbers 0 and 1. writeToParcel and CREATOR carry that encoding inside a parcel as a single
 * byte array, and equals and hashCode cover both fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BulletMsgEffect extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array from writeToParcel into a default instance, whose sResource starts as
     * the empty string and lTriggerCondition as 0.
     */
    public static final Creator<BulletMsgEffect> CREATOR = new Creator<BulletMsgEffect>() {
        public BulletMsgEffect createFromParcel(Parcel _os) {
            byte[] readarray = _os.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(readarray);
            BulletMsgEffect _jceStruct = new BulletMsgEffect();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public BulletMsgEffect[] newArray(int i) {
            return new BulletMsgEffect[i];
        }
    };
    public long lTriggerCondition = 0;
    public String sResource = "";

    /**
     * Runs both defaults through the setters, so a new object has sResource equal to the empty
     * string, not null.
     */
    public BulletMsgEffect() {
        setSResource(this.sResource);
        setLTriggerCondition(this.lTriggerCondition);
    }

    public BulletMsgEffect(String sResource, long lTriggerCondition) {
        setSResource(sResource);
        setLTriggerCondition(lTriggerCondition);
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public long getLTriggerCondition() {
        return this.lTriggerCondition;
    }

    public void setLTriggerCondition(long lTriggerCondition) {
        this.lTriggerCondition = lTriggerCondition;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BulletMsgEffect that = (BulletMsgEffect) o;
        if (JceUtil.a(this.sResource, that.sResource)) {
            if (JceUtil.a(this.lTriggerCondition, that.lTriggerCondition)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the two field results in equals order: resource first, trigger second.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sResource), JceUtil.a(this.lTriggerCondition)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null sResource is skipped entirely, so the output then holds only number 1; an empty
        // string is still written.
        if (this.sResource != null) {
            _os.c(this.sResource, 0);
        }
        _os.a(this.lTriggerCondition, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Unlike the trigger read, this call receives no current value, only the number 0 and
        // false.
        setSResource(_is.a(0, false));
        setLTriggerCondition(_is.a(this.lTriggerCondition, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sResource, "sResource");
        _ds.a(this.lTriggerCondition, "lTriggerCondition");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores one byte array, the only thing CREATOR reads back.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.BulletMsgEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BulletMsgEffect";
    }
}
