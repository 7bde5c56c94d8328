/*
 * Holds a room type's settings as a JCE struct that also implements Parcelable: a long type, a
 * string-to-string map, a theme string and four ints. writeTo writes the fields with tags 0 to 6,
 * and readFrom reads them back, using a shared static prototype map to read the map field. The
 * Parcel form is just the writeTo bytes stored as one array, which CREATOR decodes through
 * readFrom into a default instance. The map and the theme are the fields that may be null; writeTo
 * leaves them out, while equals, hashCode and display still pass them on.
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
import java.util.HashMap;
import java.util.Map;

public class LiveSetting extends JceStruct implements Parcelable, Cloneable {

    /**
     * A static field, so one map is shared by every LiveSetting. It is created lazily by the first
     * readFrom and is not replaced afterwards.
     */
    static Map<String, String> cache_mRoomTypeNameLang;
    /**
     * A raw Creator whose createFromParcel and newArray forward to the typed readFromParcel and
     * createArray.
     */
    public static final Creator<LiveSetting> CREATOR = new Creator() {

        public LiveSetting[] createArray(int size) {
            return new LiveSetting[size];
        }

        public LiveSetting readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            // The instance starts from defaults (mRoomTypeNameLang null) before readFrom replaces
            // the fields.
            LiveSetting _o = new LiveSetting();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public long lRoomType = 0L;

    /**
     * Unlike the other fields, this defaults to null, and a null map is left out of writeTo.
     */
    public Map<String, String> mRoomTypeNameLang = null;

    public String sRoomTheme = "";

    public int iLcid = 0;

    public int iTemplateType = 0;

    public int iBusinessType = 0;

    public int iRoomSort = 0;

    /**
     * Each setter is given the field's initial value, so a new instance has a null map, an empty
     * theme and zeros elsewhere.
     */
    public LiveSetting() {
        this.setLRoomType(this.lRoomType);
        this.setMRoomTypeNameLang(this.mRoomTypeNameLang);
        this.setSRoomTheme(this.sRoomTheme);
        this.setILcid(this.iLcid);
        this.setITemplateType(this.iTemplateType);
        this.setIBusinessType(this.iBusinessType);
        this.setIRoomSort(this.iRoomSort);
    }

    /**
     * The map argument is stored as the same reference, not copied, so later changes by the caller
     * show up in this struct.
     */
    public LiveSetting(long lRoomType, Map<String, String> mRoomTypeNameLang, String sRoomTheme,
                       int iLcid, int iTemplateType, int iBusinessType, int iRoomSort) {
        this.setLRoomType(lRoomType);
        this.setMRoomTypeNameLang(mRoomTypeNameLang);
        this.setSRoomTheme(sRoomTheme);
        this.setILcid(iLcid);
        this.setITemplateType(iTemplateType);
        this.setIBusinessType(iBusinessType);
        this.setIRoomSort(iRoomSort);
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    /**
     * Returns the stored reference itself, so changes through it alter this struct and its equals
     * and hashCode results.
     */
    public Map<String, String> getMRoomTypeNameLang() {
        return this.mRoomTypeNameLang;
    }

    public void setMRoomTypeNameLang(Map<String, String> mRoomTypeNameLang) {
        this.mRoomTypeNameLang = mRoomTypeNameLang;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public int getIRoomSort() {
        return this.iRoomSort;
    }

    public void setIRoomSort(int iRoomSort) {
        this.iRoomSort = iRoomSort;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            // getClass equality means null, other types and subclasses all compare unequal.
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LiveSetting _o = (LiveSetting) other;
            // Seven JceUtil.a checks run in field order from lRoomType to iRoomSort, and the first
            // false ends the chain.
            return !JceUtil.a(this.lRoomType, _o.lRoomType) ? false
                    : (!JceUtil.a(this.mRoomTypeNameLang,
                            _o.mRoomTypeNameLang) ? false
                            : (!JceUtil
                                    .a(this.sRoomTheme,
                                            _o.sRoomTheme) ? false
                                    : (!JceUtil
                                            .a(this.iLcid,
                                                    _o.iLcid) ? false
                                            : (!JceUtil.a(
                                                    this.iTemplateType,
                                                    _o.iTemplateType) ? false
                                                    : (!JceUtil
                                                            .a(this.iBusinessType,
                                                                    _o.iBusinessType) ? false
                                                            : JceUtil
                                                                    .a(this.iRoomSort,
                                                                            _o.iRoomSort))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Seven ints are combined with Arrays.hashCode in 32-bit arithmetic. 31^7 = 27512614111
        // exceeds the int range, so with all elements 0 the result wraps to 1742810335.
        return Arrays
                .hashCode(new int[]{JceUtil.a(this.lRoomType),
                        JceUtil.a(this.mRoomTypeNameLang),
                        JceUtil.a(this.sRoomTheme),
                        JceUtil.a(this.iLcid), JceUtil.a(this.iTemplateType),
                        JceUtil.a(this.iBusinessType),
                        JceUtil.a(this.iRoomSort)});
    }

    @Override
    public Object clone() {
        Object _o = null;

        try {
            // CloneNotSupportedException is swallowed, leaving null as the return value.
            _o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return _o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lRoomType and the four ints are always passed. The map (tag 1) and the theme (tag 2) are
        // passed only when non-null.
        _os.a(this.lRoomType, 0);
        if (this.mRoomTypeNameLang != null) {
            _os.a(this.mRoomTypeNameLang, 1);
        }

        if (this.sRoomTheme != null) {
            _os.c(this.sRoomTheme, 2);
        }

        _os.a(this.iLcid, 3);
        _os.a(this.iTemplateType, 4);
        _os.a(this.iBusinessType, 5);
        _os.a(this.iRoomSort, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags here match writeTo; the numeric reads receive the field's current value, which
        // comes from the constructor when called via CREATOR.
        this.setLRoomType(_is.a(this.lRoomType, 0, false));
        // prototype map telling the stream which key/value types to read
        if (cache_mRoomTypeNameLang == null) {
            // Built only while the static field is still null, so later readFrom calls on any
            // instance reuse the same map.
            cache_mRoomTypeNameLang = new HashMap();
            cache_mRoomTypeNameLang.put("", "");
        }

        // Whatever the call returns is cast unchecked to a raw Map and stored as the field.
        this.setMRoomTypeNameLang((Map) _is.a(cache_mRoomTypeNameLang, 1,
                false));
        // The theme read passes only tag 2 and false, with no current value, like the other string
        // read.
        this.setSRoomTheme(_is.a(2, false));
        this.setILcid(_is.a(this.iLcid, 3, false));
        this.setITemplateType(_is.a(this.iTemplateType, 4, false));
        this.setIBusinessType(_is.a(this.iBusinessType, 5, false));
        this.setIRoomSort(_is.a(this.iRoomSort, 6, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Passes all seven fields with their names as labels, including a null map or theme.
        JceDisplayer _ds = new JceDisplayer(builder, level);
        _ds.a(this.lRoomType, "lRoomType");
        _ds.a(this.mRoomTypeNameLang, "mRoomTypeNameLang");
        _ds.a(this.sRoomTheme, "sRoomTheme");
        _ds.a(this.iLcid, "iLcid");
        _ds.a(this.iTemplateType, "iTemplateType");
        _ds.a(this.iBusinessType, "iBusinessType");
        _ds.a(this.iRoomSort, "iRoomSort");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; the parcel receives the same writeTo bytes every time.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String className() {
        return "Nimo.LiveSetting";
    }

    public String fullClassName() {
        // Must be kept in step with the real package and class name.
        return "com.calnorel.wup.nimobase.LiveSetting";
    }
}
