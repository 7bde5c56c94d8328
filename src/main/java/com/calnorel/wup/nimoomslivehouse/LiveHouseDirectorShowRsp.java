/*
 * Carries a status code, a message, a start time, a list of LiveHouseShowItemInfo entries, one
 * backup LiveHouseShowItemInfo and a bio string, with JCE stream serialization and Android
 * Parcelable support. writeTo emits the fields under numbers 0 to 5, and readFrom reads them back
 * under the same numbers through the setters. Parcel transport wraps the full JCE encoding in one
 * byte array, so writeToParcel and CREATOR stay correct only while writeTo and readFrom agree.
 */
package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveHouseDirectorShowRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<LiveHouseDirectorShowRsp> CREATOR;
    /**
     * This field and cache_vShowItem are static objects shared by every instance and created on
     * the first readFrom call. The list is seeded with one default-built LiveHouseShowItemInfo
     * before it is passed to the stream read.
     */
    static LiveHouseShowItemInfo cache_tBackupShow;
    static ArrayList<LiveHouseShowItemInfo> cache_vShowItem;
    public LiveHouseShowItemInfo tBackupShow;
    public String sBio;
    public String sMsg;
    public ArrayList<LiveHouseShowItemInfo> vShowItem;
    public int iStatus;
    public long lStartTime;

    /**
     * Defaults are iStatus 0, empty sMsg and sBio, lStartTime 0, and null vShowItem and
     * tBackupShow; each value is then routed through its setter.
     */
    public LiveHouseDirectorShowRsp() {
        this.iStatus = 0;
        this.sMsg = "";
        this.lStartTime = 0L;
        this.vShowItem = null;
        this.tBackupShow = null;
        this.sBio = "";
        this.setIStatus(0);
        this.setSMsg(this.sMsg);
        this.setLStartTime(this.lStartTime);
        this.setVShowItem(this.vShowItem);
        this.setTBackupShow(this.tBackupShow);
        this.setSBio(this.sBio);
    }

    /**
     * Stores the arguments through the setters without checks; null strings, a null list or a null
     * backup item are accepted, and writeTo later skips them.
     */
    public LiveHouseDirectorShowRsp(final int iStatus, final String sMsg, final long lStartTime, final ArrayList<LiveHouseShowItemInfo> vShowItem, final LiveHouseShowItemInfo tBackupShow, final String sBio) {
        this.iStatus = 0;
        this.sMsg = "";
        this.lStartTime = 0L;
        this.vShowItem = null;
        this.tBackupShow = null;
        this.sBio = "";
        this.setIStatus(iStatus);
        this.setSMsg(sMsg);
        this.setLStartTime(lStartTime);
        this.setVShowItem(vShowItem);
        this.setTBackupShow(tBackupShow);
        this.setSBio(sBio);
    }

    public String className() {
        return "NimoSailTaf.LiveHouseDirectorShowRsp";
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.sMsg, "sMsg");
        jceDisplayer.a(this.lStartTime, "lStartTime");
        jceDisplayer.a(this.vShowItem, "vShowItem");
        jceDisplayer.a(this.tBackupShow, "tBackupShow");
        jceDisplayer.a(this.sBio, "sBio");
    }

    /**
     * Requires the exact same class, and all six fields must pass JceUtil.a in the order they are
     * serialized.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final LiveHouseDirectorShowRsp liveHouseDirectorShowRsp = (LiveHouseDirectorShowRsp)o;
        return JceUtil.a(this.iStatus, liveHouseDirectorShowRsp.iStatus) && JceUtil.a(this.sMsg, liveHouseDirectorShowRsp.sMsg) && JceUtil.a(this.lStartTime, liveHouseDirectorShowRsp.lStartTime) && JceUtil.a(this.vShowItem, liveHouseDirectorShowRsp.vShowItem) && JceUtil.a(this.tBackupShow, liveHouseDirectorShowRsp.tBackupShow) && JceUtil.a(this.sBio, liveHouseDirectorShowRsp.sBio);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp";
    }

    public LiveHouseShowItemInfo getTBackupShow() {
        return this.tBackupShow;
    }

    public String getSBio() {
        return this.sBio;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public ArrayList<LiveHouseShowItemInfo> getVShowItem() {
        return this.vShowItem;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    /**
     * Hashes the same six fields that equals compares, in the same order; the two methods must be
     * changed together.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iStatus), JceUtil.a(this.sMsg), JceUtil.a(this.lStartTime), JceUtil.a(this.vShowItem), JceUtil.a(this.tBackupShow), JceUtil.a(this.sBio) });
    }

    /**
     * Reads in number order: 0 status, 1 message, 2 start time, 3 item list, 4 backup item, 5 bio.
     * The int and long reads are given the current value, the strings are read by number alone,
     * and the two struct reads are given the shared cache objects.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setIStatus(jceInputStream.a(this.iStatus, 0, false));
        this.setSMsg(jceInputStream.a(1, false));
        this.setLStartTime(jceInputStream.a(this.lStartTime, 2, false));
        // The shared list is created and seeded only once; later calls find it non-null and reuse
        // it as it is.
        if (LiveHouseDirectorShowRsp.cache_vShowItem == null) {
            LiveHouseDirectorShowRsp.cache_vShowItem = new ArrayList<LiveHouseShowItemInfo>();
            final LiveHouseShowItemInfo element = new LiveHouseShowItemInfo();
            LiveHouseDirectorShowRsp.cache_vShowItem.add(element);
        }
        this.setVShowItem((ArrayList)jceInputStream.a(LiveHouseDirectorShowRsp.cache_vShowItem, 3, false));
        if (LiveHouseDirectorShowRsp.cache_tBackupShow == null) {
            LiveHouseDirectorShowRsp.cache_tBackupShow = new LiveHouseShowItemInfo();
        }
        this.setTBackupShow((LiveHouseShowItemInfo)jceInputStream.b(LiveHouseDirectorShowRsp.cache_tBackupShow, 4, false));
        this.setSBio(jceInputStream.a(5, false));
    }

    public void setTBackupShow(final LiveHouseShowItemInfo tBackupShow) {
        this.tBackupShow = tBackupShow;
    }

    public void setSBio(final String sBio) {
        this.sBio = sBio;
    }

    public void setSMsg(final String sMsg) {
        this.sMsg = sMsg;
    }

    public void setVShowItem(final ArrayList<LiveHouseShowItemInfo> vShowItem) {
        this.vShowItem = vShowItem;
    }

    public void setIStatus(final int iStatus) {
        this.iStatus = iStatus;
    }

    public void setLStartTime(final long lStartTime) {
        this.lStartTime = lStartTime;
    }

    /**
     * iStatus and lStartTime are always written. sMsg, vShowItem, tBackupShow and sBio are written
     * only when non-null, so an instance built with all four null produces entries for numbers 0
     * and 2 only.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iStatus, 0);
        if (this.sMsg != null) {
            jceOutputStream.c(this.sMsg, 1);
        }
        jceOutputStream.a(this.lStartTime, 2);
        if (this.vShowItem != null) {
            jceOutputStream.a(this.vShowItem, 3);
        }
        if (this.tBackupShow != null) {
            jceOutputStream.a(this.tBackupShow, 4);
        }
        if (this.sBio != null) {
            jceOutputStream.c(this.sBio, 5);
        }
    }

    /**
     * Encodes the whole struct with writeTo and stores the resulting bytes as a single parcel byte
     * array; the flags argument n is not used.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    static {
        // Reverses writeToParcel: pulls the byte array back out, loads it into a fresh
        // JceInputStream, and fills a default-constructed instance through readFrom.
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<LiveHouseDirectorShowRsp>() {
            public LiveHouseDirectorShowRsp createFromParcel(final Parcel parcel) {
                return this.readFromParcel(parcel);
            }

            public LiveHouseDirectorShowRsp[] newArray(final int n) {
                return this.newTypedArray(n);
            }

            public LiveHouseDirectorShowRsp readFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.a(byteArray);
                final LiveHouseDirectorShowRsp liveHouseDirectorShowRsp = new LiveHouseDirectorShowRsp();
                liveHouseDirectorShowRsp.readFrom(jceInputStream);
                return liveHouseDirectorShowRsp;
            }

            public LiveHouseDirectorShowRsp[] newTypedArray(final int n) {
                return new LiveHouseDirectorShowRsp[n];
            }
        };
    }
}
