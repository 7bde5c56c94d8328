/*
 * Announces a successful pairing for an anchor: the anchor uid and a list of PairingUserInfo
 * entries. writeTo emits the uid as tag 0 and the list as tag 1, and readFrom reads the same tags.
 * The Parcelable path stores that encoding as one byte array in the parcel and rebuilds the notice
 * from it. equals, hashCode and display cover the same two fields.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PairingSuccessNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom as a one-element list holding an empty PairingUserInfo, then
     * shared by every instance and passed in each time tag 1 is read.
     */
    static ArrayList<PairingUserInfo> cache_vPairUserInfo;
    public static final Creator<PairingSuccessNotice> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        public final Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public final PairingSuccessNotice unmarshal(Parcel parcel) {
            // Only bytes written by writeToParcel are expected here; a fresh notice is filled by
            // readFrom and returned.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            PairingSuccessNotice pairingSuccessNotice = new PairingSuccessNotice();
            pairingSuccessNotice.readFrom(jceInputStream);
            return pairingSuccessNotice;
        }

        public final PairingSuccessNotice[] newTypedArray(int i) {
            return new PairingSuccessNotice[i];
        }
    };
    public long lAnchorUid = 0;
    public ArrayList<PairingUserInfo> vPairUserInfo = null;

    /**
     * Setting the initializer values again leaves a default notice with uid 0 and a null list.
     */
    public PairingSuccessNotice() {
        setLAnchorUid(this.lAnchorUid);
        setVPairUserInfo(this.vPairUserInfo);
    }

    public PairingSuccessNotice(long lAnchorUid, ArrayList<PairingUserInfo> vPairUserInfo) {
        setLAnchorUid(lAnchorUid);
        setVPairUserInfo(vPairUserInfo);
    }

    public String className() {
        return "Nimo.PairingSuccessNotice";
    }

    public Object clone() {
        Object obj = null;
        try {
            // A refused copy is swallowed and null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.vPairUserInfo, "vPairUserInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PairingSuccessNotice pairingSuccessNotice = (PairingSuccessNotice) obj;
        // Both the uid and the list must match, and the getClass check rules out subclass
        // instances.
        if (JceUtil.a(this.lAnchorUid, pairingSuccessNotice.lAnchorUid) && JceUtil.a(this.vPairUserInfo, pairingSuccessNotice.vPairUserInfo)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.PairingSuccessNotice";
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public ArrayList<PairingUserInfo> getVPairUserInfo() {
        return this.vPairUserInfo;
    }

    public int hashCode() {
        // The two field hashes are combined in equals order, keeping equal notices on equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorUid), JceUtil.a(this.vPairUserInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 0, false));
        if (cache_vPairUserInfo == null) {
            cache_vPairUserInfo = new ArrayList();
            cache_vPairUserInfo.add(new PairingUserInfo());
        }
        setVPairUserInfo((ArrayList) jceInputStream.a(cache_vPairUserInfo, 1, false));
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setVPairUserInfo(ArrayList<PairingUserInfo> vPairUserInfo) {
        this.vPairUserInfo = vPairUserInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lAnchorUid, 0);
        // A null list is skipped, so a notice from the default constructor encodes only tag 0,
        // while an empty list is still written as tag 1.
        if (this.vPairUserInfo != null) {
            jceOutputStream.a(this.vPairUserInfo, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
