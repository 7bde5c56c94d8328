/*
 * Carries a pay-chat list request made of a UserId, an anchor id and a version, numbered 0, 1 and
 * 2 when passed to the stream in writeTo and readFrom. display prints the same three fields by
 * name. The Parcelable methods wrap the writeTo output in one byte array and rebuild an instance
 * from it with readFrom. Each field must use the same number in writeTo and readFrom for a parcel
 * to round-trip.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetPayChatListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared by every instance: readFrom creates it on first use and hands the same object to the
     * stream on each later read.
     */
    static UserId cache_tUser;

    public UserId tUser = null;
    public long lAnchorId = 0;
    public int iVersion = 0;

    /**
     * Reassigns the defaults through the setters, so a new request starts with a null user, anchor
     * id 0 and version 0.
     */
    public GetPayChatListReq() {

        this.setTUser(this.tUser);
        this.setLAnchorId(this.lAnchorId);
        this.setIVersion(this.iVersion);
    }

    public GetPayChatListReq(UserId tUser, long lAnchorId, int iVersion) {

        this.setTUser(tUser);
        this.setLAnchorId(lAnchorId);
        this.setIVersion(iVersion);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class comparison means an instance of a subclass never equals an instance of
        // this type.
        if (null == o || this.getClass() != o.getClass())
            return false;
        GetPayChatListReq other = (GetPayChatListReq)o;
        return (JceUtil.a(this.tUser, other.tUser) &&
                JceUtil.a(this.lAnchorId, other.lAnchorId) &&
                JceUtil.a(this.iVersion, other.iVersion));
    }

    public int hashCode() {

        return Arrays.hashCode(
                new int[] {
                        JceUtil.a(this.tUser),
                        JceUtil.a(this.lAnchorId),
                        JceUtil.a(this.iVersion),
                });
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is left out of the output, whereas the anchor id and version are always
        // passed.
        if (tUser != null) {
            _os.a(tUser, 0);
        }
        _os.a(this.lAnchorId, 1);
        _os.a(this.iVersion, 2);

    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Casts the stream result to UserId before storing it, using the same number 0 that
        // writeTo uses for the user.
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));

        this.setLAnchorId(_is.a(this.lAnchorId, 1, false));
        this.setIVersion(_is.a(this.iVersion, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorId, "lAnchorId");
        _ds.a(this.iVersion, "iVersion");
    }

    public static final Parcelable.Creator<GetPayChatListReq> CREATOR = new Parcelable.Creator() {
        // Reverses writeToParcel: reads the byte array, feeds it to a new JceInputStream and fills
        // a default instance through readFrom.
        public GetPayChatListReq fromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.a(buf);
            GetPayChatListReq result = new GetPayChatListReq();
            result.readFrom(ji);
            return result;
        }

        public GetPayChatListReq[] createArray(final int n) {
            return new GetPayChatListReq[n];
        }

        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.fromParcel(parcel);
        }

        @Override
        public Object[] newArray(final int n) {
            return this.createArray(n);
        }
    };

    public int describeContents() {

        return 0;
    }

    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _out.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.GetPayChatListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.GetPayChatListReq";
    }
}
