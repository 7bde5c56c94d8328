/*
 * Describes a paged request for videos: base parameters, anchor id, a list of integer dot types,
 * page size and number, an order column, region, language and country codes, game and author ids,
 * and a room sort value. writeTo serialises these as JCE fields with tags 0 to 11, and readFrom
 * reads them back in the same tag order. Android parcelling goes through that same pair by
 * carrying the encoded bytes as one byte array. equals, hashCode and display each cover all twelve
 * fields, in tag order.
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

public class VideoReq
        extends JceStruct
        implements Parcelable, Cloneable
{

    public BaseParam baseParam;
    public long anchorId;
    public ArrayList<Integer> dotTypeList;
    public int pageSize;
    public int pageNum;
    public String orderColumn;
    public String regionCode;
    public String language;
    public String countryCode;
    public long gameId;
    public long authorId;
    public int roomSort;

    static BaseParam cache_baseParam;
    /**
     * This list is a lazily created prototype shared by all instances. Its single 0 entry marks it
     * as a list of Integer for the tag-2 read.
     */
    static ArrayList<Integer> cache_dotTypeList;

    public VideoReq() {
        this.baseParam = null;
        this.anchorId = 0;
        this.dotTypeList = null;
        this.pageSize = 0;
        this.pageNum = 0;
        this.orderColumn = "";
        this.regionCode = "";
        this.language = "";
        this.countryCode = "";
        this.gameId = 0;
        this.authorId = 0;
        this.roomSort = 0;
    }

    /**
     * Applies the no-arg defaults and then each argument through its setter. A null list or string
     * argument is kept as null, and writeTo then omits that tag.
     */
    public VideoReq(BaseParam baseParam, long anchorId, ArrayList<Integer> dotTypeList, int pageSize, int pageNum, String orderColumn, String regionCode, String language, String countryCode, long gameId, long authorId, int roomSort) {
        this.baseParam = null;
        this.anchorId = 0;
        this.dotTypeList = null;
        this.pageSize = 0;
        this.pageNum = 0;
        this.orderColumn = "";
        this.regionCode = "";
        this.language = "";
        this.countryCode = "";
        this.gameId = 0;
        this.authorId = 0;
        this.roomSort = 0;

        this.setBaseParam(baseParam);
        this.setAnchorId(anchorId);
        this.setDotTypeList(dotTypeList);
        this.setPageSize(pageSize);
        this.setPageNum(pageNum);
        this.setOrderColumn(orderColumn);
        this.setRegionCode(regionCode);
        this.setLanguage(language);
        this.setCountryCode(countryCode);
        this.setGameId(gameId);
        this.setAuthorId(authorId);
        this.setRoomSort(roomSort);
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
    public ArrayList<Integer> getDotTypeList() {
        return dotTypeList;
    }

    public void setDotTypeList(ArrayList<Integer> dotTypeList) {
        this.dotTypeList = dotTypeList;
    }
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    public String getOrderColumn() {
        return orderColumn;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }
    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }
    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test rejects subclasses, so equality holds only between VideoReq instances.
        if (o == null || getClass() != o.getClass()) return false;

        VideoReq videoReq = (VideoReq) o;

        // Compares all twelve fields with JceUtil. Changing the field set means updating this
        // chain, hashCode, writeTo, readFrom and display together.
        return JceUtil.a(baseParam, videoReq.baseParam) && JceUtil.a(anchorId, videoReq.anchorId) && JceUtil.a(dotTypeList, videoReq.dotTypeList) && JceUtil.a(pageSize, videoReq.pageSize) && JceUtil.a(pageNum, videoReq.pageNum) && JceUtil.a(orderColumn, videoReq.orderColumn) && JceUtil.a(regionCode, videoReq.regionCode) && JceUtil.a(language, videoReq.language) && JceUtil.a(countryCode, videoReq.countryCode) && JceUtil.a(gameId, videoReq.gameId) && JceUtil.a(authorId, videoReq.authorId) && JceUtil.a(roomSort, videoReq.roomSort);
    }

    public int hashCode() {
        // The per-field hashes go into an int array in tag order, and Arrays.hashCode combines
        // them.
        return Arrays.hashCode(new int[]{JceUtil.a(baseParam),JceUtil.a(anchorId),JceUtil.a(dotTypeList),JceUtil.a(pageSize),JceUtil.a(pageNum),JceUtil.a(orderColumn),JceUtil.a(regionCode),JceUtil.a(language),JceUtil.a(countryCode),JceUtil.a(gameId),JceUtil.a(authorId),JceUtil.a(roomSort)});
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, and the caller gets
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Of the reference fields, baseParam, dotTypeList and the four strings are written only
        // when non-null. The six primitive fields are always written, so zero paging values still
        // appear.
        if (this.baseParam != null) {
            _os.a(baseParam, 0);
        }
        _os.a(anchorId, 1);
        if (this.dotTypeList != null) {
            _os.a(dotTypeList, 2);
        }
        _os.a(pageSize, 3);
        _os.a(pageNum, 4);
        // The four string fields use tags 5 to 8 in a fixed order. Swapping tags here without
        // matching readFrom would decode regionCode into the wrong field, for example.
        if (this.orderColumn != null) {
            _os.c(orderColumn, 5);
        }
        if (this.regionCode != null) {
            _os.c(regionCode, 6);
        }
        if (this.language != null) {
            _os.c(language, 7);
        }
        if (this.countryCode != null) {
            _os.c(countryCode, 8);
        }
        _os.a(gameId, 9);
        _os.a(authorId, 10);
        _os.a(roomSort, 11);
    }

    public void readFrom(JceInputStream _is) {
        // cached prototypes tell the stream which types to read
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Passes the field's current value. On a fresh instance from createFromParcel, that value
        // is the constructor's 0.
        this.setAnchorId(_is.a(this.anchorId, 1, false));
        if (cache_dotTypeList == null) {
            cache_dotTypeList = new ArrayList<Integer>();
            cache_dotTypeList.add(0);
        }
        // The cast is unchecked. Its element type relies on the Integer prototype passed in.
        this.setDotTypeList((ArrayList<Integer>) _is.a(cache_dotTypeList, 2, false));
        this.setPageSize(_is.a(this.pageSize, 3, false));
        this.setPageNum(_is.a(this.pageNum, 4, false));
        this.setOrderColumn(_is.a(5, false));
        this.setRegionCode(_is.a(6, false));
        this.setLanguage(_is.a(7, false));
        this.setCountryCode(_is.a(8, false));
        // gameId is a long in this class, so the long overload is used here. Its type must stay
        // the same in the field, the setter and writeTo.
        this.setGameId(_is.a(this.gameId, 9, false));
        this.setAuthorId(_is.a(this.authorId, 10, false));
        this.setRoomSort(_is.a(this.roomSort, 11, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Hands each field and its label to a JceDisplayer built on the caller's builder and
        // indent level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(anchorId, "anchorId");
        _ds.a(dotTypeList, "dotTypeList");
        _ds.a(pageSize, "pageSize");
        _ds.a(pageNum, "pageNum");
        _ds.a(orderColumn, "orderColumn");
        _ds.a(regionCode, "regionCode");
        _ds.a(language, "language");
        _ds.a(countryCode, "countryCode");
        _ds.a(gameId, "gameId");
        _ds.a(authorId, "authorId");
        _ds.a(roomSort, "roomSort");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag is ignored. The Parcel receives one byte array holding the whole writeTo output.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.b());
    }

    public static final Creator<VideoReq> CREATOR = new Creator<VideoReq>() {

        // Reads the byte array back, points a new JceInputStream at it, and fills a
        // default-constructed VideoReq through readFrom.
        public VideoReq createFromParcel(Parcel _in) {
            byte[] ss = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(ss);
            VideoReq cc = new VideoReq();
            cc.readFrom(_is);
            return cc;
        }

        public VideoReq[] newArray(int i) {
            return new VideoReq[i];
        }
    };

    public String className() {
        // className uses the NimoBuss prefix, and fullClassName repeats the Java package path.
        // Both are literal strings.
        return "NimoBuss.VideoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoReq";
    }

}
