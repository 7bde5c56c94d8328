/*
 * Carries a user, an anchor id and a list of receiver ids between Java objects, a JCE byte stream
 * and Android parcels. writeTo and readFrom are the two halves of the stream form, and each passes
 * a field together with the same number: 0 for the user, 1 for the anchor id and 2 for the list. A
 * change to one of these methods must be mirrored in the other. Parcel transfer reuses the stream
 * form: writeToParcel stores the bytes produced by writeTo, and CREATOR feeds those bytes back
 * through readFrom on a new instance.
 */
package com.calnorel.wup.liveshareservant;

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

public class LiveShareInternalReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call, then shared by every instance as the argument passed
     * when reading the user with number 0.
     */
    static UserId cache_tUserId;
    static ArrayList<Long> cache_vRecvUids;
    /**
     * The parcel holds a single byte array, so createFromParcel reads back exactly what
     * writeToParcel wrote and fills a default-constructed instance through readFrom.
     */
    public static final Parcelable.Creator<LiveShareInternalReq> CREATOR = new Parcelable.Creator() {
        public Object[] newArray(int i) {
            return createReqArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public LiveShareInternalReq parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            LiveShareInternalReq req = new LiveShareInternalReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public LiveShareInternalReq[] createReqArray(int i) {
            return new LiveShareInternalReq[i];
        }
    };
    public UserId tUserId = null;
    public long lAnchorId = 0;
    public ArrayList<Long> vRecvUids = null;

    /**
     * Passes the field initializers back through the setters, so a new instance starts with no
     * user, anchor id 0 and no receiver list.
     */
    public LiveShareInternalReq() {
        setTUserId(this.tUserId);
        setLAnchorId(this.lAnchorId);
        setVRecvUids(this.vRecvUids);
    }

    public LiveShareInternalReq(UserId tUserId, long lAnchorId, ArrayList<Long> vRecvUids) {
        setTUserId(tUserId);
        setLAnchorId(lAnchorId);
        setVRecvUids(vRecvUids);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public ArrayList<Long> getVRecvUids() {
        return this.vRecvUids;
    }

    public void setVRecvUids(ArrayList<Long> vRecvUids) {
        this.vRecvUids = vRecvUids;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveShareInternalReq req = (LiveShareInternalReq) o;
        // Equality covers all three fields, each compared through JceUtil, and hashCode combines
        // the same three values so that equal instances hash alike.
        if (!JceUtil.a(this.tUserId, req.tUserId) || !JceUtil.a(this.lAnchorId, req.lAnchorId) || !JceUtil.a(this.vRecvUids, req.vRecvUids)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lAnchorId), JceUtil.a(this.vRecvUids)});
    }

    /**
     * Returns whatever super.clone() gives, or null if it throws CloneNotSupportedException, so
     * callers must be ready for a null copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user or a null list is skipped, but the anchor id is written every time, so even
        // an empty request carries number 1.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lAnchorId, 1);
        ArrayList<Long> recvUids = this.vRecvUids;
        if (recvUids != null) {
            jceOutputStream.a(recvUids, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setLAnchorId(jceInputStream.a(this.lAnchorId, 1, false));
        // The shared list is built once, holding a single 0L, and later reads pass that same
        // object with number 2.
        if (cache_vRecvUids == null) {
            cache_vRecvUids = new ArrayList<>();
            cache_vRecvUids.add(0L);
        }
        setVRecvUids((ArrayList) jceInputStream.a(cache_vRecvUids, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lAnchorId, "lAnchorId");
        jceDisplayer.a(this.vRecvUids, "vRecvUids");
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveshareservant.LiveShareInternalReq";
    }

    public String className() {
        // Returns the "Nimo."-prefixed name, while fullClassName gives the Java package path; keep
        // both in step if the class is moved or renamed.
        return "Nimo.LiveShareInternalReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Bytes come from writeTo on a fresh stream, so the parcel form and the stream form of a
        // request stay identical.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents() {
        return 0;
    }
}
