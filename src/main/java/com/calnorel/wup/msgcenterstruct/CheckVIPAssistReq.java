/*
 * Wraps one user ID as a request for that user's VIP assistant state, and converts it to and from
 * Jce streams and an Android Parcel. writeToParcel runs writeTo into a fresh output stream and
 * stores the result as one byte array. CREATOR reads that array into a new input stream and calls
 * readFrom on a default-built object. readFrom passes a static UserId to the input stream; that
 * object is created on first use and shared by every instance.
 */
package com.calnorel.wup.msgcenterstruct;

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
 * 获取VIP助理状态请求
 */
public class CheckVIPAssistReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户ID
     */
    public UserId tUserId = null;

    /**
     * API PARCELABLE
     */
    public static final Creator<CheckVIPAssistReq> CREATOR = new Creator() {
        @Override
        public CheckVIPAssistReq createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote for this object.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            // Starts with tUserId null, and readFrom then sets it.
            CheckVIPAssistReq object = new CheckVIPAssistReq();
            object.readFrom(jis);
            return object;
        }

        @Override
        public CheckVIPAssistReq[] newArray(int i) {
            return new CheckVIPAssistReq[i];
        }
    };

    /**
     * @param tUserId : 用户ID
     */
    public CheckVIPAssistReq(UserId tUserId) {
        setTUserId(tUserId);
    }

    public CheckVIPAssistReq() {
        // Leaves tUserId at null; setTUserId must be called before the request carries a user.
        setTUserId(this.tUserId);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Only tUserId is compared, matching the single value hashCode uses, and only objects of
     * exactly this class can be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            CheckVIPAssistReq cmp = (CheckVIPAssistReq) obj;
            return JceUtil.a(tUserId, cmp.tUserId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(tUserId)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Reached only if super.clone throws CloneNotSupportedException, in which case null comes
        // back instead of a copy.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // When tUserId is null nothing is written at all, so a default-built request encodes no
        // fields.
        if (tUserId != null) {
            jos.a(tUserId, 0);
        }
    }

    /**
     * Static, so one UserId object serves the readFrom of every instance; within this class it is
     * assigned only while still null.
     */
    static UserId cacheTUserId;

    @Override
    public void readFrom(JceInputStream jis) {
        // Created lazily on the first readFrom of any instance, not when the class loads.
        if (cacheTUserId == null) {
            cacheTUserId = new UserId();
        }
        // The returned object, cast to UserId, replaces whatever tUserId held before.
        setTUserId((UserId) jis.b(cacheTUserId, 0, false));
    }

    @Override
    public void display(StringBuilder strBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(strBuilder, level);
        displayer.a(tUserId, "tUserId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq";
    }

    public String className() {
        return "Nimo.CheckVIPAssistReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Carries the writeTo encoding as a single byte array, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jos.b());
    }
}
