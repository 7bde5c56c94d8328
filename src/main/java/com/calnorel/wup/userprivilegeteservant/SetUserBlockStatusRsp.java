/*
 * Holds an int iCode and a String sMessage, and converts them to and from a JCE byte stream and an
 * Android Parcel. writeTo and readFrom use number 0 for iCode and 1 for sMessage. writeToParcel
 * hands writeTo's bytes to the Parcel as one array, and CREATOR decodes that array with readFrom.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetUserBlockStatusRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Defaults to the empty string, so a new response makes both stream calls; only an explicit
     * null drops number 1.
     */
    public String sMessage = "";
    
    
    public static final Creator<SetUserBlockStatusRsp> CREATOR =
            new Creator<SetUserBlockStatusRsp>() {

        @Override
        public SetUserBlockStatusRsp createFromParcel(Parcel in) {
            return readSetUserBlockStatusRsp(in);
        }

        @Override
        public SetUserBlockStatusRsp[] newArray(int size) {
            return newSetUserBlockStatusRspArray(size);
        }
        
        public SetUserBlockStatusRsp readSetUserBlockStatusRsp(Parcel in)
        {
            byte[] s = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(s);
            // Starts from a default instance, so the read of iCode is given 0 as its current
            // value.
            SetUserBlockStatusRsp result = new SetUserBlockStatusRsp();
            result.readFrom(_is);
            return result;
        }
        
        public SetUserBlockStatusRsp[] newSetUserBlockStatusRspArray(int size)
        {
            return new SetUserBlockStatusRsp[size];
        }
    };
    
    
    /**
     * Re-applies the declared defaults, 0 and the empty string.
     */
    public SetUserBlockStatusRsp()
    {
        setICode(iCode);
        setSMessage(sMessage);
    }
    
    public SetUserBlockStatusRsp(int iCode, String sMessage)
    {
        setICode(iCode);
        setSMessage(sMessage);
    }
    
    
    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    
    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SetUserBlockStatusRsp that = (SetUserBlockStatusRsp) o;

        // The (Object) casts make Java choose JceUtil's Object-parameter overload for the two
        // strings.
        return 
            JceUtil.a(iCode, that.iCode) &&
            JceUtil.a((Object) sMessage, (Object) that.sMessage);
    }

    @Override
    public int hashCode() {
        // The two per-field ints are combined in order and must stay in line with the fields
        // compared in equals.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode),
            JceUtil.a(sMessage)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        // Null if super.clone throws CloneNotSupportedException.
        return o;
    }
    public int describeContents()
    {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // Example: new SetUserBlockStatusRsp(3, null) passes only 3 with number 0, and the
        // sMessage call is skipped.
        if (null != this.sMessage)
        {
            _os.c(sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        // The string read is given no current value, just number 1 and false.
        setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
    }
    
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The payload is only the encoded bytes; flags is unused.
        out.writeByteArray(_os.b());
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp" ;
    }
    public String className() {
        // A literal Nimo-prefixed name, separate from the package path returned by fullClassName.
        return "Nimo.SetUserBlockStatusRsp" ;
    }

}
