/*
 * Holds two int counters and converts them to and from the JCE streams and Android parcels. Both
 * are primitives, so writeTo always emits numbers 0 and 1 with no null checks, and readFrom reads
 * back the same numbers, passing each field's current value along. The parcel form is the byte
 * array from writeTo, and CREATOR rebuilds an instance by running those bytes through readFrom on
 * a default-constructed object.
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

public class ChargeRsp extends JceStruct implements Parcelable, Cloneable
{
    public int firstCharge = 0;

    public int currentMonthCharge = 0;

    /**
     * Reassigns both zero initializers through the setters, so a new response holds 0 for both
     * counters until they are set.
     */
    public ChargeRsp()
    {
        setFirstCharge(firstCharge);
        setCurrentMonthCharge(currentMonthCharge);
    }
    public ChargeRsp(int firstCharge, int currentMonthCharge)
    {
        setFirstCharge(firstCharge);
        setCurrentMonthCharge(currentMonthCharge);
    }
    public int getFirstCharge()
    {
        return firstCharge;
    }

    public void setFirstCharge(int firstCharge)
    {
        this.firstCharge = firstCharge;
    }

    public int getCurrentMonthCharge()
    {
        return currentMonthCharge;
    }

    public void setCurrentMonthCharge(int currentMonthCharge)
    {
        this.currentMonthCharge = currentMonthCharge;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            ChargeRsp other = (ChargeRsp)obj;
            // Both counters must match through JceUtil.a for the two responses to be equal.
            return JceUtil.a(firstCharge, other.firstCharge) &&  JceUtil.a(currentMonthCharge, other.currentMonthCharge);
        }
    }
    @Override
    public int hashCode()
    {
        // Hashes the same two fields in the same order as equals; keep the two lists in step.
        return Arrays.hashCode(new int[] { JceUtil.a(firstCharge), JceUtil.a(currentMonthCharge)});
    }

    @Override
    public Object clone()
    {
        Object result = null;
        try
        {
            // A CloneNotSupportedException is swallowed here, leaving null as the returned value.
            result = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }

        return result;
    }
    @Override
    public void writeTo(JceOutputStream out)
    {
        // No null checks are needed for ints; for example, new ChargeRsp(1, 3) writes 1 under
        // number 0 and 3 under number 1.
        out.a(firstCharge, 0);
        out.a(currentMonthCharge, 1);
    }
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // The numbers must match writeTo; swapping them on one side only would swap the two
        // counters after a round trip.
        setFirstCharge(inputStream.a(firstCharge, 0, false));
        setCurrentMonthCharge(inputStream.a(currentMonthCharge, 1, false));
    }
    @Override
    public void display(StringBuilder output, int indent)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(output, indent);
        jceDisplayer.a(firstCharge, "firstCharge");
        jceDisplayer.a(currentMonthCharge, "currentMonthCharge");
    }
    //////////////////android parcelable//////////////

    public static final Parcelable.Creator<ChargeRsp> CREATOR = new Parcelable.Creator ()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readChargeRspFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newChargeRspArray(size);
        }

        public ChargeRsp readChargeRspFromParcel(Parcel parcel)
        {
            // Takes the byte array written by writeToParcel and fills a fresh default instance
            // from it through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ChargeRsp t = new ChargeRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        public ChargeRsp[] newChargeRspArray(int size)
        {
            return new ChargeRsp[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.ChargeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ChargeRsp";
    }
}
