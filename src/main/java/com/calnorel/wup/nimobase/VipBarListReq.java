/*
 * Bundles a nested UserId with two long ids and three ints, including iPageSize and iPage. It
 * converts them between a JCE stream, an Android Parcel and a text dump. writeToParcel encodes
 * through writeTo into one byte array, and CREATOR decodes it by running readFrom on a fresh
 * instance. writeTo, readFrom and display share the positions 0 to 5. readFrom also uses one
 * static UserId that every instance shares.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VipBarListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Single UserId shared by all instances. The first readFrom creates it, and each later read
     * hands it to the stream again.
     */
    static UserId cache_tUserId;
    /**
     * Raw Creator whose interface methods forward to the typed fromParcel and newReqArray.
     */
    public static final Parcelable.Creator<VipBarListReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newReqArray(i);
        }

        // The parcel carries the JCE-encoded bytes of the struct
        public VipBarListReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            VipBarListReq vipBarListReq = new VipBarListReq();
            vipBarListReq.readFrom(jceInputStream);
            return vipBarListReq;
        }

        public VipBarListReq[] newReqArray(int size) {
            return new VipBarListReq[size];
        }
    };
    /**
     * Unlike the numbers, this defaults to null, so a default instance leaves position 0 out of
     * writeTo.
     */
    public UserId tUserId = null;
    public long lRoomId = 0;
    public long lPid = 0;
    public int iPageSize = 0;
    public int iPage = 0;
    public int iScene = 0;

    /**
     * Applies the initializers through the setters, giving a null tUserId and zeros for the rest.
     */
    public VipBarListReq() {
        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setIPageSize(this.iPageSize);
        setIPage(this.iPage);
        setIScene(this.iScene);
    }

    /**
     * Arguments are stored unchecked; a null tUserId is allowed and only changes what writeTo
     * sends.
     */
    public VipBarListReq(UserId tUserId, long lRoomId, long lPid, int iPageSize, int iPage, int iScene) {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setLPid(lPid);
        setIPageSize(iPageSize);
        setIPage(iPage);
        setIScene(iScene);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getIScene() {
        return this.iScene;
    }

    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    /**
     * Exact class match plus all six fields, with the nested tUserId compared first.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VipBarListReq vipBarListReq = (VipBarListReq) obj;
        if (!(JceUtil.a(this.tUserId, vipBarListReq.tUserId) && JceUtil.a(this.lRoomId, vipBarListReq.lRoomId) && JceUtil.a(this.lPid, vipBarListReq.lPid) && JceUtil.a(this.iPageSize, vipBarListReq.iPageSize) && JceUtil.a(this.iPage, vipBarListReq.iPage) && JceUtil.a(this.iScene, vipBarListReq.iScene))) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same six fields equals compares, in the same order, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lRoomId), JceUtil.a(this.lPid), JceUtil.a(this.iPageSize), JceUtil.a(this.iPage), JceUtil.a(this.iScene)});
    }

    /**
     * Null instead of an exception when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Position 0 is passed only for a non-null tUserId, while positions 1 to 5 always are. A
     * default instance therefore sends five fields.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lPid, 2);
        jceOutputStream.a(this.iPageSize, 3);
        jceOutputStream.a(this.iPage, 4);
        jceOutputStream.a(this.iScene, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared instance before the first read, so the stream is never handed a null
        // UserId at position 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The stream's result is cast to UserId and stored.
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLPid(jceInputStream.a(this.lPid, 2, false));
        setIPageSize(jceInputStream.a(this.iPageSize, 3, false));
        setIPage(jceInputStream.a(this.iPage, 4, false));
        setIScene(jceInputStream.a(this.iScene, 5, false));
    }

    /**
     * Passes each field and its name, the nested tUserId included, to a JceDisplayer over the
     * caller's builder and int.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lPid, "lPid");
        jceDisplayer.a(this.iPageSize, "iPageSize");
        jceDisplayer.a(this.iPage, "iPage");
        jceDisplayer.a(this.iScene, "iScene");
    }

    /**
     * Writes one byte array and ignores the flags; fromParcel reads it back with a single
     * createByteArray call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a dotted name separate from the package path in fullClassName.
     */
    public String className() {
        return "Nimo.VipBarListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VipBarListReq";
    }
}
