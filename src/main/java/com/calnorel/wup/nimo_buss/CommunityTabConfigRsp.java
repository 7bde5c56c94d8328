/*
 * Wraps a single list of CommunityCategory objects and converts it to and from a numbered binary
 * stream and an Android Parcel. writeTo emits the list as field 0 only when it is non-null, and
 * readFrom reads field 0 back, passing a class-wide one-element list built on first use.
 * writeToParcel and CREATOR wrap those two methods with a byte array in the Parcel. equals and
 * hashCode both look only at the list.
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

public class CommunityTabConfigRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Holds one CommunityCategory once readFrom has run; every instance shares this same list.
     */
    static ArrayList<CommunityCategory> cache_communityCategoryList;
    public ArrayList<CommunityCategory> communityCategoryList = null;

    /**
     * The list starts null, so a default instance writes nothing at all.
     */
    public CommunityTabConfigRsp() {
        setCommunityCategoryList(this.communityCategoryList);
    }

    public CommunityTabConfigRsp(ArrayList<CommunityCategory> communityCategoryList) {
        setCommunityCategoryList(communityCategoryList);
    }

    public ArrayList<CommunityCategory> getCommunityCategoryList() {
        return this.communityCategoryList;
    }

    public void setCommunityCategoryList(ArrayList<CommunityCategory> communityCategoryList) {
        this.communityCategoryList = communityCategoryList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality depends only on the list, so two instances with null lists count as equal.
        return JceUtil.a(this.communityCategoryList, ((CommunityTabConfigRsp) o).communityCategoryList);
    }

    public int hashCode() {
        // With one value h, Arrays.hashCode gives 31 + h, for example h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.a(this.communityCategoryList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null list keeps writeTo from failing on a default instance.
        if (this.communityCategoryList != null) {
            _os.a(this.communityCategoryList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The default element is added only when the list is first created, so repeated reads
        // never make it longer than one.
        if (cache_communityCategoryList == null) {
            cache_communityCategoryList = new ArrayList<>();
            cache_communityCategoryList.add(new CommunityCategory());
        }
        // The decoded list replaces the field as a whole rather than being merged into it.
        setCommunityCategoryList((ArrayList) _is.a(cache_communityCategoryList, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.communityCategoryList, "communityCategoryList");
    }

    public String className() {
        return "NimoBuss.CommunityTabConfigRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabConfigRsp";
    }

    public static final Parcelable.Creator<CommunityTabConfigRsp> CREATOR = new Parcelable.Creator<CommunityTabConfigRsp>() {
        public CommunityTabConfigRsp createFromParcel(Parcel pc) {
            return parseParcel(pc);
        }

        public CommunityTabConfigRsp[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array written by writeToParcel into a new default instance through
        // readFrom.
        public CommunityTabConfigRsp parseParcel(Parcel pc) {
            byte[] b = pc.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(b);
            CommunityTabConfigRsp result = new CommunityTabConfigRsp();
            result.readFrom(bis);
            return result;
        }

        public CommunityTabConfigRsp[] createArray(int size) {
            return new CommunityTabConfigRsp[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array, which parseParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.b());
    }
}
