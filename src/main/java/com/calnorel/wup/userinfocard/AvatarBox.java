/*
 * Carries two strings and an int between a JceOutputStream and JceInputStream pair and an Android
 * Parcel. writeTo emits the fields under indices 0, 1 and 2, and readFrom reads them back with the
 * same indices, so both must be edited together. writeToParcel wraps the writeTo output in one
 * byte array, which CREATOR turns back into an instance via readFrom.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AvatarBox extends JceStruct implements Parcelable, Cloneable {
    public String sAvatarBoxUrl = "";
    public String sDynamicAvatarBoxUrl = "";
    /**
     * Always written by writeTo, since an int cannot be null.
     */
    public int iScene = 0;

    /**
     * The setters reassign the values the field initializers already set, leaving two empty
     * strings and 0.
     */
    public AvatarBox() {
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIScene(iScene);
    }
    /**
     * Null strings are kept as given and later omitted from the stream by writeTo.
     */
    public AvatarBox(String sAvatarBoxUrl, String sDynamicAvatarBoxUrl, int iScene) {
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIScene(iScene);
    }

    public String getSAvatarBoxUrl() {
        return sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String mSAvatarBoxUrl) {
        sAvatarBoxUrl = mSAvatarBoxUrl;
    }

    public String getSDynamicAvatarBoxUrl() {
        return sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String mSDynamicAvatarBoxUrl) {
        sDynamicAvatarBoxUrl = mSDynamicAvatarBoxUrl;
    }

    public int getIScene() {
        return iScene;
    }

    public void setIScene(int mIScene) {
        iScene = mIScene;
    }

    /**
     * Because getClass is compared, a subclass instance is never equal to an AvatarBox.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AvatarBox that = (AvatarBox) obj;

        return JceUtil.a(sAvatarBoxUrl, that.sAvatarBoxUrl)
            && JceUtil.a(sDynamicAvatarBoxUrl, that.sDynamicAvatarBoxUrl)
            && JceUtil.a(iScene, that.iScene);
    }

    /**
     * Field values are hashed in declaration order, so the hash depends on which field holds which
     * string.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sAvatarBoxUrl),
                JceUtil.a(sDynamicAvatarBoxUrl),
                JceUtil.a(iScene)
        });
    }
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.AvatarBox";
    }

    public String className() {
        return "Nimo.AvatarBox";
    }

    /**
     * With sDynamicAvatarBoxUrl null, only indices 0 and 2 are emitted; index 2 is written in
     * every case.
     */
    public void writeTo(JceOutputStream _os) {
        if (sAvatarBoxUrl != null) {
            _os.c(sAvatarBoxUrl, 0);
        }

        if (sDynamicAvatarBoxUrl != null) {
            _os.c(sDynamicAvatarBoxUrl, 1);
        }
        _os.a(iScene, 2);
    }

     static public final Parcelable.Creator<AvatarBox> CREATOR = new Parcelable.Creator<AvatarBox>() {
        public AvatarBox createFromParcel(Parcel _p) {
            return decodeFromParcel(_p);
        }

        public AvatarBox[] newArray(int _s) {
            return createArray(_s);
        }

        // The array written by writeToParcel is read back whole and parsed into a new instance.
        public AvatarBox decodeFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            AvatarBox _jce = new AvatarBox();
            _jce.readFrom(_is);
            return _jce;
        }

        public AvatarBox[] createArray(int _s) {
            return new AvatarBox[_s];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Index order here matches writeTo; a third string or other new field would take index 3 in
     * both.
     */
    public void readFrom(JceInputStream _is) {
        setSAvatarBoxUrl(_is.a(0, false));
        setSDynamicAvatarBoxUrl(_is.a(1, false));
        // The current iScene is passed along with index 2.
        setIScene(_is.a(iScene, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(sAvatarBoxUrl, "sAvatarBoxUrl");
        _ds.a(sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        _ds.a(iScene, "iScene");
    }

    /**
     * The flags are not used; the parcel holds just the one byte array.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.b());
    }
}
