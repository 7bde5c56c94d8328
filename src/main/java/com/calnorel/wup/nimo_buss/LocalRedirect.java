/*
 * Holds an int type and two lists, one of LiveRoomView and one of BannerView, and serializes them
 * with tags 0, 1 and 2 in that order. readFrom and writeTo form the stream pair, and writeToParcel
 * and CREATOR carry the same bytes through an Android Parcel as one byte array. The prototype
 * lists for tags 1 and 2 are static, built on the first readFrom and shared by all instances.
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

public class LocalRedirect extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototype lists for readFrom. Each is built once with a single new element and is then
     * reused by every instance.
     */
    static ArrayList<BannerView> cache_bannerViewList;
    static ArrayList<LiveRoomView> cache_topLiveRoom;
    static int cache_type;
    /**
     * Reads the single byte array written by writeToParcel, wraps it in a JceInputStream and
     * decodes it into a new LocalRedirect through readFrom.
     */
    public static final Parcelable.Creator<LocalRedirect> CREATOR = new Parcelable.Creator<LocalRedirect>() {
        @Override
        public LocalRedirect createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            LocalRedirect localRedirect = new LocalRedirect();
            localRedirect.readFrom(jceInputStream);
            return localRedirect;
        }

        @Override
        public LocalRedirect[] newArray(int i) {
            return new LocalRedirect[i];
        }
    };
    public int type = 0;
    public ArrayList<LiveRoomView> topLiveRoom = null;
    public ArrayList<BannerView> bannerViewList = null;

    /**
     * Passes each field's initializer back through its setter, so a default instance has type 0
     * and both lists null.
     */
    public LocalRedirect() {
        setType(this.type);
        setTopLiveRoom(this.topLiveRoom);
        setBannerViewList(this.bannerViewList);
    }

    public LocalRedirect(int type, ArrayList<LiveRoomView> topLiveRoom, ArrayList<BannerView> bannerViewList) {
        setType(type);
        setTopLiveRoom(topLiveRoom);
        setBannerViewList(bannerViewList);
    }

    public String className() {
        return "NimoBuss.LocalRedirect";
    }

    /**
     * Returns the inherited clone. If CloneNotSupportedException is thrown, the result is null.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.topLiveRoom, "topLiveRoom");
        jceDisplayer.a(this.bannerViewList, "bannerViewList");
    }

    /**
     * Requires the same runtime class, then compares type, topLiveRoom and bannerViewList through
     * JceUtil in that order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocalRedirect localRedirect = (LocalRedirect) obj;
        return JceUtil.a(this.type, localRedirect.type) && JceUtil.a(this.topLiveRoom, localRedirect.topLiveRoom) && JceUtil.a(this.bannerViewList, localRedirect.bannerViewList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LocalRedirect";
    }

    public ArrayList<BannerView> getBannerViewList() {
        return this.bannerViewList;
    }

    public int getType() {
        return this.type;
    }

    public ArrayList<LiveRoomView> getTopLiveRoom() {
        return this.topLiveRoom;
    }

    /**
     * Hashes the per-field JceUtil values in tag order with Arrays.hashCode, over the same three
     * fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.type), JceUtil.a(this.topLiveRoom), JceUtil.a(this.bannerViewList)});
    }

    /**
     * Reads in tag order 0, 1, 2, matching writeTo. type passes its current value, and the two
     * lists pass the static prototypes.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setType(jceInputStream.a(this.type, 0, false));
        // Built once with one LiveRoomView element and kept for every later read of tag 1.
        if (cache_topLiveRoom == null) {
            cache_topLiveRoom = new ArrayList<>();
            cache_topLiveRoom.add(new LiveRoomView());
        }
        setTopLiveRoom((ArrayList) jceInputStream.a(cache_topLiveRoom, 1, false));
        if (cache_bannerViewList == null) {
            cache_bannerViewList = new ArrayList<>();
            cache_bannerViewList.add(new BannerView());
        }
        setBannerViewList((ArrayList) jceInputStream.a(cache_bannerViewList, 2, false));
    }

    public void setBannerViewList(ArrayList<BannerView> bannerViewList) {
        this.bannerViewList = bannerViewList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTopLiveRoom(ArrayList<LiveRoomView> topLiveRoom) {
        this.topLiveRoom = topLiveRoom;
    }

    /**
     * Encodes through writeTo and stores the bytes as one byte array, the form CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * type at tag 0 is always written, but a null list is left out. For example, a LocalRedirect
     * with both lists null writes only tag 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.type, 0);
        if (this.topLiveRoom != null) {
            jceOutputStream.a(this.topLiveRoom, 1);
        }
        if (this.bannerViewList != null) {
            jceOutputStream.a(this.bannerViewList, 2);
        }
    }
}
