/*
 * Holds a result code and a list of EmoticonGroup objects, and converts them to and from Jce
 * streams. writeTo always writes iCode with the integer 0 and writes the list with 1 only when the
 * list is not null. readFrom reads them back in that order, using a class-wide list that is seeded
 * once with one EmoticonGroup. For Parcel transport, the serialized bytes travel as a single byte
 * array that CREATOR feeds back into readFrom.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.EmoticonGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class GetEmoticonByRoomRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across all instances. readFrom creates it once, holding a single new EmoticonGroup,
     * and passes it to every read of index 1.
     */
    static ArrayList<EmoticonGroup> cache_vEmoticonGroup;
    public ArrayList<EmoticonGroup> vEmoticonGroup = null;
    /**
     * This field is primitive, so unlike the list it is never skipped by writeTo, and its default
     * of 0 is written as is.
     */
    public int iCode = 0;

    public String className() {
        return "Nimo.GetEmoticonByRoomRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public ArrayList<EmoticonGroup> getVEmoticonGroup() {
        return this.vEmoticonGroup;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setVEmoticonGroup(ArrayList<EmoticonGroup> vEmoticonGroup) {
        this.vEmoticonGroup = vEmoticonGroup;
    }

    public GetEmoticonByRoomRsp() {
        setICode(this.iCode);
        setVEmoticonGroup(this.vEmoticonGroup);
    }

    /**
     * The parameter order matches the write order, with iCode first and then the list.
     */
    public GetEmoticonByRoomRsp(int iCode, ArrayList<EmoticonGroup> vEmoticonGroup) {
        setICode(iCode);
        setVEmoticonGroup(vEmoticonGroup);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class check means a subclass instance never compares equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEmoticonByRoomRsp getEmoticonByRoomRsp = (GetEmoticonByRoomRsp) o;
        if (!JceUtil.a(this.iCode, getEmoticonByRoomRsp.iCode) || !JceUtil.a(this.vEmoticonGroup, getEmoticonByRoomRsp.vEmoticonGroup)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With two per-field hashes h0 and h1, Arrays.hashCode gives 961 + 31*h0 + h1 in wrapping
        // int arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.vEmoticonGroup)});
    }

    public Object clone() {
        try {
            // Returns the result of super.clone, or null if that throws
            // CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Index 0 is always written. A null group list is omitted, so only iCode reaches the
        // stream.
        jceOutputStream.a(this.iCode, 0);
        if (this.vEmoticonGroup != null) {
            jceOutputStream.a(this.vEmoticonGroup, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // The cache is built only while it is still null, so after the first readFrom every call
        // reuses the same list and element.
        if (cache_vEmoticonGroup == null) {
            cache_vEmoticonGroup = new ArrayList<>();
            cache_vEmoticonGroup.add(new EmoticonGroup());
        }
        // The read result is stored through a raw ArrayList cast, which does not check element
        // types at this point.
        setVEmoticonGroup((ArrayList) jceInputStream.a(cache_vEmoticonGroup, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vEmoticonGroup, "vEmoticonGroup");
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the output of writeTo as one byte array and ignores the flags argument.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetEmoticonByRoomRsp> CREATOR = new Creator<GetEmoticonByRoomRsp>() {
        @Override
        public GetEmoticonByRoomRsp createFromParcel(Parcel parcel) {
            return readGetEmoticonByRoomRsp(parcel);
        }

        @Override
        public GetEmoticonByRoomRsp[] newArray(int i) {
            return newGetEmoticonByRoomRspArray(i);
        }

        // Reads back the single byte array, wraps it in a JceInputStream and fills a newly
        // constructed response through readFrom.
        public GetEmoticonByRoomRsp readGetEmoticonByRoomRsp(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetEmoticonByRoomRsp getEmoticonByRoomRsp = new GetEmoticonByRoomRsp();
            getEmoticonByRoomRsp.readFrom(jceInputStream);
            return getEmoticonByRoomRsp;
        }

        public GetEmoticonByRoomRsp[] newGetEmoticonByRoomRspArray(int i) {
            return new GetEmoticonByRoomRsp[i];
        }
    };
}
