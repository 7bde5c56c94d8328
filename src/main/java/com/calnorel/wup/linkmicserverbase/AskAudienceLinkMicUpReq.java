/*
 * Carries a request made of a UserId, lAnchorUID, iAction and iPos as a JCE struct that can also
 * be passed through an Android Parcel. writeTo and readFrom number the fields 0 to 3 in the same
 * order. writeToParcel stores writeTo's bytes in the parcel, and CREATOR decodes them back through
 * readFrom. readFrom relies on a static UserId instance that is shared by every instance of the
 * class.
 */
package com.calnorel.wup.linkmicserverbase;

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
 * 用户申请上麦
 */
public class AskAudienceLinkMicUpReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Created on the first readFrom call and then reused by every later decode of any instance; it
     * is not reassigned after that.
     */
    static UserId cache_tUser;

    //用户信息
    public UserId tUser = null;
    //房主id
    public long lAnchorUID = 0;

    public int iAction = 0;

    public int iPos = 0;

    /**
     * tUser starts null, so a default instance is encoded without field 0; the three numbers keep
     * their zero initializers.
     */
    public AskAudienceLinkMicUpReq() {
        setTUser(null);
        setLAnchorUID(lAnchorUID);
        setIAction(iAction);
        setIPos(iPos);
    }

    /**
     * tUser may be null, in which case writeTo omits it.
     */
    public AskAudienceLinkMicUpReq(UserId tUser, long lAnchorUID, int iAction, int iPos) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
        setIAction(iAction);
        setIPos(iPos);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public int getIAction() {
        return iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    /**
     * Equality needs the exact same runtime class and matching tUser, lAnchorUID, iAction and
     * iPos, compared through JceUtil in that order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AskAudienceLinkMicUpReq that = (AskAudienceLinkMicUpReq) o;

        if (!JceUtil.a(tUser, that.tUser)) return false;
        if (!JceUtil.a(lAnchorUID, that.lAnchorUID)) return false;
        if (!JceUtil.a(iAction, that.iAction)) return false;
        return JceUtil.a(iPos, that.iPos);
    }

    /**
     * Hashes the four per-field ints in declaration order; [h0,h1,h2,h3] yields
     * 31*(31*(31*(31+h0)+h1)+h2)+h3 through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(tUser), JceUtil.a(lAnchorUID), JceUtil.a(iAction), JceUtil.a(iPos)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Gives the superclass clone result, or null when CloneNotSupportedException is caught.
     */
    @Override
    public java.lang.Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only tUser is optional on output. The three numbers are always written as fields 1 to 3,
     * which readFrom reads back in the same order.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(lAnchorUID, 1);
        _os.a(iAction, 2);
        _os.a(iPos, 3);
    }

    static public final Creator<AskAudienceLinkMicUpReq> CREATOR = new Creator<AskAudienceLinkMicUpReq>() {
        @Override
        public AskAudienceLinkMicUpReq createFromParcel(Parcel source) {
            return decodeReqFromParcel(source);
        }

        @Override
        public AskAudienceLinkMicUpReq[] newArray(int size) {
            return createReqArray(size);
        }

        // Reverses writeToParcel: the parcel's byte array becomes the input of a new
        // JceInputStream, and readFrom fills a fresh default request.
        public AskAudienceLinkMicUpReq decodeReqFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream mJis = new JceInputStream();
            mJis.a(buf);

            AskAudienceLinkMicUpReq req = new AskAudienceLinkMicUpReq();
            req.readFrom(mJis);
            return req;
        }

        public AskAudienceLinkMicUpReq[] createReqArray(int size) {
            return new AskAudienceLinkMicUpReq[size];
        }

    };

    /**
     * Zero, because only a byte array is written and no file descriptors are involved.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the resulting bytes as one array; flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * The shared cache_tUser is built lazily before the first read and passed with field number 0.
     * The returned object is cast to UserId, so the stream must yield a UserId at that position.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));
        this.setLAnchorUID(_is.a(this.lAnchorUID, 1, false));
        this.setIAction(_is.a(this.iAction, 2, false));
        this.setIPos(_is.a(this.iPos, 3, false));
    }

    /**
     * Writes the four fields with their names into the builder at the given indentation level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lAnchorUID, "lAnchorUID");
        _ds.a(iAction, "iAction");
        _ds.a(iPos, "iPos");
    }

    /**
     * Namespaced struct name; fullClassName gives the Java package path instead.
     */
    public String className() {
        return "Nimo.AskAudienceLinkMicUpReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq";
    }
}
