/*
 * Holds the reply to a batch invite: a session id, a map from strings to strings and a map from
 * long keys to strings. writeTo and readFrom pair each field with the same number, 0 to 2. The
 * Parcelable side goes through those two methods: writeToParcel stores the bytes from writeTo as
 * one array, and CREATOR feeds that array to readFrom on a new instance. Two static maps are built
 * on the first read and shared when reading the map fields.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicInviteUserBatchRsp extends JceStruct implements Parcelable, Cloneable {
    public String sSessionId = "";
    /**
     * Both maps start as null, so a new instance leaves them out of writeTo until a map is
     * assigned.
     */
    public Map<String, String> mpClientData = null;
    public Map<Long, String> mpFailedMsg = null;

    public LinkMicInviteUserBatchRsp() {
    }

    public LinkMicInviteUserBatchRsp(String sSessionId, Map<String, String> mpClientData, Map<Long, String> mpFailedMsg) {
        this.sSessionId = sSessionId;
        this.mpClientData = mpClientData;
        this.mpFailedMsg = mpFailedMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because getClass is compared, an instance never equals an instance of a subclass, even
        // when all fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LinkMicInviteUserBatchRsp other = (LinkMicInviteUserBatchRsp) o;
        return (JceUtil.a(sSessionId, other.sSessionId) && JceUtil.a(mpClientData, other.mpClientData) && JceUtil.a(mpFailedMsg, other.mpFailedMsg));
    }

    @Override
    public int hashCode() {
        // Order in the array matters: Arrays.hashCode starts at 1 and multiplies the running
        // result by 31 before adding each entry, so earlier fields carry higher powers of 31.
        return Arrays.hashCode(new int[]{JceUtil.a(sSessionId), JceUtil.a(mpClientData), JceUtil.a(mpFailedMsg)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws CloneNotSupportedException, null is returned instead, so
            // callers must check the result.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Only non-null fields are written, and each uses the number that readFrom uses for the
        // same field. Keep the two methods in step when adding or renumbering fields.
        if (sSessionId != null) {
            os.c(sSessionId, 0);
        }
        if (mpClientData != null) {
            os.a(mpClientData, 1);
        }
        if (mpFailedMsg != null) {
            os.a(mpFailedMsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.sSessionId = is.a(0, false);
        // The static map is created and seeded with one entry only on the first readFrom call,
        // then reused by every later read on any instance.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map) is.a((Object) cache_mpClientData, 1, false);
        if (null == cache_mpFailedMsg) {
            cache_mpFailedMsg = new HashMap();
            cache_mpFailedMsg.put(0L, "");
        }
        this.mpFailedMsg = (Map) is.a((Object) cache_mpFailedMsg, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(sSessionId, "sSessionId");
        displayer.a(mpClientData, "mpClientData");
        displayer.a(mpFailedMsg, "mpFailedMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream js = new JceOutputStream();
        writeTo(js);
        // flags is ignored, and the whole object travels as a single byte array that CREATOR reads
        // back with createByteArray.
        parcel.writeByteArray(js.b());
    }

    public static final Creator<LinkMicInviteUserBatchRsp> CREATOR = new Creator<LinkMicInviteUserBatchRsp>() {
        @Override
        public LinkMicInviteUserBatchRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicInviteUserBatchRsp rsp = new LinkMicInviteUserBatchRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public LinkMicInviteUserBatchRsp[] newArray(int size) {
            return new LinkMicInviteUserBatchRsp[size];
        }
    };
    /**
     * These are static, so they are shared by all instances and never reset here; readFrom fills
     * them.
     */
    static Map<String, String> cache_mpClientData;
    static Map<Long, String> cache_mpFailedMsg;

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInviteUserBatchRsp";
    }

    public String className() {
        return "HYCOMM.LinkMicInviteUserBatchRsp";
    }
}
