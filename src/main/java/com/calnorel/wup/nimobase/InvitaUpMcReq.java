/*
 * Carries an up-mic invitation request made of a nested UserId, a room id and an anchor uid. It
 * travels through a Parcel the same way as the other structs: writeTo produces one byte array, and
 * readFrom restores the fields from it on a fresh instance. sUser is tag 0 and is read using the
 * static cache_sUser object, which every instance shares, while the two longs use tags 1 and 2.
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

public class InvitaUpMcReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * Reads back the single byte array written by writeToParcel. On a new instance sUser is null
     * until readFrom assigns it.
     */
    private static InvitaUpMcReq readFromParcel(Parcel parcel)
    {
        byte[] byData = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.a(byData);
        InvitaUpMcReq invitaUpMcReq = new InvitaUpMcReq();
        invitaUpMcReq.readFrom(jceInputStream);
        return invitaUpMcReq;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<InvitaUpMcReq> CREATOR = new Parcelable.Creator() {
        public InvitaUpMcReq readFromParcel(Parcel parcel)
        {
            return InvitaUpMcReq.readFromParcel(parcel);
        }

        public InvitaUpMcReq[] createArray(int i)
        {
            return new InvitaUpMcReq[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
    public InvitaUpMcReq()
    {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUId(lUId);

    }

    /**
     * Keeps the passed UserId by reference, so later changes to that object are visible through
     * this request as well.
     */
    public InvitaUpMcReq(com.calnorel.wup.nimobase.UserId sUser, long lRoomId, long lUId)
    {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUId(lUId);
    }

    public UserId getSUser()
    {
        return sUser;
    }

    public void setSUser(UserId sUser)
    {
        this.sUser = sUser;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUId()
    {
        return lUId;
    }

    public void setLUId(long lUId)
    {
        this.lUId = lUId;
    }

    /**
     * Requires the exact same class, then compares sUser, lRoomId and lUId through JceUtil. Two
     * requests with null sUser can therefore be compared without the code dereferencing either
     * one.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj){
            return true;
        }else if(obj == null || getClass() != obj.getClass()){
            return false;
        }else{
            InvitaUpMcReq invitaUpMcReq = (InvitaUpMcReq)obj;
            return JceUtil.a(sUser, invitaUpMcReq.sUser)
                    && JceUtil.a(lRoomId, invitaUpMcReq.lRoomId)
                    && JceUtil.a(lUId, invitaUpMcReq.lUId);
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sUser),
                JceUtil.a(lRoomId),
                JceUtil.a(lUId)
        });
    }

    @Override
    public Object clone()
    {
        try{
            return super.clone();
        }catch(CloneNotSupportedException localObject){
            return null;
        }
    }

    /**
     * Tag 0 is omitted entirely while sUser is null, but tags 1 and 2 are always written. A
     * default-constructed request therefore serializes only the room id and the uid.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if(sUser != null){
            jceOutputStream.a(sUser, 0);
        }
        jceOutputStream.a(lRoomId, 1);
        jceOutputStream.a(lUId, 2);
    }

    /**
     * cache_sUser is created lazily on the first read and then reused by every instance and every
     * call. It is passed as the tag 0 template, and the cast requires the result to be a UserId.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        if(cache_sUser == null){
            cache_sUser = new UserId();
        }
        setSUser((UserId)jceInputStream.b(cache_sUser, 0, false));
        setLRoomId(jceInputStream.a(lRoomId, 1, false));
        setLUId(jceInputStream.a(lUId, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(sUser, "sUser");
        jceDisplayer.a(lRoomId, "lRoomId");
        jceDisplayer.a(lUId, "lUId");
    }

    public String className()
    {
        return "Nimo.InvitaUpMcReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.InvitaUpMcReq";
    }

    /**
     * Static and package-visible, so one object serves every InvitaUpMcReq. Neither writeTo nor
     * equals reads it, so it plays no part in an instance's serialized form or identity.
     */
    static UserId cache_sUser;

    /**
     * Null by default, so tag 0 is absent from the output until a caller sets a user.
     */
    public UserId sUser = null;

    public long lRoomId = 0L;//房间id

    public long lUId = 0L;//主播uid
}
