/*
 * Holds a request for a session action: a BizUserId, an app id, two string maps, an action code, a
 * session id, a position, a long op id and a language string. writeTo emits the nine fields as
 * numbers 0 to 8 in declaration order. It skips any reference field that is null but always writes
 * the three primitives. readFrom reads the same numbers back in the same order. Three static
 * placeholders, a BizUserId and two seeded maps, are made once on the first read and shared by
 * every instance. Parceling goes through one byte array made by writeTo and rebuilt by readFrom.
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

public class LinkMicSessionActionReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * The nested struct and both maps start as null, so a new request omits them from writeTo
     * until they are set. The strings default to empty and are still written.
     */
    public BizUserId tId = null;
    public String sAppId = "";
    public Map<String, String> mpClientData = null;
    public int iAction = 0;
    public String sSessionId = "";
    public int iPos = 0;
    public long lOpUid = 0;
    public String sLang = "";
    public Map<String, String> mLinkMicOption = null;

    public LinkMicSessionActionReq() {
    }

    public LinkMicSessionActionReq(BizUserId tId, String sAppId, Map<String, String> mpClientData, int iAction, String sSessionId, int iPos, long lOpUid, String sLang, Map<String, String> mLinkMicOption) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.mpClientData = mpClientData;
        this.iAction = iAction;
        this.sSessionId = sSessionId;
        this.iPos = iPos;
        this.lOpUid = lOpUid;
        this.sLang = sLang;
        this.mLinkMicOption = mLinkMicOption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LinkMicSessionActionReq other = (LinkMicSessionActionReq) o;
        // All nine fields must match for equality, and the chain stops at the first pair that
        // differs.
        return (JceUtil.a(tId, other.tId) && JceUtil.a(sAppId, other.sAppId) && JceUtil.a(mpClientData, other.mpClientData) && JceUtil.a(iAction, other.iAction) && JceUtil.a(sSessionId, other.sSessionId) && JceUtil.a(iPos, other.iPos) && JceUtil.a(lOpUid, other.lOpUid) && JceUtil.a(sLang, other.sLang) && JceUtil.a(mLinkMicOption, other.mLinkMicOption));
    }

    @Override
    public int hashCode() {
        // The array lists the fields in the same order as equals, and Arrays.hashCode weights
        // earlier entries by higher powers of 31.
        return Arrays.hashCode(new int[]{JceUtil.a(tId), JceUtil.a(sAppId), JceUtil.a(mpClientData), JceUtil.a(iAction), JceUtil.a(sSessionId), JceUtil.a(iPos), JceUtil.a(lOpUid), JceUtil.a(sLang), JceUtil.a(mLinkMicOption)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws CloneNotSupportedException, the result is null, so callers
            // must check for it.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // tId, sAppId, mpClientData, sSessionId, sLang and mLinkMicOption are written only when
        // non-null. iAction, iPos and lOpUid, at numbers 3, 5 and 6, are always written.
        if (tId != null) {
            os.a(tId, 0);
        }
        if (sAppId != null) {
            os.c(sAppId, 1);
        }
        if (mpClientData != null) {
            os.a(mpClientData, 2);
        }
        os.a(iAction, 3);
        if (sSessionId != null) {
            os.c(sSessionId, 4);
        }
        os.a(iPos, 5);
        os.a(lOpUid, 6);
        if (sLang != null) {
            os.c(sLang, 7);
        }
        if (mLinkMicOption != null) {
            os.a(mLinkMicOption, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // cache_tId is built once with the no-argument BizUserId constructor, then passed along on
        // this and every later read for field 0.
        if (null == cache_tId) {
            cache_tId = new BizUserId();
        }
        this.tId = (BizUserId) is.b(cache_tId, 0, false);
        this.sAppId = is.a(1, false);
        // Seeded with one entry on the first call only; every later instance reuses the same map
        // for field 2.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map) is.a((Object) cache_mpClientData, 2, false);
        this.iAction = is.a(iAction, 3, false);
        this.sSessionId = is.a(4, false);
        this.iPos = is.a(iPos, 5, false);
        this.lOpUid = is.a(lOpUid, 6, false);
        this.sLang = is.a(7, false);
        // mLinkMicOption has its own static map, separate from cache_mpClientData, although both
        // get the same single seed entry.
        if (null == cache_mLinkMicOption) {
            cache_mLinkMicOption = new HashMap();
            cache_mLinkMicOption.put("", "");
        }
        this.mLinkMicOption = (Map) is.a((Object) cache_mLinkMicOption, 8, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(tId, "tId");
        displayer.a(sAppId, "sAppId");
        displayer.a(mpClientData, "mpClientData");
        displayer.a(iAction, "iAction");
        displayer.a(sSessionId, "sSessionId");
        displayer.a(iPos, "iPos");
        displayer.a(lOpUid, "lOpUid");
        displayer.a(sLang, "sLang");
        displayer.a(mLinkMicOption, "mLinkMicOption");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream js = new JceOutputStream();
        writeTo(js);
        // flags is ignored, and the whole request is carried as one byte array for
        // createFromParcel to unpack.
        parcel.writeByteArray(js.b());
    }

    public static final Creator<LinkMicSessionActionReq> CREATOR = new Creator<LinkMicSessionActionReq>() {
        @Override
        public LinkMicSessionActionReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicSessionActionReq rsp = new LinkMicSessionActionReq();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public LinkMicSessionActionReq[] newArray(int size) {
            return new LinkMicSessionActionReq[size];
        }
    };
    /**
     * These static placeholders are filled lazily by readFrom and never cleared, so they stay for
     * as long as the class is loaded.
     */
    static BizUserId cache_tId;
    static Map<String, String> cache_mpClientData;
    static Map<String, String> cache_mLinkMicOption;

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionActionReq";
    }

    public String className() {
        return "HYCOMM.LinkMicSessionActionReq";
    }
}
