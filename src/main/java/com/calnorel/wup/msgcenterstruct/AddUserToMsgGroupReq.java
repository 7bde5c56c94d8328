/*
 * Holds one request to add users to a message group: the acting user, the list of user ids to add
 * and the group id. writeTo turns the fields into tagged JCE output, and readFrom rebuilds them
 * from input. Android parcels carry the object as a single byte array: writeToParcel runs writeTo
 * and writes the stream's bytes, and CREATOR reads that array back and runs readFrom on a fresh
 * instance. The tag numbers 0, 1 and 2 used in writeTo and readFrom must stay paired field by
 * field.
 */
package com.calnorel.wup.msgcenterstruct;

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

public class AddUserToMsgGroupReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom call and kept in a static field, so every instance of the class
     * reuses the same object in its tag 0 read.
     */
    static UserId cache_tUserId;
    static ArrayList<Long> cache_vAddUids;
    /**
     * Android requires this public static final field to rebuild the class from a Parcel.
     */
    public static final Parcelable.Creator<AddUserToMsgGroupReq> CREATOR = new Parcelable.Creator<AddUserToMsgGroupReq>() {
        @Override // android.os.Parcelable.Creator
        public AddUserToMsgGroupReq createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AddUserToMsgGroupReq[] newArray(int i) {
            return createArray(i);
        }

        // Reads back the byte array that writeToParcel wrote, so the two must keep using matching
        // byte-array calls. The fresh instance holds constructor defaults until readFrom
        // overwrites them.
        public AddUserToMsgGroupReq parse(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            AddUserToMsgGroupReq addUserToMsgGroupReq = new AddUserToMsgGroupReq();
            addUserToMsgGroupReq.readFrom(jceInputStream);
            return addUserToMsgGroupReq;
        }

        public AddUserToMsgGroupReq[] createArray(int i) {
            return new AddUserToMsgGroupReq[i];
        }
    };
    public UserId tUserId = null;
    public ArrayList<Long> vAddUids = null;
    public long lMsgGroupId = 0;

    /**
     * The setters get the field initializers, so a new request holds null, null and 0 until
     * callers set real values.
     */
    public AddUserToMsgGroupReq() {
        setTUserId(this.tUserId);
        setVAddUids(this.vAddUids);
        setLMsgGroupId(this.lMsgGroupId);
    }

    public AddUserToMsgGroupReq(UserId tUserId, ArrayList<Long> vAddUids, long lMsgGroupId) {
        setTUserId(tUserId);
        setVAddUids(vAddUids);
        setLMsgGroupId(lMsgGroupId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<Long> getVAddUids() {
        return this.vAddUids;
    }

    public void setVAddUids(ArrayList<Long> vAddUids) {
        this.vAddUids = vAddUids;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals an instance of this
        // class, even with the same field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddUserToMsgGroupReq addUserToMsgGroupReq = (AddUserToMsgGroupReq) obj;
        return JceUtil.a(this.tUserId, addUserToMsgGroupReq.tUserId) && JceUtil.a(this.vAddUids, addUserToMsgGroupReq.vAddUids) && JceUtil.a(this.lMsgGroupId, addUserToMsgGroupReq.lMsgGroupId);
    }

    @Override // Object
    public int hashCode() {
        // Arrays.hashCode folds the per-field ints in order. For field hashes a, b and c the
        // result is 31*(31*(31+a)+b)+c, so swapping two fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.vAddUids), JceUtil.a(this.lMsgGroupId)});
    }

    @Override // Object
    public Object clone() {
        Object obj = null;
        try {
            // Returns whatever super.clone produces, and null if CloneNotSupportedException is
            // thrown. Nothing here copies the list or the user object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null object field writes nothing for its tag, while the long at tag 2 is written every
        // time.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        ArrayList<Long> addUids = this.vAddUids;
        if (addUids != null) {
            jceOutputStream.a(addUids, 1);
        }
        jceOutputStream.a(this.lMsgGroupId, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        // The shared list is seeded with one Long 0 on first use, so the read at tag 1 gets a list
        // whose element has the list's element type.
        if (cache_vAddUids == null) {
            cache_vAddUids = new ArrayList<>();
            cache_vAddUids.add(0L);
        }
        setVAddUids((ArrayList) jceInputStream.a(cache_vAddUids, 1, false));
        // The current lMsgGroupId goes into the call along with tag 2.
        setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.vAddUids, "vAddUids");
        jceDisplayer.a(this.lMsgGroupId, "lMsgGroupId");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the bytes from the JCE stream go into the parcel. The flags argument i is not used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells Android the contents hold no file descriptors.
        return 0;
    }

    public String fullClassName() {
        // The literal must match the package and class name and is not updated by itself if the
        // class moves.
        return "com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq";
    }

    public String className() {
        return "Nimo.AddUserToMsgGroupReq";
    }
}
