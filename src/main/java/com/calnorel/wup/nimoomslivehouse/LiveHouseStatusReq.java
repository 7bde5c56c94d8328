/*
 * Holds a request made of a user, an int status, a message and two long user ids, and converts it
 * between Jce tagged encoding and Android Parcels. writeTo emits the fields under tags 0 to 4, and
 * readFrom reads the same tags back through the setters, so the tag numbers in both methods must
 * stay in step. writeToParcel and CREATOR wrap that encoding as one byte array. The static
 * cache_tUser is shared by every instance and is the template passed when decoding the user at tag
 * 0.
 */
package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LiveHouseStatusReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by the first readFrom call and reused after that; being static, it is shared
     * by all instances.
     */
    static UserId cache_tUser = null;
    public UserId tUser = null;
    public int iStatus = 0;
    public String sMsg = "";
    public long lUidShow = 0;
    public long lUidDirector = 0;

    /**
     * Each setter receives the field's own initializer value, so a new object keeps tUser null,
     * sMsg empty and the three numbers zero.
     */
    public LiveHouseStatusReq() {
        setTUser(tUser);
        setIStatus(iStatus);
        setSMsg(sMsg);
        setLUidShow(lUidShow);
        setLUidDirector(lUidDirector);
    }

    public LiveHouseStatusReq(UserId tUser, int iStatus, String sMsg, long lUidShow, long lUidDirector) {
        setTUser(tUser);
        setIStatus(iStatus);
        setSMsg(sMsg);
        setLUidShow(lUidShow);
        setLUidDirector(lUidDirector);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser_) {
        tUser = tUser_;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus_) {
        iStatus = iStatus_;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg_) {
        sMsg = sMsg_;
    }

    public long getLUidShow() {
        return lUidShow;
    }

    public void setLUidShow(long lUidShow_) {
        lUidShow = lUidShow_;
    }

    public long getLUidDirector() {
        return lUidDirector;
    }

    public void setLUidDirector(long lUidDirector_) {
        lUidDirector = lUidDirector_;
    }

    /**
     * An exact runtime-class match is required, so a subclass instance never equals a
     * LiveHouseStatusReq. The five field checks are joined by &&, so evaluation stops at the first
     * field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LiveHouseStatusReq r = (LiveHouseStatusReq) o;

        return (
            JceUtil.a(tUser, r.tUser) && JceUtil.a(iStatus, r.iStatus) && JceUtil.a(sMsg, r.sMsg) && JceUtil.a(lUidShow, r.lUidShow) && JceUtil.a(lUidDirector, r.lUidDirector) 
        );
    }

    /**
     * The order of the array matters: Arrays.hashCode folds it as 31*result+element starting from
     * 1, so swapping two fields changes the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.a(tUser), JceUtil.a(iStatus), JceUtil.a(sMsg), JceUtil.a(lUidShow), JceUtil.a(lUidDirector) 
            }
        );
    }

    /**
     * If the superclass throws CloneNotSupportedException, the catch swallows it and null is
     * returned, so callers must handle a null result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}

        return o;
    }

    /**
     * Null references are skipped and their tag is left out of the output. The int and the two
     * longs are written unconditionally.
     */
    public void writeTo(JceOutputStream os) {
        if (tUser != null) {
            os.a(tUser, 0);
        }

        os.a(iStatus, 1);

        if (sMsg != null) {
            os.c(sMsg, 2);
        }

        os.a(lUidShow, 3);

        os.a(lUidDirector, 4);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag 0 is decoded against the shared template. Like the later fields, the value goes
        // through its setter, and the reads run in tag order 0 to 4.
        setTUser((UserId) is.b(cache_tUser, 0, false));

        setIStatus(is.a(iStatus, 1, false));

        setSMsg(is.a(2, false));

        setLUidShow(is.a(lUidShow, 3, false));

        setLUidDirector(is.a(lUidDirector, 4, false));
    }

    public String className() {
        return "NimoSailTaf.LiveHouseStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseStatusReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer sbu = new JceDisplayer(sb, level);
        sbu.a(tUser, "tUser");
        sbu.a(iStatus, "iStatus");
        sbu.a(sMsg, "sMsg");
        sbu.a(lUidShow, "lUidShow");
        sbu.a(lUidDirector, "lUidDirector");
    }

    /**
     * createFromParcel and newArray delegate to typed helpers because the Creator is declared
     * without a type argument.
     */
    public static final Creator<LiveHouseStatusReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the single byte array written by writeToParcel, then fills a fresh default
        // instance through readFrom.
        public LiveHouseStatusReq decodeFromParcel(Parcel source) {
            JceInputStream bais = new JceInputStream();
            byte[] srcBuffer = source.createByteArray();
            bais.a(srcBuffer);
            LiveHouseStatusReq result = new LiveHouseStatusReq();
            result.readFrom(bais);
            return result;
        }

        public LiveHouseStatusReq[] createArray(int size) {
            return new LiveHouseStatusReq[size];
        }
    };

    /**
     * Zero means the parcel content has no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as one byte array, which decodeFromParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] destBuffer = os.b();
        dest.writeByteArray(destBuffer);
    }
}
