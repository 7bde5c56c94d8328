/*
 * Holds a room activity list request, made of a BaseParam, gameType, roomId, language, countryCode
 * and lcid, and turns it into and out of a JCE byte stream and an Android Parcel. writeTo sends
 * the six fields in declaration order under tags 0 to 5, and readFrom reads them back in that
 * order. writeToParcel stores the writeTo bytes, and CREATOR turns them into a new instance
 * through readFrom. The static cache_baseParam is made on the first readFrom and shared by all
 * instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomActivityListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by the first readFrom and reused by every later read on any instance.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int gameType = 0;
    public long roomId = 0;
    public String language = "";
    public String countryCode = "";
    public int lcid = 0;

    /**
     * Reassigns the initializers, so a new instance has a null baseParam, zero numbers and empty
     * strings.
     */
    public RoomActivityListReq() {
        setBaseParam(this.baseParam);
        setGameType(this.gameType);
        setRoomId(this.roomId);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
    }

    /**
     * Arguments are stored as given, and baseParam keeps the caller's reference.
     */
    public RoomActivityListReq(BaseParam baseParam, int gameType, long roomId, String language, String countryCode, int lcid) {
        setBaseParam(baseParam);
        setGameType(gameType);
        setRoomId(roomId);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcid(lcid);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getGameType() {
        return this.gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RoomActivityListReq roomActivityListReq = (RoomActivityListReq) obj;
        // All six fields are compared through JceUtil in tag order, stopping at the first
        // mismatch; subclass instances never match because of the getClass check.
        if (!JceUtil.a(this.baseParam, roomActivityListReq.baseParam) || !JceUtil.a(this.gameType, roomActivityListReq.gameType) || !JceUtil.a(this.roomId, roomActivityListReq.roomId) || !JceUtil.a(this.language, roomActivityListReq.language) || !JceUtil.a(this.countryCode, roomActivityListReq.countryCode) || !JceUtil.a(this.lcid, roomActivityListReq.lcid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same six fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.gameType), JceUtil.a(this.roomId), JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.lcid)});
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares baseParam with the original; null is returned if cloning is
            // refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // baseParam, language and countryCode are left out when null, while gameType, roomId and
        // lcid are passed on every call.
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        // roomId is a long and goes under tag 2, so its read in readFrom must keep the long type
        // and the same tag.
        jceOutputStream.a(this.gameType, 1);
        jceOutputStream.a(this.roomId, 2);
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 3);
        }
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 4);
        }
        jceOutputStream.a(this.lcid, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the cached instance serves as the type template for reading the struct
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // Tags are read in the order 0 to 5, mirroring writeTo; renumbering a field on one side
        // alone breaks Parcel round trips.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // The numeric reads get the field's current value along with the tag, while the string
        // reads at tags 3 and 4 get only the tag.
        setGameType(jceInputStream.a(this.gameType, 1, false));
        setRoomId(jceInputStream.a(this.roomId, 2, false));
        setLanguage(jceInputStream.a(3, false));
        setCountryCode(jceInputStream.a(4, false));
        setLcid(jceInputStream.a(this.lcid, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.gameType, "gameType");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.lcid, "lcid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Stores only the writeTo bytes in the Parcel, as one array for CREATOR.deserialize; the
        // flags argument is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the dotted name with the NimoBuss prefix, while fullClassName gives the Java package
     * path.
     */
    public String className() {
        return "NimoBuss.RoomActivityListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomActivityListReq";
    }

    public static final Creator<RoomActivityListReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads the byte array from writeToParcel into a fresh default instance through readFrom
        // and returns it.
        public RoomActivityListReq deserialize(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RoomActivityListReq roomActivityListReq = new RoomActivityListReq();
            roomActivityListReq.readFrom(jceInputStream);
            return roomActivityListReq;
        }

        public RoomActivityListReq[] createArray(int i) {
            return new RoomActivityListReq[i];
        }
    };
}
