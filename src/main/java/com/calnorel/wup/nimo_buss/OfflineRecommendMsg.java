/*
 * Holds a GuildRecommendLiveRoomViewList and two maps from String keys to LiveRoomListView values
 * at Jce tags 0, 1 and 2, and converts them to and from the Jce stream format. Any of the three
 * fields may be null, and writeTo skips a null field. readFrom reads the tags in the same order,
 * using three static templates created on first use and shared by all instances afterwards.
 * writeToParcel stores the writeTo output as bytes and CREATOR rebuilds through readFrom, so the
 * tag mapping governs both paths. equals, hashCode and display cover the same three fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class OfflineRecommendMsg extends JceStruct implements Parcelable, Cloneable {

    /**
     * Static templates for the three reads. Each is created lazily inside readFrom and then reused
     * by every later call on any instance.
     */
    static GuildRecommendLiveRoomViewList cache_guildRecommendLiveRoomViewList;
    static Map<String, LiveRoomListView> cache_transformRecommendMap;
    static Map<String, LiveRoomListView> cache_viewerRecommendMap;

    /**
     * Rebuilds instances from the single byte array written by writeToParcel, decoding it through
     * readFrom on a new instance.
     */
    public static final Creator<OfflineRecommendMsg> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public OfflineRecommendMsg parseFromParcel(Parcel parcel) {
            // createByteArray must stay paired with writeByteArray in writeToParcel.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            OfflineRecommendMsg offlineRecommendMsg = new OfflineRecommendMsg();
            offlineRecommendMsg.readFrom(jceInputStream);
            return offlineRecommendMsg;
        }

        public OfflineRecommendMsg[] createArray(int i) {
            return new OfflineRecommendMsg[i];
        }
    };
    public GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList;
    public Map<String, LiveRoomListView> transformRecommendMap;
    public Map<String, LiveRoomListView> viewerRecommendMap;

    /**
     * All three fields start null, and the setter calls store null again.
     */
    public OfflineRecommendMsg() {
        this.guildRecommendLiveRoomViewList = null;
        this.transformRecommendMap = null;
        this.viewerRecommendMap = null;
        setGuildRecommendLiveRoomViewList(null);
        setTransformRecommendMap(this.transformRecommendMap);
        setViewerRecommendMap(this.viewerRecommendMap);
    }

    /**
     * Both maps are stored by reference, so later changes the caller makes to them show through
     * this instance and into its encoding.
     */
    public OfflineRecommendMsg(GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList, Map<String, LiveRoomListView> transformRecommendMap, Map<String, LiveRoomListView> viewerRecommendMap){
        this.guildRecommendLiveRoomViewList = null;
        this.transformRecommendMap = null;
        this.viewerRecommendMap = null;
        setGuildRecommendLiveRoomViewList(guildRecommendLiveRoomViewList);
        setTransformRecommendMap(transformRecommendMap);
        setViewerRecommendMap(viewerRecommendMap);
    }

    public void setGuildRecommendLiveRoomViewList(GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList) {
        this.guildRecommendLiveRoomViewList = guildRecommendLiveRoomViewList;
    }

    public GuildRecommendLiveRoomViewList getGuildRecommendLiveRoomViewList() {
        return this.guildRecommendLiveRoomViewList;
    }

    public void setTransformRecommendMap(Map<String, LiveRoomListView> transformRecommendMap) {
        this.transformRecommendMap = transformRecommendMap;
    }

    public Map<String, LiveRoomListView> getTransformRecommendMap() {
        return this.transformRecommendMap;
    }

    public void setViewerRecommendMap(Map<String, LiveRoomListView> viewerRecommendMap) {
        this.viewerRecommendMap = viewerRecommendMap;
    }

    public Map<String, LiveRoomListView> getViewerRecommendMap() {
        return this.viewerRecommendMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfflineRecommendMsg offlineRecommendMsg = (OfflineRecommendMsg) obj;
        // The nested list and both maps must all match through JceUtil for two messages to be
        // equal.
        return JceUtil.a(this.guildRecommendLiveRoomViewList, offlineRecommendMsg.guildRecommendLiveRoomViewList) && JceUtil.a(this.transformRecommendMap, offlineRecommendMsg.transformRecommendMap) && JceUtil.a(this.viewerRecommendMap, offlineRecommendMsg.viewerRecommendMap);
    }

    public int hashCode() {
        // Arrays.hashCode folds the three per-field values in order as 31*result + value from a
        // start of 1, so values 1, 2, 3 give 30817.
        return Arrays.hashCode(new int[]{JceUtil.a(this.guildRecommendLiveRoomViewList), JceUtil.a(this.transformRecommendMap),JceUtil.a(this.viewerRecommendMap)});
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone gives, or null if CloneNotSupportedException is thrown.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The nested list is passed with tag 0 only when non-null.
        GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList = this.guildRecommendLiveRoomViewList;
        if(null != guildRecommendLiveRoomViewList){
            jceOutputStream.a(guildRecommendLiveRoomViewList, 0);
        }
        // Each map is passed only when non-null. An empty map is still non-null, so it is passed
        // with its tag, while a null map leaves the tag out.
        if(null != this.transformRecommendMap){
            jceOutputStream.a(this.transformRecommendMap, 1);
        }
        if(null != this.viewerRecommendMap){
            jceOutputStream.a(this.viewerRecommendMap, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag 0 template is created once, before the read that uses it.
        if (cache_guildRecommendLiveRoomViewList == null) {
            cache_guildRecommendLiveRoomViewList = new GuildRecommendLiveRoomViewList();
        }
        setGuildRecommendLiveRoomViewList((GuildRecommendLiveRoomViewList) jceInputStream.b(cache_guildRecommendLiveRoomViewList, 0, false));
        // The map template is seeded with a single entry holding a new LiveRoomListView and then
        // shared by all later reads. The raw Map cast on the result is unchecked, so its key and
        // value types are not verified here.
        if (cache_transformRecommendMap == null) {
            cache_transformRecommendMap = new HashMap<String, LiveRoomListView>();
            cache_transformRecommendMap.put("", new LiveRoomListView());
        }
        setTransformRecommendMap((Map)jceInputStream.a(cache_transformRecommendMap, 1, false));
        // Same lazy template setup for the tag 2 map; its result is also cast unchecked.
        if (cache_viewerRecommendMap == null) {
            cache_viewerRecommendMap = new HashMap<String, LiveRoomListView>();
            cache_viewerRecommendMap.put("", new LiveRoomListView());
        }
        setViewerRecommendMap((Map)jceInputStream.a(cache_viewerRecommendMap, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Fields go to a JceDisplayer over sb in tag order, each labelled by its name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.guildRecommendLiveRoomViewList, "guildRecommendLiveRoomViewList");
        jceDisplayer.a(this.transformRecommendMap, "transformRecommendMap");
        jceDisplayer.a(this.viewerRecommendMap, "viewerRecommendMap");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; the flags argument i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Dotted struct name, separate from the Java name that fullClassName returns.
     */
    public String className() {
        return "NimoBuss.OfflineRecommendMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OfflineRecommendMsg";
    }
}
