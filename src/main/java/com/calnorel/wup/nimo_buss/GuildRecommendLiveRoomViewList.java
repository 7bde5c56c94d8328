/*
 * Carries a list of LiveRoomView entries, an expireTimes count and a two-level map from a Long key
 * to an Integer-to-String map. Both collections default to null and writeTo leaves them out when
 * null, while expireTimes is always written. readFrom decodes against two static prototype
 * collections that are built on the first call and then shared by every instance of the class. The
 * Parcelable side reuses writeTo and readFrom through one byte array, and equals, hashCode and
 * display cover the three fields.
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
import java.util.HashMap;
import java.util.Map;

public class GuildRecommendLiveRoomViewList extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances. readFrom creates these only once and nothing here changes them
     * afterward, so altering them would affect every later decode.
     */
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static Map<Long, Map<Integer, String>> cache_rommTypeName;
    /**
     * Null by default, so a fresh instance serializes only expireTimes under number 1.
     */
    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public int expireTimes = 0;
    public Map<Long, Map<Integer, String>> rommTypeName = null;

    /**
     * The setters store the initial nulls and zero, leaving both collections absent.
     */
    public GuildRecommendLiveRoomViewList() {
        setLiveRoomViewList(liveRoomViewList);
        setExpireTimes(expireTimes);
        setRommTypeName(rommTypeName);
    }

    /**
     * Stores the caller's list and map references directly, so later changes the caller makes to
     * them show through this object.
     */
    public GuildRecommendLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList, int expireTimes, Map<Long, Map<Integer, String>> rommTypeName) {
        setLiveRoomViewList(liveRoomViewList);
        setExpireTimes(expireTimes);
        setRommTypeName(rommTypeName);
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public int getExpireTimes() {
        return expireTimes;
    }

    public void setExpireTimes(int expireTimes) {
        this.expireTimes = expireTimes;
    }

    public Map<Long, Map<Integer, String>> getRommTypeName() {
        return rommTypeName;
    }

    public void setRommTypeName(Map<Long, Map<Integer, String>> rommTypeName) {
        this.rommTypeName = rommTypeName;
    }

    @Override
    public boolean equals(Object obj) {
        GuildRecommendLiveRoomViewList p = null;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                p = (GuildRecommendLiveRoomViewList) obj;
                // The list and nested map are compared as whole values alongside expireTimes, so
                // two lists with the same entries in a different order are compared as given.
                if (!JceUtil.a(this.liveRoomViewList, p.liveRoomViewList) || !JceUtil.a(this.expireTimes, p.expireTimes) || !JceUtil.a(this.rommTypeName, p.rommTypeName)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The fields are combined in the order list, expireTimes, map, matching the order used by
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.liveRoomViewList), JceUtil.a(this.expireTimes), JceUtil.a(this.rommTypeName)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Null is returned when the superclass refuses to clone.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing under 0, and the same holds for the map under 2.
        if (this.liveRoomViewList != null) {
            _os.a(this.liveRoomViewList, 0);
        }
        _os.a(this.expireTimes, 1);
        if (this.rommTypeName != null) {
            _os.a(this.rommTypeName, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Prototype values tell the stream which element types to decode
        if (cache_liveRoomViewList == null) {
            // A one-element list is enough to serve as the prototype. This same cached list is
            // passed on every later call.
            cache_liveRoomViewList = new ArrayList<>();
            LiveRoomView var_liveRoomView = new LiveRoomView();
            cache_liveRoomViewList.add(var_liveRoomView);
        }
        // The raw ArrayList cast is unchecked, and the result replaces whatever list this instance
        // held.
        setLiveRoomViewList((ArrayList) _is.a(cache_liveRoomViewList, 0, false));
        setExpireTimes(_is.a(this.expireTimes, 1, false));
        if (cache_rommTypeName == null) {
            // Key 0, inner key 0 and the empty string form a one-entry nested map whose Long,
            // Integer and String types mirror the field's declared type.
            Long l = Long.valueOf(0);
            Integer num = Integer.valueOf(0);
            String str = "";
            cache_rommTypeName = new HashMap<>();
            Map<Integer, String> var_rommtypename = new HashMap<>();
            var_rommtypename.put(num, str);
            cache_rommTypeName.put(l, var_rommtypename);
        }
        // Number 2 here must match the number writeTo uses for rommTypeName.
        setRommTypeName((Map) _is.a(cache_rommTypeName, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.liveRoomViewList, "liveRoomViewList");
        _ds.a(this.expireTimes, "expireTimes");
        _ds.a(this.rommTypeName, "rommTypeName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so a null collection is also absent from the parcel bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<GuildRecommendLiveRoomViewList> CREATOR = new Creator<GuildRecommendLiveRoomViewList>() {
        public GuildRecommendLiveRoomViewList createFromParcel(Parcel parcel) {
            return readGuildRecommendLiveRoomViewListFromParcel(parcel);
        }

        public GuildRecommendLiveRoomViewList[] newArray(int size) {
            return newGuildRecommendLiveRoomViewListArray(size);
        }

        // Builds a default instance with null collections, then lets readFrom fill them from the
        // parcel's byte array.
        public GuildRecommendLiveRoomViewList readGuildRecommendLiveRoomViewListFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArray);
            GuildRecommendLiveRoomViewList result = new GuildRecommendLiveRoomViewList();
            result.readFrom(jis);
            return result;
        }

        public GuildRecommendLiveRoomViewList[] newGuildRecommendLiveRoomViewListArray(int size) {
            return new GuildRecommendLiveRoomViewList[size];
        }
    };

    public String className() {
        return "NimoBuss.GuildRecommendLiveRoomViewList";
    }

    /**
     * Must stay equal to this class's package and name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuildRecommendLiveRoomViewList";
    }
}
