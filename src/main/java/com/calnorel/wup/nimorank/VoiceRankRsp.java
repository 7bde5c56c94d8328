/*
 * Holds a rank response made of a list of VoiceRankInfo entries plus one separate VoiceRankInfo,
 * and moves it between JCE streams and Android parcels. writeTo and readFrom pair the list with 0
 * and the single entry with 1, so the two methods must change together. Parcelling wraps the whole
 * JCE encoding in one byte array: writeToParcel runs writeTo, and CREATOR builds an empty instance
 * and runs readFrom on those bytes.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceRankRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared by every instance and built on the first readFrom. The list holds one empty
     * VoiceRankInfo and is handed to the stream on each read rather than rebuilt.
     */
    static ArrayList<VoiceRankInfo> cache_voiceRankInfos;
    static VoiceRankInfo cache_personalInfo;

    public String className() {
        return "NimoRank.VoiceRankRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankRsp";
    }

    public ArrayList<VoiceRankInfo> voiceRankInfos = null;
    public VoiceRankInfo personalInfo = null;

    /**
     * Leaves both fields null, because personalInfo is set to its own initial null. writeTo on a
     * fresh instance therefore passes nothing to _os.
     */
    public VoiceRankRsp() {
        setVoiceRankInfos(null);
        setPersonalInfo(personalInfo);
    }

    public VoiceRankRsp(ArrayList<VoiceRankInfo> voiceRankInfos, VoiceRankInfo personalInfo) {
        setVoiceRankInfos(voiceRankInfos);
        setPersonalInfo(personalInfo);
    }

    public ArrayList<VoiceRankInfo> getVoiceRankInfos() {
        return voiceRankInfos;
    }

    public void setVoiceRankInfos(ArrayList<VoiceRankInfo> voiceRankInfos) {
        this.voiceRankInfos = voiceRankInfos;
    }

    public VoiceRankInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(VoiceRankInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // VoiceRankRsp.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        VoiceRankRsp other = (VoiceRankRsp) obj;
        return JceUtil.a(this.voiceRankInfos, other.voiceRankInfos) && JceUtil.a(this.personalInfo, other.personalInfo);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, in the same order, so a new field
        // must join both.
        return Arrays.hashCode(new int[]{JceUtil.a(this.voiceRankInfos), JceUtil.a(this.personalInfo)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught here, and clone then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<VoiceRankInfo> voiceRankInfos = this.voiceRankInfos;
        // Null fields are not passed to _os, so an instance from the no-argument constructor
        // writes nothing.
        if (voiceRankInfos != null) {
            _os.a(voiceRankInfos, 0);
        }
        VoiceRankInfo voiceRankInfo = this.personalInfo;
        if (voiceRankInfo != null) {
            _os.a(voiceRankInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_voiceRankInfos == null) {
            cache_voiceRankInfos = new ArrayList<>();
            cache_voiceRankInfos.add(new VoiceRankInfo());
        }
        // Whatever _is.a returns replaces the current list through the setter, with an unchecked
        // raw cast.
        setVoiceRankInfos((ArrayList) _is.a(cache_voiceRankInfos, 0, false));
        if (cache_personalInfo == null) {
            cache_personalInfo = new VoiceRankInfo();
        }
        setPersonalInfo((VoiceRankInfo) _is.b(cache_personalInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.voiceRankInfos, "voiceRankInfos");
        _ds.a(this.personalInfo, "personalInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<VoiceRankRsp> CREATOR = new Parcelable.Creator<VoiceRankRsp>() {
        @Override
        public VoiceRankRsp createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public VoiceRankRsp[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the single byte array from writeToParcel, which ignores its flag and writes
        // nothing else for this object.
        public VoiceRankRsp readFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            VoiceRankRsp rsp = new VoiceRankRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        public VoiceRankRsp[] createArray(int size) {
            return new VoiceRankRsp[size];
        }
    };
}
