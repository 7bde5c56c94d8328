/*
 * Holds two int colour values, iNormalModeColor and iNightModeColor, and moves them along two
 * routes. writeTo and readFrom hand them to the Jce streams under tags 0 and 1. writeToParcel and
 * CREATOR wrap those Jce bytes in a single Parcel byte array. equals, hashCode and display all
 * work from the same two fields in tag order.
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

public class NickNameFormat extends JceStruct implements Parcelable, Cloneable
{
    public int iNormalModeColor;

    public int iNightModeColor;

    /**
     * Both fields start at -1 before the setters run, so a default instance (the kind CREATOR
     * builds) still holds -1 in each field when readFrom is called.
     */
    public NickNameFormat()
    {
        iNormalModeColor = -1;
        iNightModeColor = -1;
        setINormalModeColor(iNormalModeColor);
        setINightModeColor(iNightModeColor);
    }

    /**
     * Defaults are assigned first and then overwritten through the setters, so the arguments
     * always win; for example (5, 7) leaves the fields at 5 and 7.
     */
    public NickNameFormat(int iNormalModeColor, int iNightModeColor)
    {
        this.iNormalModeColor = -1;
        this.iNightModeColor = -1;
        setINormalModeColor(iNormalModeColor);
        setINightModeColor(iNightModeColor);
    }

    // getter setter method

    public int getINormalModeColor(){
        return this.iNormalModeColor;
    }


    public void setINormalModeColor(int iNormalModeColor){
        this.iNormalModeColor = iNormalModeColor;
    }



    public int getINightModeColor(){
        return this.iNightModeColor;
    }


    public void setINightModeColor(int iNightModeColor){
        this.iNightModeColor = iNightModeColor;
    }





        @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain NickNameFormat.
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        NickNameFormat tc = (NickNameFormat) obj;
        if(!(JceUtil.a(iNormalModeColor, tc.iNormalModeColor) && JceUtil.a(iNightModeColor, tc.iNightModeColor))){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // The per-field values go into the array in field order, so swapping the two colours
        // generally changes the hash; it uses the same fields as equals.
        return Arrays.hashCode(new int[]{
            JceUtil.a(iNormalModeColor),
            JceUtil.a(iNightModeColor),
        });
    }

    @Override
    public Object clone(){
        // Both fields are ints, so the field-by-field copy from super.clone leaves the clone fully
        // independent of the original.
        NickNameFormat o = null;
        try{
            o = (NickNameFormat) super.clone();
        } catch(CloneNotSupportedException ex){
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Tags 0 and 1 here must stay matched with the tag numbers that readFrom asks for.
        _os.a(iNormalModeColor, 0);
        _os.a(iNightModeColor, 1);
    }

    @Override
    public void readFrom(JceInputStream _is){
        // For each tag, the current field value goes in as the first argument and false as the
        // last.
        setINormalModeColor(_is.a(iNormalModeColor, 0, false));
        setINightModeColor(_is.a(iNightModeColor, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level){
        new JceDisplayer(_os, _level).a(iNormalModeColor, "iNormalModeColor").a(iNightModeColor, "iNightModeColor");
    }


    public final static Parcelable.Creator<NickNameFormat> CREATOR = new Parcelable.Creator<NickNameFormat>()
    {
        @Override
        public NickNameFormat createFromParcel(Parcel _is){
            // Reads back the one byte array that writeToParcel stored, then fills a default
            // instance through readFrom.
            byte []tmpBuffer = _is.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(tmpBuffer);
            NickNameFormat _t = new NickNameFormat();
            _t.readFrom(in);
            return _t;
        }

        @Override
        public NickNameFormat[] newArray(int size){
            return new NickNameFormat[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags){
        // The parcel carries only the Jce-encoded bytes, so anything writeTo leaves out never
        // reaches the parcel either.
        JceOutputStream tmpJos = new JceOutputStream();
        writeTo(tmpJos);
        byte []tmpBuffer = tmpJos.b();
        _out.writeByteArray(tmpBuffer);
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimobase.NickNameFormat";
    }

    public String className(){
        // Differs from fullClassName, giving a dotted Nimo-prefixed name instead of the Java
        // package path.
        return "Nimo.NickNameFormat";
    }

}
