/*
 * Holds a response made of a result code, a list of DecorationLightUpRecord entries, a total count
 * and a UserInfo, and converts it to and from a JceStruct byte encoding and an Android Parcel.
 * writeTo and readFrom pair each field with the same number, 0 to 3, so the two must change
 * together. writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that
 * array into a new instance through readFrom. Two static caches are created on the first readFrom,
 * shared by every instance afterwards, and handed to the list and UserInfo reads.
 */
package com.calnorel.wup.decorationlightup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class GetDecorationLightUpRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode;
    public ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord;
    public int iTotalLightUpCount;
    public UserInfo tClickedInfo;

    /**
     * Fields get their defaults first and are then passed back through their own setters, so an
     * instance built here holds code 0, count 0 and null for the list and user info until
     * something else sets them. CREATOR depends on this constructor before it calls readFrom.
     */
    public GetDecorationLightUpRsp() {
        this.iCode = 0;
        this.vDecorationLightUpRecord = null;
        this.iTotalLightUpCount = 0;
        this.tClickedInfo = null;
        setICode(this.iCode);
        setVDecorationLightUpRecord(this.vDecorationLightUpRecord);
        setITotalLightUpCount(this.iTotalLightUpCount);
        setTClickedInfo(this.tClickedInfo);
    }

    /**
     * The setters store each argument as given, with no copy of the list or UserInfo, so the
     * caller and this object share those objects.
     */
    public GetDecorationLightUpRsp(int iCode, ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord, int iTotalLightUpCount, UserInfo tClickedInfo) {
        this.iCode = 0;
        this.vDecorationLightUpRecord = null;
        this.iTotalLightUpCount = 0;
        this.tClickedInfo = null;
        setICode(iCode);
        setVDecorationLightUpRecord(vDecorationLightUpRecord);
        setITotalLightUpCount(iTotalLightUpCount);
        setTClickedInfo(tClickedInfo);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<DecorationLightUpRecord> getVDecorationLightUpRecord() {
        return this.vDecorationLightUpRecord;
    }

    public void setVDecorationLightUpRecord(ArrayList<DecorationLightUpRecord> vDecorationLightUpRecord) {
        this.vDecorationLightUpRecord = vDecorationLightUpRecord;
    }

    public int getITotalLightUpCount() {
        return this.iTotalLightUpCount;
    }

    public void setITotalLightUpCount(int iTotalLightUpCount) {
        this.iTotalLightUpCount = iTotalLightUpCount;
    }

    public UserInfo getTClickedInfo() {
        return this.tClickedInfo;
    }

    public void setTClickedInfo(UserInfo tClickedInfo) {
        this.tClickedInfo = tClickedInfo;
    }

    /**
     * The getClass check means a subclass instance never equals this class, even with identical
     * fields. Keep the four compared fields the same as the four hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetDecorationLightUpRsp other = (GetDecorationLightUpRsp) obj;
        if (!JceUtil.a(this.iCode, other.iCode) || !JceUtil.a(this.vDecorationLightUpRecord, other.vDecorationLightUpRecord) || !JceUtil.a(this.iTotalLightUpCount, other.iTotalLightUpCount) || !JceUtil.a(this.tClickedInfo, other.tClickedInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.vDecorationLightUpRecord), JceUtil.a(this.iTotalLightUpCount), JceUtil.a(this.tClickedInfo)});
    }

    /**
     * Object.clone copies field by field, so the clone shares the list and UserInfo with the
     * original; null comes back instead of an exception if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Both integers are written every time, while a null list or null UserInfo is left out
     * entirely. The numbers here must match the ones readFrom uses for the same field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.vDecorationLightUpRecord != null) {
            _os.a(this.vDecorationLightUpRecord, 1);
        }
        _os.a(this.iTotalLightUpCount, 2);
        if (this.tClickedInfo != null) {
            _os.a(this.tClickedInfo, 3);
        }
    }

    /**
     * Every read uses the same number writeTo used and passes false last; the integer reads also
     * receive the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // Built once with a single DecorationLightUpRecord and reused by every later readFrom on
        // any instance; only the list the read returns is stored in the field.
        if (cache_vDecorationLightUpRecord == null) {
            cache_vDecorationLightUpRecord = new ArrayList<>();
            cache_vDecorationLightUpRecord.add(new DecorationLightUpRecord());
        }
        setVDecorationLightUpRecord((ArrayList) _is.a(cache_vDecorationLightUpRecord, 1, false));
        setITotalLightUpCount(_is.a(this.iTotalLightUpCount, 2, false));
        // One UserInfo is created on first use and shared afterwards; this is the only read here
        // made through b rather than a.
        if (cache_tClickedInfo == null) {
            cache_tClickedInfo = new UserInfo();
        }
        setTClickedInfo((UserInfo) _is.b(cache_tClickedInfo, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.vDecorationLightUpRecord, "vDecorationLightUpRecord");
        _ds.a(this.iTotalLightUpCount, "iTotalLightUpCount");
        _ds.a(this.tClickedInfo, "tClickedInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the whole struct enters the parcel as one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.b());
    }

    public static final Parcelable.Creator<GetDecorationLightUpRsp> CREATOR = new Parcelable.Creator<GetDecorationLightUpRsp>() {
        public GetDecorationLightUpRsp createFromParcel(Parcel source) {
            byte[] array = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(array);
            GetDecorationLightUpRsp st = new GetDecorationLightUpRsp();
            st.readFrom(input);
            return st;
        }

        public GetDecorationLightUpRsp[] newArray(int size) {
            return new GetDecorationLightUpRsp[size];
        }
    };
    /**
     * Static, so shared by all instances; set lazily by readFrom and never reset.
     */
    static ArrayList<DecorationLightUpRecord> cache_vDecorationLightUpRecord = null;
    static UserInfo cache_tClickedInfo = null;

    public String fullClassName() {
        return "com.calnorel.wup.decorationlightup.GetDecorationLightUpRsp";
    }

    /**
     * Returns a fixed name that differs from the Java path returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetDecorationLightUpRsp";
    }
}
