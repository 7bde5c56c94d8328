/*
 * Holds a request naming a UserId and a room number, and moves it through the Jce stream format
 * and through Android Parcels. writeTo and readFrom tie user to field number 0 and lRoomId to 1.
 * writeToParcel and CREATOR wrap that same encoding as a byte array, so a change to either stream
 * method also changes what crosses a Parcel. The static cache_user is created on the first
 * readFrom and shared afterwards.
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

public class QueryLotteryEventFrontReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel by taking the byte array written by writeToParcel,
     * loading it into a new JceInputStream and running readFrom on a fresh object;
     * createFromParcel and newArray only forward to the typed helpers.
     */
    public static final Parcelable.Creator<QueryLotteryEventFrontReq> CREATOR = new Parcelable.Creator() {
        public QueryLotteryEventFrontReq[] createArray(int size) {
            return new QueryLotteryEventFrontReq[size];
        }

        public QueryLotteryEventFrontReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            QueryLotteryEventFrontReq queryLotteryEventFrontReq = new QueryLotteryEventFrontReq();
            queryLotteryEventFrontReq.readFrom(jceInputStream);
            return queryLotteryEventFrontReq;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    /**
     * Created once by readFrom and then passed to every later read by any instance.
     */
    static UserId cache_user;
    public long lRoomId = 0;
    public UserId user = null;

    public QueryLotteryEventFrontReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public QueryLotteryEventFrontReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.QueryLotteryEventFrontReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    /**
     * Zero tells Android that the Parcel content holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryLotteryEventFrontReq queryLotteryEventFrontReq = (QueryLotteryEventFrontReq) obj;
        return JceUtil.a(this.user, queryLotteryEventFrontReq.user) && JceUtil.a(this.lRoomId, queryLotteryEventFrontReq.lRoomId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventFrontReq";
    }

    public UserId getUser() {
        return this.user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil results for user and lRoomId in that order, covering the same
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is left out of the output, while lRoomId is always written, even when 0.
        if (this.user != null) {
            jceOutputStream.a(this.user, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a fresh stream on each call and writes the whole Jce encoding as one byte array,
        // the form that CREATOR reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing if super.clone reports CloneNotSupportedException, so
        // callers must handle a null result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
