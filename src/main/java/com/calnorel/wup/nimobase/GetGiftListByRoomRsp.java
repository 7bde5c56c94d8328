/*
 * Carries a nine-field reply, including two GiftItem lists, a QuickPropItem, a map from Integer to
 * lists of StreamerEffect and a GiftTab list, and converts it to and from a Jce stream and an
 * Android Parcel. writeTo passes the fields with fixed indexes 0 to 8, and readFrom reads the same
 * indexes in the same order, so both must change together. The Parcel form is that Jce output
 * stored as one byte array, which CREATOR reads back through readFrom. Five static caches, shared
 * by every instance, are built on the first read and handed to the stream for the list, map and
 * struct fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetGiftListByRoomRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Expects the single byte array written by writeToParcel, loads it into a new JceInputStream
     * and has readFrom fill a default-constructed reply.
     */
    public static final Parcelable.Creator<GetGiftListByRoomRsp> CREATOR = new Parcelable.Creator<GetGiftListByRoomRsp>() {
        @Override
        public GetGiftListByRoomRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetGiftListByRoomRsp rsp = new GetGiftListByRoomRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetGiftListByRoomRsp[] newArray(int size) {
            return new GetGiftListByRoomRsp[size];
        }
    };
    /**
     * Static and built lazily in readFrom, each holding one sample element (the map holds key 0
     * with a one-element list); this class only assigns them once, and all instances share them.
     */
    static ArrayList<GiftItem> cache_vGiftItem;
    static ArrayList<GiftItem> cache_vReplaceItem;
    static QuickPropItem cache_tQuickGiftItem;
    static Map<Integer, ArrayList<StreamerEffect>> cache_mStreamerEffect;
    static ArrayList<GiftTab> cache_vGiftTab;
    public int iCode = 0;
    public ArrayList<GiftItem> vGiftItem = null;
    public String sGiftItemListMD5 = "";
    public ArrayList<GiftItem> vReplaceItem = null;
    public QuickPropItem tQuickGiftItem = null;
    public Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect = null;
    public int iComboCountDown = 0;
    public long lRoomId = 0L;
    public ArrayList<GiftTab> vGiftTab = null;

    /**
     * Re-applies the initializer values through the setters: iCode, iComboCountDown and lRoomId
     * start at 0, sGiftItemListMD5 is empty, and the five list, map and struct fields are null.
     */
    public GetGiftListByRoomRsp() {
        setICode(this.iCode);
        setVGiftItem(this.vGiftItem);
        setSGiftItemListMD5(this.sGiftItemListMD5);
        setVReplaceItem(this.vReplaceItem);
        setTQuickGiftItem(this.tQuickGiftItem);
        setMStreamerEffect(this.mStreamerEffect);
        setIComboCountDown(this.iComboCountDown);
        setLRoomId(this.lRoomId);
        setVGiftTab(this.vGiftTab);
    }

    public GetGiftListByRoomRsp(int code, ArrayList<GiftItem> giftItems, String giftItemListMD5, ArrayList<GiftItem> replaceItems, QuickPropItem quickGiftItem, Map<Integer, ArrayList<StreamerEffect>> streamerEffects, int comboCountDown, long roomId, ArrayList<GiftTab> giftTabs) {
        setICode(code);
        setVGiftItem(giftItems);
        setSGiftItemListMD5(giftItemListMD5);
        setVReplaceItem(replaceItems);
        setTQuickGiftItem(quickGiftItem);
        setMStreamerEffect(streamerEffects);
        setIComboCountDown(comboCountDown);
        setLRoomId(roomId);
        setVGiftTab(giftTabs);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<GiftItem> getVGiftItem() {
        return this.vGiftItem;
    }

    public void setVGiftItem(ArrayList<GiftItem> vGiftItem) {
        this.vGiftItem = vGiftItem;
    }

    public String getSGiftItemListMD5() {
        return this.sGiftItemListMD5;
    }

    public void setSGiftItemListMD5(String sGiftItemListMD5) {
        this.sGiftItemListMD5 = sGiftItemListMD5;
    }

    public ArrayList<GiftItem> getVReplaceItem() {
        return this.vReplaceItem;
    }

    public void setVReplaceItem(ArrayList<GiftItem> vReplaceItem) {
        this.vReplaceItem = vReplaceItem;
    }

    public QuickPropItem getTQuickGiftItem() {
        return this.tQuickGiftItem;
    }

    public void setTQuickGiftItem(QuickPropItem tQuickGiftItem) {
        this.tQuickGiftItem = tQuickGiftItem;
    }

    public Map<Integer, ArrayList<StreamerEffect>> getMStreamerEffect() {
        return this.mStreamerEffect;
    }

    public void setMStreamerEffect(Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect) {
        this.mStreamerEffect = mStreamerEffect;
    }

    public int getIComboCountDown() {
        return this.iComboCountDown;
    }

    public void setIComboCountDown(int iComboCountDown) {
        this.iComboCountDown = iComboCountDown;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<GiftTab> getVGiftTab() {
        return this.vGiftTab;
    }

    public void setVGiftTab(ArrayList<GiftTab> vGiftTab) {
        this.vGiftTab = vGiftTab;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches only the exact same runtime class, then compares all nine fields in declaration
        // order through JceUtil.
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetGiftListByRoomRsp other = (GetGiftListByRoomRsp) obj;
        return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.vGiftItem, other.vGiftItem)) && (JceUtil.a(this.sGiftItemListMD5, other.sGiftItemListMD5)) && (JceUtil.a(this.vReplaceItem, other.vReplaceItem)) && (JceUtil.a(this.tQuickGiftItem, other.tQuickGiftItem)) && (JceUtil.a(this.mStreamerEffect, other.mStreamerEffect)) && (JceUtil.a(this.iComboCountDown, other.iComboCountDown)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.vGiftTab, other.vGiftTab));
    }

    @Override
    public int hashCode() {
        // One int per field, in the same order as equals, combined by Arrays.hashCode; keep this
        // array and equals in step when fields change.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.vGiftItem), JceUtil.a(this.sGiftItemListMD5), JceUtil.a(this.vReplaceItem), JceUtil.a(this.tQuickGiftItem), JceUtil.a(this.mStreamerEffect), JceUtil.a(this.iComboCountDown), JceUtil.a(this.lRoomId), JceUtil.a(this.vGiftTab)});
    }

    @Override
    public Object clone() {
        // Left null if super.clone throws, since the catch only swallows the exception.
        Object result = null;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // The three primitives, iCode, iComboCountDown and lRoomId, are always written at indexes
        // 0, 6 and 7; the six reference fields are written only when non-null, so a null list
        // leaves its index out of the stream.
        stream.a(this.iCode, 0);
        if (this.vGiftItem != null) {
            stream.a(this.vGiftItem, 1);
        }
        if (this.sGiftItemListMD5 != null) {
            stream.c(this.sGiftItemListMD5, 2);
        }
        if (this.vReplaceItem != null) {
            stream.a(this.vReplaceItem, 3);
        }
        if (this.tQuickGiftItem != null) {
            stream.a(this.tQuickGiftItem, 4);
        }
        if (this.mStreamerEffect != null) {
            stream.a(this.mStreamerEffect, 5);
        }
        stream.a(this.iComboCountDown, 6);
        stream.a(this.lRoomId, 7);
        if (this.vGiftTab != null) {
            stream.a(this.vGiftTab, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads indexes 0 to 8 in ascending order, the order writeTo writes them; primitive reads
        // pass the field's current value with the index, while other reads pass a cache or only
        // the index.
        setICode(stream.a(this.iCode, 0, false));
        // Built once as a new list holding a single new GiftItem; every later read of index 1
        // reuses the same list.
        if (cache_vGiftItem == null) {
            cache_vGiftItem = new ArrayList<>();
            GiftItem giftItem = new GiftItem();
            cache_vGiftItem.add(giftItem);
        }
        setVGiftItem((ArrayList) stream.a(cache_vGiftItem, 1, false));
        setSGiftItemListMD5(stream.a(2, false));
        // A separate cache from cache_vGiftItem, although it holds the same kind of one-GiftItem
        // list; it is used for index 3.
        if (cache_vReplaceItem == null) {
            cache_vReplaceItem = new ArrayList<>();
            GiftItem giftItem = new GiftItem();
            cache_vReplaceItem.add(giftItem);
        }
        setVReplaceItem((ArrayList) stream.a(cache_vReplaceItem, 3, false));
        if (cache_tQuickGiftItem == null) {
            cache_tQuickGiftItem = new QuickPropItem();
        }
        setTQuickGiftItem((QuickPropItem) stream.b(cache_tQuickGiftItem, 4, false));
        // The map cache holds both a key and a value sample: Integer key 0 mapped to a list with
        // one StreamerEffect.
        if (cache_mStreamerEffect == null) {
            cache_mStreamerEffect = new HashMap<>();
            Integer key = Integer.valueOf(0);
            ArrayList<StreamerEffect> effects = new ArrayList<>();
            StreamerEffect streamerEffect = new StreamerEffect();
            effects.add(streamerEffect);
            cache_mStreamerEffect.put(key, effects);
        }
        setMStreamerEffect((Map) stream.a(cache_mStreamerEffect, 5, false));
        setIComboCountDown(stream.a(this.iComboCountDown, 6, false));
        setLRoomId(stream.a(this.lRoomId, 7, false));
        // Same lazy one-element pattern as the GiftItem caches, with a single GiftTab; it is used
        // for index 8.
        if (cache_vGiftTab == null) {
            cache_vGiftTab = new ArrayList<>();
            GiftTab giftTab = new GiftTab();
            cache_vGiftTab.add(giftTab);
        }
        setVGiftTab((ArrayList) stream.a(cache_vGiftTab, 8, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Writes each field under its own name, in index order 0 to 8.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.vGiftItem, "vGiftItem");
        displayer.a(this.sGiftItemListMD5, "sGiftItemListMD5");
        displayer.a(this.vReplaceItem, "vReplaceItem");
        displayer.a(this.tQuickGiftItem, "tQuickGiftItem");
        displayer.a(this.mStreamerEffect, "mStreamerEffect");
        displayer.a(this.iComboCountDown, "iComboCountDown");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.vGiftTab, "vGiftTab");
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a fresh stream and stores the result as one byte array
        // for CREATOR; flags are ignored.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetGiftListByRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetGiftListByRoomRsp";
    }
}
