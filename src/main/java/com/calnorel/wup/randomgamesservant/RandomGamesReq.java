/*
 * A request message carrying a user, a room number, a type, a topic, a label list and a status.
 * writeTo emits these fields with tags 0 to 5 in declaration order, and readFrom reads them back
 * with the same numbers, so a field's tag must change in both methods or in neither. Two static
 * samples, cache_tUser and cache_vLabel, are created on the first read and reused by every later
 * readFrom. A Parcel carries the whole struct as one byte array produced by writeTo, and CREATOR
 * rebuilds it by running readFrom on a new default instance.
 */
package com.calnorel.wup.randomgamesservant;

import android.annotation.SuppressLint;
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

/**
 * 请求随机游戏话题和标签请求
 */
public class RandomGamesReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户ID
     */
    public UserId tUser = null;

    /**
     * 房间ID
     */
    public long lRoomID = 0L;

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * 话题
     */
    public String sTopic = "";

    /**
     * 标签
     */
    public ArrayList<String> vLabel = null;

    /**
     * 状态
     */
    public int iStatus = 0;

    /**
     * The setters receive the initializer values, leaving tUser and vLabel null, lRoomID, iType
     * and iStatus 0, and sTopic "".
     */
    public RandomGamesReq() {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setIType(iType);
        setSTopic(sTopic);
        setVLabel(vLabel);
        setIStatus(iStatus);
    }

    /**
     * Every argument is stored as given. tUser and vLabel are kept by reference, and null is
     * accepted for either.
     */
    public RandomGamesReq(UserId tUser, long lRoomID, int iType, String sTopic, ArrayList<String> vLabel, int iStatus) {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setIType(iType);
        setSTopic(sTopic);
        setVLabel(vLabel);
        setIStatus(iStatus);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSTopic() {
        return sTopic;
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public ArrayList<String> getVLabel() {
        return vLabel;
    }

    public void setVLabel(ArrayList<String> vLabel) {
        this.vLabel = vLabel;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    @SuppressLint("Override")
    @Override
    public boolean equals(Object _o) {
        // Objects of different classes, subclasses included, compare unequal; otherwise all six
        // fields must match.
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        RandomGamesReq o = (RandomGamesReq) _o;

        return JceUtil.a(tUser, o.tUser)
                && JceUtil.a(lRoomID, o.lRoomID)
                && JceUtil.a(iType, o.iType)
                && JceUtil.a(sTopic, o.sTopic)
                && JceUtil.a(vLabel, o.vLabel)
                && JceUtil.a(iStatus, o.iStatus);

    }

    @SuppressLint("Override")
    @Override
    public int hashCode() {
        // Hashes the six fields in the order equals compares them; keep both lists in step when a
        // field is added.
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUser),
                JceUtil.a(lRoomID),
                JceUtil.a(iType),
                JceUtil.a(sTopic),
                JceUtil.a(vLabel),
                JceUtil.a(iStatus)
        });
    }

    @SuppressLint("Override")
    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and the method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @SuppressLint("Override")
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null tUser, sTopic and vLabel are skipped, so tags 0, 3 and 4 may be missing from the
        // output; lRoomID, iType and iStatus are always written.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lRoomID, 1);
        _os.a(iType, 2);
        if (null != sTopic) {
            _os.c(sTopic, 3);
        }
        if (null != vLabel) {
            _os.a(vLabel, 4);
        }
        _os.a(iStatus, 5);

    }

    @SuppressLint("Override")
    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tUser is created once and passed in the read of tag 0, and the result is cast to
        // UserId before it is stored.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        // Each numeric read passes the field's current value with its tag; tags 1, 2 and 5 match
        // writeTo.
        setLRoomID(_is.a(lRoomID, 1, false));
        setIType(_is.a(iType, 2, false));
        setSTopic(_is.a(3, false));
        // A one-element sample list, built lazily like cache_tUser and used for tag 4.
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add("");
        }
        setVLabel((ArrayList<String>) _is.a(cache_vLabel, 4, false));
        setIStatus(_is.a(iStatus, 5, false));

    }

    @Override
    public void display(StringBuilder _os, int d) {
        // Appends each field under its name to _os, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, d);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomID, "lRoomID");
        _ds.a(iType, "iType");
        _ds.a(sTopic, "sTopic");
        _ds.a(vLabel, "vLabel");
        _ds.a(iStatus, "iStatus");

    }

    public static final Creator<RandomGamesReq> CREATOR = new Creator() {
        public RandomGamesReq fromParcel(android.os.Parcel _os) {
            JceInputStream _is;
            _is = new JceInputStream();

            // Reads back the byte array written by writeToParcel and fills a new default instance
            // from it through readFrom.
            byte[] data = _os.createByteArray();
            _is.a(data);

            RandomGamesReq jceStruct = new RandomGamesReq();
            jceStruct.readFrom(_is);

            return jceStruct;
        }

        public RandomGamesReq[] createArray(int n) {
            return new RandomGamesReq[n];
        }

        // Android calls newArray and createFromParcel; both forward to the typed methods above.
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };

    @SuppressLint("Override")
    @Override
    public void writeToParcel(Parcel _os, int flag) {
        // The parcel gets the writeTo output as a single byte array; flag is ignored.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.b());

    }

    @SuppressLint("Override")
    @Override
    public int describeContents() {
        // The parcel contents hold no file descriptors.
        return 0;
    }

    /**
     * Returns a dotted struct name, not the Java class name that fullClassName returns.
     */
    public String className() {
        return "Nimo.RandomGamesReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.RandomGamesReq";
    }

    /**
     * Shared by all instances and created lazily in readFrom.
     */
    static UserId cache_tUser;

    static ArrayList<String> cache_vLabel;
}
