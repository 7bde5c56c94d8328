/*
 * Holds two ints, offset and pageSize, and a timeZone string, and turns them into bytes for an
 * Android Parcel and back. writeTo numbers the fields 0, 1 and 2, and readFrom reads them under
 * the same numbers, so the two methods must change together. writeToParcel stores writeTo's output
 * as one byte array in the parcel. CREATOR.parseFromParcel loads that array into a JceInputStream
 * and runs readFrom on a new object.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EventScheduleReq extends JceStruct implements Parcelable, Cloneable
{
    public int offset = 0;

    public int pageSize = 0;

    public String timeZone = "";

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Re-applies the initial values, so a default request has offset 0, pageSize 0 and timeZone
     * "".
     */
    public EventScheduleReq() {
        this.setOffset(this.offset);
        this.setPageSize(this.pageSize);
        this.setTimeZone(this.timeZone);
    }

    public EventScheduleReq(final int offset, final int pageSize, final String timeZone) {
        this.setOffset(offset);
        this.setPageSize(pageSize);
        this.setTimeZone(timeZone);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A getClass comparison rather than instanceof, so only exact EventScheduleReq instances
        // can be equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final EventScheduleReq eventScheduleReq = (EventScheduleReq) o;
        // The three checks short-circuit left to right, so timeZone is examined only when offset
        // and pageSize both pass.
        return JceUtil.a(this.offset, eventScheduleReq.offset) && JceUtil.a(this.pageSize, eventScheduleReq.pageSize) && JceUtil.a(this.timeZone, eventScheduleReq.timeZone);
    }

    public int hashCode() {
        // Three ints in field order go into Arrays.hashCode, which starts at 1 and multiplies by
        // 31 before adding each one.
        return Arrays.hashCode(new int[]{JceUtil.a(this.offset), JceUtil.a(this.pageSize), JceUtil.a(this.timeZone)});
    }

    public Object clone() {
        // Stays null, and is returned as null, when super.clone throws CloneNotSupportedException.
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.offset, 0);
        jceOutputStream.a(this.pageSize, 1);
        // offset and pageSize are always written; timeZone is skipped when it is null, so number 2
        // is absent from the output in that case.
        if (this.timeZone != null) {
            jceOutputStream.c(this.timeZone, 2);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // Uses the same 0, 1, 2 numbering as writeTo; the two int reads are given the current
        // field value as an argument.
        this.setOffset(jceInputStream.a(this.offset, 0, false));
        this.setPageSize(jceInputStream.a(this.pageSize, 1, false));
        this.setTimeZone(jceInputStream.a(2, false));
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.offset, "offset");
        jceDisplayer.a(this.pageSize, "pageSize");
        jceDisplayer.a(this.timeZone, "timeZone");
    }

    public void writeToParcel(final Parcel parcel, final int i) {
        // A fresh stream is used for each call, so the parcel receives only this object's bytes as
        // one array; the flags argument i is unused.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.EventScheduleReq";
    }

    public String className() {
        // Returns a dotted name separate from the Java class path that fullClassName gives.
        return "NimoAnalysis.EventScheduleReq";
    }

    public static final Parcelable.Creator<EventScheduleReq> CREATOR = (Parcelable.Creator) new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(final int n) {
            return this.newTypedArray(n);
        }

        public EventScheduleReq parseFromParcel(final Parcel parcel) {
            // Reads the single byte array that writeToParcel stored; the two methods must stay in
            // step for a parcel round trip to rebuild the same field values.
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            final EventScheduleReq eventScheduleReq = new EventScheduleReq();
            eventScheduleReq.readFrom(jceInputStream);
            return eventScheduleReq;
        }

        public EventScheduleReq[] newTypedArray(final int n) {
            return new EventScheduleReq[n];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    public int describeContents() {
        return 0;
    }

}
