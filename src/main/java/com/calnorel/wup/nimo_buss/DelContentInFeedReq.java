/*
 * Request message holding a nested BaseParam and four string identifiers (bizId, appId, authorId,
 * contentId), serializable through the JCE streams and passable as an Android Parcel. writeTo
 * emits the fields under the numbers 0 to 4, and readFrom reads the same numbers in the same
 * order. writeToParcel and CREATOR wrap that pair around a single byte array, and equals and
 * hashCode cover all five fields.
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

public class DelContentInFeedReq extends JceStruct implements Parcelable, Cloneable {
    public String appId;
    /**
     * The order of declaration differs from the wire order, which is baseParam 0, bizId 1, appId
     * 2, authorId 3, contentId 4.
     */
    public BaseParam baseParam;
    public String bizId;
    public String authorId;
    public String contentId;
    /**
     * A static cache: the first readFrom by any instance creates it, and every later read reuses
     * it.
     */
    static BaseParam cache_baseParam;
    public static final Creator<DelContentInFeedReq> CREATOR = new Creator() {
        // Copies the Parcel's byte array into a new input stream and fills a fresh instance with
        // readFrom; createFromParcel and newArray delegate here and to createArray.
        public DelContentInFeedReq readStruct(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            DelContentInFeedReq _v = new DelContentInFeedReq();
            _v.readFrom(jceInputStream);
            return _v;
        }

        public DelContentInFeedReq[] createArray(int i) {
            return new DelContentInFeedReq[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };

    public DelContentInFeedReq() {
        // BaseParam starts null and the four strings start empty; the setters below are plain
        // assignments, so these values stand.
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.authorId = "";
        this.contentId = "";
        setBaseParam(this.baseParam);
        setBizId(this.bizId);
        setAppId(this.appId);
        setAuthorId(this.authorId);
        setContentId(this.contentId);
    }

    public DelContentInFeedReq(BaseParam baseParam, String bizId, String appId, String authorId, String contentId) {
        // Defaults come first, then each argument goes through its setter unchecked; a null
        // argument stays null, and writeTo skips it.
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.authorId = "";
        this.contentId = "";
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setAuthorId(authorId);
        setContentId(contentId);
    }

    public String className() {
        return "NimoBuss.DelContentInFeedReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DelContentInFeedReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getBizId() {
        return this.bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DelContentInFeedReq delContentInFeedReq = (DelContentInFeedReq) o;
        // Equality needs all five fields to match, compared in wire order; a differing baseParam
        // alone makes two requests unequal.
        if (JceUtil.a(this.baseParam, delContentInFeedReq.baseParam) && JceUtil.a(this.bizId, delContentInFeedReq.bizId) && JceUtil.a(this.appId, delContentInFeedReq.appId) && JceUtil.a(this.authorId, delContentInFeedReq.authorId) && JceUtil.a(this.contentId, delContentInFeedReq.contentId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Five per-field hashes combined by Arrays.hashCode in wire order; update this together
        // with equals when adding a field.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.bizId), JceUtil.a(this.appId), JceUtil.a(this.authorId), JceUtil.a(this.contentId)});
    }

    public Object clone() {
        try {
            // Returns null rather than throwing if the superclass refuses the copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when it is non-null, so a request built with a null contentId
        // carries no field 4 at all.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        if (this.bizId != null) {
            _os.c(this.bizId, 1);
        }
        if (this.appId != null) {
            _os.c(this.appId, 2);
        }
        if (this.authorId != null) {
            _os.c(this.authorId, 3);
        }
        if (this.contentId != null) {
            _os.c(this.contentId, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The first read by any instance creates the shared cache, and the same object is passed
        // to every later read of field 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Numbers 1 to 4 must match writeTo; renumbering only one side breaks Parcel round trips.
        setBizId(_is.a(1, false));
        setAppId(_is.a(2, false));
        setAuthorId(_is.a(3, false));
        setContentId(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.bizId, "bizId");
        _ds.a(this.appId, "appId");
        _ds.a(this.authorId, "authorId");
        _ds.a(this.contentId, "contentId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct goes into the Parcel as one byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
