/*
 * Holds a request with a base-parameter object, an integer lcid and a language string, and moves
 * it through a numbered JCE stream or an Android Parcel. writeTo emits the fields under numbers 0,
 * 1 and 2, and readFrom must read them under those same numbers. Parceling is built on top of
 * these methods: writeToParcel stores the serialized bytes as one array, and CREATOR restores them
 * into a fresh instance through readFrom. A static cache_baseParam, shared by all instances, is
 * created lazily on the first read.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRecent50LiveRoomReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public int lcid = 0;
    public String language = "";

    /**
     * Each setter gets the field's initializer back, leaving baseParam null, lcid 0 and language
     * empty; CREATOR depends on this state before calling readFrom.
     */
    public GetRecent50LiveRoomReq(){
        setBaseParam(baseParam);
        setLcid(lcid);
        setLanguage(language);
    }

    public GetRecent50LiveRoomReq(BaseParam baseParam, int lcid, String language){
        setBaseParam(baseParam);
        setLcid(lcid);
        setLanguage(language);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Equality requires the exact same runtime class, so subclass instances never match; after
     * that, all three field pairs must pass JceUtil's helper.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecent50LiveRoomReq other = (GetRecent50LiveRoomReq) o;
        return JceUtil.a(baseParam, other.baseParam)
                && JceUtil.a(lcid, other.lcid)
                && JceUtil.a(language, other.language);
    }

    /**
     * Combines per-field helper results in declaration order through Arrays.hashCode, whose result
     * depends on that order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(lcid),
                JceUtil.a(language)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null baseParam or language is skipped entirely, while lcid is always written, so a
        // reader always finds number 1 present.
        if (baseParam != null) {
            os.a(baseParam, 0);
        }
        os.a(lcid, 1);
        if (language != null) {
            os.c(language, 2);
        }
    }

    /**
     * This is static, so every instance shares the same object; it is made on first use in
     * readFrom and passed to the stream read for number 0.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.b(cache_baseParam, 0, false));
        // The current lcid is passed along with number 1; on a CREATOR-made instance that value is
        // 0.
        setLcid(is.a(lcid, 1, false));
        setLanguage(is.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(baseParam, "baseParam");
        _os.a(lcid, "lcid");
        _os.a(language, "language");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel receives the writeTo bytes as a single array, so the parcel format changes
        // whenever writeTo changes.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<GetRecent50LiveRoomReq> CREATOR = new Creator<GetRecent50LiveRoomReq>() {
        @Override
        public GetRecent50LiveRoomReq createFromParcel(Parcel parcel) {
            // The byte array must be loaded into the stream before readFrom, which then fills a
            // default-constructed instance.
            byte b[] = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            GetRecent50LiveRoomReq item = new GetRecent50LiveRoomReq();
            item.readFrom(is);
            return item;
        }

        @Override
        public GetRecent50LiveRoomReq[] newArray(int i) {
            return new GetRecent50LiveRoomReq[i];
        }
    };

    public String className() {
        return "NimoBuss.GetRecent50LiveRoomReq";
    }

    /**
     * This literal is not derived from the class, so a rename or package move needs a manual edit
     * here.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetRecent50LiveRoomReq";
    }

}
