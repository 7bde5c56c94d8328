/*
 * A request holder made of a UserId and a list of Integer values that writes itself to a Jce
 * stream in writeTo and reads itself back in readFrom. Both fields are optional on output: writeTo
 * leaves out whichever one is null, using number 0 for the user and number 1 for the list.
 * Parcelling carries writeTo's output as a single byte array, and CREATOR rebuilds the object
 * through readFrom. Two static samples, cache_tUser and cache_vAppId, are shared by every instance
 * and built on the first readFrom.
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

public class GetDecorationInfoListReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetDecorationInfoListReq> CREATOR = new Parcelable.Creator() {

        public GetDecorationInfoListReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetDecorationInfoListReq[] newArray(int size) {
            return createArray(size);
        }

        // The reverse of writeToParcel: it puts the single byte array into a new JceInputStream
        // and runs readFrom on a fresh default instance.
        public GetDecorationInfoListReq readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(buffer);
            GetDecorationInfoListReq rsp = new GetDecorationInfoListReq();
            rsp.readFrom(jceis);
            return rsp;
        }

        public GetDecorationInfoListReq[] createArray(int size) {
            return new GetDecorationInfoListReq[size];
        }
    };
    /**
     * A shared UserId, created once on the first readFrom and reused by every read after that.
     */
    static UserId cache_tUser;
    /**
     * A shared one-element list that is filled on the first readFrom and then left unchanged.
     */
    static ArrayList<Integer> cache_vAppId;
    public UserId tUser = null;
    public ArrayList<Integer> vAppId = null;

    /**
     * Both setters receive null, so a new object has no user and no list until they are set or
     * read.
     */
    public GetDecorationInfoListReq() {
        setTUser(this.tUser);
        setVAppId(this.vAppId);
    }

    public GetDecorationInfoListReq(UserId tUser, ArrayList<Integer> vAppId) {
        setTUser(tUser);
        setVAppId(vAppId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<Integer> getVAppId() {
        return this.vAppId;
    }

    public void setVAppId(ArrayList<Integer> vAppId) {
        this.vAppId = vAppId;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetDecorationInfoListReq that = (GetDecorationInfoListReq) o;
        // Both references are compared by value; an object is equal only if it has this exact
        // class and both fields match, and hashCode covers the same pair.
        if (!JceUtil.a(this.tUser, that.tUser) || !JceUtil.a(this.vAppId, that.vAppId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.vAppId)});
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
        // When tUser is null, nothing is written under number 0.
        UserId userId = this.tUser;
        if (userId != null) {
            jce.a(userId, 0);
        }
        // When vAppId is null, nothing is written under number 1, and a list that is present is
        // written whole.
        ArrayList<Integer> appId = this.vAppId;
        if (appId != null) {
            jce.a(appId, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceis) {
        // Only the first call creates the shared UserId; later calls reuse it.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Reads number 0 first, matching writeTo, and casts the result to UserId.
        setTUser((UserId) jceis.b(cache_tUser, 0, false));
        // The sample element tells the stream which element type to read
        if (cache_vAppId == null) {
            cache_vAppId = new ArrayList<>();
            // The literal 0 is autoboxed, so the sample list holds an Integer element rather than
            // a primitive.
            Integer sample = 0;
            cache_vAppId.add(sample);
        }
        // The returned list is stored through a raw ArrayList cast, so the Integer element type is
        // not checked at this point.
        setVAppId((ArrayList) jceis.a(cache_vAppId, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.vAppId, "vAppId");
    }

    public String className() {
        return "Nimo.GetDecorationInfoListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetDecorationInfoListReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Every call ignores flags and places one byte array in the parcel, which is the form
        // CREATOR reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }
}
