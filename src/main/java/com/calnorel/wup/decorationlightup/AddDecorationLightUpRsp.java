/*
 * Carries one int result code, iCode, and converts it to and from bytes for Android parcels.
 * writeTo and readFrom both use tag 0. writeToParcel wraps the output stream's bytes in a parcel
 * byte array. CREATOR rebuilds the object by running readFrom on that array.
 */
package com.calnorel.wup.decorationlightup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddDecorationLightUpRsp extends JceStruct implements Parcelable, Cloneable
{

    public static final Creator<AddDecorationLightUpRsp> CREATOR = new Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public AddDecorationLightUpRsp[] createArray(int size)
        {
            return new AddDecorationLightUpRsp[size];
        }

        public AddDecorationLightUpRsp decodeFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            AddDecorationLightUpRsp rsp = new AddDecorationLightUpRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

    };
    public int iCode;

    /**
     * Starts iCode at 0, the state readFrom begins from when CREATOR decodes a parcel.
     */
    public AddDecorationLightUpRsp()
    {
        iCode = 0;
        setICode(0);
    }

    /**
     * Stores the given code as-is, with no range check.
     */
    public AddDecorationLightUpRsp(int code)
    {
        iCode = 0;
        setICode(code);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.AddDecorationLightUpRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.decorationlightup.AddDecorationLightUpRsp";
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int code)
    {
        iCode = code;
    }

    /**
     * Two responses are equal only when they have the same exact class and the same iCode.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            AddDecorationLightUpRsp other = (AddDecorationLightUpRsp)obj;
            return JceUtil.a(iCode, other.iCode);
        }
    }

    /**
     * Hashes a one-element array of iCode's JceUtil value, so it agrees with equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode)
        });
    }

    /**
     * A CloneNotSupportedException is swallowed here, and null is returned in that case.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return obj;
    }

    /**
     * The single field always goes out under tag 0. readFrom expects this same tag.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.a(iCode, 0);
    }

    /**
     * Reads tag 0 and passes the current iCode along with it.
     */
    public void readFrom(JceInputStream inputStream)
    {
        setICode(inputStream.a(iCode, 0, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(iCode, "iCode");
    }

    /**
     * The flags are ignored. The parcel holds only the byte array, which CREATOR.decodeFromParcel
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }
}
