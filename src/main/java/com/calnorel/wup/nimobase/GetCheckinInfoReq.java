/*
 * A request holder with a UserId and a long that writes itself to a Jce stream in writeTo and
 * reads itself back in readFrom. Here the user comes first, under number 0, and lAnchorId follows
 * under number 1, and the constructors take their arguments in that same order. Parcelling wraps
 * writeTo's output in one byte array, and CREATOR reverses it through readFrom. The static
 * cache_user is shared by all instances.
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

public class GetCheckinInfoReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetCheckinInfoReq> CREATOR = new Parcelable.Creator() {

        public GetCheckinInfoReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetCheckinInfoReq[] newArray(int size) {
            return createArray(size);
        }

        // Loads the parcel's only byte array into a new JceInputStream and runs readFrom on a
        // default instance, undoing writeToParcel.
        public GetCheckinInfoReq readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(buffer);
            GetCheckinInfoReq rsp = new GetCheckinInfoReq();
            rsp.readFrom(jceis);
            return rsp;
        }

        public GetCheckinInfoReq[] createArray(int size) {
            return new GetCheckinInfoReq[size];
        }
    };
    /**
     * Lives for the whole class, is built the first time readFrom runs, and is reused for every
     * later read on any instance.
     */
    static UserId cache_user;
    public long lAnchorId = 0;
    public UserId user = null;

    /**
     * Passes the initializer values through the setters, so a new object has a null user and an
     * lAnchorId of 0.
     */
    public GetCheckinInfoReq() {
        setUser(this.user);
        setLAnchorId(this.lAnchorId);
    }

    public GetCheckinInfoReq(UserId user, long lAnchorId) {
        setUser(user);
        setLAnchorId(lAnchorId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCheckinInfoReq that = (GetCheckinInfoReq) o;
        // Only an object of exactly this class with an equal user and an equal lAnchorId is equal;
        // hashCode uses the same two fields in the same order.
        if (!JceUtil.a(this.user, that.user) || !JceUtil.a(this.lAnchorId, that.lAnchorId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lAnchorId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jce) {
        // A null user is skipped, so the output may hold only lAnchorId under number 1.
        UserId userId = this.user;
        if (userId != null) {
            jce.a(userId, 0);
        }
        jce.a(this.lAnchorId, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceis) {
        // The shared UserId is created once, before the first read that needs it, and is never
        // replaced afterwards.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // Reads number 0 first, matching writeTo, and then stores the cast result through setUser.
        setUser((UserId) jceis.b(cache_user, 0, false));
        setLAnchorId(jceis.a(this.lAnchorId, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Nimo.GetCheckinInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetCheckinInfoReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags value plays no part; the parcel receives a single byte array from the stream
        // that writeTo has just filled.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
