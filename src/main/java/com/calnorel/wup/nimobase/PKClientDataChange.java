/*
 * Carries a room value, a string-to-string map and an apply uid, encoded with Jce tags 0 to 2 for
 * both the network and Android parcels. writeToParcel encodes through writeTo into a byte array,
 * and CREATOR turns that array back into a new instance through readFrom. Reading the map relies
 * on a static cache_mClientData object, which readFrom builds on first use and then reuses for
 * every later read in any instance.
 */
package com.calnorel.wup.nimobase;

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

public class PKClientDataChange extends JceStruct implements Parcelable, Cloneable {
    public long lRoomID = 0L;
    public Map<String, String> mClientData = null;
    public long lApplyUID = 0L;
    /**
     * One object shared by all instances. It stays null until the first readFrom call creates it.
     */
    static Map<String, String> cache_mClientData;
    /**
     * Expects the parcel's next item to be the byte array written by writeToParcel.
     */
    public static final Creator<PKClientDataChange> CREATOR = new Creator() {
        @Override
        public PKClientDataChange createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PKClientDataChange[] newArray(int size) {
            return newArrayOf(size);
        }
        public PKClientDataChange readFromParcel(Parcel parcel){
            byte[] ba = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(ba);
            PKClientDataChange ret = new PKClientDataChange();
            ret.readFrom(jceis);
            return ret;
        }
        public PKClientDataChange[] newArrayOf(int size){
            return new PKClientDataChange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PKClientDataChange";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKClientDataChange";
    }

    /**
     * Leaves the room and uid at zero and the map null.
     */
    public PKClientDataChange() {
        this.setLRoomID(this.lRoomID);
        this.setMClientData(this.mClientData);
        this.setLApplyUID(this.lApplyUID);
    }

    /**
     * Keeps the caller's map reference as is, so later changes to that map show through this
     * object.
     */
    public PKClientDataChange(long lRoomID, Map<String, String> mClientData, long lApplyUID) {
        this.setLRoomID(lRoomID);
        this.setMClientData(mClientData);
        this.setLApplyUID(lApplyUID);
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public Map<String, String> getMClientData() {
        return this.mClientData;
    }

    public void setMClientData(Map<String, String> mClientData) {
        this.mClientData = mClientData;
    }

    public long getLApplyUID() {
        return this.lApplyUID;
    }

    public void setLApplyUID(long lApplyUID) {
        this.lApplyUID = lApplyUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            PKClientDataChange pkClientDataChange = (PKClientDataChange)o;
            // Stops at the first differing field: room, then map, then uid. The map comparison
            // receives null maps unchanged.
            return !JceUtil.a((long)this.lRoomID, (long)pkClientDataChange.lRoomID) ? false : (!JceUtil.a(this.mClientData, pkClientDataChange.mClientData) ? false : JceUtil.a((long)this.lApplyUID, (long)pkClientDataChange.lApplyUID));
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, in the same order, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a((long)this.lRoomID), JceUtil.a(this.mClientData), JceUtil.a((long)this.lApplyUID)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(this.lRoomID, 0);
        // A null map is skipped, leaving tag 1 out of the encoding, while room and uid are always
        // written.
        if (this.mClientData != null) {
            os.a(this.mClientData, 1);
        }

        os.a(this.lApplyUID, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.setLRoomID(is.a(this.lRoomID, 0, false));
        // Built once with a single empty-string key mapped to an empty string, then reused for
        // every later read.
        if (cache_mClientData == null) {
            cache_mClientData = new HashMap();
            cache_mClientData.put("", "");
        }

        // The read result is cast to a raw Map, so element types are not checked here.
        this.setMClientData((Map)is.a(cache_mClientData, 1, false));
        this.setLApplyUID(is.a(this.lApplyUID, 2, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _os = new JceDisplayer(os, level);
        _os.a(this.lRoomID, "lRoomID");
        _os.a(this.mClientData, "mClientData");
        _os.a(this.lApplyUID, "lApplyUID");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.b());
    }

}
