/*
 * Holds six fields, lRoomId through iPassReview, where vVedioList is a list of VideoData, and
 * converts them to and from the JceStruct stream form and an Android Parcel. writeTo and readFrom
 * handle the fields in the same order, pairing each with one of the numbers 0 to 5, so the two
 * methods must be changed together. Parcel support is built on top of them: writeToParcel runs
 * writeTo into a new output stream and stores its bytes as one array, and CREATOR reads that array
 * back and runs readFrom on a new default instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NoticeVideoList extends JceStruct implements Parcelable, Cloneable {
    /**
     * Defaults are zero for the numbers, null for the list and an empty string for sBizVideoID,
     * while iPassReview starts at 1. Each setter only assigns its field, so the setter calls store
     * the same values a second time.
     */
    public NoticeVideoList() {
        this.lRoomId = 0;
        this.iVedoNums = 0;
        this.vVedioList = null;
        this.iRecommendCode = 0;
        this.sBizVideoID = "";
        this.iPassReview = 1;
        setLRoomId(this.lRoomId);
        setIVedoNums(this.iVedoNums);
        setVVedioList(this.vVedioList);
        setIRecommendCode(this.iRecommendCode);
        setSBizVideoID(this.sBizVideoID);
        setIPassReview(this.iPassReview);
    }

    /**
     * Arguments are stored as passed, with no copy of the list and no null check; a null list or
     * sBizVideoID is later skipped by writeTo.
     */
    public NoticeVideoList(long lRoomId, int iVedoNums, ArrayList<VideoData> vVedioList, int iRecommendCode, String sBizVideoID, int iPassReview) {
        this.lRoomId = lRoomId;
        this.iVedoNums = iVedoNums;
        this.vVedioList = vVedioList;
        this.iRecommendCode = iRecommendCode;
        this.sBizVideoID = sBizVideoID;
        this.iPassReview = iPassReview;
        setLRoomId(this.lRoomId);
        setIVedoNums(this.iVedoNums);
        setVVedioList(this.vVedioList);
        setIRecommendCode(this.iRecommendCode);
        setSBizVideoID(this.sBizVideoID);
        setIPassReview(this.iPassReview);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIVedoNums() {
        return this.iVedoNums;
    }

    public void setIVedoNums(int iVedoNums) {
        this.iVedoNums = iVedoNums;
    }

    public ArrayList<VideoData> getVVedioList() {
        return this.vVedioList;
    }

    public void setVVedioList(ArrayList<VideoData> vVedioList) {
        this.vVedioList = vVedioList;
    }

    public int getIRecommendCode() {
        return this.iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    public String getSBizVideoID() {
        return this.sBizVideoID;
    }

    public void setSBizVideoID(String sBizVideoID) {
        this.sBizVideoID = sBizVideoID;
    }

    public int getIPassReview() {
        return this.iPassReview;
    }

    public void setIPassReview(int iPassReview) {
        this.iPassReview = iPassReview;
    }

    public String className() {
        return "Nimo.NoticeVideoList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NoticeVideoList";
    }

    /**
     * Equal only when o has exactly the same class and all six fields compare equal through
     * JceUtil.a, so an instance of a subclass never equals an instance of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticeVideoList noticeVideoList = (NoticeVideoList) o;
        if (!JceUtil.a(this.lRoomId, noticeVideoList.lRoomId) || !JceUtil.a(this.iVedoNums, noticeVideoList.iVedoNums) || !JceUtil.a(this.vVedioList, noticeVideoList.vVedioList) || !JceUtil.a(this.iRecommendCode, noticeVideoList.iRecommendCode) || !JceUtil.a(this.sBizVideoID, noticeVideoList.sBizVideoID) || !JceUtil.a(this.iPassReview, noticeVideoList.iPassReview)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the six per-field values from JceUtil.a with Arrays.hashCode, whose result
        // depends on their order; it lists the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.iVedoNums), JceUtil.a(this.vVedioList), JceUtil.a(this.iRecommendCode), JceUtil.a(this.sBizVideoID), JceUtil.a(this.iPassReview)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if CloneNotSupportedException is raised.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each field is passed with the number that readFrom uses for it. The list and the string are
     * passed only when non-null, so an object with a null vVedioList makes no call for number 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iVedoNums, 1);
        ArrayList<VideoData> vedioList = this.vVedioList;
        if (vedioList != null) {
            jceOutputStream.a(vedioList, 2);
        }
        jceOutputStream.a(this.iRecommendCode, 3);
        String bizVideoId = this.sBizVideoID;
        if (bizVideoId != null) {
            jceOutputStream.c(bizVideoId, 4);
        }
        jceOutputStream.a(this.iPassReview, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setIVedoNums(jceInputStream.a(this.iVedoNums, 1, false));
        // The static cache is built once, on the first readFrom of any instance, holding a single
        // default VideoData. Every later read reuses it, and it is passed to the stream in place
        // of this.vVedioList.
        if (cache_vVedioList == null) {
            cache_vVedioList = new ArrayList<>();
            cache_vVedioList.add(new VideoData());
        }
        setVVedioList((ArrayList) jceInputStream.a(cache_vVedioList, 2, false));
        setIRecommendCode(jceInputStream.a(this.iRecommendCode, 3, false));
        // Unlike the numeric reads, the string read passes no current value, only its number and
        // false.
        setSBizVideoID(jceInputStream.a(4, false));
        setIPassReview(jceInputStream.a(this.iPassReview, 5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iVedoNums, "iVedoNums");
        jceDisplayer.a(this.vVedioList, "vVedioList");
        jceDisplayer.a(this.iRecommendCode, "iRecommendCode");
        jceDisplayer.a(this.sBizVideoID, "sBizVideoID");
        jceDisplayer.a(this.iPassReview, "iPassReview");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Must stay a single byte array, because CREATOR.fromParcel reads it back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Declared with the raw Creator type, so newArray and createFromParcel return Object and hand
     * off to the typed helpers below.
     */
    public static final Creator<NoticeVideoList> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        // Builds the object with the no-argument constructor and then fills it through readFrom.
        public NoticeVideoList fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            NoticeVideoList noticeVideoList = new NoticeVideoList();
            noticeVideoList.readFrom(jceInputStream);
            return noticeVideoList;
        }

        public NoticeVideoList[] newArrayOf(int size) {
            return new NoticeVideoList[size];
        }
    };

    static ArrayList<VideoData> cache_vVedioList;
    public long lRoomId;
    public int iVedoNums;
    public ArrayList<VideoData> vVedioList;
    public int iRecommendCode;
    public String sBizVideoID;
    public int iPassReview;
}
