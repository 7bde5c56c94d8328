/*
 * Carries a request of six fields, two of them nested structs (a UserId and an AnchorInfo), and
 * converts it to and from a Jce stream and an Android Parcel. writeTo passes each field with a
 * fixed index from 0 to 5, and readFrom reads the same indexes back in the same order, so the two
 * methods must be changed together. writeToParcel stores the Jce form as one byte array, and
 * CREATOR loads that array into a new instance through readFrom.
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
 * 当前房间送礼物列表
 */
public class GetGiftListByRoomReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Pairs with writeToParcel: it expects exactly one byte array in the Parcel, loads it into a
     * fresh JceInputStream and lets readFrom fill a default-constructed request.
     */
    public static final Parcelable.Creator<GetGiftListByRoomReq> CREATOR = new Parcelable.Creator<GetGiftListByRoomReq>() {
        @Override
        public GetGiftListByRoomReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetGiftListByRoomReq request = new GetGiftListByRoomReq();
            request.readFrom(stream);
            return request;
        }

        @Override
        public GetGiftListByRoomReq[] newArray(int size) {
            return new GetGiftListByRoomReq[size];
        }
    };
    /**
     * Static, so one object of each is shared by all requests; this class only creates them in
     * readFrom on first use and passes them to the stream for indexes 0 and 5.
     */
    static UserId cache_user;
    static AnchorInfo cache_tAnchorInfo;
    public UserId user = null;
    public String sLang = "";
    public String sClientType = "";
    public String sGiftItemListMD5 = "";
    public int iVersion = 0;
    public AnchorInfo tAnchorInfo = null;

    /**
     * Passes each field's initializer value through its setter, so a new request starts with null
     * user and tAnchorInfo, empty strings and iVersion 0.
     */
    public GetGiftListByRoomReq() {
        setUser(this.user);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSGiftItemListMD5(this.sGiftItemListMD5);
        setIVersion(this.iVersion);
        setTAnchorInfo(this.tAnchorInfo);
    }

    public GetGiftListByRoomReq(UserId user, String lang, String clientType, String giftItemListMD5, int version, AnchorInfo tAnchorInfo) {
        setUser(user);
        setSLang(lang);
        setSClientType(clientType);
        setSGiftItemListMD5(giftItemListMD5);
        setIVersion(version);
        setTAnchorInfo(tAnchorInfo);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSClientType() {
        return this.sClientType;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSGiftItemListMD5() {
        return this.sGiftItemListMD5;
    }

    public void setSGiftItemListMD5(String sGiftItemListMD5) {
        this.sGiftItemListMD5 = sGiftItemListMD5;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut first; then the exact runtime class must match, so a subclass
        // instance never equals this one, and all six fields are compared through JceUtil.
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetGiftListByRoomReq other = (GetGiftListByRoomReq) obj;
        return (JceUtil.a(this.user, other.user)) && (JceUtil.a(this.sLang, other.sLang)) && (JceUtil.a(this.sClientType, other.sClientType)) && (JceUtil.a(this.sGiftItemListMD5, other.sGiftItemListMD5)) && (JceUtil.a(this.iVersion, other.iVersion)) && (JceUtil.a(this.tAnchorInfo, other.tAnchorInfo));
    }

    @Override
    public int hashCode() {
        // Builds one int per field, in the same order as equals, and combines them with
        // Arrays.hashCode, so a field added to equals must be added here too.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.sLang), JceUtil.a(this.sClientType), JceUtil.a(this.sGiftItemListMD5), JceUtil.a(this.iVersion), JceUtil.a(this.tAnchorInfo)});
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws, because the catch only swallows the exception; callers
        // therefore get either a copy or null.
        Object result = null;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null reference fields are left out of the stream, while iVersion, a primitive, is always
        // written; the indexes here must match those in readFrom.
        if (this.user != null) {
            stream.a(this.user, 0);
        }
        if (this.sLang != null) {
            stream.c(this.sLang, 1);
        }
        if (this.sClientType != null) {
            stream.c(this.sClientType, 2);
        }
        if (this.sGiftItemListMD5 != null) {
            stream.c(this.sGiftItemListMD5, 3);
        }
        stream.a(this.iVersion, 4);
        if (this.tAnchorInfo != null) {
            stream.a(this.tAnchorInfo, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The cache is created only while still null, so after the first read every later read
        // reuses the same object.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) stream.b(cache_user, 0, false));
        setSLang(stream.a(1, false));
        setSClientType(stream.a(2, false));
        setSGiftItemListMD5(stream.a(3, false));
        setIVersion(stream.a(this.iVersion, 4, false));
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        setTAnchorInfo((AnchorInfo) stream.b(cache_tAnchorInfo, 5, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.sLang, "sLang");
        displayer.a(this.sClientType, "sClientType");
        displayer.a(this.sGiftItemListMD5, "sGiftItemListMD5");
        displayer.a(this.iVersion, "iVersion");
        displayer.a(this.tAnchorInfo, "tAnchorInfo");
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written; the Parcel only receives a
        // byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a new stream and writes the result as one byte array,
        // which CREATOR reads back with createByteArray; flags are ignored.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetGiftListByRoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetGiftListByRoomReq";
    }
}
