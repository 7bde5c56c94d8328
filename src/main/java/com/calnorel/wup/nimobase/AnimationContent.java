/*
 * Holds an image address, an MP4 address and the video's width and height, and moves them between
 * a tagged JCE byte stream and an Android Parcel. writeTo and readFrom pair each field with a
 * fixed tag from 0 to 3. The Parcel path reuses them: writeToParcel encodes with writeTo into one
 * byte array, and CREATOR decodes that array with readFrom into a new instance. equals and
 * hashCode use the same four fields, so equal objects get equal hashes.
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

public class AnimationContent extends JceStruct implements Parcelable, Cloneable {
    public String sUrl = ""; //图片地址
    public String sMP4Url = ""; //MP4链接
    public int iMP4Width = 0; //传MP4时 视频的宽
    public int iMP4Height = 0; //传MP4时 视频的高

    /**
     * Field initializers run before this body, so each setter stores the value the field already
     * holds: empty strings and zero sizes.
     */
    public AnimationContent() {
        setSUrl( sUrl );
        setSMP4Url( sMP4Url );
        setIMP4Width( iMP4Width );
        setIMP4Height( iMP4Height );
    }

    public AnimationContent( String sUrl, String sMP4Url, int iMP4Width, int iMP4Height ) {
        setSUrl( sUrl );
        setSMP4Url( sMP4Url );
        setIMP4Width( iMP4Width );
        setIMP4Height( iMP4Height );
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl( String sUrl ) {
        this.sUrl = sUrl;
    }

    public String getSMP4Url() {
        return sMP4Url;
    }

    public void setSMP4Url( String sMP4Url ) {
        this.sMP4Url = sMP4Url;
    }

    public int getIMP4Width() {
        return iMP4Width;
    }

    public void setIMP4Width( int iMP4Width ) {
        this.iMP4Width = iMP4Width;
    }

    public int getIMP4Height() {
        return iMP4Height;
    }

    public void setIMP4Height( int iMP4Height ) {
        this.iMP4Height = iMP4Height;
    }

    public String className() {
        return "Nimo.AnimationContent";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AnimationContent";
    }

    public boolean equals( Object obj ) {
        if (this == obj)
            return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals an AnimationContent.
        if (obj == null || (getClass() != obj.getClass()))
            return false;

        com.calnorel.wup.nimobase.AnimationContent pObj = (com.calnorel.wup.nimobase.AnimationContent) obj;
        if (!JceUtil.equals( sUrl, pObj.sUrl )) {
            return false;
        } else if (!JceUtil.equals( sMP4Url, pObj.sMP4Url )) {
            return false;
        } else if (!JceUtil.equals( iMP4Width, pObj.iMP4Width )) {
            return false;
        } else if (!JceUtil.equals( iMP4Height, pObj.iMP4Height )) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes in order, starting from 1 and computing
        // result*31+h each time; hashes 1, 2, 3, 4 give 32, 994, 30817 and then 955331, so
        // reordering the entries changes the result.
        int[] hashes = new int[]{
                JceUtil.hashCode( sUrl ),
                JceUtil.hashCode( sMP4Url ),
                JceUtil.hashCode( iMP4Width ),
                JceUtil.hashCode( iMP4Height ),
        };
        return Arrays.hashCode( hashes );
    }

    /**
     * super.clone makes a field-by-field copy that shares the two string references; if
     * CloneNotSupportedException is caught, null is returned.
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
     * A null string is skipped, so tag 0 or 1 can be missing from the output, while both ints are
     * always written; the tags must stay the same as in readFrom.
     */
    public void writeTo( JceOutputStream os ) {
        if (sUrl != null) {
            os.write( sUrl, 0 );
        }
        if (sMP4Url != null) {
            os.write( sMP4Url, 1 );
        }
        os.write( iMP4Width, 2 );
        os.write( iMP4Height, 3 );
    }

    /**
     * The false argument marks each tag as optional; for the two ints the current field value is
     * passed along with the tag.
     */
    public void readFrom( JceInputStream is ) {
        setSUrl( is.readString( 0, false ) );
        setSMP4Url( is.readString( 1, false ) );
        setIMP4Width( is.read( iMP4Width, 2, false) );
        setIMP4Height( is.read( iMP4Height, 3, false) );
    }

    public void display( StringBuilder sb, int level ) {
        JceDisplayer _ds = new JceDisplayer( sb, level );
        _ds.display( sUrl, "sUrl" );
        _ds.display( sMP4Url, "sMP4Url" );
        _ds.display( iMP4Width, "iMP4Width" );
        _ds.display( iMP4Height, "iMP4Height" );
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the Parcel as a single byte array, which parseFromParcel must
     * read back with createByteArray.
     */
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte[] _bb = _os.toByteArray();
        dest.writeByteArray( _bb );
    }

    public static final Creator<com.calnorel.wup.nimobase.AnimationContent> CREATOR = new Creator<com.calnorel.wup.nimobase.AnimationContent>() {

        public com.calnorel.wup.nimobase.AnimationContent createFromParcel( Parcel source ) {
            return parseFromParcel( source );
        }

        // Wraps the byte array written by writeToParcel and fills a freshly constructed default
        // instance through readFrom.
        public com.calnorel.wup.nimobase.AnimationContent parseFromParcel( Parcel source ) {
            byte[] _pp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap( _pp );
            com.calnorel.wup.nimobase.AnimationContent r = new com.calnorel.wup.nimobase.AnimationContent();
            r.readFrom( _is );
            return r;
        }

        public com.calnorel.wup.nimobase.AnimationContent[] newArray( int size ) {
            return createArray( size );
        }

        public com.calnorel.wup.nimobase.AnimationContent[] createArray( int size ) {
            return new com.calnorel.wup.nimobase.AnimationContent[size];
        }

    };
}
