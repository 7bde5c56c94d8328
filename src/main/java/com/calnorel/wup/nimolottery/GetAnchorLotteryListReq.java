/*
 * Holds one request of three values, a UserId object and two longs, and moves them between the Jce
 * stream form and Android parcels. writeTo and readFrom pair each field with the numbers 0, 1 and
 * 2. writeToParcel runs writeTo into a fresh output stream and stores the result as one byte
 * array, and CREATOR reverses this by feeding that array to a new input stream and calling
 * readFrom on a new instance. equals, hashCode and display each cover the same three fields in
 * that order.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAnchorLotteryListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android uses this to rebuild instances from a parcel; the raw Creator's createFromParcel and
     * newArray just forward to the typed helpers below.
     */
    public static final Creator<GetAnchorLotteryListReq> CREATOR = new Creator() {

        public GetAnchorLotteryListReq unparcelReq(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so both sides must keep
            // to one array per instance.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            GetAnchorLotteryListReq getAnchorLotteryListReq = new GetAnchorLotteryListReq();
            getAnchorLotteryListReq.readFrom(jceInputStream);
            return getAnchorLotteryListReq;
        }

        public GetAnchorLotteryListReq[] allocReqArray(int size) {
            return new GetAnchorLotteryListReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return unparcelReq(parcel);
        }

        public Object[] newArray(int size) {
            return allocReqArray(size);
        }
    };
    /**
     * Created on the first readFrom and then kept for every later read by any instance of this
     * class.
     */
    static UserId cache_tUser;
    public long anchorId = 0;
    public UserId tUser = null;
    public long udbUserId = 0;

    /**
     * Field initializers run before this body, so these setters only reassign the defaults: null
     * for tUser and 0 for both longs.
     */
    public GetAnchorLotteryListReq() {
        setTUser(this.tUser);
        setUdbUserId(this.udbUserId);
        setAnchorId(this.anchorId);
    }

    public GetAnchorLotteryListReq(UserId tUser, long udbUserId, long anchorId) {
        setTUser(tUser);
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorLotteryListReq getAnchorLotteryListReq = (GetAnchorLotteryListReq) obj;
        if (!JceUtil.a(this.tUser, getAnchorLotteryListReq.tUser) ||
                !JceUtil.a(this.udbUserId, getAnchorLotteryListReq.udbUserId) ||
                !JceUtil.a(this.anchorId, getAnchorLotteryListReq.anchorId)) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field values as 31 * h + v starting from 1; values 1, 2
        // and 3 would give 32, then 994, then 30817.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.udbUserId), JceUtil.a(this.anchorId)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Only reached if super.clone throws CloneNotSupportedException, in which case the
            // caller gets null.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUser is skipped entirely, while both longs are always written, so a default
        // request writes two values.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.udbUserId, 1);
        jceOutputStream.a(this.anchorId, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Each call passes the same number writeTo used for that field, so the numbers here and in
        // writeTo must be changed together.
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 1, false));
        setAnchorId(jceInputStream.a(this.anchorId, 2, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.anchorId, "anchorId");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is not used; the whole struct goes into the parcel as one byte array.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoLottery.GetAnchorLotteryListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.GetAnchorLotteryListReq";
    }

    public int describeContents() {
        return 0;
    }
}
