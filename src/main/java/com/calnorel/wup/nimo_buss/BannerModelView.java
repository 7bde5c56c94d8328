/*
 * Holds one record of thirteen fields (int codes, six strings, and room and anchor ids) and
 * converts it to and from the JCE stream types. writeTo and readFrom pair each field with an index
 * from 0 to 12 in declaration order. Android parceling runs through that same pair by storing
 * writeTo's bytes in the Parcel and replaying them through readFrom in CREATOR. equals, hashCode,
 * display and the full constructor each list every field in that order, so adding or reordering a
 * field means editing each of them.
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

/**
 * One banner of a banner slot: what it shows (title, article, logo) and where it leads (room,
 * anchor or url).
 */
public class BannerModelView extends JceStruct implements Parcelable, Cloneable {
    public int id = 0;
    public int pos = 0;
    public int type = 0;
    public String title = "";
    public String article = "";
    public String url = "";
    public String appLogoSmall = "";
    public long roomId = 0;
    public long anchorId = 0;
    public String anchorName = "";
    public String mStreamPkg = "";
    public int businessType = 0;
    public int templateType = 0;

    /**
     * Setting each field to its own initializer keeps the six strings at "" instead of null. That
     * blank instance is the one CREATOR fills through readFrom.
     */
    public BannerModelView() {
        setId(this.id);
        setPos(this.pos);
        setType(this.type);
        setTitle(this.title);
        setArticle(this.article);
        setUrl(this.url);
        setAppLogoSmall(this.appLogoSmall);
        setRoomId(this.roomId);
        setAnchorId(this.anchorId);
        setAnchorName(this.anchorName);
        setMStreamPkg(this.mStreamPkg);
        setBusinessType(this.businessType);
        setTemplateType(this.templateType);
    }

    /**
     * The parameter order matches the stream indexes, from id at 0 through templateType at 12.
     * Strings are stored without a null check.
     */
    public BannerModelView(int id, int pos, int type, String title, String article, String url, String appLogoSmall, long roomId, long anchorId, String anchorName, String mStreamPkg, int businessType, int templateType) {
        setId(id);
        setPos(pos);
        setType(type);
        setTitle(title);
        setArticle(article);
        setUrl(url);
        setAppLogoSmall(appLogoSmall);
        setRoomId(roomId);
        setAnchorId(anchorId);
        setAnchorName(anchorName);
        setMStreamPkg(mStreamPkg);
        setBusinessType(businessType);
        setTemplateType(templateType);
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPos() {
        return this.pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle() {
        return this.article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppLogoSmall() {
        return this.appLogoSmall;
    }

    public void setAppLogoSmall(String appLogoSmall) {
        this.appLogoSmall = appLogoSmall;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass values means a subclass and a BannerModelView never count as equal,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerModelView that = (BannerModelView) o;
        // Equality requires all thirteen fields to match. hashCode draws on the same fields, so
        // objects equal here also hash alike.
        return JceUtil.a(this.id, that.id)
                && JceUtil.a(this.pos, that.pos)
                && JceUtil.a(this.type, that.type)
                && JceUtil.a(this.title, that.title)
                && JceUtil.a(this.article, that.article)
                && JceUtil.a(this.url, that.url)
                && JceUtil.a(this.appLogoSmall, that.appLogoSmall)
                && JceUtil.a(this.roomId, that.roomId)
                && JceUtil.a(this.anchorId, that.anchorId)
                && JceUtil.a(this.anchorName, that.anchorName)
                && JceUtil.a(this.mStreamPkg, that.mStreamPkg)
                && JceUtil.a(this.businessType, that.businessType)
                && JceUtil.a(this.templateType, that.templateType);
    }

    @Override
    public int hashCode() {
        // Combines thirteen per-field values with Arrays.hashCode, which computes 31 * result +
        // value for each one, starting from 1; swapping two fields in this list changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.pos), JceUtil.a(this.type), JceUtil.a(this.title), JceUtil.a(this.article), JceUtil.a(this.url), JceUtil.a(this.appLogoSmall), JceUtil.a(this.roomId), JceUtil.a(this.anchorId), JceUtil.a(this.anchorName), JceUtil.a(this.mStreamPkg), JceUtil.a(this.businessType), JceUtil.a(this.templateType)});
    }

    @Override
    public Object clone() {
        // Left null when super.clone throws CloneNotSupportedException; the exception is
        // swallowed, so callers must handle a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three leading ints always go out, and each index here equals the one readFrom uses
        // for the same field.
        _os.a(this.id, 0);
        _os.a(this.pos, 1);
        _os.a(this.type, 2);
        // Each of the six strings is written only when non-null. For example, with url and
        // anchorName null, indexes 5 and 9 are skipped and the other eleven fields are still
        // written.
        if (this.title != null) {
            _os.c(this.title, 3);
        }
        if (this.article != null) {
            _os.c(this.article, 4);
        }
        if (this.url != null) {
            _os.c(this.url, 5);
        }
        if (this.appLogoSmall != null) {
            _os.c(this.appLogoSmall, 6);
        }
        _os.a(this.roomId, 7);
        _os.a(this.anchorId, 8);
        if (this.anchorName != null) {
            _os.c(this.anchorName, 9);
        }
        if (this.mStreamPkg != null) {
            _os.c(this.mStreamPkg, 10);
        }
        _os.a(this.businessType, 11);
        _os.a(this.templateType, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric fields pass their current value along with the index, and string fields pass
        // just the index. The indexes match writeTo one for one, so a change on one side needs the
        // same change on the other.
        setId(_is.a(this.id, 0, false));
        setPos(_is.a(this.pos, 1, false));
        setType(_is.a(this.type, 2, false));
        setTitle(_is.a(3, false));
        setArticle(_is.a(4, false));
        setUrl(_is.a(5, false));
        setAppLogoSmall(_is.a(6, false));
        setRoomId(_is.a(this.roomId, 7, false));
        setAnchorId(_is.a(this.anchorId, 8, false));
        setAnchorName(_is.a(9, false));
        setMStreamPkg(_is.a(10, false));
        setBusinessType(_is.a(this.businessType, 11, false));
        setTemplateType(_is.a(this.templateType, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits every field with its name label at the caller's nesting level, following the
        // declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.pos, "pos");
        _ds.a(this.type, "type");
        _ds.a(this.title, "title");
        _ds.a(this.article, "article");
        _ds.a(this.url, "url");
        _ds.a(this.appLogoSmall, "appLogoSmall");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.anchorName, "anchorName");
        _ds.a(this.mStreamPkg, "mStreamPkg");
        _ds.a(this.businessType, "businessType");
        _ds.a(this.templateType, "templateType");
    }

    /**
     * Returns the Java package-qualified name, while className returns the "NimoBuss." prefixed
     * form.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerModelView";
    }

    public String className() {
        return "NimoBuss.BannerModelView";
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors, since the object is written as a
        // single byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the JCE encoding from writeTo as one byte array, not individually
        // written fields.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. It must decode
     * exactly what writeToParcel stored.
     */
    public static final Parcelable.Creator<BannerModelView> CREATOR = new Parcelable.Creator<BannerModelView>() {
        @Override
        public BannerModelView createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Loads the byte array written by writeToParcel into the input stream before any field
            // is read.
            _is.a(parcel.createByteArray());
            // A default instance provides the starting values that readFrom hands over for the
            // numeric fields.
            BannerModelView value = new BannerModelView();
            value.readFrom(_is);
            return value;
        }

        @Override
        public BannerModelView[] newArray(int size) {
            return new BannerModelView[size];
        }
    };
}
