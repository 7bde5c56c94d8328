/*
 * Response record of a room id, an error code and a list of ParticipantCount entries, convertible
 * to and from a JceOutputStream/JceInputStream and an Android Parcel. writeToParcel encodes
 * through writeTo into one byte array, and CREATOR decodes it through readFrom on a new instance.
 * lRoomId, iErrCode and vCounts use numbers 0, 1 and 2 on both the writing and the reading side.
 * readFrom keeps one static template list shared by every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryParticipantCountRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static template list. The first readFrom fills it with exactly one default ParticipantCount,
     * and every later readFrom passes that same list to the stream for number 2.
     */
    static ArrayList<ParticipantCount> cache_vCounts;
    public static final Creator<QueryParticipantCountRsp> CREATOR = new Creator<QueryParticipantCountRsp>() {
        public QueryParticipantCountRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public QueryParticipantCountRsp[] newArray(int size) {
            return createArray(size);
        }

        public QueryParticipantCountRsp readFromParcel(Parcel _aParcel) {
            byte[] _bytes = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bytes);
            QueryParticipantCountRsp _jceStruct = new QueryParticipantCountRsp();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public QueryParticipantCountRsp[] createArray(int _aSize) {
            return new QueryParticipantCountRsp[_aSize];
        }
    };
    public int iErrCode;
    public long lRoomId;
    public ArrayList<ParticipantCount> vCounts;

    public String className() {
        return "Nimo.QueryParticipantCountRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryParticipantCountRsp";
    }

    public QueryParticipantCountRsp() {
        this.lRoomId = 0;
        this.iErrCode = 0;
        this.vCounts = null;
        setLRoomId(this.lRoomId);
        setIErrCode(this.iErrCode);
        setVCounts(this.vCounts);
    }

    /**
     * vCounts is kept by reference: the caller's ArrayList is stored directly, so adding to it
     * afterwards also changes this record.
     */
    public QueryParticipantCountRsp(long lRoomId, int iErrCode, ArrayList<ParticipantCount> vCounts) {
        this.lRoomId = 0;
        this.iErrCode = 0;
        this.vCounts = null;
        setLRoomId(lRoomId);
        setIErrCode(iErrCode);
        setVCounts(vCounts);
    }

    public boolean equals(Object _aobj) {
        if (this == _aobj) {
            return true;
        }
        if (_aobj == null || getClass() != _aobj.getClass()) {
            return false;
        }
        QueryParticipantCountRsp _jcePokcetStruct = (QueryParticipantCountRsp) _aobj;
        // Compares the same three fields hashCode uses. Keep the two lists in step when fields
        // change.
        if (!JceUtil.a((long) this.lRoomId, (long) _jcePokcetStruct.lRoomId) || !JceUtil.a(this.iErrCode, _jcePokcetStruct.iErrCode) || !JceUtil.a(this.vCounts, _jcePokcetStruct.vCounts)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.iErrCode), JceUtil.a(this.vCounts)});
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original hold the same vCounts list,
            // and changing it through one shows in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _jos) {
        _jos.a(this.lRoomId, 0);
        _jos.a(this.iErrCode, 1);
        // A null list is skipped, so a default-constructed response passes only numbers 0 and 1.
        if (this.vCounts != null) {
            _jos.a(this.vCounts, 2);
        }
    }

    public void readFrom(JceInputStream _jis) {
        setLRoomId(_jis.a(this.lRoomId, 0, false));
        setIErrCode(_jis.a(this.iErrCode, 1, false));
        // The guard adds the single template element once; without it, repeated readFrom calls
        // would create a new list each time.
        if (cache_vCounts == null) {
            cache_vCounts = new ArrayList<>();
            cache_vCounts.add(new ParticipantCount());
        }
        // The returned value is cast to a raw ArrayList and stored as vCounts.
        setVCounts((ArrayList) _jis.a(cache_vCounts, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jds = new JceDisplayer(_os, _level);
        _jds.a(this.lRoomId, "lRoomId");
        _jds.a(this.iErrCode, "iErrCode");
        _jds.a(this.vCounts, "vCounts");
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public ArrayList<ParticipantCount> getVCounts() {
        return this.vCounts;
    }

    public void setVCounts(ArrayList<ParticipantCount> vCounts) {
        this.vCounts = vCounts;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }
}
