/*
 * Holds a batch send request: one MsgSendReq message plus a list of receiver user ids. Both fields
 * are objects, so writeTo writes tag 0 and tag 1 only when each is non-null, and a request with
 * both null produces no fields at all. readFrom reads the same tags back using static cache
 * objects built on first use. Parcels carry the JCE bytes from writeToParcel, and CREATOR turns
 * them back into an instance through readFrom.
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

public class BatchSendMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily in the first readFrom and then shared by every instance. The MsgSendReq
     * constructor runs only once for it.
     */
    static MsgSendReq cache_tMsgReq;
    /**
     * Also created once and shared. It is seeded with a single Long 0 before its first use.
     */
    static ArrayList<Long> cache_vRcvrUids;
    public static final Parcelable.Creator<BatchSendMsgReq> CREATOR = new Parcelable.Creator<BatchSendMsgReq>() {
        @Override // android.os.Parcelable.Creator
        public BatchSendMsgReq createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BatchSendMsgReq[] newArray(int i) {
            return createArray(i);
        }

        // Must read exactly the byte array that writeToParcel wrote. Any change to one side's
        // format has to be matched on the other.
        public BatchSendMsgReq parse(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            BatchSendMsgReq batchSendMsgReq = new BatchSendMsgReq();
            batchSendMsgReq.readFrom(jceInputStream);
            return batchSendMsgReq;
        }

        // The array holds i null slots for Android to fill.
        public BatchSendMsgReq[] createArray(int i) {
            return new BatchSendMsgReq[i];
        }
    };
    public MsgSendReq tMsgReq = null;
    public ArrayList<Long> vRcvrUids = null;

    /**
     * Both fields stay null after this runs, because the setters get the null initializers back.
     */
    public BatchSendMsgReq() {
        setTMsgReq(this.tMsgReq);
        setVRcvrUids(this.vRcvrUids);
    }

    public BatchSendMsgReq(MsgSendReq tMsgReq, ArrayList<Long> vRcvrUids) {
        setTMsgReq(tMsgReq);
        setVRcvrUids(vRcvrUids);
    }

    public MsgSendReq getTMsgReq() {
        return this.tMsgReq;
    }

    public void setTMsgReq(MsgSendReq tMsgReq) {
        this.tMsgReq = tMsgReq;
    }

    public ArrayList<Long> getVRcvrUids() {
        return this.vRcvrUids;
    }

    public void setVRcvrUids(ArrayList<Long> vRcvrUids) {
        this.vRcvrUids = vRcvrUids;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BatchSendMsgReq batchSendMsgReq = (BatchSendMsgReq) obj;
        // Both fields are compared in declaration order, and the comparison stops at the first
        // mismatch.
        return JceUtil.a(this.tMsgReq, batchSendMsgReq.tMsgReq) && JceUtil.a(this.vRcvrUids, batchSendMsgReq.vRcvrUids);
    }

    @Override // Object
    public int hashCode() {
        // The result is 31*(31+a)+b for field hashes a and b, so two requests with the fields'
        // hashes swapped can still differ.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tMsgReq), JceUtil.a(this.vRcvrUids)});
    }

    @Override // Object
    public Object clone() {
        Object obj = null;
        try {
            // The returned object comes from super.clone. The message and the list are not copied
            // here, and a CloneNotSupportedException gives null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        MsgSendReq msgSendReq = this.tMsgReq;
        // A null message or receiver list skips its tag entirely, so the output can be empty.
        if (msgSendReq != null) {
            jceOutputStream.a(msgSendReq, 0);
        }
        ArrayList<Long> rcvrUids = this.vRcvrUids;
        if (rcvrUids != null) {
            jceOutputStream.a(rcvrUids, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMsgReq == null) {
            cache_tMsgReq = new MsgSendReq();
        }
        // The shared cache object goes into the tag 0 read, and the cast trusts that the returned
        // object is a MsgSendReq.
        setTMsgReq((MsgSendReq) jceInputStream.b(cache_tMsgReq, 0, false));
        if (cache_vRcvrUids == null) {
            cache_vRcvrUids = new ArrayList<>();
            // The single seeded element gives the tag 1 read an element of the list's element
            // type.
            cache_vRcvrUids.add(0L);
        }
        // The raw ArrayList cast carries no element check, so the setter accepts whatever list the
        // read returns.
        setVRcvrUids((ArrayList) jceInputStream.a(cache_vRcvrUids, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tMsgReq, "tMsgReq");
        jceDisplayer.a(this.vRcvrUids, "vRcvrUids");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only these JCE bytes, and the flags argument i is unused.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells Android there are no file descriptors in the contents.
        return 0;
    }

    public String fullClassName() {
        // This string is maintained by hand and must follow any rename or move of the class.
        return "com.calnorel.wup.msgcenterstruct.BatchSendMsgReq";
    }

    public String className() {
        return "Nimo.BatchSendMsgReq";
    }
}
