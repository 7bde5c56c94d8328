/*
 * A response record that holds one list of BannerConfigView entries, converted to JCE bytes by
 * writeTo and back by readFrom under the single number 0. The list is skipped on write when null,
 * so a response built with the default constructor serializes with no fields. Parceling wraps the
 * same bytes: writeToParcel stores them as one byte array, and CREATOR reads that array back into
 * a new instance through readFrom.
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

public class MatchBannerViewRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The capitalised name is kept as is; readFrom, writeTo, equals and display all refer to it
     * directly, and it stays null until it is set or read.
     */
    public ArrayList<BannerConfigView> BannerConfigList = null;

    /**
     * The setter receives the field's own null, so a default instance has no list.
     */
    public MatchBannerViewRsp() {
        setBannerConfigList(this.BannerConfigList);
    }

    public MatchBannerViewRsp(ArrayList<BannerConfigView> bannerConfigList) {
        setBannerConfigList(bannerConfigList);
    }

    public ArrayList<BannerConfigView> getBannerConfigList() {
        return this.BannerConfigList;
    }

    public void setBannerConfigList(ArrayList<BannerConfigView> bannerConfigList) {
        this.BannerConfigList = bannerConfigList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Only the list is compared, and only when both objects are exactly this class.
        return JceUtil.a(this.BannerConfigList, ((MatchBannerViewRsp) o).BannerConfigList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.BannerConfigList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.BannerConfigList != null) {
            jceOutputStream.a(this.BannerConfigList, 0);
        }
    }

    public static final Parcelable.Creator<MatchBannerViewRsp> CREATOR = new Parcelable.Creator<MatchBannerViewRsp>() {
        public MatchBannerViewRsp decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MatchBannerViewRsp rsp = new MatchBannerViewRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public MatchBannerViewRsp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public MatchBannerViewRsp[] newArray(int i) {
            return newTypedArray(i);
        }

        public MatchBannerViewRsp[] newTypedArray(int i) {
            return new MatchBannerViewRsp[i];
        }
    };

    /**
     * A shared static list, built once on the first readFrom with a single default
     * BannerConfigView inside; it is passed to the read call for number 0, and this class does not
     * add to it afterwards.
     */
    static ArrayList<BannerConfigView> cache_BannerConfigList;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_BannerConfigList == null) {
            cache_BannerConfigList = new ArrayList<>();
            cache_BannerConfigList.add(new BannerConfigView());
        }
        // The result is cast to the raw ArrayList type and assigned directly, replacing any list
        // already held.
        setBannerConfigList((ArrayList) jceInputStream.a(cache_BannerConfigList, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a(this.BannerConfigList, "BannerConfigList");
    }

    /**
     * The parcel content is the writeTo output as one byte array, which matches the
     * createByteArray read in CREATOR.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.MatchBannerViewRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchBannerViewRsp";
    }

    public int describeContents() {
        return 0;
    }
}
