/*
 * Carries four strings and a long room id between a JceOutputStream and JceInputStream pair and an
 * Android Parcel. writeTo emits the fields under indices 0 to 4, and readFrom reads them back
 * under the same indices in the same order, so the two methods must change together. writeToParcel
 * stores the writeTo output as one byte array, and CREATOR rebuilds an instance from that array
 * through readFrom, so a parcel round trip is a stream round trip. equals, hashCode and display
 * each cover all five fields.
 */
package com.calnorel.wup.userenterroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomWelcomeNotice extends JceStruct implements Parcelable, Cloneable {
    public String sWelcomeText = "";
    public String sIcon = "";
    public String sTextColor = "";
    public String sBGColor = "";
    /**
     * Unlike the strings, this long has no null case and is written every time.
     */
    public long lRoomId = 0;

    /**
     * Field initializers run before this body, so each setter stores the value already there; a
     * new instance holds four empty strings and 0.
     */
    public RoomWelcomeNotice() {
        setSWelcomeText(sWelcomeText);
        setSIcon(sIcon);
        setSTextColor(sTextColor);
        setSBGColor(sBGColor);
        setLRoomId(lRoomId);
    }
    /**
     * Arguments are stored as given, nulls included; a null string is then left out by writeTo.
     */
    public RoomWelcomeNotice(String sWelcomeText, String sIcon, String sTextColor, String sBGColor, long lRoomId) {
        setSWelcomeText(sWelcomeText);
        setSIcon(sIcon);
        setSTextColor(sTextColor);
        setSBGColor(sBGColor);
        setLRoomId(lRoomId);
    }

    public String getSWelcomeText() {
        return sWelcomeText;
    }

    public void setSWelcomeText(String mSWelcomeText) {
        sWelcomeText = mSWelcomeText;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String mSIcon) {
        sIcon = mSIcon;
    }

    public String getSTextColor() {
        return sTextColor;
    }

    public void setSTextColor(String mSTextColor) {
        sTextColor = mSTextColor;
    }

    public String getSBGColor() {
        return sBGColor;
    }

    public void setSBGColor(String mSBGColor) {
        sBGColor = mSBGColor;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long mLRoomId) {
        lRoomId = mLRoomId;
    }

    /**
     * Comparing getClass rather than using instanceof means an instance never equals one of a
     * subclass.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RoomWelcomeNotice that = (RoomWelcomeNotice) obj;

        return JceUtil.a(sWelcomeText, that.sWelcomeText)
            && JceUtil.a(sIcon, that.sIcon)
            && JceUtil.a(sTextColor, that.sTextColor)
            && JceUtil.a(sBGColor, that.sBGColor)
            && JceUtil.a(lRoomId, that.lRoomId);
    }

    /**
     * Per-field values go into Arrays.hashCode in a fixed order, so swapping two string values
     * between fields changes the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sWelcomeText),
                JceUtil.a(sIcon),
                JceUtil.a(sTextColor),
                JceUtil.a(sBGColor),
                JceUtil.a(lRoomId)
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
        return "com.calnorel.wup.userenterroom.RoomWelcomeNotice";
    }

    public String className() {
        return "Nimo.RoomWelcomeNotice";
    }

    /**
     * Each null string is skipped, not written: a notice built with a null sIcon emits indices 0,
     * 2, 3 and 4 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (sWelcomeText != null) {
            _os.c(sWelcomeText, 0);
        }

        if (sIcon != null) {
            _os.c(sIcon, 1);
        }
        if (sTextColor != null) {
            _os.c(sTextColor, 2);
        }
        if (sBGColor != null) {
            _os.c(sBGColor, 3);
        }
        _os.a(lRoomId, 4);
    }

     static public final Parcelable.Creator<RoomWelcomeNotice> CREATOR = new Parcelable.Creator<RoomWelcomeNotice>() {
        public RoomWelcomeNotice createFromParcel(Parcel _p) {
            return decodeFromParcel(_p);
        }

        public RoomWelcomeNotice[] newArray(int _s) {
            return createArray(_s);
        }

        // createByteArray reads the array that writeToParcel wrote; a fresh instance is then
        // filled by readFrom, so decoding depends on writeTo and readFrom using the same indices.
        public RoomWelcomeNotice decodeFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            RoomWelcomeNotice _jce = new RoomWelcomeNotice();
            _jce.readFrom(_is);
            return _jce;
        }

        public RoomWelcomeNotice[] createArray(int _s) {
            return new RoomWelcomeNotice[_s];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Indices mirror writeTo; a new field needs the next free index, 5, in both methods.
     */
    public void readFrom(JceInputStream _is) {
        setSWelcomeText(_is.a(0, false));
        setSIcon(_is.a(1, false));
        setSTextColor(_is.a(2, false));
        setSBGColor(_is.a(3, false));
        // The current lRoomId is passed in with index 4, unlike the string reads above.
        setLRoomId(_is.a(lRoomId, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(sWelcomeText, "sWelcomeText");
        _ds.a(sIcon, "sIcon");
        _ds.a(sTextColor, "sTextColor");
        _ds.a(sBGColor, "sBGColor");
        _ds.a(lRoomId, "lRoomId");
    }

    /**
     * The flags argument is ignored; the whole struct travels as the single byte array that
     * decodeFromParcel expects.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.b());
    }
}
