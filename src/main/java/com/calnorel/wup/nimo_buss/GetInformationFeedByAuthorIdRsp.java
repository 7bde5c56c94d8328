/*
 * Holds one page of InformationFeedVo items together with hasMore, totalCount, syncKey and
 * message, and moves it between a Jce byte stream and an Android Parcel. writeTo and readFrom pair
 * each field with the same number, 0 to 4 in declaration order. writeToParcel runs writeTo and
 * stores the result as one byte array, and CREATOR reads that array back into a new default
 * instance through readFrom. The static cache_content list is shared by every instance and is
 * built on the first readFrom.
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

public  class GetInformationFeedByAuthorIdRsp extends JceStruct  implements Cloneable, Parcelable {

    /**
     * Sets content to null, hasMore and totalCount to 0 and both strings to empty. readFrom passes
     * the current hasMore and totalCount into the stream, so on a fresh instance these are the
     * zeros set here.
     */
    public GetInformationFeedByAuthorIdRsp() {
        content = null;
        setContent(this.content);
        hasMore = 0;
        setHasMore(this.hasMore);
        totalCount = 0;
        setTotalCount(this.totalCount);
        syncKey = "";
        setSyncKey(this.syncKey);
        message = "";
        setMessage(this.message);
    }

    /**
     * Stores each argument as given, without checks. A null list or string is kept, and writeTo
     * then leaves that field out.
     */
    public GetInformationFeedByAuthorIdRsp(ArrayList<InformationFeedVo> content, int hasMore, long totalCount, String syncKey, String message) {
        setContent(content);
        setHasMore(hasMore);
        setTotalCount(totalCount);
        setSyncKey(syncKey);
        setMessage(message);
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

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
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

    public String className() {
        return "NimoBuss.GetInformationFeedByAuthorIdRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp";
    }

    /**
     * Null content, syncKey or message are skipped, while hasMore and totalCount are always
     * written. For example, an instance from the no-arg constructor writes numbers 1 to 4 but not
     * 0, because only content is null there.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.content) {
            jceOutputStream.a(this.content, 0);
        }
        jceOutputStream.a(this.hasMore, 1);
        jceOutputStream.a(this.totalCount, 2);
        if (null != this.syncKey) {
            jceOutputStream.c(this.syncKey, 3);
        }
        if (null != this.message) {
            jceOutputStream.c(this.message, 4);
        }
    }

    /**
     * Reads the fields with the same numbers writeTo uses; if a number changes on only one side,
     * the fields no longer pair up. The strings are read without passing a current value in,
     * unlike hasMore and totalCount.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The field is static, so this list is built once and reused by every later readFrom of
        // any instance. It holds one default InformationFeedVo.
        if(cache_content == null) {
            cache_content = new ArrayList();
            InformationFeedVo vo = new InformationFeedVo();
            cache_content.add(vo);
        }

        // The result is cast to a raw ArrayList, so the element type is not checked here.
        setContent((ArrayList) jceInputStream.a(cache_content, 0, false));

        this.setHasMore(jceInputStream.a(this.hasMore, 1, false));
        this.setTotalCount(jceInputStream.a(this.totalCount, 2, false));
        this.setSyncKey(jceInputStream.a(3, false));
        this.setMessage(jceInputStream.a(4, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.content, "content");
        jceDisplayer.a(this.hasMore, "hasMore");
        jceDisplayer.a(this.totalCount, "totalCount");
        jceDisplayer.a(this.syncKey, "syncKey");
        jceDisplayer.a(this.message, "message");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one. Fields are
     * compared in declaration order, and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                GetInformationFeedByAuthorIdRsp other = (GetInformationFeedByAuthorIdRsp) obj;
                return !JceUtil.a(this.content, other.content) ? false : (!JceUtil.a(this.hasMore, other.hasMore) ? false : (!JceUtil.a(this.totalCount, other.totalCount) ? false : (!JceUtil.a(this.syncKey, other.syncKey) ? false : JceUtil.a(this.message, other.message))));
            }
        }
    }

    /**
     * Uses the same five fields as equals, so equal objects get the same hash; keep both in step
     * when adding a field.
     */
    public int hashCode() {
        int[] hashCodeArr = new int[]{JceUtil.a(this.content), JceUtil.a(this.hasMore), JceUtil.a(this.totalCount), JceUtil.a(this.syncKey), JceUtil.a(this.message)};
        return Arrays.hashCode(hashCodeArr);
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one byte array, which parseFromParcel reads back with createByteArray. The
     * flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetInformationFeedByAuthorIdRsp> CREATOR = new Creator<GetInformationFeedByAuthorIdRsp>() {
        public GetInformationFeedByAuthorIdRsp createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public GetInformationFeedByAuthorIdRsp[] newArray(int i) {
            return createArray(i);
        }

        // Builds a new instance with the no-arg constructor and fills it by calling readFrom over
        // the parcel's single byte array.
        public GetInformationFeedByAuthorIdRsp parseFromParcel(Parcel parcel) {
            byte[] bt = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bt);
            GetInformationFeedByAuthorIdRsp result = new GetInformationFeedByAuthorIdRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetInformationFeedByAuthorIdRsp[] createArray(int i) {
            return new GetInformationFeedByAuthorIdRsp[i];
        }
    };


    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return cloned;
    }

    public ArrayList<InformationFeedVo> content;
    public int hasMore;
    public long totalCount;
    public String syncKey;
    public String message;
    /**
     * Shared by all instances because it is static, and assigned in readFrom only while it is
     * still null.
     */
    static ArrayList<InformationFeedVo> cache_content;
}
