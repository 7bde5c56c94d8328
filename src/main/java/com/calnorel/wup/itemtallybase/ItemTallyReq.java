/*
 * Holds a request made of a UserId, a list of ItemTallyRecord entries, a long anchor UID and a
 * version number, serialized under indices 0 to 3. writeTo and readFrom must keep those indices
 * and that order in step. The Parcelable path stores writeTo's bytes as one array, and CREATOR
 * reads them back through readFrom. Two static prototypes, one UserId and one single-record list,
 * are created on the first readFrom and shared afterwards.
 */
package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class ItemTallyReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * tUser and vRecord are null by default, and writeTo omits either one while it is null.
     */
    public UserId tUser;
    public ArrayList<ItemTallyRecord> vRecord;
    public long lAnchorUID;
    public int iVersionId;

    /**
     * Rebuilds a request by reading the single byte array from the parcel into a new instance
     * through readFrom.
     */
    public static final Creator<ItemTallyReq> CREATOR = new Creator() {
        public ItemTallyReq parseReq(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ItemTallyReq req = new ItemTallyReq();
            req.readFrom(stream);
            return req;
        }

        public ItemTallyReq[] newReqArray(int size) {
            return new ItemTallyReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseReq(parcel);
        }

        public Object[] newArray(int size) {
            return this.newReqArray(size);
        }
    };

    /**
     * Prototypes passed to the input stream for indices 0 and 1; each is created once while null
     * and then shared by every instance.
     */
    static UserId cache_tUser;
    static ArrayList<ItemTallyRecord> cache_vRecord;

    /**
     * iVersionId defaults to 3, not 0, so a request built this way carries 3 unless it is set
     * otherwise; the other fields start null or zero.
     */
    public ItemTallyReq() {
        tUser = null;
        vRecord = null;
        lAnchorUID = 0;
        iVersionId = 3;

        setTUser(tUser);
        setVRecord(vRecord);
        setLAnchorUID(lAnchorUID);
        setIVersionId(iVersionId);
    }

    /**
     * Takes all four values as given, nulls included, with no copying.
     */
    public ItemTallyReq(UserId tUser, ArrayList<ItemTallyRecord> vRecord, long lAnchorUID, int iVersionId){
        setTUser(tUser);
        setVRecord(vRecord);
        setLAnchorUID(lAnchorUID);
        setIVersionId(iVersionId);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<ItemTallyRecord> getVRecord() {
        return vRecord;
    }

    public void setVRecord(ArrayList<ItemTallyRecord> vRecord) {
        this.vRecord = vRecord;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public int getIVersionId() {
        return iVersionId;
    }

    public void setIVersionId(int iVersionId) {
        this.iVersionId = iVersionId;
    }

    /**
     * Only the exact same class can be equal; the four field pairs are each checked through
     * JceUtil, and all must pass.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ItemTallyReq other = (ItemTallyReq)o;
            return JceUtil.a(tUser, other.tUser) && JceUtil.a(vRecord, other.vRecord) && JceUtil.a(lAnchorUID, other.lAnchorUID) && JceUtil.a(iVersionId, other.iVersionId);
        } else {
            return false;
        }
    }

    /**
     * Combines one JceUtil-derived int for each of the four fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(tUser), JceUtil.a(vRecord), JceUtil.a(lAnchorUID), JceUtil.a(iVersionId)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) { ; }
        return copy;
    }

    /**
     * A null user or record list writes nothing under 0 or 1, while the anchor UID and version are
     * always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(tUser != null) {
            stream.a(tUser, 0);
        }

        if(vRecord != null) {
            stream.a(vRecord, 1);
        }

        stream.a(lAnchorUID, 2);
        stream.a(iVersionId, 3);
    }

    /**
     * Reads the indices in the same 0 to 3 order that writeTo uses, creating each static prototype
     * only on the first call.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        setTUser((UserId)stream.b(cache_tUser, 0, false));
        if(cache_vRecord == null) {
            cache_vRecord = new ArrayList<ItemTallyRecord>();
            ItemTallyRecord record = new ItemTallyRecord();
            cache_vRecord.add(record);
        }

        // The raw cast matches the untyped stream return, and the returned list becomes vRecord as
        // is.
        setVRecord((ArrayList)stream.a(cache_vRecord, 1, false));
        setLAnchorUID(stream.a(lAnchorUID, 2, false));
        setIVersionId(stream.a(iVersionId, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(tUser, "tUser");
        displayer.a(vRecord, "vRecord");
        displayer.a(lAnchorUID, "lAnchorUID");
        displayer.a(iVersionId, "iVersionId");
    }

    /**
     * Writes writeTo's bytes as one parcel array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.ItemTallyReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyReq";
    }

    public int describeContents() {
        return 0;
    }
}
