/*
 * Carries six values (a SenderInfo, two strings, a long and two ints) that writeTo and readFrom
 * pass through JCE streams under field numbers 0 to 5. writeToParcel reuses writeTo to produce one
 * byte array for an Android Parcel, and CREATOR reverses this by feeding that array to readFrom on
 * a new instance, so both transport paths share one encoding. equals, hashCode and display cover
 * the same six fields. Every readFrom call, on any instance, uses the one static SenderInfo held
 * in cache_tUserInfo.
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

public class FavorLiveNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call and reused by every later call on any instance; nothing
     * else in this class assigns it.
     */
    static SenderInfo cache_tUserInfo;
    public SenderInfo tUserInfo = null;
    public String sAvatar = "";
    public long lRoomId = 0;
    public int iFavorNum = 0;
    public int iShowMode = 0;
    public String sOpSeq = "";

    /**
     * Field initializers have already run by this point, so each setter receives null, an empty
     * string or zero, and a new object holds those values.
     */
    public FavorLiveNotice() {
        setTUserInfo(this.tUserInfo);
        setSAvatar(this.sAvatar);
        setLRoomId(this.lRoomId);
        setIFavorNum(this.iFavorNum);
        setIShowMode(this.iShowMode);
        setSOpSeq(this.sOpSeq);
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIFavorNum() {
        return this.iFavorNum;
    }

    public void setIFavorNum(int iFavorNum) {
        this.iFavorNum = iFavorNum;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public String getSOpSeq() {
        return this.sOpSeq;
    }

    public void setSOpSeq(String sOpSeq) {
        this.sOpSeq = sOpSeq;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only objects of exactly this class can be equal; a subclass
        // instance never matches.
        if (o != null && getClass() == o.getClass()) {
            FavorLiveNotice that = (FavorLiveNotice)o;
            // Each `!... ? false :` step stops at the first field that differs, in declaration
            // order; if all earlier fields match, the result of the sOpSeq comparison is returned.
            return !JceUtil.a(this.tUserInfo, that.tUserInfo) ? false :
                   !JceUtil.a(this.sAvatar, that.sAvatar) ? false :
                   !JceUtil.a(this.lRoomId, that.lRoomId) ? false :
                   !JceUtil.a(this.iFavorNum, that.iFavorNum) ? false :
                   !JceUtil.a(this.iShowMode, that.iShowMode) ? false :
                   JceUtil.a(this.sOpSeq, that.sOpSeq);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each entry as 31*result+h, so per-field hashes
        // h0..h5 give 31^6 + 31^5*h0 + ... + h5, wrapping silently on int overflow; it uses the
        // same fields as equals, so equal objects hash alike.
        int hash = Arrays.hashCode(new int[]{JceUtil.a(this.tUserInfo),
                             JceUtil.a(this.sAvatar),
                             JceUtil.a(this.lRoomId),
                             JceUtil.a(this.iFavorNum),
                             JceUtil.a(this.iShowMode),
                             JceUtil.a(this.sOpSeq)});
        return hash;
    }

    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers must allow for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    /**
     * The numbers here must stay in step with readFrom. A null tUserInfo, sAvatar or sOpSeq is
     * skipped, while the long and both ints are always passed.
     */
    public void writeTo(JceOutputStream bos) {
        if (this.tUserInfo != null) {
            bos.a(this.tUserInfo, 0);
        }

        if (this.sAvatar != null) {
            bos.c(this.sAvatar, 1);
        }

        bos.a(this.lRoomId, 2);
        bos.a(this.iFavorNum, 3);
        bos.a(this.iShowMode, 4);

        if (this.sOpSeq != null) {
            bos.c(this.sOpSeq, 5);
        }
    }

    public void readFrom(JceInputStream bis) {
        // Lazy creation is required because the cache starts as null.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        setTUserInfo((SenderInfo)bis.b(cache_tUserInfo, 0, false));

        setSAvatar(bis.a(1, false));
        // Each primitive read passes the field's current value along with its number; on the fresh
        // object built by CREATOR that value is 0.
        setLRoomId(bis.a(this.lRoomId, 2, false));
        setIFavorNum(bis.a(this.iFavorNum, 3, false));
        setIShowMode(bis.a(this.iShowMode, 4, false));
        setSOpSeq(bis.a(5, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserInfo, "tUserInfo");
        _ds.a(this.sAvatar, "sAvatar");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iFavorNum, "iFavorNum");
        _ds.a(this.iShowMode, "iShowMode");
        _ds.a(this.sOpSeq, "sOpSeq");
    }

    //辅助函数(parcelable 序列化)
    public static final Creator<FavorLiveNotice> CREATOR = new Creator<FavorLiveNotice>() {

        @Override
        public FavorLiveNotice createFromParcel(Parcel source) {

            return readParcel(source);
        }

        @Override
        public FavorLiveNotice[] newArray(int size) {

            // The returned array holds only nulls, as Parcelable.Creator.newArray expects.
            return newTypedArray(size);
        }

        public FavorLiveNotice readParcel(Parcel source) {

            // Expects the single byte array written by writeToParcel; those bytes are loaded into
            // a new stream and decoded into a default-constructed instance.
            byte[] b = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(b);
            FavorLiveNotice result = new FavorLiveNotice();
            result.readFrom(bis);
            return result;
        }

        public FavorLiveNotice[] newTypedArray(int size) {

            return new FavorLiveNotice[size];
        }
    };

    public String className() {

        // The returned name uses a "Nimo." prefix and differs from the Java name that
        // fullClassName returns.
        return "Nimo.FavorLiveNotice";
    }

    public String fullClassName() {

        return "com.calnorel.wup.nimobase.FavorLiveNotice";
    }

    /**
     * Stores the arguments as given, nulls included; writeTo later leaves out any reference field
     * that is null.
     */
    public FavorLiveNotice(SenderInfo tUserInfo, String sAvatar, long lRoomId, int iFavorNum, int iShowMode,
            String sOpSeq) {
        setTUserInfo(tUserInfo);
        setSAvatar(sAvatar);
        setLRoomId(lRoomId);
        setIFavorNum(iFavorNum);
        setIShowMode(iShowMode);
        setSOpSeq(sOpSeq);
    }

    @Override
    public int describeContents() {

        // Zero states that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Encodes with writeTo into a fresh stream and writes the bytes from bos.b() as one byte
        // array; flags is not used.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        dest.writeByteArray(bos.b());
    }
}
