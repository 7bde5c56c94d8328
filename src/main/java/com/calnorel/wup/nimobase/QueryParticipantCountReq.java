/*
 * Request record pairing an optional UserId with a room id, convertible to and from a
 * JceOutputStream/JceInputStream and an Android Parcel. writeToParcel stores writeTo's bytes in
 * the parcel as a single array, and CREATOR reverses this through readFrom on a new instance. In
 * both directions, user uses number 0 and lRoomId uses number 1.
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

public class QueryParticipantCountReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances through the static field and created on the first readFrom. It is
     * handed to the stream for number 0 instead of the instance's current user.
     */
    static UserId cache_user;
    public static final Creator<QueryParticipantCountReq> CREATOR = new Creator<QueryParticipantCountReq>() {
        public QueryParticipantCountReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public QueryParticipantCountReq[] newArray(int size) {
            return createArray(size);
        }

        public QueryParticipantCountReq readFromParcel(Parcel _aParcel) {
            byte[] _bytes = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bytes);
            QueryParticipantCountReq _jceStruct = new QueryParticipantCountReq();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public QueryParticipantCountReq[] createArray(int _aSize) {
            return new QueryParticipantCountReq[_aSize];
        }
    };
    public long lRoomId;
    public UserId user;

    public String className() {
        return "Nimo.QueryParticipantCountReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryParticipantCountReq";
    }

    public QueryParticipantCountReq() {
        this.user = null;
        this.lRoomId = 0;
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    /**
     * The UserId is stored by reference, not copied, so later changes to the caller's object show
     * through this request.
     */
    public QueryParticipantCountReq(UserId user, long lRoomId) {
        this.user = null;
        this.lRoomId = 0;
        setUser(user);
        setLRoomId(lRoomId);
    }

    public boolean equals(Object _aobj) {
        if (this == _aobj) {
            return true;
        }
        if (_aobj == null || getClass() != _aobj.getClass()) {
            return false;
        }
        QueryParticipantCountReq _jcePokcetStruct = (QueryParticipantCountReq) _aobj;
        // Uses the same two fields as hashCode, so both methods must change together if a field is
        // added.
        if (!JceUtil.a(this.user, _jcePokcetStruct.user) || !JceUtil.a((long) this.lRoomId, (long) _jcePokcetStruct.lRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        try {
            // The shallow copy from Object.clone shares its UserId with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _jos) {
        // A null user is skipped entirely, so a default-constructed request passes only lRoomId,
        // under number 1.
        if (this.user != null) {
            _jos.a(this.user, 0);
        }
        _jos.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream _jis) {
        // The null check ensures the template is built once and then reused by every later
        // readFrom call.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _jis.b(cache_user, 0, false));
        setLRoomId(_jis.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jds = new JceDisplayer(_os, _level);
        _jds.a(this.user, "user");
        _jds.a(this.lRoomId, "lRoomId");
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Goes through writeTo and not individual Parcel writes, so its output can only be read back
     * by CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }
}
