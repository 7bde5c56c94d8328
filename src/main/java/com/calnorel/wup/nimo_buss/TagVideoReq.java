/*
 * Holds the parameters of a tagged-video request as public mutable fields, each with a getter and
 * setter, and converts them to and from a tagged binary form. writeTo emits every field under a
 * fixed tag from 0 to 24 in declaration order and skips object fields that are null. readFrom
 * reads the same tags back through the setters, so the two methods must stay in step whenever a
 * field is added, removed or renumbered. Parcelable support wraps that binary form: writeToParcel
 * stores the bytes from writeTo as one byte array, and CREATOR rebuilds an instance by running
 * readFrom on a fresh object. equals, hashCode and display cover all 25 fields in that same order.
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

/**
 * Parcelable is built on top of the JceStruct encoding rather than writing fields one by one, so
 * the parcel and the binary form cannot drift apart.
 */
public class TagVideoReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null, so a default-constructed request leaves out tag 0 entirely when written.
     */
    public BaseParam baseParam = null;
    public long anchorId = 0L;
    /**
     * Every list field starts null rather than empty; a null list is left out of writeTo, while an
     * empty list is written under its tag.
     */
    public ArrayList<Integer> dotTypeList = null;
    public int pageSize = 0;
    public int pageNum = 0;
    /**
     * String fields default to an empty string, not null, so writeTo includes them unless a caller
     * sets them to null explicitly.
     */
    public String orderColumn = "";
    public String regionCode = "";
    public String language = "";
    public String countryCode = "";
    public long gameId = 0L;
    public long authorId = 0L;
    /**
     * Tags 0 to 24 follow declaration order exactly; the field position here, the writeTo tag and
     * the readFrom tag must match for each field.
     */
    public int roomSort = 0;
    public String tagId = "";
    public int tagType = 0;
    public int searchType = 0;
    public ArrayList<Long> anchorIdList = null;
    public ArrayList<Long> authorIdList = null;
    public ArrayList<String> tagIdList = null;
    public ArrayList<Integer> tagTypeList = null;
    public ArrayList<Integer> activityIdList = null;
    public ArrayList<Integer> activityTypeList = null;
    public ArrayList<Long> categoryList = null;
    public String clang = "";
    public int tabId = 0;
    public long videoId = 0L;

    /**
     * Passes each field's declared initial value back through its own setter, so the object ends
     * with the declared defaults and any logic later added to a setter also runs for a default
     * instance.
     */
    public TagVideoReq() {
        this.setBaseParam(this.baseParam);
        this.setAnchorId(this.anchorId);
        this.setDotTypeList(this.dotTypeList);
        this.setPageSize(this.pageSize);
        this.setPageNum(this.pageNum);
        this.setOrderColumn(this.orderColumn);
        this.setRegionCode(this.regionCode);
        this.setLanguage(this.language);
        this.setCountryCode(this.countryCode);
        this.setGameId(this.gameId);
        this.setAuthorId(this.authorId);
        this.setRoomSort(this.roomSort);
        this.setTagId(this.tagId);
        this.setTagType(this.tagType);
        this.setSearchType(this.searchType);
        this.setAnchorIdList(this.anchorIdList);
        this.setAuthorIdList(this.authorIdList);
        this.setTagIdList(this.tagIdList);
        this.setTagTypeList(this.tagTypeList);
        this.setActivityIdList(this.activityIdList);
        this.setActivityTypeList(this.activityTypeList);
        this.setCategoryList(this.categoryList);
        this.setClang(this.clang);
        this.setTabId(this.tabId);
        this.setVideoId(this.videoId);
    }

    /**
     * Arguments go through the setters, which assign directly, so the list and baseParam arguments
     * are shared with the caller rather than copied; changing a list afterwards changes this
     * request.
     */
    public TagVideoReq(BaseParam baseParam, long anchorId, ArrayList<Integer> dotTypeList, int pageSize, int pageNum, String orderColumn, String regionCode, String language, String countryCode, long gameId, long authorId, int roomSort, String tagId, int tagType, int searchType, ArrayList<Long> anchorIdList, ArrayList<Long> authorIdList, ArrayList<String> tagIdList, ArrayList<Integer> tagTypeList, ArrayList<Integer> activityIdList, ArrayList<Integer> activityTypeList, ArrayList<Long> categoryList, String clang, int tabId, long videoId) {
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
        this.setTagId(tagId);
        this.setTagType(tagType);
        this.setSearchType(searchType);
        this.setAnchorIdList(anchorIdList);
        this.setAuthorIdList(authorIdList);
        this.setTagIdList(tagIdList);
        this.setTagTypeList(tagTypeList);
        this.setActivityIdList(activityIdList);
        this.setActivityTypeList(activityTypeList);
        this.setCategoryList(categoryList);
        this.setClang(clang);
        this.setTabId(tabId);
        this.setVideoId(videoId);
    }

    /**
     * The getters return the stored references, so a caller holding a returned list can change the
     * request's contents.
     */
    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public ArrayList<Integer> getDotTypeList() {
        return this.dotTypeList;
    }

    public void setDotTypeList(ArrayList<Integer> dotTypeList) {
        this.dotTypeList = dotTypeList;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getOrderColumn() {
        return this.orderColumn;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getTagType() {
        return this.tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getSearchType() {
        return this.searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public ArrayList<Long> getAnchorIdList() {
        return this.anchorIdList;
    }

    public void setAnchorIdList(ArrayList<Long> anchorIdList) {
        this.anchorIdList = anchorIdList;
    }

    public ArrayList<Long> getAuthorIdList() {
        return this.authorIdList;
    }

    public void setAuthorIdList(ArrayList<Long> authorIdList) {
        this.authorIdList = authorIdList;
    }

    public ArrayList<String> getTagIdList() {
        return this.tagIdList;
    }

    public void setTagIdList(ArrayList<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public ArrayList<Integer> getTagTypeList() {
        return this.tagTypeList;
    }

    public void setTagTypeList(ArrayList<Integer> tagTypeList) {
        this.tagTypeList = tagTypeList;
    }

    public ArrayList<Integer> getActivityIdList() {
        return this.activityIdList;
    }

    public void setActivityIdList(ArrayList<Integer> activityIdList) {
        this.activityIdList = activityIdList;
    }

    public ArrayList<Integer> getActivityTypeList() {
        return this.activityTypeList;
    }

    public void setActivityTypeList(ArrayList<Integer> activityTypeList) {
        this.activityTypeList = activityTypeList;
    }

    public ArrayList<Long> getCategoryList() {
        return this.categoryList;
    }

    public void setCategoryList(ArrayList<Long> categoryList) {
        this.categoryList = categoryList;
    }

    public String getClang() {
        return this.clang;
    }

    public void setClang(String clang) {
        this.clang = clang;
    }

    public int getTabId() {
        return this.tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass is never equal to a
     * plain TagVideoReq even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            TagVideoReq other = (TagVideoReq)o;
            // Walks the fields in declaration order and returns false at the first pair the
            // JceUtil helper rejects; true is reached only after all 25 pairs, ending with
            // videoId, pass. A new field must be added here and in hashCode together.
            return !JceUtil.a(this.baseParam, other.baseParam)?false:(!JceUtil.a(this.anchorId, other.anchorId)?false:(!JceUtil.a(this.dotTypeList, other.dotTypeList)?false:(!JceUtil.a(this.pageSize, other.pageSize)?false:(!JceUtil.a(this.pageNum, other.pageNum)?false:(!JceUtil.a(this.orderColumn, other.orderColumn)?false:(!JceUtil.a(this.regionCode, other.regionCode)?false:(!JceUtil.a(this.language, other.language)?false:(!JceUtil.a(this.countryCode, other.countryCode)?false:(!JceUtil.a(this.gameId, other.gameId)?false:(!JceUtil.a(this.authorId, other.authorId)?false:(!JceUtil.a(this.roomSort, other.roomSort)?false:(!JceUtil.a(this.tagId, other.tagId)?false:(!JceUtil.a(this.tagType, other.tagType)?false:(!JceUtil.a(this.searchType, other.searchType)?false:(!JceUtil.a(this.anchorIdList, other.anchorIdList)?false:(!JceUtil.a(this.authorIdList, other.authorIdList)?false:(!JceUtil.a(this.tagIdList, other.tagIdList)?false:(!JceUtil.a(this.tagTypeList, other.tagTypeList)?false:(!JceUtil.a(this.activityIdList, other.activityIdList)?false:(!JceUtil.a(this.activityTypeList, other.activityTypeList)?false:(!JceUtil.a(this.categoryList, other.categoryList)?false:(!JceUtil.a(this.clang, other.clang)?false:(!JceUtil.a(this.tabId, other.tabId)?false:(!JceUtil.a(this.videoId, other.videoId)?false:true))))))))))))))))))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Builds one int per field in the same order as equals, so two requests that equal each
        // other produce the same array and therefore the same hash.
        int[] hashes = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.dotTypeList), JceUtil.a(this.pageSize), JceUtil.a(this.pageNum), JceUtil.a(this.orderColumn), JceUtil.a(this.regionCode), JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.gameId), JceUtil.a(this.authorId), JceUtil.a(this.roomSort), JceUtil.a(this.tagId), JceUtil.a(this.tagType), JceUtil.a(this.searchType), JceUtil.a(this.anchorIdList), JceUtil.a(this.authorIdList), JceUtil.a(this.tagIdList), JceUtil.a(this.tagTypeList), JceUtil.a(this.activityIdList), JceUtil.a(this.activityTypeList), JceUtil.a(this.categoryList), JceUtil.a(this.clang), JceUtil.a(this.tabId), JceUtil.a(this.videoId)};
        // Arrays.hashCode folds the array as result = 31 * result + element starting from 1; for a
        // two-element array [2, 5] that gives (31 * 1 + 2) * 31 + 5 = 1028.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        // Stays null, and null is returned, if super.clone throws CloneNotSupportedException.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * Writes fields in ascending tag order from 0 to 24; readFrom expects the same tag for each
     * field.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        // Object fields (baseParam, the lists and the strings) are written only when non-null, so
        // a null leaves its tag absent from the output.
        if(this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }

        // Primitive fields are always written, including when they hold 0.
        stream.a(this.anchorId, 1);
        if(this.dotTypeList != null) {
            stream.a(this.dotTypeList, 2);
        }

        stream.a(this.pageSize, 3);
        stream.a(this.pageNum, 4);
        // String fields are written through a different stream method from numeric and list
        // fields, but under the same tag scheme.
        if(this.orderColumn != null) {
            stream.c(this.orderColumn, 5);
        }

        if(this.regionCode != null) {
            stream.c(this.regionCode, 6);
        }

        if(this.language != null) {
            stream.c(this.language, 7);
        }

        if(this.countryCode != null) {
            stream.c(this.countryCode, 8);
        }

        stream.a(this.gameId, 9);
        stream.a(this.authorId, 10);
        stream.a(this.roomSort, 11);
        if(this.tagId != null) {
            stream.c(this.tagId, 12);
        }

        stream.a(this.tagType, 13);
        stream.a(this.searchType, 14);
        if(this.anchorIdList != null) {
            stream.a(this.anchorIdList, 15);
        }

        if(this.authorIdList != null) {
            stream.a(this.authorIdList, 16);
        }

        if(this.tagIdList != null) {
            stream.a(this.tagIdList, 17);
        }

        if(this.tagTypeList != null) {
            stream.a(this.tagTypeList, 18);
        }

        if(this.activityIdList != null) {
            stream.a(this.activityIdList, 19);
        }

        if(this.activityTypeList != null) {
            stream.a(this.activityTypeList, 20);
        }

        if(this.categoryList != null) {
            stream.a(this.categoryList, 21);
        }

        if(this.clang != null) {
            stream.c(this.clang, 22);
        }

        // The last two tags, 23 and 24, are written unconditionally because both fields are
        // primitives.
        stream.a(this.tabId, 23);
        stream.a(this.videoId, 24);
    }

    /**
     * These static templates are shared by every instance and are created lazily on the first
     * readFrom call, each list holding a single element of its element type (0, 0L or an empty
     * string).
     */
    static BaseParam cache_baseParam = null;
    static ArrayList<Integer> cache_dotTypeList = null;
    static ArrayList<Long> cache_anchorIdList = null;
    static ArrayList<Long> cache_authorIdList = null;
    static ArrayList<String> cache_tagIdList = null;
    static ArrayList<Integer> cache_tagTypeList = null;
    static ArrayList<Integer> cache_activityIdList = null;
    static ArrayList<Integer> cache_activityTypeList = null;
    static ArrayList<Long> cache_categoryList = null;

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built once and then reused on every later call, so readFrom allocates it
        // only the first time.
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        this.setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
        // Primitive reads pass the field's current value along with the tag; for a freshly
        // constructed object that value is the declared default.
        this.setAnchorId(stream.a(this.anchorId, 1, false));
        // Each list template holds one sample element whose type matches the list's element type,
        // for example Integer 0 for dotTypeList.
        if(cache_dotTypeList == null) {
            cache_dotTypeList = new ArrayList<>();
            Integer zero = Integer.valueOf(0);
            cache_dotTypeList.add(zero);
        }

        // The raw ArrayList cast means the element type is not checked when the result is stored.
        this.setDotTypeList((ArrayList)stream.a(cache_dotTypeList, 2, false));
        this.setPageSize(stream.a(this.pageSize, 3, false));
        this.setPageNum(stream.a(this.pageNum, 4, false));
        // String fields are read with only the tag and the false flag, without a template or
        // current value.
        this.setOrderColumn(stream.a(5, false));
        this.setRegionCode(stream.a(6, false));
        this.setLanguage(stream.a(7, false));
        this.setCountryCode(stream.a(8, false));
        this.setGameId(stream.a(this.gameId, 9, false));
        this.setAuthorId(stream.a(this.authorId, 10, false));
        this.setRoomSort(stream.a(this.roomSort, 11, false));
        this.setTagId(stream.a(12, false));
        this.setTagType(stream.a(this.tagType, 13, false));
        this.setSearchType(stream.a(this.searchType, 14, false));
        if(cache_anchorIdList == null) {
            cache_anchorIdList = new ArrayList<>();
            Long zero = Long.valueOf(0L);
            cache_anchorIdList.add(zero);
        }

        this.setAnchorIdList((ArrayList)stream.a(cache_anchorIdList, 15, false));
        if(cache_authorIdList == null) {
            cache_authorIdList = new ArrayList<>();
            Long zero = Long.valueOf(0L);
            cache_authorIdList.add(zero);
        }

        this.setAuthorIdList((ArrayList)stream.a(cache_authorIdList, 16, false));
        // Uses an empty string as the sample element, matching the ArrayList<String> type of
        // tagIdList.
        if(cache_tagIdList == null) {
            cache_tagIdList = new ArrayList<>();
            cache_tagIdList.add("");
        }

        this.setTagIdList((ArrayList)stream.a(cache_tagIdList, 17, false));
        if(cache_tagTypeList == null) {
            cache_tagTypeList = new ArrayList<>();
            Integer zero = Integer.valueOf(0);
            cache_tagTypeList.add(zero);
        }

        this.setTagTypeList((ArrayList)stream.a(cache_tagTypeList, 18, false));
        if(cache_activityIdList == null) {
            cache_activityIdList = new ArrayList<>();
            Integer zero = Integer.valueOf(0);
            cache_activityIdList.add(zero);
        }

        this.setActivityIdList((ArrayList)stream.a(cache_activityIdList, 19, false));
        if(cache_activityTypeList == null) {
            cache_activityTypeList = new ArrayList<>();
            Integer zero = Integer.valueOf(0);
            cache_activityTypeList.add(zero);
        }

        this.setActivityTypeList((ArrayList)stream.a(cache_activityTypeList, 20, false));
        if(cache_categoryList == null) {
            cache_categoryList = new ArrayList<>();
            Long zero = Long.valueOf(0L);
            cache_categoryList.add(zero);
        }

        this.setCategoryList((ArrayList)stream.a(cache_categoryList, 21, false));
        this.setClang(stream.a(22, false));
        this.setTabId(stream.a(this.tabId, 23, false));
        // videoId is read last under tag 24, mirroring the end of writeTo.
        this.setVideoId(stream.a(this.videoId, 24, false));
    }

    /**
     * Appends each field to the given builder at the given indent, labelled with its field name
     * and in the same order as the tags.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.anchorId, "anchorId");
        displayer.a(this.dotTypeList, "dotTypeList");
        displayer.a(this.pageSize, "pageSize");
        displayer.a(this.pageNum, "pageNum");
        displayer.a(this.orderColumn, "orderColumn");
        displayer.a(this.regionCode, "regionCode");
        displayer.a(this.language, "language");
        displayer.a(this.countryCode, "countryCode");
        displayer.a(this.gameId, "gameId");
        displayer.a(this.authorId, "authorId");
        displayer.a(this.roomSort, "roomSort");
        displayer.a(this.tagId, "tagId");
        displayer.a(this.tagType, "tagType");
        displayer.a(this.searchType, "searchType");
        displayer.a(this.anchorIdList, "anchorIdList");
        displayer.a(this.authorIdList, "authorIdList");
        displayer.a(this.tagIdList, "tagIdList");
        displayer.a(this.tagTypeList, "tagTypeList");
        displayer.a(this.activityIdList, "activityIdList");
        displayer.a(this.activityTypeList, "activityTypeList");
        displayer.a(this.categoryList, "categoryList");
        displayer.a(this.clang, "clang");
        displayer.a(this.tabId, "tabId");
        displayer.a(this.videoId, "videoId");
    }

    /**
     * Declared with a raw Creator, so createFromParcel and newArray return Object and Object[];
     * the typed helpers below do the actual work.
     */
    public static final Parcelable.Creator<TagVideoReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the single byte array that writeToParcel stored, then decodes it into a new
        // default instance with readFrom.
        public TagVideoReq parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            TagVideoReq req = new TagVideoReq();
            req.readFrom(stream);
            return req;
        }

        // Returns an array of nulls of the requested length, as Parcelable requires of newArray.
        public TagVideoReq[] createArray(int size) {
            return new TagVideoReq[size];
        }
    };


    /**
     * Ignores flags; the whole object goes into the parcel as one byte array produced by writeTo,
     * which is exactly what parseFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a dotted name built from a module prefix and the class name, which differs from
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.TagVideoReq";
    }

    /**
     * Matches this class's Java package and name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TagVideoReq";
    }
}
