/*
 * Holds a paged list of VipBarItem entries for a room, plus total, page-size and page counters,
 * and converts it between Java objects, the JCE tag stream and Android parcels. writeTo emits the
 * fields under tags 0 to 5 and readFrom pulls them back by the same tags, so the two methods must
 * change together. writeToParcel wraps the writeTo bytes in one byte array, and CREATOR reverses
 * that by building a blank instance and calling readFrom.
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

public class VipBarListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and filled lazily by readFrom with a single blank VipBarItem. It is
     * only passed to the tag 5 read, and whatever list that read returns is what vVipList keeps.
     */
    static ArrayList<VipBarItem> cache_vVipList;
    public long lRoomId = 0;
    public int iTotal = 0;
    public int iPageSize = 0;
    public int iCurPage = 0;
    public int iPage = 0;
    /**
     * Null by default, in which case writeTo leaves tag 5 out of the encoded bytes.
     */
    public ArrayList<VipBarItem> vVipList = null;

    /**
     * Passing each field back through its setter keeps the declared defaults: zeros for the
     * counters and a null list.
     */
    public VipBarListRsp() {
        this.setLRoomId(this.lRoomId);
        this.setITotal(this.iTotal);
        this.setIPageSize(this.iPageSize);
        this.setICurPage(this.iCurPage);
        this.setIPage(this.iPage);
        this.setVVipList(this.vVipList);
    }

    public VipBarListRsp(long lRoomId, int iTotal, int iPageSize, int iCurPage, int iPage, ArrayList<VipBarItem> vVipList) {
        this.setLRoomId(lRoomId);
        this.setITotal(iTotal);
        this.setIPageSize(iPageSize);
        this.setICurPage(iCurPage);
        this.setIPage(iPage);
        this.setVVipList(vVipList);
    }

    public String className() {
        return "Nimo.VipBarListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VipBarListRsp";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getITotal() {
        return this.iTotal;
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurPage() {
        return this.iCurPage;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public ArrayList<VipBarItem> getVVipList() {
        return this.vVipList;
    }

    public void setVVipList(ArrayList<VipBarItem> vVipList) {
        this.vVipList = vVipList;
    }

    /**
     * Two objects are equal only if their runtime classes are exactly the same, so a subclass
     * instance never matches. All six fields are then compared in declaration order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VipBarListRsp other = (VipBarListRsp) o;
            return JceUtil.a(this.lRoomId, other.lRoomId)
                    && JceUtil.a(this.iTotal, other.iTotal)
                    && JceUtil.a(this.iPageSize, other.iPageSize)
                    && JceUtil.a(this.iCurPage, other.iCurPage)
                    && JceUtil.a(this.iPage, other.iPage)
                    && JceUtil.a(this.vVipList, other.vVipList);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same six fields that equals compares, each through JceUtil.a, then combines the
     * results with Arrays.hashCode.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.iTotal), JceUtil.a(this.iPageSize), JceUtil.a(this.iCurPage), JceUtil.a(this.iPage), JceUtil.a(this.vVipList)};
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * On CloneNotSupportedException the exception is swallowed and null is returned instead of a
     * copy.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * flags is not consulted. The whole struct goes into the parcel as a single byte array, which
     * CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.lRoomId, 0);
        stream.a(this.iTotal, 1);
        stream.a(this.iPageSize, 2);
        stream.a(this.iCurPage, 3);
        stream.a(this.iPage, 4);
        // A null list is skipped rather than written, so on decoding tag 5 is absent.
        if (this.vVipList != null) {
            stream.a(this.vVipList, 5);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Each read passes the field's current value along with the tag, and the setter stores
        // whatever the stream returns.
        this.setLRoomId(stream.a(this.lRoomId, 0, false));
        this.setITotal(stream.a(this.iTotal, 1, false));
        this.setIPageSize(stream.a(this.iPageSize, 2, false));
        this.setICurPage(stream.a(this.iCurPage, 3, false));
        this.setIPage(stream.a(this.iPage, 4, false));
        // Built on first use only; later calls reuse the same static list.
        if (cache_vVipList == null) {
            cache_vVipList = new ArrayList<VipBarItem>();
            VipBarItem item = new VipBarItem();
            cache_vVipList.add(item);
        }

        this.setVVipList((ArrayList<VipBarItem>) stream.a(cache_vVipList, 5, false));
    }

    /**
     * Appends each field with its name to builder at the given level, in the same order as
     * writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iTotal, "iTotal");
        displayer.a(this.iPageSize, "iPageSize");
        displayer.a(this.iCurPage, "iCurPage");
        displayer.a(this.iPage, "iPage");
        displayer.a(this.vVipList, "vVipList");
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel.
     */
    public static final Creator<VipBarListRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // The bytes must be loaded into the stream before readFrom runs on the fresh instance.
        public VipBarListRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            VipBarListRsp rsp = new VipBarListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public VipBarListRsp[] createArray(int size) {
            return new VipBarListRsp[size];
        }
    };
}
