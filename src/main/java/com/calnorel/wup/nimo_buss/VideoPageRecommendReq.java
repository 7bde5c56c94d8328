/*
 * Holds a video-page recommendation request: a base parameter block, anchor id, language, game id
 * and a list of video ids to exclude. It also converts these fields to JCE-encoded bytes and back.
 * writeTo emits the fields under tags 0 to 4, and readFrom reads the same tags in the same order,
 * so the two methods must change together. The Parcelable support reuses that pair: writeToParcel
 * stores the encoded bytes as one byte array, and CREATOR rebuilds an instance by decoding them
 * into a fresh default object. equals, hashCode and display all walk the same five fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoPageRecommendReq
        extends JceStruct
        implements Parcelable, Cloneable
{

    public BaseParam baseParam;
    public long anchorId;
    public String language;
    public int gameId;
    public ArrayList<Long> excludeVids;

    /**
     * These prototypes are static, so all instances share them. Each is created on the first
     * readFrom call and then reused. writeTo never touches them.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_excludeVids;

    public VideoPageRecommendReq() {
        this.baseParam = null;
        this.anchorId = 0;
        this.language = "";
        this.gameId = 0;
        this.excludeVids = null;
    }

    /**
     * Starts from the no-arg defaults, then overwrites every field through its setter. Setters
     * store the argument as given, so a null language or list stays null, and writeTo then leaves
     * that field out.
     */
    public VideoPageRecommendReq(BaseParam baseParam, long anchorId, String language, int gameId, ArrayList<Long> excludeVids) {
        this.baseParam = null;
        this.anchorId = 0;
        this.language = "";
        this.gameId = 0;
        this.excludeVids = null;

        this.setBaseParam(baseParam);
        this.setAnchorId(anchorId);
        this.setLanguage(language);
        this.setGameId(gameId);
        this.setExcludeVids(excludeVids);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    public ArrayList<Long> getExcludeVids() {
        return excludeVids;
    }

    public void setExcludeVids(ArrayList<Long> excludeVids) {
        this.excludeVids = excludeVids;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an instance of a subclass never equals a
        // VideoPageRecommendReq, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        VideoPageRecommendReq videoPageRecommendReq = (VideoPageRecommendReq) o;

        return JceUtil.a(baseParam, videoPageRecommendReq.baseParam) && JceUtil.a(anchorId, videoPageRecommendReq.anchorId) && JceUtil.a(language, videoPageRecommendReq.language) && JceUtil.a(gameId, videoPageRecommendReq.gameId) && JceUtil.a(excludeVids, videoPageRecommendReq.excludeVids);
    }

    public int hashCode() {
        // Builds one hash per field, in the same field order that equals compares. A field added
        // to equals must also be added here, or equal objects could hash differently.
        return Arrays.hashCode(new int[]{JceUtil.a(baseParam),JceUtil.a(anchorId),JceUtil.a(language),JceUtil.a(gameId),JceUtil.a(excludeVids)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, it is swallowed and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null. The primitives at tags 1 and 3 are
        // always written, even when they are 0.
        if (this.baseParam != null) {
            _os.a(baseParam, 0);
        }
        _os.a(anchorId, 1);
        if (this.language != null) {
            _os.c(language, 2);
        }
        _os.a(gameId, 3);
        if (this.excludeVids != null) {
            _os.a(excludeVids, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // cached prototypes tell the stream which types to read
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Passes the field's current value. When called from createFromParcel, this is the 0 set
        // by the no-arg constructor.
        this.setAnchorId(_is.a(this.anchorId, 1, false));
        this.setLanguage(_is.a(2, false));
        this.setGameId(_is.a(this.gameId, 3, false));
        if (cache_excludeVids == null) {
            cache_excludeVids = new ArrayList<Long>();
            // The single 0L entry marks the prototype as a list of Long.
            cache_excludeVids.add(0L);
        }
        this.setExcludeVids((ArrayList<Long>) _is.a(cache_excludeVids, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(anchorId, "anchorId");
        _ds.a(language, "language");
        _ds.a(gameId, "gameId");
        _ds.a(excludeVids, "excludeVids");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag is ignored. The whole struct travels as one byte array produced by writeTo, which
     * createFromParcel hands back to readFrom.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.b());
    }

    public static final Creator<VideoPageRecommendReq> CREATOR = new Creator<VideoPageRecommendReq>() {

        public VideoPageRecommendReq createFromParcel(Parcel _in) {
            byte[] ss = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(ss);
            VideoPageRecommendReq cc = new VideoPageRecommendReq();
            cc.readFrom(_is);
            return cc;
        }

        public VideoPageRecommendReq[] newArray(int i) {
            return new VideoPageRecommendReq[i];
        }
    };

    public String className() {
        // Both names are hard-coded strings, so they do not follow a rename or package move.
        return "NimoBuss.VideoPageRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoPageRecommendReq";
    }

}
