/*
 * Pairs two nested structs, a UserId and a BeginLiveReq. writeTo and readFrom pass them to JCE
 * streams under numbers 0 and 1, and display hands them to a JceDisplayer. A Parcel carries the
 * writeTo bytes as one array. Reading reuses one static placeholder instance per nested type,
 * created on the first readFrom and shared by all instances of the class.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class BeginMeetingReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Shared by every instance. It is created on the first readFrom and passed to the input stream
     * alongside number 0.
     */
    static UserId cache_tUser = null;

    public UserId tUser = null;

    static BeginLiveReq cache_tBeginLiveReq = null;

    public BeginLiveReq tBeginLiveReq = null;

    /**
     * Both fields end up null, so writeTo on a default instance writes nothing.
     */
    public BeginMeetingReq()
    {
        setTUser(null);
        setTBeginLiveReq(tBeginLiveReq);
    }

    public BeginMeetingReq(UserId tUser, BeginLiveReq tBeginLiveReq)
    {
        setTUser(tUser);
        setTBeginLiveReq(tBeginLiveReq);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public BeginLiveReq getTBeginLiveReq() {
        return tBeginLiveReq;
    }

    public void setTBeginLiveReq(BeginLiveReq tBeginLiveReq) {
        this.tBeginLiveReq = tBeginLiveReq;
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        BeginMeetingReq other = (BeginMeetingReq)o;

        // Both nested structs are compared through JceUtil.a; an exact runtime class match is
        // required first.
        return (JceUtil.a(tUser, other.tUser)) && (JceUtil.a(tBeginLiveReq, other.tBeginLiveReq));
    }


    public int hashCode()
    {
        // Same field order as equals, so the two stay consistent when a field is added.
        return Arrays.hashCode(new int[] { JceUtil.a(tUser), JceUtil.a(tBeginLiveReq) });
    }


    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }


    /**
     * Each nested struct is written only when non-null, so a request with both fields null
     * produces no fields at all.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tUser)
            _os.a(tUser, 0);
        if (null != tBeginLiveReq)
            _os.a(tBeginLiveReq, 1);
    }


    public void readFrom(JceInputStream _is)
    {
        // The null check means the placeholder is allocated once and then reused for every later
        // read; reading tUser before tBeginLiveReq matches the writeTo order.
        if (cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)_is.b(cache_tUser, 0, false));
        if (cache_tBeginLiveReq == null)
            cache_tBeginLiveReq = new BeginLiveReq();
        setTBeginLiveReq((BeginLiveReq)_is.b(cache_tBeginLiveReq, 1, false));

    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(tBeginLiveReq, "tBeginLiveReq");

    }


    public String className() { return "Nimo.BeginMeetingReq"; }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.BeginMeetingReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stored as a single byte array; CREATOR reverses it with createByteArray and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Parcelable.Creator<BeginMeetingReq> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Builds through the no-arg constructor, so a field missing from the bytes is left to
        // whatever readFrom sets.
        public BeginMeetingReq parseFromParcel(Parcel parcel)
        {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bs);
            BeginMeetingReq result = new BeginMeetingReq();
            result.readFrom(jis);
            return result;
        }

        public BeginMeetingReq[] createArray(int size) {
            return new BeginMeetingReq[size];
        }
    };
}
