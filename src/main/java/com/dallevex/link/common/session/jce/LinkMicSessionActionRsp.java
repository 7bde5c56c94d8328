/*
 * Holds the reply to a session action: an action code, a session id, a string map, a message
 * string, a long op id and a position. writeTo sends them as numbers 0 to 5, dropping a null
 * string or map but always sending the three primitives. readFrom reads them back with the same
 * numbers. Only the map needs a shared static placeholder, created on the first read. The
 * Parcelable methods wrap this byte form in a single array.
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

public class LinkMicSessionActionRsp extends JceStruct implements Parcelable, Cloneable {
    public int iAction = 0;
    public String sSessionId = "";
    /**
     * Null by default, so this field is left out of writeTo until a map is assigned. sMsg defaults
     * to empty and is still written.
     */
    public Map<String, String> mpClientData = null;
    public String sMsg = "";
    public long lOpUid = 0;
    public int iPos = 0;

    public LinkMicSessionActionRsp() {
    }

    public LinkMicSessionActionRsp(int iAction, String sSessionId, Map<String, String> mpClientData, String sMsg, long lOpUid, int iPos) {
        this.iAction = iAction;
        this.sSessionId = sSessionId;
        this.mpClientData = mpClientData;
        this.sMsg = sMsg;
        this.lOpUid = lOpUid;
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because getClass is compared, subclasses never compare equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LinkMicSessionActionRsp other = (LinkMicSessionActionRsp) o;
        // All six fields must match, compared in declaration order.
        return (JceUtil.a(iAction, other.iAction) && JceUtil.a(sSessionId, other.sSessionId) && JceUtil.a(mpClientData, other.mpClientData) && JceUtil.a(sMsg, other.sMsg) && JceUtil.a(lOpUid, other.lOpUid) && JceUtil.a(iPos, other.iPos));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iAction), JceUtil.a(sSessionId), JceUtil.a(mpClientData), JceUtil.a(sMsg), JceUtil.a(lOpUid), JceUtil.a(iPos)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException from super.clone becomes a null return value.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The numbering differs from LinkMicSessionActionReq. iAction is 0 here but 3 there, and
        // sSessionId is 1 here but 4 there, so bytes from one class cannot be read by the other.
        os.a(iAction, 0);
        if (sSessionId != null) {
            os.c(sSessionId, 1);
        }
        if (mpClientData != null) {
            os.a(mpClientData, 2);
        }
        if (sMsg != null) {
            os.c(sMsg, 3);
        }
        // lOpUid and iPos are primitives and are written every time, at numbers 4 and 5.
        os.a(lOpUid, 4);
        os.a(iPos, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.iAction = is.a(iAction, 0, false);
        this.sSessionId = is.a(1, false);
        // The static map is created and seeded only when it is still null, so only the first read
        // on any instance builds it.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map) is.a((Object) cache_mpClientData, 2, false);
        this.sMsg = is.a(3, false);
        // The numbers 4 and 5 here must stay matched to writeTo, or the fields will be read into
        // the wrong members.
        this.lOpUid = is.a(lOpUid, 4, false);
        this.iPos = is.a(iPos, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(iAction, "iAction");
        displayer.a(sSessionId, "sSessionId");
        displayer.a(mpClientData, "mpClientData");
        displayer.a(sMsg, "sMsg");
        displayer.a(lOpUid, "lOpUid");
        displayer.a(iPos, "iPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream js = new JceOutputStream();
        writeTo(js);
        // flags is unused. createFromParcel reads this single array back with createByteArray and
        // rebuilds the object through readFrom.
        parcel.writeByteArray(js.b());
    }

    public static final Creator<LinkMicSessionActionRsp> CREATOR = new Creator<LinkMicSessionActionRsp>() {
        @Override
        public LinkMicSessionActionRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
            // readFrom runs on a freshly constructed instance, so the constructor defaults are its
            // starting values.
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public LinkMicSessionActionRsp[] newArray(int size) {
            return new LinkMicSessionActionRsp[size];
        }
    };
    /**
     * This is static and therefore shared by all instances. Only readFrom assigns it, and only
     * once.
     */
    static Map<String, String> cache_mpClientData;

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionActionRsp";
    }

    public String className() {
        return "HYCOMM.LinkMicSessionActionRsp";
    }
}
