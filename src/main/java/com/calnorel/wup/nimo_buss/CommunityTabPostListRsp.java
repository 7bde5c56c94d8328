/*
 * Wraps one list of InformationFeedVo objects and converts it to and from a numbered binary stream
 * and an Android Parcel. Both writeTo and readFrom use field number 2 for the list, and readFrom
 * passes a class-wide one-element list built on first use. writeToParcel and CREATOR wrap those
 * two methods with a byte array in the Parcel.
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

public class CommunityTabPostListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Holds one InformationFeedVo once readFrom has run, shared by every instance.
     */
    static ArrayList<InformationFeedVo> cache_postList;
    public ArrayList<InformationFeedVo> postList = null;

    /**
     * The list starts null, so a default instance writes nothing.
     */
    public CommunityTabPostListRsp() {
        setPostList(this.postList);
    }

    public CommunityTabPostListRsp(ArrayList<InformationFeedVo> postList) {
        setPostList(postList);
    }

    public ArrayList<InformationFeedVo> getPostList() {
        return this.postList;
    }

    public void setPostList(ArrayList<InformationFeedVo> postList) {
        this.postList = postList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Only the list decides equality, so two instances with null lists are equal.
        return JceUtil.a(this.postList, ((CommunityTabPostListRsp) o).postList);
    }

    public int hashCode() {
        // With one value h, Arrays.hashCode gives 31 + h, for example h = 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.a(this.postList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The list goes under number 2, not 0; readFrom reads 2 as well, so the two must change
        // together.
        if (this.postList != null) {
            _os.a(this.postList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The default element is added only on first creation, so the shared list stays at one
        // element.
        if (cache_postList == null) {
            cache_postList = new ArrayList<>();
            cache_postList.add(new InformationFeedVo());
        }
        setPostList((ArrayList) _is.a(cache_postList, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Displays the list under the label postList at the given level.
        new JceDisplayer(_os, _level).a(this.postList, "postList");
    }

    public String className() {
        return "NimoBuss.CommunityTabPostListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabPostListRsp";
    }

    public static final Parcelable.Creator<CommunityTabPostListRsp> CREATOR = new Parcelable.Creator<CommunityTabPostListRsp>() {
        public CommunityTabPostListRsp createFromParcel(Parcel pc) {
            return parseParcel(pc);
        }

        public CommunityTabPostListRsp[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the array stored by writeToParcel into a new default instance through readFrom.
        public CommunityTabPostListRsp parseParcel(Parcel pc) {
            byte[] b = pc.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(b);
            CommunityTabPostListRsp result = new CommunityTabPostListRsp();
            result.readFrom(bis);
            return result;
        }

        public CommunityTabPostListRsp[] createArray(int size) {
            return new CommunityTabPostListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes a single byte array for parseParcel to read.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.b());
    }
}
