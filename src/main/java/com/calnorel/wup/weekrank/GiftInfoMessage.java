/*
 * Holds one gift entry of a week ranking (gift id, rank, amount, two user-rank records, picture
 * URL, name and unit price) as a JceStruct that can also travel through an Android Parcel. writeTo
 * pairs each field with a fixed number from 0 to 7, and readFrom sets the same fields from the
 * stream using the same numbers, so the two methods must change together. writeToParcel and
 * CREATOR carry the object as the byte array that writeTo produces, which a fresh instance then
 * reads back with readFrom. equals and hashCode both cover all eight fields in the same order.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftInfoMessage extends JceStruct implements Parcelable, Cloneable {
    public long giftId = 0;
    public int rank = 0;
    public long amount = 0;
    /**
     * Both user-rank fields start as null and are written only when set, so a default instance
     * carries neither record.
     */
    public SimpleUserRankInfo userRankInfo = null;
    public SimpleUserRankInfo simpleUserRankInfo = null;
    public String giftPicUrl = "";
    public String giftName = "";
    public long unitPrice = 0;

    /**
     * Passes each field's initial value (0, null or "") back through its setter, so a subclass
     * that overrides a setter sees the defaults too.
     */
    public GiftInfoMessage() {
        setGiftId(this.giftId);
        setRank(this.rank);
        setAmount(this.amount);
        setUserRankInfo(this.userRankInfo);
        setSimpleUserRankInfo(this.simpleUserRankInfo);
        setGiftPicUrl(this.giftPicUrl);
        setGiftName(this.giftName);
        setUnitPrice(this.unitPrice);
    }

    /**
     * Stores every argument as given with no checks; null references are accepted and only change
     * what writeTo emits.
     */
    public GiftInfoMessage(long giftId, int rank, long amount, SimpleUserRankInfo userRankInfo, SimpleUserRankInfo simpleUserRankInfo, String giftPicUrl, String giftName, long unitPrice) {
        setGiftId(giftId);
        setRank(rank);
        setAmount(amount);
        setUserRankInfo(userRankInfo);
        setSimpleUserRankInfo(simpleUserRankInfo);
        setGiftPicUrl(giftPicUrl);
        setGiftName(giftName);
        setUnitPrice(unitPrice);
    }

    public long getGiftId() {
        return this.giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public SimpleUserRankInfo getUserRankInfo() {
        return this.userRankInfo;
    }

    public void setUserRankInfo(SimpleUserRankInfo userRankInfo) {
        this.userRankInfo = userRankInfo;
    }

    public SimpleUserRankInfo getSimpleUserRankInfo() {
        return this.simpleUserRankInfo;
    }

    public void setSimpleUserRankInfo(SimpleUserRankInfo simpleUserRankInfo) {
        this.simpleUserRankInfo = simpleUserRankInfo;
    }

    public String getGiftPicUrl() {
        return this.giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public long getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit; the getClass test below means a subclass instance never equals a
        // GiftInfoMessage.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftInfoMessage giftInfoMessage = (GiftInfoMessage) o;
        // All eight fields must match; comparison stops at the first mismatch, starting with
        // giftId.
        if (!JceUtil.a(this.giftId, giftInfoMessage.giftId) || !JceUtil.a(this.rank, giftInfoMessage.rank) || !JceUtil.a(this.amount, giftInfoMessage.amount) || !JceUtil.a(this.userRankInfo, giftInfoMessage.userRankInfo) || !JceUtil.a(this.simpleUserRankInfo, giftInfoMessage.simpleUserRankInfo) || !JceUtil.a(this.giftPicUrl, giftInfoMessage.giftPicUrl) || !JceUtil.a(this.giftName, giftInfoMessage.giftName) || !JceUtil.a(this.unitPrice, giftInfoMessage.unitPrice)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields, in the same order that equals compares them, so equal
        // objects hash alike; a new field needs adding to both.
        return Arrays.hashCode(new int[]{JceUtil.a(this.giftId), JceUtil.a(this.rank), JceUtil.a(this.amount), JceUtil.a(this.userRankInfo), JceUtil.a(this.simpleUserRankInfo), JceUtil.a(this.giftPicUrl), JceUtil.a(this.giftName), JceUtil.a(this.unitPrice)});
    }

    /**
     * Returns whatever super.clone gives, or null when it throws CloneNotSupportedException, so
     * callers must handle a null result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers 0 to 7 here must match the numbers readFrom uses for the same fields, or a round
        // trip puts values into the wrong fields.
        jceOutputStream.a(this.giftId, 0);
        jceOutputStream.a(this.rank, 1);
        jceOutputStream.a(this.amount, 2);
        SimpleUserRankInfo simpleUserRankInfo = this.userRankInfo;
        // Null object and string fields are skipped instead of written, so a reader gets nothing
        // under numbers 3, 4, 5 or 6 when they are null.
        if (simpleUserRankInfo != null) {
            jceOutputStream.a(simpleUserRankInfo, 3);
        }
        SimpleUserRankInfo simpleUserRankInfo2 = this.simpleUserRankInfo;
        if (simpleUserRankInfo2 != null) {
            jceOutputStream.a(simpleUserRankInfo2, 4);
        }
        if (this.giftPicUrl != null) {
            jceOutputStream.c(this.giftPicUrl, 5);
        }
        if (this.giftName != null) {
            jceOutputStream.c(this.giftName, 6);
        }
        // Primitive fields have no null case, so giftId, rank, amount and unitPrice are always
        // written.
        jceOutputStream.a(this.unitPrice, 7);
    }

    /**
     * Class-wide objects shared by every instance; readFrom creates each on first use and then
     * passes the same one on every later call.
     */
    static SimpleUserRankInfo cache_userRankInfo;
    static SimpleUserRankInfo cache_simpleUserRankInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every value goes through its setter, so setter overrides also apply to data that comes
        // in from a stream.
        setGiftId(jceInputStream.a(this.giftId, 0, false));
        setRank(jceInputStream.a(this.rank, 1, false));
        setAmount(jceInputStream.a(this.amount, 2, false));
        // Lazy creation means the first readFrom in the process allocates these, and later calls
        // reuse them.
        if (cache_userRankInfo == null) {
            cache_userRankInfo = new SimpleUserRankInfo();
        }
        setUserRankInfo((SimpleUserRankInfo) jceInputStream.b(cache_userRankInfo, 3, false));
        if (cache_simpleUserRankInfo == null) {
            cache_simpleUserRankInfo = new SimpleUserRankInfo();
        }
        setSimpleUserRankInfo((SimpleUserRankInfo) jceInputStream.b(cache_simpleUserRankInfo, 4, false));
        // The string reads take only the number, unlike the numeric reads, which also pass the
        // field's current value.
        setGiftPicUrl(jceInputStream.a(5, false));
        setGiftName(jceInputStream.a(6, false));
        setUnitPrice(jceInputStream.a(this.unitPrice, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Lists the fields under their own names in the same order as writeTo, which keeps debug
        // output aligned with the wire order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.giftId, "giftId");
        jceDisplayer.a(this.rank, "rank");
        jceDisplayer.a(this.amount, "amount");
        jceDisplayer.a(this.userRankInfo, "userRankInfo");
        jceDisplayer.a(this.simpleUserRankInfo, "simpleUserRankInfo");
        jceDisplayer.a(this.giftPicUrl, "giftPicUrl");
        jceDisplayer.a(this.giftName, "giftName");
        jceDisplayer.a(this.unitPrice, "unitPrice");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcelling reuses the stream form: writeTo fills a new output stream and its bytes go
        // into the parcel as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors, which fits since only a byte
        // array is written.
        return 0;
    }

    public String className() {
        // The short dotted name; fullClassName below returns the Java package-qualified name.
        return "NimoWeekRank.GiftInfoMessage";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.GiftInfoMessage";
    }

    /**
     * Android's factory for rebuilding instances from a parcel; it must read back exactly the one
     * byte array that writeToParcel wrote.
     */
    public static final Creator<GiftInfoMessage> CREATOR = new Creator<GiftInfoMessage>() {
        @Override
        public GiftInfoMessage createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            // A default instance is built first, so fields absent from the bytes keep the
            // constructor's defaults unless readFrom replaces them.
            GiftInfoMessage giftInfoMessage = new GiftInfoMessage();
            giftInfoMessage.readFrom(jceInputStream);
            return giftInfoMessage;
        }

        @Override
        public GiftInfoMessage[] newArray(int i) {
            // Returns an array of i null slots for the platform to fill.
            return new GiftInfoMessage[i];
        }
    };
}
