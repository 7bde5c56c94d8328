/*
 * Carries an operator nickname, a list of nicknames, an int type, a list of uids and a text, and
 * converts them to and from JCE bytes. writeTo emits the fields with the numbers 0 to 4, and
 * readFrom reads the same numbers back. The two list fields are read against static one-element
 * sample lists, which are built on the first read and then shared by every instance. Parcelable
 * support wraps the same encoding: writeToParcel stores writeTo's bytes, and CREATOR decodes them
 * into a new instance. Both lists default to null, not to empty lists.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgGroupNoticeType extends JceStruct implements Parcelable, Cloneable {
    /**
     * Sample lists for readFrom, built lazily once for the whole class. Each holds a single
     * element, "" or 0L, which matches the element type of vUserNick or vUids.
     */
    static ArrayList<Long> cache_vUids;
    static ArrayList<String> cache_vUserNick;
    public static final Parcelable.Creator<MsgGroupNoticeType> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return allocArray(i);
        }

        // Reads the parceled byte array, passes it to a new JceInputStream, and lets a
        // default-constructed instance fill itself through readFrom.
        public MsgGroupNoticeType decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            MsgGroupNoticeType msgGroupNoticeType = new MsgGroupNoticeType();
            msgGroupNoticeType.readFrom(jceInputStream);
            return msgGroupNoticeType;
        }

        public MsgGroupNoticeType[] allocArray(int i) {
            return new MsgGroupNoticeType[i];
        }
    };
    public int iType;
    public String sOpNick;
    public String sText;
    public ArrayList<String> vUserNick;
    public ArrayList<Long> vUids;

    /**
     * Defaults are empty strings for sOpNick and sText, null for both lists and 0 for iType. The
     * setter calls only store these same values again.
     */
    public MsgGroupNoticeType() {
        this.sOpNick = "";
        this.vUserNick = null;
        this.iType = 0;
        this.vUids = null;
        this.sText = "";
        setSOpNick(this.sOpNick);
        setVUserNick(this.vUserNick);
        setIType(this.iType);
        setVUids(this.vUids);
        setSText(this.sText);
    }

    /**
     * The lists are stored by reference, not copied, so later changes to the caller's list show up
     * in this object. Null arguments are kept as null.
     */
    public MsgGroupNoticeType(String sOpNick, ArrayList<String> vUserNick, int iType, ArrayList<Long> vUids, String sText) {
        this.sOpNick = "";
        this.vUserNick = null;
        this.iType = 0;
        this.vUids = null;
        this.sText = "";
        setSOpNick(sOpNick);
        setVUserNick(vUserNick);
        setIType(iType);
        setVUids(vUids);
        setSText(sText);
    }

    public String getSOpNick() {
        return this.sOpNick;
    }

    public void setSOpNick(String sOpNick) {
        this.sOpNick = sOpNick;
    }

    public ArrayList<String> getVUserNick() {
        return this.vUserNick;
    }

    public void setVUserNick(ArrayList<String> vUserNick) {
        this.vUserNick = vUserNick;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public String getSText() {
        return this.sText;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MsgGroupNoticeType msgGroupNoticeType = (MsgGroupNoticeType) obj;
        return JceUtil.a(this.sOpNick, msgGroupNoticeType.sOpNick) && JceUtil.a(this.vUserNick, msgGroupNoticeType.vUserNick) && JceUtil.a(this.iType, msgGroupNoticeType.iType) && JceUtil.a(this.vUids, msgGroupNoticeType.vUids) && JceUtil.a(this.sText, msgGroupNoticeType.sText);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sOpNick), JceUtil.a(this.vUserNick), JceUtil.a(this.iType), JceUtil.a(this.vUids), JceUtil.a(this.sText)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String opNick = this.sOpNick;
        if (opNick != null) {
            jceOutputStream.c(opNick, 0);
        }
        ArrayList<String> userNick = this.vUserNick;
        if (userNick != null) {
            jceOutputStream.a(userNick, 1);
        }
        jceOutputStream.a(this.iType, 2);
        ArrayList<Long> uids = this.vUids;
        if (uids != null) {
            jceOutputStream.a(uids, 3);
        }
        String text = this.sText;
        if (text != null) {
            jceOutputStream.c(text, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setSOpNick(jceInputStream.a(0, false));
        if (cache_vUserNick == null) {
            cache_vUserNick = new ArrayList<>();
            cache_vUserNick.add("");
        }
        // The read result is a raw ArrayList and is cast unchecked into the typed field.
        setVUserNick((ArrayList) jceInputStream.a(cache_vUserNick, 1, false));
        setIType(jceInputStream.a(this.iType, 2, false));
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            cache_vUids.add(0L);
        }
        setVUids((ArrayList) jceInputStream.a(cache_vUids, 3, false));
        setSText(jceInputStream.a(4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.sOpNick, "sOpNick");
        jceDisplayer.a(this.vUserNick, "vUserNick");
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a(this.vUids, "vUids");
        jceDisplayer.a(this.sText, "sText");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns a fixed struct name; fullClassName returns this class's package path and name as a
     * fixed string.
     */
    public String className() {
        return "Nimo.MsgGroupNoticeType";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType";
    }
}
