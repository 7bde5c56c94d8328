/*
 * Carries a uid and five string fields as a JCE struct that can also travel through Android
 * Parcels. writeTo and readFrom map the six fields to tags 0 to 5. writeToParcel puts writeTo's
 * bytes into the parcel, and CREATOR reverses that through readFrom. equals, hashCode and display
 * cover the same six fields in tag order.
 */
package com.calnorel.wup.usertitleservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserTitleData extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a UserTitleData from the one byte array that writeToParcel wrote. The bytes are
     * handed to a new JceInputStream, and readFrom fills a fresh default instance, so both sides
     * depend on the same tag layout.
     */
    public static final Creator<UserTitleData> CREATOR = new Creator() {
        public UserTitleData parseData(Parcel p) {
            byte[] tempData = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(tempData);
            UserTitleData d = new UserTitleData();
            d.readFrom(is);
            return d;
        }

        public UserTitleData[] createDataArray(int size) {
            return new UserTitleData[size];
        }

        public UserTitleData createFromParcel(Parcel p) {
            return this.parseData(p);
        }

        public Object[] newArray(int size) {
            return this.createDataArray(size);
        }
    };
    public long lUid = 0L;
    public String iBgColor = "";
    public String iTextColor = "";
    public String sIcon = "";
    public String sTitleDesc = "";
    public String sBusinessCardIcon = "";

    /**
     * Routes each field's initializer value through its setter, leaving lUid at 0 and all five
     * strings empty.
     */
    public UserTitleData() {
        this.setLUid(this.lUid);
        this.setIBgColor(this.iBgColor);
        this.setITextColor(this.iTextColor);
        this.setSIcon(this.sIcon);
        this.setSTitleDesc(this.sTitleDesc);
        this.setSBusinessCardIcon(this.sBusinessCardIcon);
    }

    /**
     * Assigns through the setters with no null checks, so null strings are accepted here. writeTo
     * later omits their tags.
     */
    public UserTitleData(long lUid, String iBgColor, String iTextColor, String sIcon, String sTitleDesc, String sBusinessCardIcon) {
        this.setLUid(lUid);
        this.setIBgColor(iBgColor);
        this.setITextColor(iTextColor);
        this.setSIcon(sIcon);
        this.setSTitleDesc(sTitleDesc);
        this.setSBusinessCardIcon(sBusinessCardIcon);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getIBgColor() {
        return this.iBgColor;
    }

    public void setIBgColor(String iBgColor) {
        this.iBgColor = iBgColor;
    }

    public String getITextColor() {
        return this.iTextColor;
    }

    public void setITextColor(String iTextColor) {
        this.iTextColor = iTextColor;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSTitleDesc() {
        return this.sTitleDesc;
    }

    public void setSTitleDesc(String sTitleDesc) {
        this.sTitleDesc = sTitleDesc;
    }

    public String getSBusinessCardIcon() {
        return this.sBusinessCardIcon;
    }

    public void setSBusinessCardIcon(String sBusinessCardIcon) {
        this.sBusinessCardIcon = sBusinessCardIcon;
    }

    /**
     * Requires the same runtime class, then compares lUid and the five strings in tag order
     * through JceUtil, returning false at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserTitleData that = (UserTitleData) o;
            return !JceUtil.a(this.lUid, that.lUid) ? false : (!JceUtil.a(this.iBgColor, that.iBgColor) ? false : (!JceUtil.a(this.iTextColor, that.iTextColor) ? false : (!JceUtil.a(this.sIcon, that.sIcon) ? false : (!JceUtil.a(this.sTitleDesc, that.sTitleDesc) ? false : JceUtil.a(this.sBusinessCardIcon, that.sBusinessCardIcon)))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, so equal objects produce
     * equal hash codes.
     */
    public int hashCode() {
        int[] hashCode = new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iBgColor), JceUtil.a(this.iTextColor), JceUtil.a(this.sIcon), JceUtil.a(this.sTitleDesc), JceUtil.a(this.sBusinessCardIcon)};
        return Arrays.hashCode(hashCode);
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned in that
     * case.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    /**
     * lUid is always written under tag 0, while each string is written only when non-null. For
     * example, an object whose sIcon is null produces output with tags 0, 1, 2, 4 and 5 and no tag
     * 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        if (this.iBgColor != null) {
            _os.c(this.iBgColor, 1);
        }

        if (this.iTextColor != null) {
            _os.c(this.iTextColor, 2);
        }

        if (this.sIcon != null) {
            _os.c(this.sIcon, 3);
        }

        if (this.sTitleDesc != null) {
            _os.c(this.sTitleDesc, 4);
        }

        if (this.sBusinessCardIcon != null) {
            _os.c(this.sBusinessCardIcon, 5);
        }

    }

    /**
     * Reads every tag as optional, in the same order writeTo uses. For lUid, the current value is
     * passed in with tag 0, while the strings pass only their tag and the optional flag.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.a(this.lUid, 0, false));
        this.setIBgColor(_is.a(1, false));
        this.setITextColor(_is.a(2, false));
        this.setSIcon(_is.a(3, false));
        this.setSTitleDesc(_is.a(4, false));
        this.setSBusinessCardIcon(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iBgColor, "iBgColor");
        _ds.a(this.iTextColor, "iTextColor");
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sTitleDesc, "sTitleDesc");
        _ds.a(this.sBusinessCardIcon, "sBusinessCardIcon");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries nothing but the JCE bytes that writeTo produced, written as a single byte
     * array for CREATOR to read back.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.b());
    }

    /**
     * Returns the namespaced struct name, which differs from the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.UserTitleData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.usertitleservant.UserTitleData";
    }
}
