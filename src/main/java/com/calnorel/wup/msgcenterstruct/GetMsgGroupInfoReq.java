/*
 * Carries a UserId, a long group id and a String and moves them between an object and byte form.
 * writeTo and readFrom pass indexes 0, 1 and 2 for the three fields in both directions. readFrom
 * routes the user id through a static UserId shared by all instances. writeToParcel and CREATOR
 * wrap these calls so an instance crosses a Parcel as one byte array, and equals, hashCode and
 * display cover the same three fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMsgGroupInfoReq extends JceStruct implements Parcelable, Cloneable {


    public UserId tUserId = null;
    public long lMsgGroupId = 0;
    public String sShareInviteURL = "";


    public GetMsgGroupInfoReq() {
        // Re-applies the initial values, so a default instance has a null user id, group id 0 and
        // an empty, non-null sShareInviteURL.
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
        setSShareInviteURL(this.sShareInviteURL);
    }

    public GetMsgGroupInfoReq(UserId tUserId, long lMsgGroupId, String sShareInviteURL) {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
        setSShareInviteURL(sShareInviteURL);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }


    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }


    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }


    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }


    public String getSShareInviteURL() {
        return this.sShareInviteURL;
    }


    public void setSShareInviteURL(String sShareInviteURL) {
        this.sShareInviteURL = sShareInviteURL;
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance is never equal, even with matching
        // fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMsgGroupInfoReq t = (GetMsgGroupInfoReq) o;
        return JceUtil.a(this.tUserId, t.tUserId) && JceUtil.a(this.lMsgGroupId, t.lMsgGroupId) && JceUtil.a(this.sShareInviteURL, t.sShareInviteURL);
    }


    public int hashCode() {
        // Arrays.hashCode combines the JceUtil.a results for the same three fields that equals
        // compares, in declaration order.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.tUserId)), Integer.valueOf(JceUtil.a(this.lMsgGroupId)), Integer.valueOf(JceUtil.a(this.sShareInviteURL))});
    }


    public Object clone() {
        try {
            // Cloning failure yields null rather than an exception.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }


    public void writeTo(com.duowan.taf.jce.JceOutputStream s) {
        // tUserId and sShareInviteURL are skipped only when null, and an empty string is still
        // passed. lMsgGroupId is passed on every call.
        if (this.tUserId != null) {
            s.a(this.tUserId, 0);
        }
        s.a(this.lMsgGroupId, 1);
        if (this.sShareInviteURL != null) {
            s.c(this.sShareInviteURL, 2);
        }
    }


    public void readFrom(JceInputStream s) {
        // This is this class's own static cache_tUserId, separate from the same-named field in
        // ExitMsgGroupReq. It is created on the first readFrom and reused by every later call from
        // any instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) s.b(cache_tUserId, 0, false));


        // The current lMsgGroupId is passed with index 1. Each index here must match the one
        // writeTo uses for that field.
        setLMsgGroupId(s.a(this.lMsgGroupId, 1, false));


        // Unlike the int and long reads, the String read at index 2 receives no current value,
        // only the index and false.
        setSShareInviteURL(s.a(2, false));
    }


    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer _os = new JceDisplayer(sb, indentLevel);
        _os.a(this.tUserId, "tUserId");
        _os.a(this.lMsgGroupId, "lMsgGroupId");
        _os.a(this.sShareInviteURL, "sShareInviteURL");
    }

    static UserId cache_tUserId;


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flag) {
        // Writes writeTo's output as a single byte array, which CREATOR reads back with
        // createByteArray, so the two calls must stay paired.
        com.duowan.taf.jce.JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }


    /**
     * The interface methods createFromParcel and newArray forward to the typed helpers
     * readFromParcel and createArray.
     */
    public static final Parcelable.Creator<GetMsgGroupInfoReq> CREATOR = new Parcelable.Creator() {
        public GetMsgGroupInfoReq readFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.a(bs);
            // The default constructor's values are in place until readFrom replaces each of the
            // three fields.
            GetMsgGroupInfoReq _jce_obj = new GetMsgGroupInfoReq();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }


        public GetMsgGroupInfoReq[] createArray(int size) {
            return new GetMsgGroupInfoReq[size];
        }


        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }


        public Object[] newArray(int size) {
            return createArray(size);
        }
    };


    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq";
    }


    /**
     * The name given here uses the Nimo prefix, not the Java package returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetMsgGroupInfoReq";
    }
}
