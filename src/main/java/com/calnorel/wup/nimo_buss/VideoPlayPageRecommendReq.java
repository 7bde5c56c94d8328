/*
 * Holds the request for recommendations on a video play page: base parameters, a mid string,
 * anchor and author ids, game id, language, an opaque pageContext byte array and the current video
 * id. It encodes these as JCE fields with tags 0 to 7 through writeTo and decodes them through
 * readFrom. Both methods use one fixed tag order that must stay matched. Parcel support wraps that
 * same encoding in a single byte array: writeToParcel writes it, and CREATOR decodes it into a
 * default-constructed instance. equals, hashCode and display each cover all eight fields.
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

public class VideoPlayPageRecommendReq
        extends JceStruct
        implements Parcelable, Cloneable
{

    public BaseParam baseParam;
    public String mid;
    public long anchorId;
    public long authorId;
    public int gameId;
    public String language;
    public byte pageContext[];
    public long currentVid;

    static BaseParam cache_baseParam;
    /**
     * This one-byte array is the shared prototype for the pageContext read. Like cache_baseParam,
     * it is built lazily on the first readFrom call.
     */
    static byte cache_pageContext[];

    public VideoPlayPageRecommendReq() {
        this.baseParam = null;
        this.mid = "";
        this.anchorId = 0;
        this.authorId = 0;
        this.gameId = 0;
        this.language = "";
        this.pageContext = null;
        this.currentVid = 0;
    }

    /**
     * Resets every field to the no-arg defaults first, then applies each argument through its
     * setter. The pageContext array is stored by reference, so later changes made by the caller
     * show through this object.
     */
    public VideoPlayPageRecommendReq(BaseParam baseParam, String mid, long anchorId, long authorId, int gameId, String language, byte[] pageContext, long currentVid) {
        this.baseParam = null;
        this.mid = "";
        this.anchorId = 0;
        this.authorId = 0;
        this.gameId = 0;
        this.language = "";
        this.pageContext = null;
        this.currentVid = 0;

        this.setBaseParam(baseParam);
        this.setMid(mid);
        this.setAnchorId(anchorId);
        this.setAuthorId(authorId);
        this.setGameId(gameId);
        this.setLanguage(language);
        this.setPageContext(pageContext);
        this.setCurrentVid(currentVid);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
    public byte[] getPageContext() {
        return pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }
    public long getCurrentVid() {
        return currentVid;
    }

    public void setCurrentVid(long currentVid) {
        this.currentVid = currentVid;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, instances of different classes are never equal, even
        // when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        VideoPlayPageRecommendReq videoPlayPageRecommendReq = (VideoPlayPageRecommendReq) o;

        // pageContext is compared through JceUtil instead of ==. Two distinct arrays can therefore
        // count as equal, depending on that helper.
        return JceUtil.a(baseParam, videoPlayPageRecommendReq.baseParam) && JceUtil.a(mid, videoPlayPageRecommendReq.mid) && JceUtil.a(anchorId, videoPlayPageRecommendReq.anchorId) && JceUtil.a(authorId, videoPlayPageRecommendReq.authorId) && JceUtil.a(gameId, videoPlayPageRecommendReq.gameId) && JceUtil.a(language, videoPlayPageRecommendReq.language) && JceUtil.a(pageContext, videoPlayPageRecommendReq.pageContext) && JceUtil.a(currentVid, videoPlayPageRecommendReq.currentVid);
    }

    public int hashCode() {
        // The hash inputs follow the same eight fields and order as equals, which keeps equal
        // objects hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.a(baseParam),JceUtil.a(mid),JceUtil.a(anchorId),JceUtil.a(authorId),JceUtil.a(gameId),JceUtil.a(language),JceUtil.a(pageContext),JceUtil.a(currentVid)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the exception is discarded and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // baseParam, mid, language and pageContext are skipped when null. anchorId, authorId,
        // gameId and currentVid are always written, so a 0 is still present in the output.
        if (this.baseParam != null) {
            _os.a(baseParam, 0);
        }
        if (this.mid != null) {
            _os.c(mid, 1);
        }
        _os.a(anchorId, 2);
        _os.a(authorId, 3);
        _os.a(gameId, 4);
        if (this.language != null) {
            _os.c(language, 5);
        }
        if (this.pageContext != null) {
            _os.a(pageContext, 6);
        }
        _os.a(currentVid, 7);
    }

    public void readFrom(JceInputStream _is) {
        // cached prototypes tell the stream which types to read
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        this.setMid(_is.a(1, false));
        // Each primitive read gets the field's current value as its first argument. This also
        // picks the long or int overload: gameId is an int here, but VideoReq declares it long.
        this.setAnchorId(_is.a(this.anchorId, 2, false));
        this.setAuthorId(_is.a(this.authorId, 3, false));
        this.setGameId(_is.a(this.gameId, 4, false));
        this.setLanguage(_is.a(5, false));
        if (cache_pageContext == null) {
            // The prototype's content is one zero byte. It only gives the stream the array type to
            // read for tag 6.
            cache_pageContext = new byte[1];
            cache_pageContext[0] = (byte) 0;
        }
        this.setPageContext(_is.a(cache_pageContext, 6, false));
        this.setCurrentVid(_is.a(this.currentVid, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(mid, "mid");
        _ds.a(anchorId, "anchorId");
        _ds.a(authorId, "authorId");
        _ds.a(gameId, "gameId");
        _ds.a(language, "language");
        _ds.a(pageContext, "pageContext");
        _ds.a(currentVid, "currentVid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flag is ignored. The Parcel receives exactly the bytes writeTo produced.
        _out.writeByteArray(_os.b());
    }

    public static final Creator<VideoPlayPageRecommendReq> CREATOR = new Creator<VideoPlayPageRecommendReq>() {

        // Decodes into a new default instance. Any tag absent from the bytes leaves that field at
        // its constructor default, such as "" for mid or 0 for currentVid.
        public VideoPlayPageRecommendReq createFromParcel(Parcel _in) {
            byte[] ss = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(ss);
            VideoPlayPageRecommendReq cc = new VideoPlayPageRecommendReq();
            cc.readFrom(_is);
            return cc;
        }

        public VideoPlayPageRecommendReq[] newArray(int i) {
            return new VideoPlayPageRecommendReq[i];
        }
    };

    public String className() {
        // These are fixed strings, not derived from the class, so they need manual updates if the
        // type is renamed.
        return "NimoBuss.VideoPlayPageRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq";
    }

}
