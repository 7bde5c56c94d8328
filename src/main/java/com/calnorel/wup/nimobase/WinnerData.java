/*
 * Holds thirteen public fields for one winner record and moves them between an Android Parcel and
 * the JCE stream classes. The Parcel path wraps the stream path: writeToParcel builds a
 * JceOutputStream, runs writeTo and stores one byte array in the parcel, while CREATOR reads that
 * array back, passes it to a JceInputStream and fills a fresh instance through readFrom. writeTo
 * and readFrom pair each field with the same number from 0 to 12, so a new or reordered field
 * needs matching numbers in both. Both constructors and readFrom set every field through its
 * setter, and equals, hashCode and display walk all thirteen fields in declaration order.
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

public class WinnerData extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Declared with a raw Creator, so the interface methods return Object and each delegates to a
     * typed helper below.
     */
    public static final android.os.Parcelable.Creator<WinnerData> CREATOR = new android.os.Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readWinnerData(parcel);
        }

        public WinnerData readWinnerData(Parcel parcel)
        {
            // Reads exactly one byte array, the single array that writeToParcel writes, so the two
            // must stay paired for a parcel to round-trip.
            byte bytes[] = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(bytes);
            // The instance starts with the no-argument constructor's values, and readFrom then
            // replaces every field through its setter.
            WinnerData result = new WinnerData();
            result.readFrom(input);
            return result;
        }

        public WinnerData[] newWinnerDataArray(int size)
        {
            return new WinnerData[size];
        }

        // Lets Android allocate a typed WinnerData array of the requested size with all slots
        // null.
        public Object[] newArray(int size)
        {
            return newWinnerDataArray(size);
        }

    };
    public long lUid;
    public long lUidLocal;
    public String sNickName;
    public String sAvatarUrl;
    public String sOrderId;
    public int iDeviceTypeId;
    public int iCountryCode;
    public int iLanguageCode;
    public int iRegionCode;
    public boolean bTransferSuccess;
    public String sRedeemCode;
    public String sRedeemAddr;
    public String sCountry;

    /**
     * Defaults are 0 for numbers, the empty string for text and true for bTransferSuccess, the
     * only default that is not zero or empty; the setter calls then store the same values again.
     */
    public WinnerData()
    {
        lUid = 0L;
        lUidLocal = 0L;
        sNickName = "";
        sAvatarUrl = "";
        sOrderId = "";
        iDeviceTypeId = 0;
        iCountryCode = 0;
        iLanguageCode = 0;
        iRegionCode = 0;
        bTransferSuccess = true;
        sRedeemCode = "";
        sRedeemAddr = "";
        sCountry = "";
        setLUid(lUid);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setSOrderId(sOrderId);
        setIDeviceTypeId(iDeviceTypeId);
        setICountryCode(iCountryCode);
        setILanguageCode(iLanguageCode);
        setIRegionCode(iRegionCode);
        setBTransferSuccess(bTransferSuccess);
        setSRedeemCode(sRedeemCode);
        setSRedeemAddr(sRedeemAddr);
        setSCountry(sCountry);
    }

    /**
     * Fields get the defaults first and are then overwritten by the arguments through the setters,
     * so a null string argument leaves that field null, and writeTo later skips it.
     */
    public WinnerData(long uid, long uidLocal, String nickName, String avatarUrl, String orderId, int deviceTypeId, int countryCode, int languageCode, 
            int regionCode, boolean transferSuccess, String redeemCode, String redeemAddr, String country)
    {
        lUid = 0L;
        lUidLocal = 0L;
        sNickName = "";
        sAvatarUrl = "";
        sOrderId = "";
        iDeviceTypeId = 0;
        iCountryCode = 0;
        iLanguageCode = 0;
        iRegionCode = 0;
        bTransferSuccess = true;
        sRedeemCode = "";
        sRedeemAddr = "";
        sCountry = "";
        setLUid(uid);
        setLUidLocal(uidLocal);
        setSNickName(nickName);
        setSAvatarUrl(avatarUrl);
        setSOrderId(orderId);
        setIDeviceTypeId(deviceTypeId);
        setICountryCode(countryCode);
        setILanguageCode(languageCode);
        setIRegionCode(regionCode);
        setBTransferSuccess(transferSuccess);
        setSRedeemCode(redeemCode);
        setSRedeemAddr(redeemAddr);
        setSCountry(country);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long value)
    {
        lUid = value;
    }

    public long getLUidLocal()
    {
        return lUidLocal;
    }

    public void setLUidLocal(long value)
    {
        lUidLocal = value;
    }

    public String getSNickName()
    {
        return sNickName;
    }

    public void setSNickName(String value)
    {
        sNickName = value;
    }

    public String getSAvatarUrl()
    {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String value)
    {
        sAvatarUrl = value;
    }

    public String getSOrderId()
    {
        return sOrderId;
    }

    public void setSOrderId(String value)
    {
        sOrderId = value;
    }

    public int getIDeviceTypeId()
    {
        return iDeviceTypeId;
    }

    public void setIDeviceTypeId(int value)
    {
        iDeviceTypeId = value;
    }

    public int getICountryCode()
    {
        return iCountryCode;
    }

    public void setICountryCode(int value)
    {
        iCountryCode = value;
    }

    public int getILanguageCode()
    {
        return iLanguageCode;
    }

    public void setILanguageCode(int value)
    {
        iLanguageCode = value;
    }

    public int getIRegionCode()
    {
        return iRegionCode;
    }

    public void setIRegionCode(int value)
    {
        iRegionCode = value;
    }

    public boolean getBTransferSuccess()
    {
        return bTransferSuccess;
    }

    public void setBTransferSuccess(boolean value)
    {
        bTransferSuccess = value;
    }

    public String getSRedeemCode()
    {
        return sRedeemCode;
    }

    public void setSRedeemCode(String value)
    {
        sRedeemCode = value;
    }

    public String getSRedeemAddr()
    {
        return sRedeemAddr;
    }

    public void setSRedeemAddr(String value)
    {
        sRedeemAddr = value;
    }

    public String getSCountry()
    {
        return sCountry;
    }

    public void setSCountry(String value)
    {
        sCountry = value;
    }

    /**
     * Only an object of exactly this runtime class can match, so a subclass instance is never
     * equal; the thirteen fields are compared in declaration order and the && chain stops at the
     * first mismatch.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            WinnerData other = (WinnerData)obj;
            return JceUtil.a(lUid, other.lUid) && JceUtil.a(lUidLocal, other.lUidLocal) && JceUtil.a(sNickName, other.sNickName) && JceUtil.a(sAvatarUrl, other.sAvatarUrl) && JceUtil.a(sOrderId, other.sOrderId) && JceUtil.a(iDeviceTypeId, other.iDeviceTypeId) && JceUtil.a(iCountryCode, other.iCountryCode) && JceUtil.a(iLanguageCode, other.iLanguageCode) && JceUtil.a(iRegionCode, other.iRegionCode) && JceUtil.a(bTransferSuccess, other.bTransferSuccess) && JceUtil.a(sRedeemCode, other.sRedeemCode) && JceUtil.a(sRedeemAddr, other.sRedeemAddr) && JceUtil.a(sCountry, other.sCountry);
        }
        return false;
    }

    /**
     * Arrays.hashCode starts at 1 and folds each entry as 31 * result + entry with int
     * wrap-around, so each field's position changes its weight; swapping the values of
     * iCountryCode and iRegionCode, for example, generally changes the hash while equals would
     * report inequality.
     */
    public int hashCode()
    {
        int hashes[] = new int[13];
        hashes[0] = JceUtil.a(lUid);
        hashes[1] = JceUtil.a(lUidLocal);
        hashes[2] = JceUtil.a(sNickName);
        hashes[3] = JceUtil.a(sAvatarUrl);
        hashes[4] = JceUtil.a(sOrderId);
        hashes[5] = JceUtil.a(iDeviceTypeId);
        hashes[6] = JceUtil.a(iCountryCode);
        hashes[7] = JceUtil.a(iLanguageCode);
        hashes[8] = JceUtil.a(iRegionCode);
        hashes[9] = JceUtil.a(bTransferSuccess);
        hashes[10] = JceUtil.a(sRedeemCode);
        hashes[11] = JceUtil.a(sRedeemAddr);
        hashes[12] = JceUtil.a(sCountry);
        return Arrays.hashCode(hashes);
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned rather than an exception,
     * so callers can receive null.
     */
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // not expected, the class implements Cloneable
        }
        return copy;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * A dotted struct name, unlike fullClassName below, which returns the Java package and class
     * name.
     */
    public String className()
    {
        return "Nimo.WinnerData";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.WinnerData";
    }

    /**
     * Numbered 0 to 12 in declaration order; readFrom must pass the same number for the same
     * field.
     */
    public void writeTo(JceOutputStream output)
    {
        output.a(lUid, 0);
        output.a(lUidLocal, 1);
        // Each string field is checked for null first, so a null string produces no call for its
        // number, while numeric and boolean fields are always passed.
        if(sNickName != null)
            output.c(sNickName, 2);
        if(sAvatarUrl != null)
            output.c(sAvatarUrl, 3);
        if(sOrderId != null)
            output.c(sOrderId, 4);
        output.a(iDeviceTypeId, 5);
        output.a(iCountryCode, 6);
        output.a(iLanguageCode, 7);
        output.a(iRegionCode, 8);
        output.a(bTransferSuccess, 9);
        if(sRedeemCode != null)
            output.c(sRedeemCode, 10);
        if(sRedeemAddr != null)
            output.c(sRedeemAddr, 11);
        if(sCountry != null)
            output.c(sCountry, 12);
    }

    /**
     * Numeric and boolean reads pass the field's current value along with its number, while string
     * reads pass only the number; every read also passes false.
     */
    public void readFrom(JceInputStream input)
    {
        setLUid(input.a(lUid, 0, false));
        setLUidLocal(input.a(lUidLocal, 1, false));
        setSNickName(input.a(2, false));
        setSAvatarUrl(input.a(3, false));
        setSOrderId(input.a(4, false));
        setIDeviceTypeId(input.a(iDeviceTypeId, 5, false));
        setICountryCode(input.a(iCountryCode, 6, false));
        setILanguageCode(input.a(iLanguageCode, 7, false));
        setIRegionCode(input.a(iRegionCode, 8, false));
        setBTransferSuccess(input.a(bTransferSuccess, 9, false));
        setSRedeemCode(input.a(10, false));
        setSRedeemAddr(input.a(11, false));
        setSCountry(input.a(12, false));
    }

    /**
     * Passes each field with its own name as the label, in the same order as writeTo.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(lUid, "lUid");
        displayer.a(lUidLocal, "lUidLocal");
        displayer.a(sNickName, "sNickName");
        displayer.a(sAvatarUrl, "sAvatarUrl");
        displayer.a(sOrderId, "sOrderId");
        displayer.a(iDeviceTypeId, "iDeviceTypeId");
        displayer.a(iCountryCode, "iCountryCode");
        displayer.a(iLanguageCode, "iLanguageCode");
        displayer.a(iRegionCode, "iRegionCode");
        displayer.a(bTransferSuccess, "bTransferSuccess");
        displayer.a(sRedeemCode, "sRedeemCode");
        displayer.a(sRedeemAddr, "sRedeemAddr");
        displayer.a(sCountry, "sCountry");
    }

    /**
     * The flags argument is not used; the result of output.b() is written as one byte array, which
     * the CREATOR reads back whole.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

}
