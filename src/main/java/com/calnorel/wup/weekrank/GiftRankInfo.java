/*
 * Describes one row of a gift ranking (rank, amount, one user-rank record and a change value) as a
 * JceStruct that is also Parcelable. writeTo emits the fields under the numbers 0, 1, 3 and 4, and
 * readFrom uses those same numbers, so 2 is unused in both directions. Parcel transfer wraps
 * writeTo's bytes and feeds them to readFrom on a new instance built by CREATOR. equals and
 * hashCode compare the same four fields in the same order.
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

public class GiftRankInfo extends JceStruct implements Parcelable, Cloneable {
    public int rank = 0;
    public long amount = 0;
    /**
     * Null by default and written only when set, so rows without a user record send no data under
     * number 3.
     */
    public SimpleUserRankInfo simpleUserRankInfo = null;
    public int change = 0;

    /**
     * Routes the field defaults (0 and null) through the setters, matching how the full
     * constructor assigns values.
     */
    public GiftRankInfo() {
        setRank(this.rank);
        setAmount(this.amount);
        setSimpleUserRankInfo(this.simpleUserRankInfo);
        setChange(this.change);
    }

    /**
     * Takes each value as given, including a null user record; no range checks apply to rank or
     * change.
     */
    public GiftRankInfo(int rank, long amount, SimpleUserRankInfo simpleUserRankInfo, int change) {
        setRank(rank);
        setAmount(amount);
        setSimpleUserRankInfo(simpleUserRankInfo);
        setChange(change);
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

    public SimpleUserRankInfo getSimpleUserRankInfo() {
        return this.simpleUserRankInfo;
    }

    public void setSimpleUserRankInfo(SimpleUserRankInfo simpleUserRankInfo) {
        this.simpleUserRankInfo = simpleUserRankInfo;
    }

    public int getChange() {
        return this.change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    @Override
    public boolean equals(Object o) {
        // Same-instance fast path; the class test below also makes subclass instances unequal.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftRankInfo giftRankInfo = (GiftRankInfo) o;
        // Compares rank, amount, the user record and change, stopping at the first difference.
        if (!JceUtil.a(this.rank, giftRankInfo.rank) || !JceUtil.a(this.amount, giftRankInfo.amount) || !JceUtil.a(this.simpleUserRankInfo, giftRankInfo.simpleUserRankInfo) || !JceUtil.a(this.change, giftRankInfo.change)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order; keep the two lists
        // in step.
        return Arrays.hashCode(new int[]{JceUtil.a(this.rank), JceUtil.a(this.amount), JceUtil.a(this.simpleUserRankInfo), JceUtil.a(this.change)});
    }

    @Override
    public Object clone() {
        // Hands back super.clone's result, or null when CloneNotSupportedException is thrown.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // rank, amount and change are primitives and always written; only the user record can be
        // left out.
        jceOutputStream.a(this.rank, 0);
        jceOutputStream.a(this.amount, 1);
        SimpleUserRankInfo simpleUserRankInfo = this.simpleUserRankInfo;
        if (simpleUserRankInfo != null) {
            // Uses number 3, not 2, and readFrom also reads the record from 3, so the gap must
            // stay consistent on both sides.
            jceOutputStream.a(simpleUserRankInfo, 3);
        }
        jceOutputStream.a(this.change, 4);
    }

    /**
     * One shared object for all instances, created by the first readFrom and passed in on every
     * read after that.
     */
    static SimpleUserRankInfo cache_simpleUserRankInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each value passes through its setter in the same numeric order as writeTo.
        setRank(jceInputStream.a(this.rank, 0, false));
        setAmount(jceInputStream.a(this.amount, 1, false));
        if (cache_simpleUserRankInfo == null) {
            cache_simpleUserRankInfo = new SimpleUserRankInfo();
        }
        setSimpleUserRankInfo((SimpleUserRankInfo) jceInputStream.b(cache_simpleUserRankInfo, 3, false));
        setChange(jceInputStream.a(this.change, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints the four fields under their names in writeTo's order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.rank, "rank");
        jceDisplayer.a(this.amount, "amount");
        jceDisplayer.a(this.simpleUserRankInfo, "simpleUserRankInfo");
        jceDisplayer.a(this.change, "change");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Builds a fresh output stream per call and writes the finished bytes into the parcel as
        // one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only a byte array.
        return 0;
    }

    public String className() {
        // Short dotted name; fullClassName gives the Java package path.
        return "NimoWeekRank.GiftRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.GiftRankInfo";
    }

    public static final Creator<GiftRankInfo> CREATOR = new Creator<GiftRankInfo>() {
        @Override
        public GiftRankInfo createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel wrote and decodes it into a new
            // default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GiftRankInfo giftRankInfo = new GiftRankInfo();
            giftRankInfo.readFrom(jceInputStream);
            return giftRankInfo;
        }

        @Override
        public GiftRankInfo[] newArray(int i) {
            // Plain array of i null entries, as Parcelable.Creator requires.
            return new GiftRankInfo[i];
        }
    };
}
