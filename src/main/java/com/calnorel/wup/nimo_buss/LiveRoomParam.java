/*
 * Carries ten values: a UserId, language and country strings, two lists of long ids, single anchor
 * and room ids, an int lcid, a BaseParam and a query string. writeTo and readFrom map these to Jce
 * tags 0 through 8 and then 11, with fields in the same order on both sides. writeToParcel and
 * CREATOR carry that encoded form as a single byte array inside an Android Parcel. Four static
 * caches, shared by all instances, are created lazily on the first readFrom call.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveRoomParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static caches used only by readFrom; each is built once and then shared by every instance,
     * and the two list caches each hold one Long.
     */
    static ArrayList<Long> cache_anchorIdList;
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_idList;
    static UserId cache_userId;
    public long anchorId = 0;
    public ArrayList<Long> anchorIdList = null;
    public BaseParam baseParam = null;
    /**
     * Strings default to empty rather than null, so writeTo emits them unless a setter has stored
     * null.
     */
    public String countryCode = "";
    public String dynamicListQuery = "";
    public ArrayList<Long> idList = null;
    public String language = "";
    public int lcid = 0;
    public long roomId = 0;
    public UserId userId = null;

    /**
     * Each setter receives the field's own initializer, so a new instance has null objects and
     * lists, empty strings and zero numbers.
     */
    public LiveRoomParam() {
        setUserId(this.userId);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setIdList(this.idList);
        setAnchorIdList(this.anchorIdList);
        setAnchorId(this.anchorId);
        setRoomId(this.roomId);
        setLcid(this.lcid);
        setBaseParam(this.baseParam);
        setDynamicListQuery(this.dynamicListQuery);
    }

    /**
     * The arguments follow tag order, so dynamicListQuery comes last with tag 11.
     */
    public LiveRoomParam(UserId userId, String language, String countryCode, ArrayList<Long> idList, ArrayList<Long> anchorIdList, long anchorId, long roomId, int lcid, BaseParam baseParam, String dynamicListQuery) {
        setUserId(userId);
        setLanguage(language);
        setCountryCode(countryCode);
        setIdList(idList);
        setAnchorIdList(anchorIdList);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setLcid(lcid);
        setBaseParam(baseParam);
        setDynamicListQuery(dynamicListQuery);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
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

    public ArrayList<Long> getIdList() {
        return this.idList;
    }

    public void setIdList(ArrayList<Long> idList) {
        this.idList = idList;
    }

    public ArrayList<Long> getAnchorIdList() {
        return this.anchorIdList;
    }

    public void setAnchorIdList(ArrayList<Long> anchorIdList) {
        this.anchorIdList = anchorIdList;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getDynamicListQuery() {
        return this.dynamicListQuery;
    }

    public void setDynamicListQuery(String dynamicListQuery) {
        this.dynamicListQuery = dynamicListQuery;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rejects subclasses; all ten fields must pass JceUtil.a pairwise for
        // the result to be true.
        if (o != null && getClass() == o.getClass()) {
            LiveRoomParam tmp = (LiveRoomParam) o;
            if (JceUtil.a(this.userId, tmp.userId) && JceUtil.a(this.language, tmp.language) && JceUtil.a(this.countryCode, tmp.countryCode) && JceUtil.a(this.idList, tmp.idList) && JceUtil.a(this.anchorIdList, tmp.anchorIdList) && JceUtil.a(this.anchorId, tmp.anchorId) && JceUtil.a(this.roomId, tmp.roomId) && JceUtil.a(this.lcid, tmp.lcid) && JceUtil.a(this.baseParam, tmp.baseParam) && JceUtil.a(this.dynamicListQuery, tmp.dynamicListQuery)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 31^10 and weights the first value by 31^9 down to the last
        // by 1, in int arithmetic that wraps on overflow, so position matters: anchorId and roomId
        // holding swapped values generally hash differently.
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.idList), JceUtil.a(this.anchorIdList), JceUtil.a(this.anchorId), JceUtil.a(this.roomId), JceUtil.a(this.lcid), JceUtil.a(this.baseParam), JceUtil.a(this.dynamicListQuery)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, null is returned, so callers must
        // check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.userId;
        // Null objects, lists and strings are skipped, so their tags are absent from the output;
        // empty strings and empty lists are still written.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 1);
        }
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 2);
        }
        ArrayList<Long> idList = this.idList;
        if (idList != null) {
            jceOutputStream.a(idList, 3);
        }
        ArrayList<Long> anchorIdList = this.anchorIdList;
        if (anchorIdList != null) {
            jceOutputStream.a(anchorIdList, 4);
        }
        // The three primitives are always written under tags 5, 6 and 7, even when they are zero.
        jceOutputStream.a(this.anchorId, 5);
        jceOutputStream.a(this.roomId, 6);
        jceOutputStream.a(this.lcid, 7);
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 8);
        }
        String dynamicListQuery = this.dynamicListQuery;
        if (dynamicListQuery != null) {
            // Tag 11 directly follows tag 8; tags 9 and 10 are neither written here nor read in
            // readFrom.
            jceOutputStream.c(dynamicListQuery, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the same ascending tag order that writeTo uses.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.b(cache_userId, 0, false));
        // Unlike the numeric reads, the string reads pass only the tag and the flag, with no
        // current field value.
        setLanguage(jceInputStream.a(1, false));
        setCountryCode(jceInputStream.a(2, false));
        if (cache_idList == null) {
            cache_idList = new ArrayList<>();
            // The single Long of 0 matches the list's element type; the list is built only on the
            // first call across all instances.
            cache_idList.add(Long.valueOf(0));
        }
        setIdList((ArrayList) jceInputStream.a(cache_idList, 3, false));
        if (cache_anchorIdList == null) {
            cache_anchorIdList = new ArrayList<>();
            cache_anchorIdList.add(Long.valueOf(0));
        }
        setAnchorIdList((ArrayList) jceInputStream.a(cache_anchorIdList, 4, false));
        // The current field value goes in with the tag; on an instance built by fromParcel these
        // are 0, 0 and 0.
        setAnchorId(jceInputStream.a(this.anchorId, 5, false));
        setRoomId(jceInputStream.a(this.roomId, 6, false));
        setLcid(jceInputStream.a(this.lcid, 7, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 8, false));
        // Read under tag 11, the same tag writeTo uses; changing the tag on only one side would
        // stop the two from matching.
        setDynamicListQuery(jceInputStream.a(11, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.userId, "userId");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.idList, "idList");
        jceDisplayer.a(this.anchorIdList, "anchorIdList");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.dynamicListQuery, "dynamicListQuery");
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array; the flags argument i is not used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.LiveRoomParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomParam";
    }

    public static final Parcelable.Creator<LiveRoomParam> CREATOR = new Parcelable.Creator<LiveRoomParam>() {
        @Override
        public LiveRoomParam createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public LiveRoomParam[] newArray(int i) {
            return createArray(i);
        }

        public LiveRoomParam fromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array read with createByteArray, then decoded by
            // readFrom into a fresh instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            LiveRoomParam query = new LiveRoomParam();
            query.readFrom(jceInputStream);
            return query;
        }

        public LiveRoomParam[] createArray(int i) {
            return new LiveRoomParam[i];
        }
    };
}
