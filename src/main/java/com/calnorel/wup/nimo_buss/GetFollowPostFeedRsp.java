/*
 * Holds a list of InformationFeedVo, an int and two strings, and converts them to and from the TAF
 * JCE byte encoding. writeTo and readFrom handle the fields with the numbers 0 to 3 in the same
 * order. Parcel transport wraps those methods, carrying the object as one byte array. readFrom
 * uses a static one-element list, shared by all instances, as the argument for reading the list
 * field.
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

public class GetFollowPostFeedRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<GetFollowPostFeedRsp> CREATOR;
    /**
     * Built on the first readFrom call as a list holding one InformationFeedVo, then kept for
     * every later read by any instance.
     */
    static ArrayList<InformationFeedVo> cache_content;
    public ArrayList<InformationFeedVo> content;
    public int hasMore;
    public String message;
    public String syncKey;

    static {
        CREATOR = new Creator<GetFollowPostFeedRsp>() {
            @Override
            public GetFollowPostFeedRsp[] newArray(int size) {
                return new GetFollowPostFeedRsp[size];
            }

            @Override
            public GetFollowPostFeedRsp createFromParcel(Parcel source) {
                // Reads back the single byte array that writeToParcel wrote, then fills a new
                // instance through readFrom.
                byte[] buffer = source.createByteArray();
                JceInputStream istream = new JceInputStream();
                istream.a(buffer);
                GetFollowPostFeedRsp result = new GetFollowPostFeedRsp();
                result.readFrom(istream);
                return result;
            }
        };
    }

    /**
     * content starts null, so writeTo omits field 0 until a list is set; the strings start
     * non-null and empty.
     */
    public GetFollowPostFeedRsp() {
        content = null;
        hasMore = 0;
        syncKey = "";
        message = "";
        setContent(null);
        setHasMore(hasMore);
        setSyncKey(syncKey);
        setMessage(message);
    }

    /**
     * Defaults are assigned first, then the arguments go through the setters; the list reference
     * is stored as given.
     */
    public GetFollowPostFeedRsp(ArrayList<InformationFeedVo> content, int hasMore, String syncKey, String message) {
        this.content = null;
        this.hasMore = 0;
        this.syncKey = "";
        this.message = "";
        setContent(content);
        setHasMore(hasMore);
        setSyncKey(syncKey);
        setMessage(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<InformationFeedVo> getContent() {
        return content;
    }

    public void setContent(ArrayList<InformationFeedVo> content) {
        this.content = content;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Requires the exact same runtime class, then compares content, hasMore, syncKey and message
     * pairwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFollowPostFeedRsp that = (GetFollowPostFeedRsp) o;
        return JceUtil.a(content, that.content) && JceUtil.a(hasMore, that.hasMore) && JceUtil.a(syncKey, that.syncKey) && JceUtil.a(message, that.message);
    }

    /**
     * Combines one int per field, in the same order equals compares them, through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(content), JceUtil.a(hasMore), JceUtil.a(syncKey), JceUtil.a(message)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and the method then returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * hasMore is always written under number 1, while a null list or null string is left out
     * entirely; the numbers must stay paired with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != content) {
            os.a(content, 0);
        }
        os.a(hasMore, 1);
        if (null != syncKey) {
            os.c(syncKey, 2);
        }
        if (null != message) {
            os.c(message, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Populated once, and only while the static field is still null, with a single element.
        if (cache_content == null) {
            cache_content = new ArrayList<>();
            InformationFeedVo tmp = new InformationFeedVo();
            cache_content.add(tmp);
        }
        // The shared cache_content goes in as the first argument, and the returned object is cast
        // unchecked to the list type and stored.
        setContent((ArrayList<InformationFeedVo>) is.a(cache_content, 0, false));
        setHasMore(is.a(hasMore, 1, false));
        // Strings are read by number alone, with no current value passed, unlike the int read
        // above.
        setSyncKey(is.a(2, false));
        setMessage(is.a(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(content, "content");
        _os.a(hasMore, "hasMore");
        _os.a(syncKey, "syncKey");
        _os.a(message, "message");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; the bytes from writeTo become one byte array in the parcel.
        JceOutputStream ostream = new JceOutputStream();
        writeTo(ostream);
        byte[] buffer = ostream.b();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "NimoBuss.GetFollowPostFeedRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp";
    }
}
