/*
 * Carries a user-profile request, a UserId plus a list of string arguments, encoded with the JCE
 * stream API and passed through Android Parcels as a byte array. writeTo emits tUserId as field 0
 * and vArgs as field 1, each only when it is non-null, and readFrom asks for the same two numbers.
 * CREATOR rebuilds an instance by loading the parceled array into a new stream and calling
 * readFrom, so parcel transport depends on writeTo and readFrom staying symmetric. Two static
 * objects, a UserId and a one-element list, are created on the first read and reused by every
 * later read.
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

public class GetUserProfileReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUserId;

    public ArrayList<String> vArgs;

    public GetUserProfileReq() {
        this.tUserId = null;
        this.vArgs = null;

        // Both setters only assign, so both fields are still null after these calls.
        this.setTUserId(null);
        this.setVArgs(this.vArgs);
    }

    public GetUserProfileReq(UserId tUserId, ArrayList<String> vArgs) {
        this.tUserId = null;
        this.vArgs = null;

        // The list is stored by reference, so later changes the caller makes to it also show
        // through vArgs.
        this.setTUserId(tUserId);
        this.setVArgs(vArgs);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<String> getVArgs() {
        return vArgs;
    }

    public void setVArgs(ArrayList<String> vArgs) {
        this.vArgs = vArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing with getClass keeps any subclass from comparing equal to this class.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        GetUserProfileReq getUserProfileReq = (GetUserProfileReq)obj;
        return JceUtil.a(this.tUserId, getUserProfileReq.tUserId) && JceUtil.a(this.vArgs, getUserProfileReq.vArgs);
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.tUserId);
        hashes[1] = JceUtil.a(this.vArgs);
        // For per-field values 2 and 3, Arrays.hashCode gives 31*(31+2)+3 = 1026.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are objects, so a request with neither one set writes nothing to the stream.
        if (this.tUserId != null)
            jceOutputStream.a(this.tUserId, 0);

        if (this.vArgs != null)
            jceOutputStream.a(this.vArgs, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        this.setTUserId((UserId)jceInputStream.b(cache_tUserId, 0, false));

        // The list gets a single String element when it is first created. From then on it is
        // shared by all instances and passed to the stream call for field 1.
        if (cache_vArgs == null) {
            cache_vArgs = new ArrayList();
            cache_vArgs.add("");
        }
        // The raw ArrayList cast takes whatever the stream call returns for field 1 and stores it
        // in vArgs.
        this.setVArgs((ArrayList)jceInputStream.a(cache_vArgs, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.vArgs, "vArgs");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        // The encoding is done by writeTo; the parcel receives only the resulting byte array.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        byte []b = out.b();
        parcel.writeByteArray(b);
    }

    public static final Parcelable.Creator<GetUserProfileReq>  CREATOR =
            new Parcelable.Creator()
    {

        public GetUserProfileReq parseGetUserProfileReq(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            // The fresh instance has null fields until readFrom assigns whatever the stream calls
            // return.
            GetUserProfileReq req = new GetUserProfileReq();
            req.readFrom(inputStream);
            return req;
        }

        public GetUserProfileReq[] newGetUserProfileReqArray(int i)
        {
            return new GetUserProfileReq[i];
        }

        public Object createFromParcel(Parcel parcel)
        {
            // The raw Creator methods forward to the typed helpers above, so the cast happens
            // there.
            return parseGetUserProfileReq(parcel);
        }

        public Object[] newArray(int i)
        {
            return newGetUserProfileReqArray(i);
        }
    };


    public String className() {
        return "Nimo.GetUserProfileReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserProfileReq";
    }

    /**
     * Both statics are shared by every instance and stay null until the first readFrom.
     */
    static UserId cache_tUserId;
    static ArrayList<String> cache_vArgs;
}
