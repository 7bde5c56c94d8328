/*
 * Carries a clump id string and a list of FamilyClumpSimpleInfo, and converts them between a JCE
 * byte stream and an Android Parcel. writeToParcel serializes through writeTo into a fresh
 * JceOutputStream and stores the bytes as one array. CREATOR reads that array into a new instance
 * through readFrom. sClumpId goes with number 0 and vInfo with number 1 on both sides, and the
 * static cache_vInfo list is shared by every instance.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomClumpListUpdateNotify extends JceStruct implements Parcelable, Cloneable {
    /**
     * readFrom builds this list the first time it is null, with one empty FamilyClumpSimpleInfo,
     * and reuses it for every later read of number 1.
     */
    static ArrayList<FamilyClumpSimpleInfo> cache_vInfo;
    public static final Parcelable.Creator<RoomClumpListUpdateNotify> CREATOR = new Parcelable.Creator() {
        // Reads the single byte array written by writeToParcel into a new JceInputStream and fills
        // a fresh instance through readFrom.
        public RoomClumpListUpdateNotify readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoomClumpListUpdateNotify roomClumpListUpdateNotify = new RoomClumpListUpdateNotify();
            roomClumpListUpdateNotify.readFrom(jceInputStream);
            return roomClumpListUpdateNotify;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public RoomClumpListUpdateNotify[] createArray(int i) {
            return new RoomClumpListUpdateNotify[i];
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    public ArrayList<FamilyClumpSimpleInfo> vInfo = null;
    public String sClumpId = "";

    public String className() {
        return "Nimo.RoomClumpListUpdateNotify";
    }

    /**
     * The fields are already initialized, so these calls store the defaults again: sClumpId empty
     * and vInfo null.
     */
    public RoomClumpListUpdateNotify() {
        setSClumpId(this.sClumpId);
        setVInfo(this.vInfo);
    }

    public RoomClumpListUpdateNotify(String sClumpId, ArrayList<FamilyClumpSimpleInfo> vInfo) {
        setSClumpId(sClumpId);
        setVInfo(vInfo);
    }

    public String getSClumpId() {
        return this.sClumpId;
    }

    public void setSClumpId(String sClumpId) {
        this.sClumpId = sClumpId;
    }

    public ArrayList<FamilyClumpSimpleInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<FamilyClumpSimpleInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomClumpListUpdateNotify roomClumpListUpdateNotify = (RoomClumpListUpdateNotify) obj;
        // Checks sClumpId before vInfo, which is the reverse of the field declaration order, and
        // stops at the first JceUtil check that fails.
        if (!JceUtil.a(this.sClumpId, roomClumpListUpdateNotify.sClumpId) || !JceUtil.a(this.vInfo, roomClumpListUpdateNotify.vInfo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode gives (31 + h0) * 31 + h1. For example, values 5 and 7 give 36 * 31 + 7
        // = 1123.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sClumpId), JceUtil.a(this.vInfo)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one vInfo list.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is skipped when null. A default instance, whose vInfo is null, therefore
        // passes only sClumpId under number 0.
        String clumpId = this.sClumpId;
        if (clumpId != null) {
            jceOutputStream.c(clumpId, 0);
        }
        ArrayList<FamilyClumpSimpleInfo> info = this.vInfo;
        if (info != null) {
            jceOutputStream.a(info, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads number 0 and then number 1, both with false as the last argument.
        setSClumpId(jceInputStream.a(0, false));
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new FamilyClumpSimpleInfo());
        }
        // The read for number 1 is handed the shared cache_vInfo, and the raw-cast result replaces
        // vInfo.
        setVInfo((ArrayList) jceInputStream.a(cache_vInfo, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends sClumpId and vInfo, each with its name, to sb through a JceDisplayer built over
        // sb and i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.sClumpId, "sClumpId");
        jceDisplayer.a(this.vInfo, "vInfo");
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.RoomClumpListUpdateNotify";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored; the bytes from writeTo go into the parcel as a single
        // array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
