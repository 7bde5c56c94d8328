/*
 * Holds a single UserId value, tUserId, and moves it between object form, a JCE byte stream and an
 * Android Parcel. writeToParcel runs writeTo into a fresh JceOutputStream and stores the result in
 * the Parcel as one byte array. CREATOR reads that array back, hands it to a new JceInputStream
 * and fills a fresh instance through readFrom. equals, hashCode and display all work from tUserId
 * alone.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 获取pid主播当前轮次信息
 */
public class GetCurrentRoundInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from the byte array that writeToParcel stores. Both sides go through
     * writeTo and readFrom, so the two must stay in step for a Parcel round trip to give back the
     * same tUserId.
     */
    public static final Parcelable.Creator<GetCurrentRoundInfoReq> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GetCurrentRoundInfoReq parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetCurrentRoundInfoReq getCurrentRoundInfoReq = new GetCurrentRoundInfoReq();
            getCurrentRoundInfoReq.readFrom(jceInputStream);
            return getCurrentRoundInfoReq;
        }

        public GetCurrentRoundInfoReq[] createArray(int i) {
            return new GetCurrentRoundInfoReq[i];
        }
    };
    /**
     * Created on the first readFrom call and then shared by every instance of this class. Its only
     * use here is as an argument to the stream read in readFrom.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves tUserId null, because the setter call only reassigns the field's own initial value.
     */
    public GetCurrentRoundInfoReq() {
        setTUserId(this.tUserId);
    }

    /**
     * The given UserId is stored as passed, with no null check; a null value is later skipped by
     * writeTo.
     */
    public GetCurrentRoundInfoReq(UserId tUserId) {
        setTUserId(tUserId);
    }

    public String className() {
        return "Nimo.GetCurrentRoundInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this compares getClass, an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.tUserId, ((GetCurrentRoundInfoReq) obj).tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId)});
    }

    public Object clone() {
        // Returns null instead of throwing when super.clone reports that cloning is unsupported,
        // so callers must check the result for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // When tUserId is null no call is made, so the encoded form carries nothing with number 0;
        // readFrom uses the same number 0 for this field.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.tUserId, "tUserId");
    }

    /**
     * The flags argument i is ignored; the whole object goes into the Parcel as a single byte
     * array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
