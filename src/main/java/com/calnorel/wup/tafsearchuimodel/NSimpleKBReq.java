/*
 * Holds an int keyType and a String body and moves them to and from a JceOutputStream or
 * JceInputStream, and that same path backs the Android Parcelable form. writeToParcel runs writeTo
 * and stores the stream's bytes as one byte array. CREATOR reads that array back into a
 * JceInputStream and fills a default-constructed instance through readFrom, so writeTo and
 * readFrom must keep pairing each field with the same number.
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

public class NSimpleKBReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Ends with keyType 0 and body ""; the setter calls only reassign the values set just above.
     */
    public NSimpleKBReq()
    {
        keyType = 0;
        body = "";
        setKeyType(0);
        setBody(body);
    }
    public NSimpleKBReq(int i, String s)
    {
        keyType = 0;
        body = "";
        setKeyType(i);
        setBody(s);
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals an NSimpleKBReq.
     * Returns false as soon as JceUtil.a returns false for the keyType pair or the body pair.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        NSimpleKBReq other = (NSimpleKBReq)obj;
        if(!JceUtil.a(keyType, other.keyType) || !JceUtil.a(body, other.body))
            return false;
        return true;
    }

    /**
     * Arrays.hashCode folds the two ints as 31 * (31 * 1 + h0) + h1. For example, h0 = 2 and h1 =
     * 5 give 31 * 33 + 5 = 1028. Keep the fields here matched with those in equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(keyType), JceUtil.a(body)
        });
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so
     * callers must handle a null result.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            obj = null;
        }
        return obj;
    }

    /**
     * keyType is always passed, with 0. body is passed with 1 only when it is non-null, so a null
     * body adds nothing for that field.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(keyType, 0);
        if(body != null)
        {
            stream.c(body, 1);
        }
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(keyType, "keyType");
        displayer.a(body, "body");
    }

    /**
     * Uses the same numbers as writeTo: 0 for keyType and 1 for body. The current keyType is
     * passed along too, and both results go through the setters.
     */
    public void readFrom(JceInputStream stream)
    {
        setKeyType(stream.a(keyType, 0, false));
        setBody(stream.a(1, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument i is ignored. The whole struct travels as a single byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and calling
     * readFrom on a default-constructed object. newArray delegates to allocateArray, so a negative
     * size throws NegativeArraySizeException.
     */
    public static final Creator<NSimpleKBReq> CREATOR = new Creator() {

        @Override
        public Object    createFromParcel(  Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            NSimpleKBReq req = new NSimpleKBReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public Object[]    newArray( int  size )
        {
            return allocateArray( size );
        }


        public NSimpleKBReq[]    allocateArray( int  size )
        {
            return new NSimpleKBReq[ size ];
        }

    };

    public int keyType;

    public String body;

    /**
     * Returns a fixed name that differs from the Java name returned by fullClassName.
     */
    public String className()
    {
        return "NimoAnalysis.NSimpleKBReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.tafsearchuimodel.NSimpleKBReq";
    }
}
