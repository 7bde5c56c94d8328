package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Model with six fields (type, word, two ids, liveStatus, url) that serializes into a Jce stream
 * and crosses Android parcels by wrapping that stream's bytes.
 */
public class SearchHotVo extends JceStruct implements Parcelable, Cloneable {
    public int type = 0;

    public String word = "";

    public long userId = 0;

    public long udbUserId = 0;

    public int liveStatus = 0;

    public String url = "";

    /**
     * Each setter receives the field's own initializer, so a new instance keeps 0 for all numbers
     * and "" for both strings.
     */
    public SearchHotVo() {
        this.setType(this.type);
        this.setWord(this.word);
        this.setUserId(this.userId);
        this.setUdbUserId(this.udbUserId);
        this.setLiveStatus(this.liveStatus);
        this.setUrl(this.url);
    }

    /**
     * Values are stored unchecked; a null word or url is kept as given.
     */
    public SearchHotVo(int type, String word, long userId, long udbUserId, int liveStatus, String url) {
        this.setType(type);
        this.setWord(word);
        this.setUserId(userId);
        this.setUdbUserId(udbUserId);
        this.setLiveStatus(liveStatus);
        this.setUrl(url);
    }

    public String fullClassName() {
        return "com.duowan.NimoAnalysis.SearchHotVo";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() instead of using instanceof makes a subclass instance unequal to a
        // SearchHotVo even when all six fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchHotVo vo = (SearchHotVo) o;
        return (JceUtil.a(type, vo.type)) && (JceUtil.a(word, vo.word)) && (JceUtil.a(userId, vo.userId)) && (JceUtil.a(udbUserId, vo.udbUserId)) && (JceUtil.a(liveStatus, vo.liveStatus)) && (JceUtil.a(url, vo.url));
    }

    @Override
    public int hashCode() {

        // Built from the same six fields that equals compares; a new field must be added to both
        // methods or equal objects could hash differently.
        return Arrays.hashCode(new Object[] { JceUtil.a(type), JceUtil.a(word), JceUtil.a(userId), JceUtil.a(udbUserId),
                JceUtil.a(liveStatus), JceUtil.a(url) });
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If super.clone() throws, the exception is swallowed and null is returned, so callers
            // must handle a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The second argument of each call, 0 through 5, must match the number readFrom uses for
        // the same field; changing one side alone breaks the round trip.
        _os.a(type, 0);

        // A null string is skipped instead of written, and the same holds for url below.
        if (null != word) {
            _os.c(word, 1);
        }

        _os.a(userId, 2);

        _os.a(udbUserId, 3);

        _os.a(liveStatus, 4);

        if (null != url) {
            _os.c(url, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads use the same numbers 0 through 5, in the same field order as writeTo; numeric
        // reads pass the current field value as their first argument.
        this.setType(_is.a(this.type, 0, false));
        this.setWord(_is.a(1, false));
        this.setUserId(_is.a(this.userId, 2, false));
        this.setUdbUserId(_is.a(this.udbUserId, 3, false));
        this.setLiveStatus(_is.a(this.liveStatus, 4, false));
        this.setUrl(_is.a(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(type, "type");
        _ds.a(word, "word");
        _ds.a(userId, "userId");
        _ds.a(udbUserId, "udbUserId");
        _ds.a(liveStatus, "liveStatus");
        _ds.a(url, "url");
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is serialized to Jce bytes first and written as a single byte array, so
        // the CREATOR must read back exactly one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);

        dest.writeByteArray(os.b());
    }

    public String className() {
        return "NimoAnalysis.SearchHotVo";
    }

    public static final Creator<SearchHotVo> CREATOR = new Creator<SearchHotVo>() {
        public SearchHotVo readVo(Parcel in) {
            // Reverses writeToParcel: the bytes are fed into a fresh input stream and decoded into
            // a newly default-constructed instance.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            SearchHotVo out = new SearchHotVo();
            out.readFrom(is);
            return out;
        }

        public SearchHotVo createFromParcel(Parcel in) {
            return readVo(in);
        }

        public SearchHotVo[] createVoArray(int size) {
            return new SearchHotVo[size];
        }

        // Returns an array of the requested size whose slots are all null, built by createVoArray.
        public SearchHotVo[] newArray(int size) {
            return createVoArray(size);
        }
    };
}
