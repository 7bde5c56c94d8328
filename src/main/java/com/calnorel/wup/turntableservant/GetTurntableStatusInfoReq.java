/*
 * Carries a request for turntable status: a user, a list of room ids and an activity type,
 * serialized through the Jce stream classes and wrapped as an Android Parcelable. writeTo and
 * readFrom must agree on the numbers 0, 1 and 2 that pair each field. writeToParcel and CREATOR
 * reuse those two methods, so the parcel holds the same bytes as the stream encoding. Static
 * caches are created on the first readFrom and then shared by all instances.
 */
package com.calnorel.wup.turntableservant;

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

public class GetTurntableStatusInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId                     tUserId       = null; // 用户ID
    public ArrayList<Long>            vRoomIds      = null;     // 房间id数组
    /**
     * Defaults to 1, so a request built with the no-argument constructor still carries activity
     * type 1 even though its user and room list are null.
     */
    public int                        iActivityType = 1; // 活动类型

    /**
     * Each setter receives the field's own initializer, so the object ends with a null user, a
     * null room list and activity type 1.
     */
    public GetTurntableStatusInfoReq() {
        setTUserId(this.tUserId);
        setVRoomIds(this.vRoomIds);
        setIActivityType(this.iActivityType);
    }

    /**
     * The setters store the given references as they are and do not copy the list, so later
     * changes by the caller show through.
     */
    public GetTurntableStatusInfoReq(com.calnorel.wup.nimobase.UserId tUserId, ArrayList<Long> vRoomIds, int iActivityType) {
        setTUserId(tUserId);
        setVRoomIds(vRoomIds);
        setIActivityType(iActivityType);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<Long> getVRoomIds() {
        return vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    public int getIActivityType() {
        return iActivityType;
    }

    public void setIActivityType(int iActivityType) {
        this.iActivityType = iActivityType;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq";
    }

    /**
     * Unlike fullClassName, this returns a shorter dotted name with a different prefix and no
     * package path.
     */
    public String className() {
        return "Nimo.GetTurntableStatusInfoReq";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // GetTurntableStatusInfoReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetTurntableStatusInfoReq gtsir = (GetTurntableStatusInfoReq) o;
        return (
                JceUtil.a(tUserId, gtsir.tUserId) &&
                        JceUtil.a(vRoomIds, gtsir.vRoomIds) &&
                        JceUtil.a(iActivityType, gtsir.iActivityType));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Arrays.hashCode folds the three per-field ints as ((31 + a) * 31 + b) * 31 + c, so
        // objects with equal field values get equal hashes, matching equals.
        result = Arrays.hashCode(
                new int[] {
                        JceUtil.a(tUserId),
                        JceUtil.a(vRoomIds),
                        JceUtil.a(iActivityType),
                });
        return result;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // Object.clone makes a shallow copy: the clone shares the same UserId and room list
            // objects, so changing the list through one changes it for both.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore, will not fall here
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are skipped rather than written; the int field has no null check because
        // a primitive always has a value.
        if (null != this.tUserId) {
            _os.a(this.tUserId, 0);
        }
        if (null != this.vRoomIds) {
            _os.a(this.vRoomIds, 1);
        }
        _os.a(this.iActivityType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // Created only once and then reused by every later readFrom on any instance; the list
        // holds a single 0L element.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // The read result replaces the field, so whatever the stream yields for number 0
        // overwrites the current user.
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));

        if (null == cache_vRoomIds) {
            cache_vRoomIds = new ArrayList<Long>();
            cache_vRoomIds.add(0L);
        }
        setVRoomIds((ArrayList<Long>) _is.a(cache_vRoomIds, 1, false));

        // The current value is passed in, which for an object made by the CREATOR is the
        // initializer 1.
        setIActivityType((int) _is.a(this.iActivityType, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.vRoomIds, "vRoomIds");
        _ds.a(this.iActivityType, "iActivityType");
    }

    static UserId cache_tUserId;
    static ArrayList<Long> cache_vRoomIds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The struct is encoded with writeTo into a fresh stream, and only the resulting bytes go
        // into the parcel, so readRequestFromParcel must decode them with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<GetTurntableStatusInfoReq> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return readRequestFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createRequestArray(size);
        }

        public GetTurntableStatusInfoReq readRequestFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            // A new instance starts from the default constructor's values before readFrom sets
            // each field.
            GetTurntableStatusInfoReq _response = new GetTurntableStatusInfoReq();
            _response.readFrom(input);
            return _response;
        }

        public GetTurntableStatusInfoReq[] createRequestArray(int size) {
            return new GetTurntableStatusInfoReq[size];
        }
    };
}
