/*
 * Wraps a single BaseParam so it can be serialized through the JCE streams and passed as a
 * Parcelable. writeTo emits it under number 0 only when it is set, and it is null by default.
 * readFrom decodes it against a static template instance that is created on the first read and
 * shared by every ChargeReq afterwards. The Parcelable path stores and reloads the same bytes
 * through writeTo and readFrom.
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

public class ChargeReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Null by default, so a request built with the no-argument constructor writes nothing at all.
     */
    public BaseParam baseParam = null;

    public ChargeReq()
    {
        setBaseParam(baseParam);
    }
    public ChargeReq(BaseParam baseParam)
    {
        setBaseParam(baseParam);
    }
    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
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
            ChargeReq other = (ChargeReq)obj;
            // Equality rests on this one field, and JceUtil.a receives null whenever either side
            // has not been set.
            return JceUtil.a(baseParam, other.baseParam);
        }
    }
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(baseParam)});
    }

    @Override
    public Object clone()
    {
        Object result = null;
        try
        {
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
        // Skipping a null field means an empty request produces no output for number 0.
        if (null != baseParam)
            out.a(baseParam, 0);
    }
    /**
     * Static, so one template is shared by all instances; it is created on the first readFrom and
     * never replaced after that.
     */
    static BaseParam cache_baseParam;
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        if(cache_baseParam == null)
            cache_baseParam = new BaseParam();
        // The template is passed with number 0, the same number writeTo uses, and the result is
        // cast back to BaseParam before the setter stores it.
        setBaseParam((BaseParam)inputStream.b(cache_baseParam, 0, false));
    }
    @Override
    public void display(StringBuilder output, int indent)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(output, indent);
        jceDisplayer.a(baseParam, "baseParam");
    }
    //////////////////android parcelable//////////////

    public static final Parcelable.Creator<ChargeReq> CREATOR = new Parcelable.Creator ()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readChargeReqFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newChargeReqArray(size);
        }

        public ChargeReq readChargeReqFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ChargeReq t = new ChargeReq();
            t.readFrom(jceInputStream);
            return t;
        }

        public ChargeReq[] newChargeReqArray(int size)
        {
            return new ChargeReq[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the writeTo bytes as one array; CREATOR reverses this by passing those bytes to
        // readFrom on a new instance.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.ChargeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ChargeReq";
    }
}
