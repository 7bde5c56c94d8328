/*
 * Requests data for one room using a user id, a list of integer types and a room id, and converts
 * that request to and from Jce streams. writeTo pairs tUser, vEmoticonType and lRoomId with the
 * integers 0, 1 and 2. It skips the two object fields when they are null, but always writes the
 * long. readFrom reads the same integers in the same order and relies on two class-wide cache
 * objects that it builds on first use. Parcel support carries the serialized bytes as one byte
 * array.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class GetEmoticonByRoomReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * A single UserId shared by all instances. It is created on the first readFrom call and passed
     * to every later read of index 0.
     */
    static UserId cache_tUser;
    /**
     * A class-wide list that readFrom fills once with a single Integer 0 and then reuses for every
     * read of index 1.
     */
    static ArrayList<Integer> cache_vEmoticonType;
    /**
     * This field is declared before tUser but is written at index 1, so the index sequence in
     * writeTo and readFrom, not the declaration order, sets the stream layout.
     */
    public ArrayList<Integer> vEmoticonType = null;
    public UserId tUser = null;
    public long lRoomId = 0;

    public String className() {
        return "Nimo.GetEmoticonByRoomReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public ArrayList<Integer> getVEmoticonType() {
        // Returns the stored list itself. A caller who changes it also changes this request and
        // its next writeTo output.
        return this.vEmoticonType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void setVEmoticonType(ArrayList<Integer> vEmoticonType) {
        this.vEmoticonType = vEmoticonType;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Runs the defaults back through the setters, so the new request has a null user, a null list
     * and lRoomId 0.
     */
    public GetEmoticonByRoomReq() {
        setTUser(this.tUser);
        setVEmoticonType(this.vEmoticonType);
        setLRoomId(this.lRoomId);
    }

    public GetEmoticonByRoomReq(UserId tUser, ArrayList<Integer> vEmoticonType, long lRoomId) {
        setTUser(tUser);
        setVEmoticonType(vEmoticonType);
        setLRoomId(lRoomId);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class comparison, so subclass instances never equal this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEmoticonByRoomReq getEmoticonByRoomReq = (GetEmoticonByRoomReq) o;
        if (!JceUtil.a(this.tUser, getEmoticonByRoomReq.tUser) || !JceUtil.a(this.vEmoticonType, getEmoticonByRoomReq.vEmoticonType) || !JceUtil.a(this.lRoomId, getEmoticonByRoomReq.lRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For per-field hashes h0, h1 and h2, Arrays.hashCode returns 29791 + 961*h0 + 31*h1 + h2,
        // with int overflow wrapping.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.vEmoticonType), JceUtil.a(this.lRoomId)});
    }

    public Object clone() {
        try {
            // Returns super.clone's result, or null when that throws CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user or null list is simply left out, but lRoomId is written even when it is 0.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        if (this.vEmoticonType != null) {
            jceOutputStream.a(this.vEmoticonType, 1);
        }
        jceOutputStream.a(this.lRoomId, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        // The cache is created and given its element only when it is still null, so later calls
        // reuse it as it is.
        if (cache_vEmoticonType == null) {
            cache_vEmoticonType = new ArrayList<>();
            cache_vEmoticonType.add(Integer.valueOf(0));
        }
        // The read result is cast to a raw ArrayList, so element types are not checked at this
        // point before the list is stored.
        setVEmoticonType((ArrayList) jceInputStream.a(cache_vEmoticonType, 1, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.vEmoticonType, "vEmoticonType");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByRoomReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetEmoticonByRoomReq> CREATOR = new Creator<GetEmoticonByRoomReq>() {
        @Override
        public GetEmoticonByRoomReq createFromParcel(Parcel parcel) {
            return readGetEmoticonByRoomReq(parcel);
        }

        @Override
        public GetEmoticonByRoomReq[] newArray(int i) {
            return newGetEmoticonByRoomReqArray(i);
        }

        // Reverses writeToParcel: it reads one byte array, wraps it in a JceInputStream and lets
        // readFrom fill a new request.
        public GetEmoticonByRoomReq readGetEmoticonByRoomReq(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetEmoticonByRoomReq getEmoticonByRoomReq = new GetEmoticonByRoomReq();
            getEmoticonByRoomReq.readFrom(jceInputStream);
            return getEmoticonByRoomReq;
        }

        public GetEmoticonByRoomReq[] newGetEmoticonByRoomReqArray(int i) {
            return new GetEmoticonByRoomReq[i];
        }
    };
}
