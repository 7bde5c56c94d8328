/*
 * Wraps a single integer status as a JceStruct that can also cross an Android Parcel. writeTo and
 * readFrom both use number 0 for it, and parcelling goes through writeTo's byte output and back
 * through readFrom. Equality and hashing depend on status alone.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RobGiftPanelRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The only field; 0 by default, and no range of values is enforced by this class.
     */
    public int status = 0;

    /**
     * Passes the default 0 through setStatus so the no-argument and one-argument constructors
     * behave alike.
     */
    public RobGiftPanelRsp() {
        setStatus(this.status);
    }

    public RobGiftPanelRsp(int status) {
        setStatus(status);
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two responses are equal exactly when their class and status match.
        return JceUtil.a(this.status, ((RobGiftPanelRsp) o).status);
    }

    @Override
    public int hashCode() {
        // Wraps the single field in a one-element array so hashing follows the same pattern as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.status)});
    }

    @Override
    public Object clone() {
        try {
            // Yields null instead of throwing when cloning fails, so callers must check.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Number 0 here must match the number in readFrom below.
        jceOutputStream.a(this.status, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The value read under number 0 replaces status through its setter.
        setStatus(jceInputStream.a(this.status, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.status, "status");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries only the byte array that writeTo produces.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoWeekRank.RobGiftPanelRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.RobGiftPanelRsp";
    }

    public static final Creator<RobGiftPanelRsp> CREATOR = new Creator<RobGiftPanelRsp>() {
        @Override
        public RobGiftPanelRsp createFromParcel(Parcel parcel) {
            // Rebuilds a default instance, then lets readFrom set status from the parcelled bytes.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RobGiftPanelRsp robGiftPanelRsp = new RobGiftPanelRsp();
            robGiftPanelRsp.readFrom(jceInputStream);
            return robGiftPanelRsp;
        }

        @Override
        public RobGiftPanelRsp[] newArray(int i) {
            // Allocates i empty slots for the platform.
            return new RobGiftPanelRsp[i];
        }
    };
}
