/*
 * Bundles an ad request of six parts into one message: a UserId, two strings, a list of Imp
 * entries, a Content and a Presenter. writeTo passes each non-null part under a fixed number from
 * 0 to 5, and readFrom reads them back under the same numbers in the same order. Four static
 * template objects, one per structured part, are created on the first read and shared by every
 * later read of every instance. The Parcelable side stores the bytes from writeTo and decodes them
 * through readFrom into a default-built request.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ad request: the user, the room, the slots asked for, the content and presenter beside them and
 * the query parameters.
 */
public class AdReqV2 extends JceStruct implements Parcelable, Cloneable {
    /**
     * The four cache fields start null, are filled lazily in readFrom and are not replaced
     * afterwards.
     */
    static UserId cache_userId;
    static ArrayList<Imp> cache_imps;
    static Content cache_content;
    static Presenter cache_presenter;

    public UserId userId = null;
    public String rid = "";
    /**
     * Starts null, so unless a list is set the request passes no slots; an empty list is not null
     * and is still passed.
     */
    public ArrayList<Imp> imps = null;
    public Content content = null;
    public Presenter presenter = null;
    public String info = "";

    /**
     * Object parts start null and strings start empty, so a default request passes only rid and
     * info in writeTo.
     */
    public AdReqV2() {
        setUserId(this.userId);
        setRid(this.rid);
        setImps(this.imps);
        setContent(this.content);
        setPresenter(this.presenter);
        setInfo(this.info);
    }

    public AdReqV2(UserId userId, String rid, ArrayList<Imp> imps, Content content, Presenter presenter, String info) {
        setUserId(userId);
        setRid(rid);
        setImps(imps);
        setContent(content);
        setPresenter(presenter);
        setInfo(info);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getRid() {
        return this.rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public ArrayList<Imp> getImps() {
        return this.imps;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * request.
     */
    public void setImps(ArrayList<Imp> imps) {
        this.imps = imps;
    }

    public Content getContent() {
        return this.content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Presenter getPresenter() {
        return this.presenter;
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdReqV2 that = (AdReqV2) o;
        // All six parts must match; because of the && chain, a userId mismatch ends the check
        // before the list is compared.
        return JceUtil.a(this.userId, that.userId)
                && JceUtil.a(this.rid, that.rid)
                && JceUtil.a(this.imps, that.imps)
                && JceUtil.a(this.content, that.content)
                && JceUtil.a(this.presenter, that.presenter)
                && JceUtil.a(this.info, that.info);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 before adding each of the six hashes,
        // so changing the order of this array changes every result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.rid), JceUtil.a(this.imps), JceUtil.a(this.content), JceUtil.a(this.presenter), JceUtil.a(this.info)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each part is skipped when null, so a request built with the default constructor and then
        // given only a userId passes fields 0, 1 and 5, the last two as empty strings.
        if (this.userId != null) {
            _os.a(this.userId, 0);
        }
        if (this.rid != null) {
            _os.c(this.rid, 1);
        }
        if (this.imps != null) {
            _os.a(this.imps, 2);
        }
        if (this.content != null) {
            _os.a(this.content, 3);
        }
        if (this.presenter != null) {
            _os.a(this.presenter, 4);
        }
        if (this.info != null) {
            _os.c(this.info, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.b(cache_userId, 0, false));
        setRid(_is.a(1, false));
        // The list template is seeded with one Imp, so the read call receives an element of the
        // element type along with the list; it is built only once.
        if (cache_imps == null) {
            cache_imps = new ArrayList<>();
            cache_imps.add(new Imp());
        }
        // The generic cast is unchecked, so only the ArrayList type itself is tested at this
        // point.
        setImps((ArrayList<Imp>) _is.a(cache_imps, 2, false));
        if (cache_content == null) {
            cache_content = new Content();
        }
        setContent((Content) _is.b(cache_content, 3, false));
        if (cache_presenter == null) {
            cache_presenter = new Presenter();
        }
        setPresenter((Presenter) _is.b(cache_presenter, 4, false));
        setInfo(_is.a(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Order matches writeTo, so the printed form follows field numbers 0 to 5.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.userId, "userId");
        _ds.a(this.rid, "rid");
        _ds.a(this.imps, "imps");
        _ds.a(this.content, "content");
        _ds.a(this.presenter, "presenter");
        _ds.a(this.info, "info");
    }

    public String fullClassName() {
        return "com.calnorel.wup.adxserver.AdReqV2";
    }

    public String className() {
        return "AdxServer.AdReqV2";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<AdReqV2> CREATOR = new Parcelable.Creator<AdReqV2>() {
        @Override
        public AdReqV2 createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Goes through readFrom, so a first read from a parcel also creates the shared caches.
            _is.a(parcel.createByteArray());
            AdReqV2 value = new AdReqV2();
            value.readFrom(_is);
            return value;
        }

        @Override
        public AdReqV2[] newArray(int size) {
            return new AdReqV2[size];
        }
    };
}
