/*
 * Request that carries a UserId and a wanted grade and can be turned into bytes and back,
 * including across Android processes through Parcel. writeTo and readFrom pair tUser with 0 and
 * iGrade with 1, so the numbers must match on both sides. writeToParcel stores the bytes from
 * writeTo as one array, and CREATOR reads that array back through readFrom on a fresh instance.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UpgradeVoiceRoomReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户ID
     */
    public UserId tUser = null;
    /**
     * 用户想升级的等级
     */
    public int iGrade = 0;

    /**
     * Field initializers run first, so setIGrade(iGrade) stores 0 again; a new request has no user
     * and grade 0.
     */
    public UpgradeVoiceRoomReq() {
        setTUser(null);
        setIGrade(iGrade);
    }

    public UpgradeVoiceRoomReq(final UserId tUser, final int iGrade) {
        setTUser(tUser);
        setIGrade(iGrade);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(final UserId tUser) {
        this.tUser = tUser;
    }

    public int getIGrade() {
        return iGrade;
    }

    public void setIGrade(final int iGrade) {
        this.iGrade = iGrade;
    }

    /**
     * Comparing getClass means a subclass instance never equals this one; the fields are then
     * checked in order and the first mismatch returns false.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final UpgradeVoiceRoomReq temp = (UpgradeVoiceRoomReq) obj;

        if (!JceUtil.a(tUser, temp.tUser)) {
            return false;
        }

        if (!JceUtil.a(iGrade, temp.iGrade)) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same two fields as equals, so two equal requests hash alike; both methods must
     * change together when a field is added.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(tUser),
                JceUtil.a(iGrade) });
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and the method then returns null
     * instead of throwing.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream _os) {
        // A null tUser is left out of the output, while iGrade is always written.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        _os.a(iGrade, 1);
    }

    static UserId cache_tUser;

    public void readFrom(final JceInputStream _is) {
        // cache_tUser is static, so one UserId made on the first read is shared by every instance
        // and passed to the reader on every later read.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setIGrade(_is.a(iGrade, 1, false));
    }

    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(iGrade, "iGrade");
    }

    @Override
    public void writeToParcel(final Parcel p, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpgradeVoiceRoomReq> CREATOR = new Creator<UpgradeVoiceRoomReq>() {
        public UpgradeVoiceRoomReq createFromParcel(final Parcel source) {
            return readRequest(source);
        }

        // The Parcel must hold the one byte array written by writeToParcel; that array fills a
        // fresh default request through readFrom.
        public UpgradeVoiceRoomReq readRequest(Parcel source) {
            final byte[] buf = source.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.a(buf);
            final UpgradeVoiceRoomReq request = new UpgradeVoiceRoomReq();
            request.readFrom(is);
            return request;
        }

        public UpgradeVoiceRoomReq[] newArray(final int size) {
            return newRequestArray(size);
        }

        public UpgradeVoiceRoomReq[] newRequestArray(int size) {
            return new UpgradeVoiceRoomReq[size];
        }
    };

    public String className() {
        return "Nimo.UpgradeVoiceRoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomReq";
    }
}
