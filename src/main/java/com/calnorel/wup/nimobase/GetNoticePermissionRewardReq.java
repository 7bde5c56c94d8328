/*
 * Holds a UserId and three strings, numbered tags 0 to 3 in writeTo and readFrom. writeToParcel
 * runs writeTo and puts the result into the Parcel as one byte array. CREATOR creates a new
 * instance and fills it with readFrom from that array, so the parcel form and the tag form are the
 * same bytes. Any of the four fields that is null is left out on write.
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

public class GetNoticePermissionRewardReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * This prototype is shared by every instance. readFrom creates it once, when it is still null,
     * and reuses it afterwards.
     */
    static UserId cache_tUser;
    public static final Creator<GetNoticePermissionRewardReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GetNoticePermissionRewardReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetNoticePermissionRewardReq getNoticePermissionRewardReq = new GetNoticePermissionRewardReq();
            getNoticePermissionRewardReq.readFrom(jceInputStream);
            return getNoticePermissionRewardReq;
        }

        public GetNoticePermissionRewardReq[] newTypedArray(int i) {
            return new GetNoticePermissionRewardReq[i];
        }
    };
    /**
     * The three strings start empty rather than null, so a default instance passes all of tags 1
     * to 3 to the stream. Only tUser starts out null.
     */
    public UserId tUser = null;
    public String sMid = "";
    public String sDeviceId = "";
    public String sSdid = "";

    public String className() {
        return "Nimo.GetNoticePermissionRewardReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetNoticePermissionRewardReq";
    }

    /**
     * The field initializers have already run, so these calls keep tUser null and the strings
     * empty.
     */
    public GetNoticePermissionRewardReq() {
        setTUser(null);
        setSMid(this.sMid);
        setSDeviceId(this.sDeviceId);
        setSSdid(this.sSdid);
    }

    /**
     * Argument order matches the tags: tUser is 0, sMid is 1, sDeviceId is 2 and sSdid is 3.
     */
    public GetNoticePermissionRewardReq(UserId tUser, String sMid, String sDeviceId, String sSdid) {
        setTUser(tUser);
        setSMid(sMid);
        setSDeviceId(sDeviceId);
        setSSdid(sSdid);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSMid() {
        return this.sMid;
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public String getSSdid() {
        return this.sSdid;
    }

    public void setSSdid(String sSdid) {
        this.sSdid = sSdid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetNoticePermissionRewardReq getNoticePermissionRewardReq = (GetNoticePermissionRewardReq) obj;
        if (JceUtil.a(this.tUser, getNoticePermissionRewardReq.tUser) && JceUtil.a(this.sMid, getNoticePermissionRewardReq.sMid) && JceUtil.a(this.sDeviceId, getNoticePermissionRewardReq.sDeviceId) && JceUtil.a(this.sSdid, getNoticePermissionRewardReq.sSdid)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode over the four values computes 31*(31*(31*(31+h0)+h1)+h2)+h3. It uses the
     * same fields that equals checks, which keeps equal objects at equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.sMid), JceUtil.a(this.sDeviceId), JceUtil.a(this.sSdid)});
    }

    /**
     * Returns null, not an exception, when the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Each field is checked for null before it is passed with its tag. Setting a string to null
     * therefore removes that tag from what writeTo passes on.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        String mid = this.sMid;
        if (mid != null) {
            jceOutputStream.c(mid, 1);
        }
        String deviceId = this.sDeviceId;
        if (deviceId != null) {
            jceOutputStream.c(deviceId, 2);
        }
        String sdid = this.sSdid;
        if (sdid != null) {
            jceOutputStream.c(sdid, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        // The three string reads pass only the tag, not the current value, so each field takes
        // whatever the call returns for tags 1, 2 and 3.
        setSMid(jceInputStream.a(1, false));
        setSDeviceId(jceInputStream.a(2, false));
        setSSdid(jceInputStream.a(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.sMid, "sMid");
        jceDisplayer.a(this.sDeviceId, "sDeviceId");
        jceDisplayer.a(this.sSdid, "sSdid");
    }

    /**
     * The flags argument is not used. The tag-encoded bytes go in as one array, matching what
     * CREATOR reads.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
