/*
 * Holds a BizUserId, an sAppId string, an mpClientData map, an sSessionId string, a list of
 * LinkMicInvitedUserInfo and an sLang string, encoded under JCE tags 0 to 5. writeTo skips each
 * null field, and readFrom reads every tag back using static cache objects built on the first
 * read. writeToParcel and CREATOR carry the same encoded bytes, so a request can be placed in a
 * Parcel and rebuilt from it.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicInviteUserBatchReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LinkMicInviteUserBatchReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel __p) {
            return readBatchReq(__p);
        }

        public Object[] newArray(int __n) {
            return newBatchReqArray(__n);
        }

        public LinkMicInviteUserBatchReq readBatchReq(Parcel __p) {
            byte[] __byteArray = __p.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.a(__byteArray);
            LinkMicInviteUserBatchReq __jce_object = new LinkMicInviteUserBatchReq();
            __jce_object.readFrom(__is);
            return __jce_object;
        }

        public LinkMicInviteUserBatchReq[] newBatchReqArray(int __n) {
            return new LinkMicInviteUserBatchReq[__n];
        }
    };
    public BizUserId tId = null;
    public String sAppId = "";
    /**
     * mpClientData and vUserInfo default to null, not to empty collections, so a
     * default-constructed request writes neither tag 2 nor tag 4 until they are assigned.
     */
    public Map<String, String> mpClientData = null;
    public String sSessionId = "";
    public ArrayList<LinkMicInvitedUserInfo> vUserInfo = null;
    public String sLang = "";

    public LinkMicInviteUserBatchReq() {
    }

    /**
     * The constructor stores the given map and list references directly, so later changes the
     * caller makes to them show up in this request.
     */
    public LinkMicInviteUserBatchReq(BizUserId tId, String sAppId, Map<String, String> mpClientData, String sSessionId, ArrayList<LinkMicInvitedUserInfo> vUserInfo, String sLang) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.mpClientData = mpClientData;
        this.sSessionId = sSessionId;
        this.vUserInfo = vUserInfo;
        this.sLang = sLang;
    }

    public boolean equals(Object __o) {
        if (this == __o) return true;
        if (__o == null || getClass() != __o.getClass()) return false;
        LinkMicInviteUserBatchReq o = (LinkMicInviteUserBatchReq) __o;

        return JceUtil.a(tId, o.tId) &&
                JceUtil.a(sAppId, o.sAppId) &&
                JceUtil.a(mpClientData, o.mpClientData) &&
                JceUtil.a(sSessionId, o.sSessionId) &&
                JceUtil.a(vUserInfo, o.vUserInfo) &&
                JceUtil.a(sLang, o.sLang);

    }

    /**
     * hashCode combines six per-field values in declaration order with Arrays.hashCode, matching
     * the six fields compared in equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tId),
                JceUtil.a(sAppId),
                JceUtil.a(mpClientData),
                JceUtil.a(sSessionId),
                JceUtil.a(vUserInfo),
                JceUtil.a(sLang)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Each reference field is null-checked before it is handed to the stream, so any field left
     * null is simply absent from the encoding; the tag numbers follow declaration order, 0 to 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.a(tId, 0);
        }
        if (null != sAppId) {
            _os.c(sAppId, 1);
        }
        if (null != mpClientData) {
            _os.a(mpClientData, 2);
        }
        if (null != sSessionId) {
            _os.c(sSessionId, 3);
        }
        if (null != vUserInfo) {
            _os.a(vUserInfo, 4);
        }
        if (null != sLang) {
            _os.c(sLang, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new BizUserId();
        }
        this.tId = (BizUserId) _is.b(cache_tId, 0, false);
        this.sAppId = _is.a(1, false);
        // cache_mpClientData is a static HashMap created on the first readFrom and seeded with one
        // String-to-String entry. It is shared by every instance and kept afterwards.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }
        // The stream's result is cast to a raw Map and assigned directly, replacing whatever
        // mpClientData held before.
        this.mpClientData = (Map) _is.a((Object) cache_mpClientData, 2, false);
        this.sSessionId = _is.a(3, false);
        // In the same way, cache_vUserInfo is built once, holding a single default
        // LinkMicInvitedUserInfo, and every later read reuses it.
        if (null == cache_vUserInfo) {
            cache_vUserInfo = new ArrayList<>();
            LinkMicInvitedUserInfo _jceStructForAdd = new LinkMicInvitedUserInfo();
            cache_vUserInfo.add(_jceStructForAdd);
        }
        this.vUserInfo = (ArrayList) _is.a((Object) cache_vUserInfo, 4, false);
        this.sLang = _is.a(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(sAppId, "sAppId");
        _ds.a(mpClientData, "mpClientData");
        _ds.a(sSessionId, "sSessionId");
        _ds.a(vUserInfo, "vUserInfo");
        _ds.a(sLang, "sLang");
    }

    @Override
    public void writeToParcel(Parcel __p, int __flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        __p.writeByteArray(__os.b());
    }

    public String className() {
        return "HYCOMM.LinkMicInviteUserBatchReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInviteUserBatchReq";
    }

    static BizUserId cache_tId;
    static Map<String, String> cache_mpClientData;
    static ArrayList<LinkMicInvitedUserInfo> cache_vUserInfo;
}
