/*
 * Carries three values, lOpUid, a String map and iUpdateType, which writeTo emits under field
 * numbers 0, 1 and 2 and readFrom reads back under the same numbers. writeToParcel and CREATOR
 * move the record across a Parcel as one byte array.
 */
package com.dallevex.link.common.session.jce;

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

public class LinkMicUpdatedUserInfo extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<LinkMicUpdatedUserInfo> CREATOR = new Creator<LinkMicUpdatedUserInfo>() {

        public LinkMicUpdatedUserInfo createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public LinkMicUpdatedUserInfo[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads the one byte array written by writeToParcel and fills a default instance through
        // readFrom.
        public LinkMicUpdatedUserInfo parseFromParcel(Parcel parcel) {
            byte []buffer;
            buffer = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.a(buffer);
            LinkMicUpdatedUserInfo jceStruct = new LinkMicUpdatedUserInfo();
            jceStruct.readFrom(reader);
            return jceStruct;
        }

        public LinkMicUpdatedUserInfo[] newArrayOf(int size) {
            return new LinkMicUpdatedUserInfo[size];
        }
    };
    /**
     * One-entry sample map for readFrom, created on the first read and shared by every instance.
     */
    static Map<String, String> cache_mpClientData;

    public long lOpUid = 0;
    public Map<String, String> mpClientData = null;

    public int iUpdateType = 0;

    public LinkMicUpdatedUserInfo() {
    }

    public LinkMicUpdatedUserInfo(long lOpUid, Map<String, String> mpClientData, int iUpdateType) {
        this.lOpUid = lOpUid;
        this.mpClientData = mpClientData;
        this.iUpdateType = iUpdateType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass instance never equals this class, because the runtime classes must match
        // exactly.
        if (null == obj || !obj.getClass().equals(getClass())) {
            return false;
        }
        LinkMicUpdatedUserInfo other = (LinkMicUpdatedUserInfo) obj;
        return (
                JceUtil.a(lOpUid, other.lOpUid)
                && JceUtil.a(mpClientData, other.mpClientData)
                && JceUtil.a(iUpdateType, other.iUpdateType)
        );
    }

    @Override
    public int hashCode() {
        // Combines the three fields in the order equals checks them.
        return Arrays.hashCode(new int[] {
            JceUtil.a(lOpUid),
            JceUtil.a(mpClientData),
            JceUtil.a(iUpdateType)
        });
    }

    public Object clone() {
        try {
            // A CloneNotSupportedException from the superclass produces null rather than being
            // thrown.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(lOpUid, "lOpUid");
        dis.a(mpClientData, "mpClientData");
        dis.a(iUpdateType, "iUpdateType");
    }

    public void readFrom(JceInputStream _is) {
        this.lOpUid = _is.a(this.lOpUid, 0, false);

        // The sample map holds one empty-string entry and is built only while still null.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.mpClientData = (Map<String, String>) _is.a((Object) cache_mpClientData, 1, false);

        this.iUpdateType = _is.a(this.iUpdateType, 2, false);
    }

    public String className() {
        return "HYCOMM.LinkMicUpdatedUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicUpdatedUserInfo";
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lOpUid, 0);
        // A null mpClientData is skipped, so only numbers 0 and 2 are written; the two numeric
        // fields are written on every call.
        if (this.mpClientData != null) {
            _os.a(this.mpClientData, 1);
        }
        _os.a(this.iUpdateType, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outWriter;
        outWriter = new JceOutputStream();
        writeTo(outWriter);
        // The record crosses the Parcel as one byte array built by writeTo.
        parcel.writeByteArray(outWriter.b());
    }
}
