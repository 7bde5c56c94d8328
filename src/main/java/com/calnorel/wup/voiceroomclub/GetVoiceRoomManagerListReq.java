/*
 * Holds a paged request made of a user id, an owner uid, a page size and a page number, with
 * accessors, value equality and a text dump. writeTo encodes the four fields and readFrom decodes
 * them, each paired with the same number from 0 to 3. writeToParcel stores the encoded bytes as
 * one byte array, and CREATOR rebuilds a default instance from them, so any field change must be
 * made in writeTo and readFrom together.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetVoiceRoomManagerListReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Starts null, and writeTo skips it while null, so a request from the default constructor
     * carries no user entry.
     */
    public UserId tUser = null;
    public long lOwnerUid = 0L;
    public int iPageSize = 0;
    public int iPage = 0;
    /**
     * Each setter gets the field's own initializer value, so a default instance has a null user
     * and zeros elsewhere; CREATOR fills such an instance.
     */
    public GetVoiceRoomManagerListReq() {
        setTUser(this.tUser);
        setLOwnerUid(this.lOwnerUid);
        setIPageSize(this.iPageSize);
        setIPage(this.iPage);
    }

    public GetVoiceRoomManagerListReq(UserId tUser, long lOwnerUid, int iPageSize, int iPage) {
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
        setIPageSize(iPageSize);
        setIPage(iPage);
    }

    public UserId getTUser() {
        return this.tUser;
    }
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
    public long getLOwnerUid() {
        return this.lOwnerUid;
    }
    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }
    public int getIPageSize() {
        return this.iPageSize;
    }
    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }
    public int getIPage() {
        return this.iPage;
    }
    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetVoiceRoomManagerListReq pojoset = (GetVoiceRoomManagerListReq) o;
        // A subclass instance is never equal, because the runtime classes must match exactly; the
        // four fields compared here are the four that hashCode mixes.
        return ((JceUtil.a(this.tUser, pojoset.tUser)) && (JceUtil.a(this.lOwnerUid, pojoset.lOwnerUid)) && (JceUtil.a(this.iPageSize, pojoset.iPageSize)) && (JceUtil.a(this.iPage, pojoset.iPage)));
    }

    public int hashCode() {
        // Field hashes go into the array in field order; keep this in line with equals so that
        // equal requests hash alike.
        return Arrays.hashCode(new int[] { JceUtil.a(tUser), JceUtil.a(lOwnerUid), JceUtil.a(iPageSize), JceUtil.a(iPage) });
    }

    public Object clone() {
        Object o = null;
        // If super.clone() throws CloneNotSupportedException, the exception is swallowed and null
        // is returned.
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // The user is written only when set, while the uid and both page values are always
        // written, even as zero.
        if (null != this.tUser)
            stream.a(this.tUser, 0);
        stream.a(this.lOwnerUid, 1);
        stream.a(this.iPageSize, 2);
        stream.a(this.iPage, 3);
    }

    /**
     * One UserId shared by all instances, created on the first readFrom and then reused for field
     * 0.
     */
    static UserId cache_tUser;
    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.b(cache_tUser, 0, false));
        setLOwnerUid(stream.a(this.lOwnerUid, 1, false));
        setIPageSize(stream.a(this.iPageSize, 2, false));
        setIPage(stream.a(this.iPage, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lOwnerUid, "lOwnerUid");
        displayer.a(this.iPageSize, "iPageSize");
        displayer.a(this.iPage, "iPage");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct becomes one byte array in the parcel; flags is ignored.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<GetVoiceRoomManagerListReq> CREATOR = new Parcelable.Creator<GetVoiceRoomManagerListReq>() {
        public GetVoiceRoomManagerListReq parseReqFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetVoiceRoomManagerListReq req = new GetVoiceRoomManagerListReq();
            req.readFrom(stream);
            return req;
        }

        public GetVoiceRoomManagerListReq[] newReqArray(int size) {
            return new GetVoiceRoomManagerListReq[size];
        }

        public GetVoiceRoomManagerListReq createFromParcel(Parcel parcel) {
            return this.parseReqFromParcel(parcel);
        }

        public GetVoiceRoomManagerListReq[] newArray(int size) {
            return this.newReqArray(size);
        }
    };

    public String className() {
        return "Nimo.GetVoiceRoomManagerListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListReq";
    }

}
