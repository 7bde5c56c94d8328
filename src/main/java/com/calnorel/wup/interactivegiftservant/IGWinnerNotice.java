/*
 * Holds one winner notice of seven fields and converts it to and from the JCE tagged stream
 * format, giving each field a tag from 0 to 6. writeTo and readFrom handle the fields in the same
 * tag order and must be changed together. For Android Parcels, writeToParcel stores the whole
 * encoding as a single byte array. CREATOR loads that array into a JceInputStream and calls
 * readFrom on a default-constructed instance. equals, hashCode and display each cover all seven
 * fields.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IGWinnerNotice
        extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Android looks up this public static CREATOR field to unparcel instances. It is declared on
     * the raw Creator type, so its callbacks return Object.
     */
    public static final Creator<IGWinnerNotice> CREATOR = new Creator()
    {

        public IGWinnerNotice[] createArray(int i)
        {
            return (new IGWinnerNotice[i]);
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // Expects exactly the byte array written by writeToParcel. readFrom starts from the
        // defaults set by the no-argument constructor.
        public IGWinnerNotice readParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            IGWinnerNotice winnerNotice = new IGWinnerNotice();
            winnerNotice.readFrom(inputStream);
            return winnerNotice;
        }
    }
            ;
    public int iAwardNum;
    public int iAwardType;
    public long lRoomId;
    public String sAnchorName;
    public String sAwardNameLang;
    public String sGeterName;
    public String sSenderName;

    /**
     * The four strings start as "", not null, so a fresh instance still writes tags 1, 2, 4 and 6.
     */
    public IGWinnerNotice()
    {
        lRoomId = 0L;
        sGeterName = "";
        sSenderName = "";
        iAwardType = 0;
        sAwardNameLang = "";
        iAwardNum = 0;
        sAnchorName = "";
        setLRoomId(lRoomId);
        setSGeterName(sGeterName);
        setSSenderName(sSenderName);
        setIAwardType(iAwardType);
        setSAwardNameLang(sAwardNameLang);
        setIAwardNum(iAwardNum);
        setSAnchorName(sAnchorName);
    }

    /**
     * Values go straight through the setters without checks. A null string is kept as given, and
     * writeTo then writes nothing for its tag.
     */
    public IGWinnerNotice(long roomId, String geterName, String senderName, int awardType, String awardNameLang,
                          int awardNum, String anchorName)
    {
        setLRoomId(roomId);
        setSGeterName(geterName);
        setSSenderName(senderName);
        setIAwardType(awardType);
        setSAwardNameLang(awardNameLang);
        setIAwardNum(awardNum);
        setSAnchorName(anchorName);
    }

    /**
     * Makes a shallow copy, so the String fields are shared with the original. It returns null if
     * CloneNotSupportedException is thrown.
     */
    public Object clone()
    {
        Object obj = null;

        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return obj;
    }

    public String className()
    {
        return "Nimo.IGWinnerNotice";
    }

    /**
     * Writes each field with its name into the builder, in tag order.
     */
    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(lRoomId, "lRoomId");
        displayer.a(sGeterName, "sGeterName");
        displayer.a(sSenderName, "sSenderName");
        displayer.a(iAwardType, "iAwardType");
        displayer.a(sAwardNameLang, "sAwardNameLang");
        displayer.a(iAwardNum, "iAwardNum");
        displayer.a(sAnchorName, "sAnchorName");
    }

    public int describeContents() { return 0; }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Because getClass is compared, an instance of a subclass is never equal to this class.
        // The && chain stops at the first field that differs.
        if (obj != null && getClass() == obj.getClass())
        {
            IGWinnerNotice other = (IGWinnerNotice)obj;
            return (JceUtil.a(lRoomId, other.lRoomId)) && (JceUtil.a(sGeterName, other.sGeterName)) && (JceUtil.a(sSenderName, other.sSenderName)) && (JceUtil.a(iAwardType, other.iAwardType)) && (JceUtil.a(sAwardNameLang, other.sAwardNameLang)) && (JceUtil.a(iAwardNum, other.iAwardNum)) && (JceUtil.a(sAnchorName, other.sAnchorName));
        }
        else
        {
            return false;
        }
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.interactivegiftservant.IGWinnerNotice";
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public String getSAnchorName()
    {
        return sAnchorName;
    }

    public String getSAwardNameLang()
    {
        return sAwardNameLang;
    }

    public String getSGeterName()
    {
        return sGeterName;
    }

    public String getSSenderName()
    {
        return sSenderName;
    }

    public int getIAwardNum()
    {
        return iAwardNum;
    }

    public int getIAwardType()
    {
        return iAwardType;
    }

    public int hashCode()
    {
        // The order of entries in the array affects Arrays.hashCode. The list must cover the same
        // fields as equals.
        return Arrays.hashCode(new int[] { JceUtil.a(lRoomId), JceUtil.a(sGeterName), JceUtil.a(sSenderName), JceUtil.a(iAwardType), JceUtil.a(sAwardNameLang), JceUtil.a(iAwardNum), JceUtil.a(sAnchorName) });
    }

    /**
     * The numeric reads at tags 0, 3 and 5 get the field's current value along with the tag. The
     * string reads get only the tag number.
     */
    public void readFrom(JceInputStream inputStream)
    {
        setLRoomId(inputStream.a(lRoomId, 0, false));
        setSGeterName(inputStream.a(1, false));
        setSSenderName(inputStream.a(2, false));
        setIAwardType(inputStream.a(iAwardType, 3, false));
        setSAwardNameLang(inputStream.a(4, false));
        setIAwardNum(inputStream.a(iAwardNum, 5, false));
        setSAnchorName(inputStream.a(6, false));
    }

    public void setLRoomId(long roomId)
    {
        lRoomId = roomId;
    }

    public void setSAnchorName(String anchorName)
    {
        sAnchorName = anchorName;
    }

    public void setSAwardNameLang(String awardNameLang)
    {
        sAwardNameLang = awardNameLang;
    }

    public void setSGeterName(String geterName)
    {
        sGeterName = geterName;
    }

    public void setSSenderName(String senderName)
    {
        sSenderName = senderName;
    }

    public void setIAwardNum(int awardNum)
    {
        iAwardNum = awardNum;
    }

    public void setIAwardType(int awardType)
    {
        iAwardType = awardType;
    }

    /**
     * Tags run from 0 for lRoomId to 6 for sAnchorName, matching readFrom. Null strings at tags 1,
     * 2, 4 and 6 are skipped, so they leave no entry in the output.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.a(lRoomId, 0);
        if (sGeterName != null)
        {
            outputStream.c(sGeterName, 1);
        }
        if (sSenderName != null)
        {
            outputStream.c(sSenderName, 2);
        }
        outputStream.a(iAwardType, 3);
        if (sAwardNameLang != null)
        {
            outputStream.c(sAwardNameLang, 4);
        }
        outputStream.a(iAwardNum, 5);
        if (sAnchorName != null)
        {
            outputStream.c(sAnchorName, 6);
        }
    }

    /**
     * The flags argument i is not used. The single byte array written here is what readParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

}
