/*
 * Holds an int iCode, a String sMessage and two ints, iBlockStatus and iBeBlockedStatus, and
 * converts them to and from a JCE byte stream and an Android Parcel. The four fields use numbers 0
 * to 3 in both writeTo and readFrom, and equals, hashCode and display walk them in that same
 * order. writeToParcel and CREATOR carry the encoded bytes as one Parcel byte array.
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

public class GetUserBlockStatusRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default response still makes the call for
     * number 1.
     */
    public String sMessage = "";
    public int iBlockStatus = 0;
    public int iBeBlockedStatus = 0;
    
    
    public static final Creator<GetUserBlockStatusRsp> CREATOR =
            new Creator<GetUserBlockStatusRsp>() {

        @Override
        public GetUserBlockStatusRsp createFromParcel(Parcel in) {
            return readGetUserBlockStatusRsp(in);
        }

        @Override
        public GetUserBlockStatusRsp[] newArray(int size) {
            return newGetUserBlockStatusRspArray(size);
        }
        
        public GetUserBlockStatusRsp readGetUserBlockStatusRsp(Parcel in)
        {
            // Reads back the one array that writeToParcel stored; the decoded object begins as a
            // default instance before readFrom fills it.
            byte[] s = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(s);
            GetUserBlockStatusRsp result = new GetUserBlockStatusRsp();
            result.readFrom(_is);
            return result;
        }
        
        public GetUserBlockStatusRsp[] newGetUserBlockStatusRspArray(int size)
        {
            return new GetUserBlockStatusRsp[size];
        }
    };
    
    
    public GetUserBlockStatusRsp()
    {
        setICode(iCode);
        setSMessage(sMessage);
        setIBlockStatus(iBlockStatus);
        setIBeBlockedStatus(iBeBlockedStatus);
    }
    
    public GetUserBlockStatusRsp(int iCode, String sMessage, int iBlockStatus, int iBeBlockedStatus)
    {
        setICode(iCode);
        // sMessage may be set to null here, in which case writeTo skips number 1.
        setSMessage(sMessage);
        setIBlockStatus(iBlockStatus);
        setIBeBlockedStatus(iBeBlockedStatus);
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

    public int getIBlockStatus() {
        return iBlockStatus;
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public int getIBeBlockedStatus() {
        return iBeBlockedStatus;
    }

    public void setIBeBlockedStatus(int iBeBlockedStatus) {
        this.iBeBlockedStatus = iBeBlockedStatus;
    }
    
    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The same-class check comes first, so the cast below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        GetUserBlockStatusRsp that = (GetUserBlockStatusRsp) o;

        return 
            JceUtil.a(iCode, that.iCode) &&
            JceUtil.a(sMessage, that.sMessage) &&
            JceUtil.a(iBlockStatus, that.iBlockStatus) &&
            JceUtil.a(iBeBlockedStatus, that.iBeBlockedStatus);
    }

    @Override
    public int hashCode() {
        // The four per-field ints are combined in the listed order, so reordering them changes the
        // hash values.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode),
            JceUtil.a(sMessage),
            JceUtil.a(iBlockStatus),
            JceUtil.a(iBeBlockedStatus)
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
        // Null when super.clone throws CloneNotSupportedException, which is swallowed.
        return o;
    }
    public int describeContents()
    {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // Example: with sMessage null the stream is called for numbers 0, 2 and 3; with the
        // default empty string it is called for all four.
        if (null != this.sMessage)
        {
            _os.c(sMessage, 1);
        }
        _os.a(iBlockStatus, 2);
        _os.a(iBeBlockedStatus, 3);
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        // Unlike the int reads, this call is given no current value, only number 1 and false.
        setSMessage(_is.a(1, false));
        // The int reads pass each field's current value along with its number, so whatever was set
        // before readFrom goes into these calls.
        setIBlockStatus(_is.a(iBlockStatus, 2, false));
        setIBeBlockedStatus(_is.a(iBeBlockedStatus, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(iBlockStatus, "iBlockStatus");
        _ds.a(iBeBlockedStatus, "iBeBlockedStatus");
    }
    
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only writeTo's output enters the Parcel; flags plays no part.
        out.writeByteArray(_os.b());
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBlockStatusRsp" ;
    }
    public String className() {
        return "Nimo.GetUserBlockStatusRsp" ;
    }

}
