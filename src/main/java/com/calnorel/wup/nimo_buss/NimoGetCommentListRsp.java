/*
 * Carries a list of NimoCommentInfo entries with an int, a long and a string field (vComment,
 * iHasMore, iTotalCount, sSyncKey), and converts them to and from the Jce stream format under tags
 * 0 to 3. writeTo and readFrom use the same tags in the same order. The Parcelable path reuses
 * them: writeToParcel encodes through writeTo into a byte array, and CREATOR feeds that array back
 * into a new instance through readFrom. One static list, created on the first readFrom, is shared
 * by every instance and passed to each list read.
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

public class NimoGetCommentListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Built lazily by readFrom with one default NimoCommentInfo and then kept for the life of the
     * class, so every instance and every later read shares this same list object.
     */
    static ArrayList<NimoCommentInfo> cache_vComment;
    /**
     * Rebuilds instances from a Parcel. Only the single byte array stored by writeToParcel is
     * read, so the Parcel layout is whatever writeTo emits.
     */
    public static final Parcelable.Creator<NimoGetCommentListRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public NimoGetCommentListRsp parseFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel stored with writeByteArray,
            // so the two calls must stay paired.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            NimoGetCommentListRsp nimoGetCommentListRsp = new NimoGetCommentListRsp();
            nimoGetCommentListRsp.readFrom(jceInputStream);
            return nimoGetCommentListRsp;
        }

        public NimoGetCommentListRsp[] createArray(int i) {
            return new NimoGetCommentListRsp[i];
        }
    };
    public int iHasMore;
    public long iTotalCount;
    public String sSyncKey;
    public ArrayList<NimoCommentInfo> vComment;

    /**
     * Starts with a null list, zeros and an empty sync key; the setter calls that follow store the
     * same values again.
     */
    public NimoGetCommentListRsp() {
        this.vComment = null;
        this.iHasMore = 0;
        this.iTotalCount = 0;
        this.sSyncKey = "";
        setVComment(null);
        setIHasMore(this.iHasMore);
        setITotalCount(this.iTotalCount);
        setSSyncKey(this.sSyncKey);
    }

    /**
     * Fields get defaults first and are then overwritten through the setters, so each argument,
     * null included, is stored by reference as given.
     */
    public NimoGetCommentListRsp(ArrayList<NimoCommentInfo> vComment,int iHasMore,long iTotalCount,String sSyncKey) {
        this.vComment = null;
        this.iHasMore = 0;
        this.iTotalCount = 0;
        this.sSyncKey = "";
        setVComment(vComment);
        setIHasMore(iHasMore);
        setITotalCount(iTotalCount);
        setSSyncKey(sSyncKey);
    }

    public void setVComment(ArrayList<NimoCommentInfo> vComment) {
        this.vComment = vComment;
    }

    public ArrayList<NimoCommentInfo> getVComment() {
        return this.vComment;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setITotalCount(long iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public long getITotalCount() {
        return this.iTotalCount;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NimoGetCommentListRsp nimoGetCommentListRsp = (NimoGetCommentListRsp) obj;
        // All four fields must match through JceUtil; keep this set in step with hashCode if a
        // field is added.
        return JceUtil.a(this.vComment, nimoGetCommentListRsp.vComment) && JceUtil.a(this.iHasMore, nimoGetCommentListRsp.iHasMore) && JceUtil.a(this.iTotalCount, nimoGetCommentListRsp.iTotalCount) && JceUtil.a(this.sSyncKey, nimoGetCommentListRsp.sSyncKey);
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds the four per-field values in order as 31*result +
        // value, so values 1, 2, 3, 4 give 955331; reordering the array changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.vComment), JceUtil.a(this.iHasMore), JceUtil.a(this.iTotalCount), JceUtil.a(this.sSyncKey)});
    }

    @Override
    public Object clone() {
        try {
            // Returns whatever super.clone produces, or null if CloneNotSupportedException is
            // thrown, so callers must be ready for a null result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The list is passed with tag 0 only when non-null, so a null vComment leaves tag 0 out of
        // the output.
        ArrayList<NimoCommentInfo> comment = this.vComment;
        if (comment != null) {
            jceOutputStream.a(comment, 0);
        }
        // The int and long have no null state and are passed on every call with tags 1 and 2.
        jceOutputStream.a(this.iHasMore, 1);
        jceOutputStream.a(this.iTotalCount, 2);
        // A null sync key is skipped the same way as a null list, leaving tag 3 out.
        String syncKey = this.sSyncKey;
        if(null != syncKey){
            jceOutputStream.c(syncKey, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The shared template list is created once, just before its first use; later calls reuse
        // it rather than allocating.
        if (cache_vComment == null) {
            cache_vComment = new ArrayList<NimoCommentInfo>();
            cache_vComment.add(new NimoCommentInfo());
        }
        // Reads go in tag order 0 to 3, matching writeTo. The list read receives the shared
        // cache_vComment, and the int and long reads receive the current field values alongside
        // their tags.
        setVComment((ArrayList)jceInputStream.a(cache_vComment, 0, false));
        setIHasMore(jceInputStream.a(this.iHasMore, 1, false));
        setITotalCount(jceInputStream.a(this.iTotalCount, 2, false));
        setSSyncKey(jceInputStream.a(3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Each field is handed to a JceDisplayer over sb in tag order, labelled by its field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.vComment, "vComment");
        jceDisplayer.a(this.iHasMore, "iHasMore");
        jceDisplayer.a(this.iTotalCount, "iTotalCount");
        jceDisplayer.a(this.sSyncKey, "sSyncKey");
    }

    @Override
    public int describeContents() {
        // 0 reports that the Parcel contents hold no file descriptors or other special objects.
        return 0;
    }

    /**
     * The whole struct is Jce-encoded by writeTo and stored as one byte array; the flags argument
     * i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Dotted struct name, distinct from the Java package name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.NimoGetCommentListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoGetCommentListRsp";
    }
}
