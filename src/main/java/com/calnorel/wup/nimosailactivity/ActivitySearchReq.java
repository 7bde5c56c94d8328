/*
 * Carries a request made of a BaseParam, two language strings and a search word, encoded for JCE
 * streams and Android parcels. writeTo and readFrom bind baseParam, cLang, aLang and searchWord to
 * 0 through 3 in that order, and both methods must keep that pairing. Parcelling puts the JCE
 * encoding into one byte array, and CREATOR rebuilds the object by running readFrom on a default
 * instance.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivitySearchReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared template for reading baseParam. It is created on the first readFrom and reused by
     * every instance afterwards.
     */
    static BaseParam cache_baseParam;

    public String className() {
        return "NimoSailActivity.ActivitySearchReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.ActivitySearchReq";
    }

    public BaseParam baseParam = null;
    /**
     * The three strings start as empty rather than null, so writeTo passes them to _os even on a
     * fresh instance. baseParam stays null and is skipped.
     */
    public String cLang = "";
    public String aLang = "";
    public String searchWord = "";

    /**
     * Each string setter receives the field's own initial value, so only baseParam is set
     * explicitly, to null.
     */
    public ActivitySearchReq() {
        setBaseParam(null);
        setCLang(cLang);
        setALang(aLang);
        setSearchWord(searchWord);
    }

    public ActivitySearchReq(BaseParam baseParam, String cLang, String aLang, String searchWord) {
        setBaseParam(baseParam);
        setCLang(cLang);
        setALang(aLang);
        setSearchWord(searchWord);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getCLang() {
        return cLang;
    }

    public void setCLang(String cLang) {
        this.cLang = cLang;
    }

    public String getALang() {
        return aLang;
    }

    public void setALang(String aLang) {
        this.aLang = aLang;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ActivitySearchReq other = (ActivitySearchReq) obj;
        // All four fields must match, and the same four feed hashCode in the same order.
        return JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.cLang, other.cLang) && JceUtil.a(this.aLang, other.aLang) && JceUtil.a(this.searchWord, other.searchWord);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.cLang), JceUtil.a(this.aLang), JceUtil.a(this.searchWord)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the exception is discarded and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            _os.a(baseParam, 0);
        }
        String cLang = this.cLang;
        // These null checks matter only once a caller has set a field to null, since the setters
        // accept null. A null field is then never passed to _os.
        if (cLang != null) {
            _os.c(cLang, 1);
        }
        String aLang = this.aLang;
        if (aLang != null) {
            _os.c(aLang, 2);
        }
        String searchWord = this.searchWord;
        if (searchWord != null) {
            _os.c(searchWord, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The static cache is built before the first read. The other three fields are read by
        // number alone, with no template.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Each string read replaces the field's current value, so readFrom on an instance that
        // already holds values overwrites all of them.
        setCLang(_is.a(1, false));
        setALang(_is.a(2, false));
        setSearchWord(_is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.cLang, "cLang");
        _ds.a(this.aLang, "aLang");
        _ds.a(this.searchWord, "searchWord");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ActivitySearchReq> CREATOR = new Parcelable.Creator<ActivitySearchReq>() {
        @Override
        public ActivitySearchReq createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public ActivitySearchReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: the parcel holds one byte array, which is loaded into a new
        // JceInputStream before readFrom runs.
        public ActivitySearchReq readFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            ActivitySearchReq req = new ActivitySearchReq();
            req.readFrom(_is);
            return req;
        }

        public ActivitySearchReq[] createArray(int size) {
            return new ActivitySearchReq[size];
        }
    };
}
