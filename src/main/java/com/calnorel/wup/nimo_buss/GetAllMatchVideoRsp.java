/*
 * Holds a response with one list of MatchVideoItem entries, passed to the output stream at
 * position 0 by writeTo and read back by readFrom. Parcel support wraps the same encoding in a
 * byte array: writeToParcel serializes through writeTo, and CREATOR builds an empty instance and
 * calls readFrom. A static one-element sample list is built on the first read, shared by all
 * instances, and handed to the input stream on each read.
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

public class GetAllMatchVideoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared sample list whose single default MatchVideoItem gives the read its element type.
     */
    static ArrayList<MatchVideoItem> cache_matchVideoItemList;
    /**
     * Stays null until it is set or read. writeTo omits it when null, so a null list and an empty
     * list encode differently.
     */
    public ArrayList<MatchVideoItem> matchVideoItemList = null;

    public GetAllMatchVideoRsp() {
        setMatchVideoItemList(null);
    }

    public GetAllMatchVideoRsp(ArrayList<MatchVideoItem> matchVideoItemList) {
        setMatchVideoItemList(matchVideoItemList);
    }

    public ArrayList<MatchVideoItem> getMatchVideoItemList() {
        return this.matchVideoItemList;
    }

    public void setMatchVideoItemList(ArrayList<MatchVideoItem> matchVideoItemList) {
        this.matchVideoItemList = matchVideoItemList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Requires an exact class match, so subclass instances never compare equal to this class.
        return JceUtil.a(this.matchVideoItemList, ((GetAllMatchVideoRsp) obj).matchVideoItemList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.matchVideoItemList)});
    }

    /**
     * Makes a shallow copy: the clone and the original refer to the same list object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.matchVideoItemList != null) {
            jceOutputStream.a(this.matchVideoItemList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample is created only once, and later reads on any instance reuse it.
        if (cache_matchVideoItemList == null) {
            cache_matchVideoItemList = new ArrayList<>();
            cache_matchVideoItemList.add(new MatchVideoItem());
        }
        // The cast back to ArrayList is unchecked, so the element type rests on the sample list
        // built above.
        setMatchVideoItemList((ArrayList) jceInputStream.a(cache_matchVideoItemList, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.matchVideoItemList, "matchVideoItemList");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetAllMatchVideoRsp> CREATOR = new Parcelable.Creator<GetAllMatchVideoRsp>() {
        @Override
        public GetAllMatchVideoRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public GetAllMatchVideoRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetAllMatchVideoRsp[] createArray(int i) {
            return new GetAllMatchVideoRsp[i];
        }

        // Must reverse writeToParcel step for step: byte array, new input stream, default
        // instance, then readFrom.
        public GetAllMatchVideoRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetAllMatchVideoRsp getAllMatchVideoRsp = new GetAllMatchVideoRsp();
            getAllMatchVideoRsp.readFrom(jceInputStream);
            return getAllMatchVideoRsp;
        }
    };

    /**
     * Returns the dotted NimoBuss name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "NimoBuss.GetAllMatchVideoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAllMatchVideoRsp";
    }
}
