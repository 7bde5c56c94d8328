/*
 * Holds five numeric values, three int and two long, and converts them to and from a JCE stream
 * and an Android Parcel. writeTo passes every field under numbers 0 to 4, and readFrom reads them
 * back by the same numbers, passing each current value along. writeToParcel and CREATOR carry the
 * stream bytes as one byte array. With no reference fields, it keeps no static cache objects.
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

public class GiftBagItem extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GiftBagItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseGiftBagItem(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newGiftBagItemArray(size);
        }

        // Takes the byte array written by writeToParcel, wraps it in a new JceInputStream and
        // fills a default item through readFrom.
        public GiftBagItem parseGiftBagItem(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GiftBagItem giftBagItem = new GiftBagItem();
            giftBagItem.readFrom(jceInputStream);
            return giftBagItem;
        }

        public GiftBagItem[] newGiftBagItemArray(int size) {
            return new GiftBagItem[size];
        }
    };
    /**
     * Declaration order matches the stream numbers: amount 0, type 1, days 2, originDiamond 3,
     * actualDiamond 4. The second constructor takes them in the same order.
     */
    public int amount = 0;
    public int type = 0;
    public int days = 0;
    /**
     * The two diamond fields are long and the rest int, so an int value put in a long constructor
     * slot compiles silently, while a long value put in an int slot does not.
     */
    public long originDiamond = 0;
    public long actualDiamond = 0;

    /**
     * The setters receive the initial values, so all five fields start at 0.
     */
    public GiftBagItem() {
        setAmount(this.amount);
        setType(this.type);
        setDays(this.days);
        setOriginDiamond(this.originDiamond);
        setActualDiamond(this.actualDiamond);
    }

    public GiftBagItem(int amount, int type, int days, long originDiamond, long actualDiamond) {
        setAmount(amount);
        setType(type);
        setDays(days);
        setOriginDiamond(originDiamond);
        setActualDiamond(actualDiamond);
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public long getOriginDiamond() {
        return this.originDiamond;
    }

    public void setOriginDiamond(long originDiamond) {
        this.originDiamond = originDiamond;
    }

    public long getActualDiamond() {
        return this.actualDiamond;
    }

    public void setActualDiamond(long actualDiamond) {
        this.actualDiamond = actualDiamond;
    }

    /**
     * Equal only for the same class with all five fields passing the JceUtil comparison; hashCode
     * uses the same five fields in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftBagItem giftBagItem = (GiftBagItem) obj;
        if (!JceUtil.a(this.amount, giftBagItem.amount) || !JceUtil.a(this.type, giftBagItem.type) || !JceUtil.a(this.days, giftBagItem.days) || !JceUtil.a(this.originDiamond, giftBagItem.originDiamond) || !JceUtil.a(this.actualDiamond, giftBagItem.actualDiamond)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.amount), JceUtil.a(this.type), JceUtil.a(this.days), JceUtil.a(this.originDiamond), JceUtil.a(this.actualDiamond)});
    }

    /**
     * Returns null if CloneNotSupportedException is thrown, so the result must be checked.
     */
    @Override
    public Object clone() {
        try {
            return (GiftBagItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * No field can be null, so every field is always passed; a default item still passes numbers 0
     * to 4, each with the value 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.amount, 0);
        jceOutputStream.a(this.type, 1);
        jceOutputStream.a(this.days, 2);
        jceOutputStream.a(this.originDiamond, 3);
        jceOutputStream.a(this.actualDiamond, 4);
    }

    /**
     * Each read passes the field's current value with its number, and those numbers must stay in
     * step with writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setAmount(jceInputStream.a(this.amount, 0, false));
        setType(jceInputStream.a(this.type, 1, false));
        setDays(jceInputStream.a(this.days, 2, false));
        setOriginDiamond(jceInputStream.a(this.originDiamond, 3, false));
        setActualDiamond(jceInputStream.a(this.actualDiamond, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.amount, "amount");
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.days, "days");
        jceDisplayer.a(this.originDiamond, "originDiamond");
        jceDisplayer.a(this.actualDiamond, "actualDiamond");
    }

    /**
     * flags is not used; writeTo fills a new stream whose bytes go into the parcel as one array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns the Java class name, while className returns the NimoBuss-prefixed name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GiftBagItem";
    }

    public String className() {
        return "NimoBuss.GiftBagItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
