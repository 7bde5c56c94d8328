package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AvatarBox extends JceStruct implements Parcelable, Cloneable {
    public String sAvatarBoxUrl = ""; //地址
    public String sDynamicAvatarBoxUrl = ""; //动态头像框地址
    public int iScene = 0; //场景

    /**
     * The field initializers run first, so these setters store the empty strings and zero that the
     * fields already hold.
     */
    public AvatarBox() {
        setSAvatarBoxUrl( sAvatarBoxUrl );
        setSDynamicAvatarBoxUrl( sDynamicAvatarBoxUrl );
        setIScene( iScene );
    }

    public AvatarBox( String sAvatarBoxUrl, String sDynamicAvatarBoxUrl, int iScene ) {
        setSAvatarBoxUrl( sAvatarBoxUrl );
        setSDynamicAvatarBoxUrl( sDynamicAvatarBoxUrl );
        setIScene( iScene );
    }

    public String getSAvatarBoxUrl() {
        return sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl( String sAvatarBoxUrl ) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public String getSDynamicAvatarBoxUrl() {
        return sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl( String sDynamicAvatarBoxUrl ) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public int getIScene() {
        return iScene;
    }

    public void setIScene( int iScene ) {
        this.iScene = iScene;
    }

    public String className() {
        return "Nimo.AvatarBox";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AvatarBox";
    }

    public boolean equals( Object obj ) {
        if (this == obj)
            return true;
        // The exact getClass comparison means an object of a subclass never counts as equal.
        if (obj == null || (getClass() != obj.getClass()))
            return false;

        com.calnorel.wup.nimobase.AvatarBox pObj = (com.calnorel.wup.nimobase.AvatarBox) obj;
        if (!JceUtil.equals( sAvatarBoxUrl, pObj.sAvatarBoxUrl )) {
            return false;
        } else if (!JceUtil.equals( sDynamicAvatarBoxUrl, pObj.sDynamicAvatarBoxUrl )) {
            return false;
        } else if (!JceUtil.equals( iScene, pObj.iScene )) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Arrays.hashCode computes result*31+h over the three hashes starting from 1; hashes 1, 2,
        // 3 give 32, 994 and then 30817.
        int[] hashes = new int[]{
                JceUtil.hashCode( sAvatarBoxUrl ),
                JceUtil.hashCode( sDynamicAvatarBoxUrl ),
                JceUtil.hashCode( iScene ),
        };
        return Arrays.hashCode( hashes );
    }

    /**
     * Returns a shallow copy from super.clone in which the strings are shared, or null if
     * CloneNotSupportedException is caught.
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
     * Null strings are left out, so tag 0 or 1 may be absent, while iScene is always written under
     * tag 2.
     */
    public void writeTo( JceOutputStream os ) {
        if (sAvatarBoxUrl != null) {
            os.write( sAvatarBoxUrl, 0 );
        }
        if (sDynamicAvatarBoxUrl != null) {
            os.write( sDynamicAvatarBoxUrl, 1 );
        }
        os.write( iScene, 2 );
    }

    /**
     * The tags and their order match writeTo; false makes each one optional, and the current
     * iScene value is passed with tag 2.
     */
    public void readFrom( JceInputStream is ) {
        setSAvatarBoxUrl( is.readString( 0, false ) );
        setSDynamicAvatarBoxUrl( is.readString( 1, false ) );
        setIScene( is.read( iScene, 2, false) );
    }

    public void display( StringBuilder sb, int level ) {
        JceDisplayer _ds = new JceDisplayer( sb, level );
        _ds.display( sAvatarBoxUrl, "sAvatarBoxUrl" );
        _ds.display( sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl" );
        _ds.display( iScene, "iScene" );
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into the Parcel as one byte array; createFromParcel has to read
     * exactly this array back.
     */
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte[] _bb = _os.toByteArray();
        dest.writeByteArray( _bb );
    }

    public static final Creator<com.calnorel.wup.nimobase.AvatarBox> CREATOR = new Creator<com.calnorel.wup.nimobase.AvatarBox>() {

        public com.calnorel.wup.nimobase.AvatarBox createFromParcel( Parcel source ) {
            return parseFromParcel( source );
        }

        // Wraps the bytes from createByteArray in a JceInputStream and lets readFrom overwrite the
        // defaults of a new AvatarBox.
        public com.calnorel.wup.nimobase.AvatarBox parseFromParcel( Parcel source ) {
            byte[] _pp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap( _pp );
            com.calnorel.wup.nimobase.AvatarBox r = new com.calnorel.wup.nimobase.AvatarBox();
            r.readFrom( _is );
            return r;
        }

        // Required by Parcelable.Creator and passed on to createArray, which returns an array of
        // nulls of the requested size.
        public com.calnorel.wup.nimobase.AvatarBox[] newArray( int size ) {
            return createArray( size );
        }

        public com.calnorel.wup.nimobase.AvatarBox[] createArray( int size ) {
            return new com.calnorel.wup.nimobase.AvatarBox[size];
        }

    };
}
