/*
 * Holds one winner record (lUid, lLocalId, sOrderId, bTransferSucc, sNickName, sAvatarUrl and a
 * nested PickMePartic) and converts it to and from a Jce stream and an Android Parcel. writeTo and
 * readFrom use the same tag numbers, 0 through 6, in field order. The Parcel path is built on top
 * of them: writeToParcel runs writeTo into a JceOutputStream and stores the result as one byte
 * array. CREATOR reads that array into a JceInputStream and fills a fresh default instance through
 * readFrom. A tag changed in writeTo must be changed in readFrom too, or parceled and streamed
 * copies will not round-trip.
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

/**
 * Pick Me结果
 */
public class PickMeWinner extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body, so every call after the first hands a field its own
     * value back. A new instance therefore has numbers at 0, strings empty, bTransferSucc true and
     * tPickMePartic null.
     */
    public PickMeWinner() {
        setLUid(0L);
        setLLocalId(lLocalId);
        setSOrderId(sOrderId);
        setBTransferSucc(bTransferSucc);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setTPickMePartic(tPickMePartic);
    }

    /**
     * Values are stored exactly as given. A null string or a null tPickMePartic is accepted here,
     * and writeTo later leaves that tag out.
     */
    public PickMeWinner(long uid, long lLocalId, String sOrderId, boolean bTransferSucc,
                        String sNickName, String sAvatarUrl, PickMePartic tPickMePartic) {
        setLUid(uid);
        setLLocalId(lLocalId);
        setSOrderId(sOrderId);
        setBTransferSucc(bTransferSucc);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setTPickMePartic(tPickMePartic);
    }

    public long lUid = 0L;
    public long lLocalId = 0L;
    public String sOrderId = "";
    /**
     * Unlike every other field, this one starts at true, so a new instance reports a successful
     * transfer until it is set otherwise.
     */
    public boolean bTransferSucc = true;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public PickMePartic tPickMePartic = null;

    public long getLUid() {return lUid;}
    public void setLUid(long uid) {lUid = uid;}

    public long getLLocalId() {return lLocalId;}
    public void setLLocalId(long localId) {lLocalId = localId;}

    public String getSOrderId() {return sOrderId;}
    public void setSOrderId(String orderId) {sOrderId = orderId;}

    public boolean getBTransferSucc() {return bTransferSucc;}
    public void setBTransferSucc(boolean transferSucc) {bTransferSucc = transferSucc;}

    public String getSNickName() {return sNickName;}
    public void setSNickName(String nickName) {sNickName = nickName;}

    public String getSAvatarUrl() {return sAvatarUrl;}
    public void setSAvatarUrl(String avatarUrl) {sAvatarUrl = avatarUrl;}

    public PickMePartic getTPickMePartic() {return tPickMePartic;}
    public void setTPickMePartic(PickMePartic p) {tPickMePartic = p;}

    @Override
    public boolean equals(Object o) {
        // The exact runtime class is required, so a subclass instance never equals a PickMeWinner.
        // The seven fields are then compared in declaration order, and the first mismatch returns
        // false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PickMeWinner that = (PickMeWinner) o;

        if (!JceUtil.a(lUid, that.lUid)) return false;
        if (!JceUtil.a(lLocalId, that.lLocalId)) return false;
        if (!JceUtil.a(sOrderId, that.sOrderId)) return false;
        if (!JceUtil.a(bTransferSucc, that.bTransferSucc)) return false;
        if (!JceUtil.a(sNickName, that.sNickName)) return false;
        if (!JceUtil.a(sAvatarUrl, that.sAvatarUrl)) return false;
        return JceUtil.a(tPickMePartic, that.tPickMePartic);
    }

    @Override
    public int hashCode() {
        // Each field is reduced to an int by JceUtil.a, and Arrays.hashCode combines those ints in
        // order. This covers the same seven fields as equals, so a field added to one must be
        // added to the other.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.a(lUid), com.duowan.taf.jce.JceUtil.a(lLocalId),
                com.duowan.taf.jce.JceUtil.a(sOrderId), com.duowan.taf.jce.JceUtil.a(bTransferSucc),
                com.duowan.taf.jce.JceUtil.a(sNickName), com.duowan.taf.jce.JceUtil.a(sAvatarUrl),
                com.duowan.taf.jce.JceUtil.a(tPickMePartic)});
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and o stays null, so the caller gets
            // null rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void writeTo(JceOutputStream jos) {
        // The two longs and the flag are written every time. The strings at tags 2, 4 and 5 and
        // the struct at tag 6 are written only when non-null, so a null one simply has no entry in
        // the output.
        jos.a(this.lUid, 0);
        jos.a(this.lLocalId, 1);
        if (null != this.sOrderId) {
            jos.c(this.sOrderId, 2);
        }
        jos.a(this.bTransferSucc, 3);
        if (null != this.sNickName) {
            jos.c(this.sNickName, 4);
        }
        if (null != this.sAvatarUrl) {
            jos.c(this.sAvatarUrl, 5);
        }
        if (null != this.tPickMePartic) {
            jos.a(this.tPickMePartic, 6);
        }
    }

    /**
     * This is static, so all instances share it, and it is created only on the first readFrom. It
     * is passed to jis.b as the template for tag 6, so later reads do not build a new PickMePartic
     * for that argument.
     */
    static PickMePartic cache_tPickMePartic;
    public void readFrom(JceInputStream jis) {
        // Each read uses the tag that writeTo used for the same field, and the current field value
        // is passed in alongside the tag.
        setLUid(jis.a(lUid, 0, false));
        setLLocalId(jis.a(lLocalId, 1, false));
        setSOrderId(jis.a(2, false));
        setBTransferSucc(jis.a(bTransferSucc, 3, false));
        setSNickName(jis.a(4, false));
        setSAvatarUrl(jis.a(5, false));
        if (null == cache_tPickMePartic) {
            cache_tPickMePartic = new PickMePartic();
        }
        setTPickMePartic((PickMePartic) jis.b(cache_tPickMePartic, 6, false));
    }

    /**
     * Appends each field to sb under its own name, in declaration order, passing l through to the
     * JceDisplayer.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.lUid, "lUid");
        jd.a(this.lLocalId, "lLocalId");
        jd.a(this.sOrderId, "sOrderId");
        jd.a(this.bTransferSucc, "bTransferSucc");
        jd.a(this.sNickName, "sNickName");
        jd.a(this.sAvatarUrl, "sAvatarUrl");
        jd.a(this.tPickMePartic, "tPickMePartic");
    }

    public static final Parcelable.Creator<PickMeWinner> CREATOR = new Parcelable.Creator<PickMeWinner>() {
        public PickMeWinner createFromParcel(Parcel parcel) { return this.parsePickMeWinner(parcel); }

        public PickMeWinner[] newArray(int size) { return allocatePickMeWinnerArray(size); }

        // The Parcel holds one byte array of the Jce encoding, not separate Parcel fields, so it
        // must have been written by writeToParcel.
        public PickMeWinner parsePickMeWinner (Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            PickMeWinner result = new PickMeWinner();
            result.readFrom(jis);
            return result;
        }

        public PickMeWinner[] allocatePickMeWinnerArray (int size) { return new PickMeWinner[size]; }
    };

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole struct goes into the Parcel as a single byte array, and flags is not
        // consulted.
        out.writeByteArray(jos.b());
    }

    public String className() { return "Nimo.PickMeWinner"; }

    public String fullClassName() { return "com.calnorel.wup.nimobase.PickMeWinner"; }

    /**
     * Returning 0 tells the Parcelable contract that no file descriptors are in the parcel.
     */
    public int describeContents() { return 0; }
}
