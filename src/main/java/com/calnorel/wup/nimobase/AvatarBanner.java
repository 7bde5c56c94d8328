package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AvatarBanner extends JceStruct implements Parcelable, Cloneable {
    public String sMajorAvatarUrl = ""; //主头像地址
    public String sMinorAvatarUrl = ""; //副地址
    public String sWebPreUrl = ""; //web侧地址
    public String sAppVerticalPreUrl = ""; //竖屏地址
    public String sAppHorizontalPreUrl = ""; //横屏地址

    /**
     * Field initializers have already run, so the setters reassign each field its own empty-string
     * default.
     */
    public AvatarBanner() {
        setSMajorAvatarUrl( sMajorAvatarUrl );
        setSMinorAvatarUrl( sMinorAvatarUrl );
        setSWebPreUrl( sWebPreUrl );
        setSAppVerticalPreUrl( sAppVerticalPreUrl );
        setSAppHorizontalPreUrl( sAppHorizontalPreUrl );
    }

    /**
     * Values are stored as given, with no null check; a null here is later skipped by writeTo
     * rather than encoded.
     */
    public AvatarBanner( String sMajorAvatarUrl, String sMinorAvatarUrl, String sWebPreUrl, String sAppVerticalPreUrl, String sAppHorizontalPreUrl ) {
        setSMajorAvatarUrl( sMajorAvatarUrl );
        setSMinorAvatarUrl( sMinorAvatarUrl );
        setSWebPreUrl( sWebPreUrl );
        setSAppVerticalPreUrl( sAppVerticalPreUrl );
        setSAppHorizontalPreUrl( sAppHorizontalPreUrl );
    }

    public String getSMajorAvatarUrl() {
        return sMajorAvatarUrl;
    }

    public void setSMajorAvatarUrl( String sMajorAvatarUrl ) {
        this.sMajorAvatarUrl = sMajorAvatarUrl;
    }

    public String getSMinorAvatarUrl() {
        return sMinorAvatarUrl;
    }

    public void setSMinorAvatarUrl( String sMinorAvatarUrl ) {
        this.sMinorAvatarUrl = sMinorAvatarUrl;
    }

    public String getSWebPreUrl() {
        return sWebPreUrl;
    }

    public void setSWebPreUrl( String sWebPreUrl ) {
        this.sWebPreUrl = sWebPreUrl;
    }

    public String getSAppVerticalPreUrl() {
        return sAppVerticalPreUrl;
    }

    public void setSAppVerticalPreUrl( String sAppVerticalPreUrl ) {
        this.sAppVerticalPreUrl = sAppVerticalPreUrl;
    }

    public String getSAppHorizontalPreUrl() {
        return sAppHorizontalPreUrl;
    }

    public void setSAppHorizontalPreUrl( String sAppHorizontalPreUrl ) {
        this.sAppHorizontalPreUrl = sAppHorizontalPreUrl;
    }

    public String className() {
        return "Nimo.AvatarBanner";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AvatarBanner";
    }

    public boolean equals( Object obj ) {
        if (this == obj)
            return true;
        // Because getClass must match exactly, a subclass instance is never equal to an
        // AvatarBanner, which keeps equals symmetric.
        if (obj == null || (getClass() != obj.getClass()))
            return false;

        com.calnorel.wup.nimobase.AvatarBanner pObj = (com.calnorel.wup.nimobase.AvatarBanner) obj;
        if (!JceUtil.equals( sMajorAvatarUrl, pObj.sMajorAvatarUrl )) {
            return false;
        } else if (!JceUtil.equals( sMinorAvatarUrl, pObj.sMinorAvatarUrl )) {
            return false;
        } else if (!JceUtil.equals( sWebPreUrl, pObj.sWebPreUrl )) {
            return false;
        } else if (!JceUtil.equals( sAppVerticalPreUrl, pObj.sAppVerticalPreUrl )) {
            return false;
        } else if (!JceUtil.equals( sAppHorizontalPreUrl, pObj.sAppHorizontalPreUrl )) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Arrays.hashCode combines the five hashes as result*31+h starting from 1; hashes 1 to 5
        // give 32, 994, 30817, 955331 and then 29615266, so the order of entries must stay as it
        // is.
        int[] hashes = new int[]{
                JceUtil.hashCode( sMajorAvatarUrl ),
                JceUtil.hashCode( sMinorAvatarUrl ),
                JceUtil.hashCode( sWebPreUrl ),
                JceUtil.hashCode( sAppVerticalPreUrl ),
                JceUtil.hashCode( sAppHorizontalPreUrl ),
        };
        return Arrays.hashCode( hashes );
    }

    /**
     * The copy comes from super.clone and shares the same five string references; the method
     * returns null if CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    /**
     * Each string is written only when it is not null, so a stream may hold any subset of tags 0
     * to 4; changing a tag here without changing readFrom would put values into the wrong fields.
     */
    public void writeTo( JceOutputStream os ) {
        if (sMajorAvatarUrl != null) {
            os.write( sMajorAvatarUrl, 0 );
        }
        if (sMinorAvatarUrl != null) {
            os.write( sMinorAvatarUrl, 1 );
        }
        if (sWebPreUrl != null) {
            os.write( sWebPreUrl, 2 );
        }
        if (sAppVerticalPreUrl != null) {
            os.write( sAppVerticalPreUrl, 3 );
        }
        if (sAppHorizontalPreUrl != null) {
            os.write( sAppHorizontalPreUrl, 4 );
        }
    }

    /**
     * Tags are read in ascending order, matching writeTo, and false marks every one as optional.
     */
    public void readFrom( JceInputStream is ) {
        setSMajorAvatarUrl( is.readString( 0, false ) );
        setSMinorAvatarUrl( is.readString( 1, false ) );
        setSWebPreUrl( is.readString( 2, false ) );
        setSAppVerticalPreUrl( is.readString( 3, false ) );
        setSAppHorizontalPreUrl( is.readString( 4, false ) );
    }

    /**
     * Writes each field with its name through JceDisplayer at the given level, for debug output.
     */
    public void display( StringBuilder sb, int level ) {
        JceDisplayer _ds = new JceDisplayer( sb, level );
        _ds.display( sMajorAvatarUrl, "sMajorAvatarUrl" );
        _ds.display( sMinorAvatarUrl, "sMinorAvatarUrl" );
        _ds.display( sWebPreUrl, "sWebPreUrl" );
        _ds.display( sAppVerticalPreUrl, "sAppVerticalPreUrl" );
        _ds.display( sAppHorizontalPreUrl, "sAppHorizontalPreUrl" );
    }

    /**
     * Returns 0 because the parcel content is a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the struct always goes in as one byte array produced by
     * writeTo.
     */
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte[] _bb = _os.toByteArray();
        dest.writeByteArray( _bb );
    }

    public static final Creator<com.calnorel.wup.nimobase.AvatarBanner> CREATOR = new Creator<com.calnorel.wup.nimobase.AvatarBanner>() {

        public com.calnorel.wup.nimobase.AvatarBanner createFromParcel( Parcel source ) {
            return parseFromParcel( source );
        }

        // Expects exactly one byte array at the parcel's current position, as writeToParcel writes
        // it, and decodes it into a new default instance.
        public com.calnorel.wup.nimobase.AvatarBanner parseFromParcel( Parcel source ) {
            byte[] _pp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap( _pp );
            com.calnorel.wup.nimobase.AvatarBanner r = new com.calnorel.wup.nimobase.AvatarBanner();
            r.readFrom( _is );
            return r;
        }

        // Part of the Parcelable.Creator contract; the work is done in createArray.
        public com.calnorel.wup.nimobase.AvatarBanner[] newArray( int size ) {
            return createArray( size );
        }

        public com.calnorel.wup.nimobase.AvatarBanner[] createArray( int size ) {
            return new com.calnorel.wup.nimobase.AvatarBanner[size];
        }

    };
}
