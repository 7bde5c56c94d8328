/*
 * Holds a meeting-theme response made of a result code, a message, a list of MeetingThemeInfo
 * entries, an sMD5 string and a current theme, and converts it between the object and Jce bytes.
 * writeTo and readFrom pair each field with the same number, 0 to 4, so the two must change
 * together. writeToParcel and CREATOR reuse that pair, so an Android Parcel carries one byte array
 * made by writeTo and read back by readFrom. The two static cache fields are built on the first
 * readFrom call and then shared by every instance.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMeetingThemeRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body even though they appear below it, so each setter
     * only stores the default already in place (0, empty strings, nulls) and no state changes.
     */
    public GetMeetingThemeRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setVTheme(this.vTheme);
        this.setSMD5(this.sMD5);
        this.setTNowTheme(this.tNowTheme);
    }

    public int iCode = 0;

    public String sMessage = "";

    /**
     * Null until set or read, and writeTo skips it while null, so a default instance sends no
     * theme list.
     */
    public ArrayList<MeetingThemeInfo> vTheme = null;

    public String sMD5 = "";

    public MeetingThemeInfo tNowTheme = null;

    public GetMeetingThemeRsp(int iCode, String sMessage, ArrayList<MeetingThemeInfo> vTheme, String sMD5, MeetingThemeInfo tNowTheme) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setVTheme(vTheme);
        this.setSMD5(sMD5);
        this.setTNowTheme(tNowTheme);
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

    public ArrayList<MeetingThemeInfo> getVTheme() {
        return vTheme;
    }

    public void setVTheme(ArrayList<MeetingThemeInfo> vTheme) {
        this.vTheme = vTheme;
    }

    public String getSMD5() {
        return sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public MeetingThemeInfo getTNowTheme() {
        return tNowTheme;
    }

    public void setTNowTheme(MeetingThemeInfo tNowTheme) {
        this.tNowTheme = tNowTheme;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other == null)
                return false;

            if (getClass() != other.getClass())
                return false;

            GetMeetingThemeRsp o = (GetMeetingThemeRsp) other;
            // Compares the fields in declaration order and stops at the first mismatch; the
            // getClass check above means an instance of a subclass is never equal.
            return JceUtil.a(iCode, o.iCode)
                    && JceUtil.a(sMessage, o.sMessage)
                    && JceUtil.a(vTheme, o.vTheme)
                    && JceUtil.a(sMD5, o.sMD5)
                    && JceUtil.a(tNowTheme, o.tNowTheme);

        }
    }


    public int hashCode() {
        // Each field's hash goes into an int array that Arrays.hashCode folds in order, so
        // swapping the values of two fields changes the result.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(sMessage),
                JceUtil.a(vTheme),
                JceUtil.a(sMD5),
                JceUtil.a(tNowTheme)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws, the exception is swallowed and the caller gets null
            // instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // iCode is primitive and is written every time; the reference fields below are written
        // only when non-null, so a null field leaves no entry for readFrom to find.
        _os.a(iCode, 0);
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        if (null != vTheme) {
            _os.a(vTheme, 2);
        }
        if (null != sMD5) {
            _os.c(sMD5, 3);
        }
        if (null != tNowTheme) {
            _os.a(tNowTheme, 4);
        }

    }

    /**
     * Static, so one list is shared by all instances and threads; readFrom creates it on first use
     * and reuses it afterwards.
     */
    static ArrayList<com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo> cache_vTheme;

    static com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo cache_tNowTheme;

    public void readFrom(JceInputStream _is) {
        // The numbers 0 to 4 passed here match those writeTo uses for the same fields; changing
        // one side alone breaks the round trip.
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSMessage(_is.a(1, false));
        if (null == cache_vTheme) {
            // The list is given one empty MeetingThemeInfo so that it carries an element as well
            // as the list type, and it is built only once.
            cache_vTheme = new ArrayList<com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo>();
            MeetingThemeInfo tmpMeetingThemeInfo = new MeetingThemeInfo();
            cache_vTheme.add(tmpMeetingThemeInfo);
        }
        // The cast is needed because the value comes back typed more loosely than ArrayList.
        this.setVTheme((ArrayList<com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo>) _is.a(cache_vTheme, 2, false));
        this.setSMD5(_is.a(3, false));
        if (null == cache_tNowTheme) {
            cache_tNowTheme = new MeetingThemeInfo();
        }
        this.setTNowTheme((MeetingThemeInfo) _is.b(cache_tNowTheme, 4, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
        _ds.a(this.vTheme, "vTheme");
        _ds.a(this.sMD5, "sMD5");
        _ds.a(this.tNowTheme, "tNowTheme");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole struct goes through writeTo, so the parcel holds exactly one byte array; flags
        // are not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] bytes = _os.b();
        out.writeByteArray(bytes);

    }

    public static final Parcelable.Creator<GetMeetingThemeRsp> CREATOR =
            new Parcelable.Creator<GetMeetingThemeRsp>() {

                @Override
                public GetMeetingThemeRsp[] newArray(int size) {
                    return new GetMeetingThemeRsp[size];
                }

                @Override
                public GetMeetingThemeRsp createFromParcel(Parcel in) {
                    // Reads the single byte array that writeToParcel wrote; a default instance is
                    // built first and readFrom then sets each field on it.
                    byte[] bytes = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(bytes);
                    GetMeetingThemeRsp _r = new GetMeetingThemeRsp();
                    _r.readFrom(_is);
                    return _r;
                }
            };

    /**
     * The annotation applies to className, whose dotted name differs from the Java path returned
     * by fullClassName.
     */
    @SuppressWarnings({"unchecked", "deprecation"})

    public String className() {
        return "Nimo.GetMeetingThemeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp";
    }

}
