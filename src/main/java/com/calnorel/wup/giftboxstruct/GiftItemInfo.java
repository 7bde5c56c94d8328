/*
 * Holds seven fields that describe one item, five ints and two Strings, and copies them through
 * the JCE stream classes and Android Parcels. writeTo passes them to the output stream under
 * numbers 0 to 6 in constructor-argument order. readFrom reads the same numbers back in the same
 * order through the setters, and equals, hashCode and display walk the fields in that order too.
 * writeToParcel packs writeTo's bytes into a Parcel byte array, and ParcelCreator restores them
 * into a default-constructed instance with readFrom.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftItemInfo extends JceStruct implements Parcelable, Cloneable {
    public int iBoxAwardType = 0;
    public int iItemCount = 0;
    public int iItemId = 0;
    public int iItemType = 0;
    public int iItemValue = 0;
    public String sIconUrl = "";
    public String sItemName = "";

    /**
     * Argument order matches the numbers in writeTo: iItemType 0, iItemCount 1, iItemValue 2,
     * iBoxAwardType 3, sIconUrl 4, iItemId 5, sItemName 6. Declaration order differs, so iItemId,
     * which is declared third, is the sixth argument.
     */
    public GiftItemInfo( int iItemType,int iItemCount,int iItemValue,int iBoxAwardType,String sIconUrl,int iItemId,String sItemName) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setIItemValue(iItemValue);
        setIBoxAwardType(iBoxAwardType);
        setSIconUrl(sIconUrl);
        setIItemId(iItemId);
        setSItemName(sItemName);
    }

    /**
     * Routes each declared initial value back through its setter, leaving every int at 0 and both
     * Strings non-null and empty.
     */
    public GiftItemInfo() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setIItemValue(this.iItemValue);
        setIBoxAwardType(this.iBoxAwardType);
        setSIconUrl(this.sIconUrl);
        setIItemId(this.iItemId);
        setSItemName(this.sItemName);
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getIItemValue() {
        return this.iItemValue;
    }

    public void setIItemValue(int iItemValue) {
        this.iItemValue = iItemValue;
    }

    public int getIBoxAwardType() {
        return this.iBoxAwardType;
    }

    public void setIBoxAwardType(int iBoxAwardType) {
        this.iBoxAwardType = iBoxAwardType;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    /**
     * A null here is allowed; writeTo then omits number 4 instead of passing null to the stream.
     */
    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public int getIItemId() {
        return this.iItemId;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public String getSItemName() {
        return this.sItemName;
    }

    public void setSItemName(String sItemName) {
        this.sItemName = sItemName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftItemInfo giftItemInfo = (GiftItemInfo) obj;
        // Seven fields are compared here. Adding an eighth means updating equals, hashCode,
        // writeTo, readFrom and display together, or two objects that differ only in the new field
        // will compare equal.
        if (!JceUtil.a(this.iItemType, giftItemInfo.iItemType)
                || !JceUtil.a(this.iItemCount, giftItemInfo.iItemCount)
                || !JceUtil.a(this.iItemValue, giftItemInfo.iItemValue)
                || !JceUtil.a(this.iBoxAwardType, giftItemInfo.iBoxAwardType)
                || !JceUtil.a(this.sIconUrl, giftItemInfo.sIconUrl)
                || !JceUtil.a(this.iItemId, giftItemInfo.iItemId)
                || !JceUtil.a(this.sItemName, giftItemInfo.sItemName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iItemType), JceUtil.a(this.iItemCount), JceUtil.a(this.iItemValue), JceUtil.a(this.iBoxAwardType), JceUtil.a(this.sIconUrl), JceUtil.a(this.iItemId), JceUtil.a(this.sItemName)});
    }

    public Object clone() {
        try {
            return (GiftItemInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each number links a write here to one read in readFrom, so keep the numbers unique and
     * identical across both methods when editing either.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(this.iItemType, 0);
        jceoutputstream.a(this.iItemCount, 1);
        jceoutputstream.a(this.iItemValue, 2);
        jceoutputstream.a(this.iBoxAwardType, 3);
        // Only the two String fields are guarded against null and the five ints are always
        // written, so an object with both Strings null produces writes under 0, 1, 2, 3 and 5
        // only.
        if (this.sIconUrl != null) {
            jceoutputstream.c(this.sIconUrl, 4);
        }
        jceoutputstream.a(this.iItemId, 5);
        if (this.sItemName != null) {
            jceoutputstream.c(this.sItemName, 6);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        setIItemType(jceinputstream.a(this.iItemType, 0, false));
        setIItemCount(jceinputstream.a(this.iItemCount, 1, false));
        setIItemValue(jceinputstream.a(this.iItemValue, 2, false));
        setIBoxAwardType(jceinputstream.a(this.iBoxAwardType, 3, false));
        // String reads take only the number and false, with no current value. The result replaces
        // sIconUrl through the setter, and the same applies to sItemName at number 6.
        setSIconUrl(jceinputstream.a(4, false));
        setIItemId(jceinputstream.a(this.iItemId, 5, false));
        setSItemName(jceinputstream.a(6, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iItemType, "iItemType");
        jceDisplayer.a(this.iItemCount, "iItemCount");
        jceDisplayer.a(this.iItemValue, "iItemValue");
        jceDisplayer.a(this.iBoxAwardType, "iBoxAwardType");
        jceDisplayer.a(this.sIconUrl, "sIconUrl");
        jceDisplayer.a(this.iItemId, "iItemId");
        jceDisplayer.a(this.sItemName, "sItemName");
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GiftItemInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GiftItemInfo";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries writeTo's output as a single byte array, which ParcelCreator reads
        // back with createByteArray, so the two calls must stay paired.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GiftItemInfo> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        public final GiftItemInfo decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GiftItemInfo giftItemInfo = new GiftItemInfo();
            giftItemInfo.readFrom(jceInputStream);
            return giftItemInfo;
        }

        public final GiftItemInfo[] createArray(int i) {
            return new GiftItemInfo[i];
        }

        public final Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public final Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
