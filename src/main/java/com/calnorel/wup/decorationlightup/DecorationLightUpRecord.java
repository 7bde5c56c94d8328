/*
 * Describes one record of thirteen fields: ids, type, business, app id, rank, four display
 * strings, a light-up time, an end flag, a link and a weight. The record converts to and from
 * bytes for Android parcels. writeTo hands fields to a JceOutputStream under tags 0 to 12 in field
 * order, and readFrom reads the same tags back in the same order. writeToParcel stores the
 * stream's bytes as one byte array, and CREATOR turns that array back into a fresh record through
 * readFrom. Strings start as empty strings, but a setter or the full constructor can make them
 * null, and writeTo then leaves out their tags.
 */
package com.calnorel.wup.decorationlightup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DecorationLightUpRecord extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Android needs this public static CREATOR field to rebuild records from a parcel. The raw
     * Creator type forces the Object return types, which delegate to the typed helpers.
     */
    public static final Creator<DecorationLightUpRecord> CREATOR = new Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public DecorationLightUpRecord[] createArray(int size)
        {
            return new DecorationLightUpRecord[size];
        }

        // Reads back the single byte array that writeToParcel writes and decodes it into a record
        // made by the no-arg constructor.
        public DecorationLightUpRecord decodeFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            DecorationLightUpRecord record = new DecorationLightUpRecord();
            record.readFrom(inputStream);
            return record;
        }

    };
    public long lUid;
    public int iType;
    public int iBuss;
    public int iAppId;
    public int iRank;
    /**
     * The four display strings and sLink start as "" in both constructors before the setters run.
     * They hold null only when a caller passes null.
     */
    public String sIcon;
    public String sDynamicIcon;
    public String sName;
    public String sDesc;
    public long lLightUpTime;
    public int iIsEnd;
    public String sLink;
    public int iWeight;

    /**
     * Every number starts at 0 and every string at "". The setter calls write back those same
     * values.
     */
    public DecorationLightUpRecord()
    {
        lUid = 0L;
        iType = 0;
        iBuss = 0;
        iAppId = 0;
        iRank = 0;
        sIcon = "";
        sDynamicIcon = "";
        sName = "";
        sDesc = "";
        lLightUpTime = 0L;
        iIsEnd = 0;
        sLink = "";
        iWeight = 0;
        setLUid(0L);
        setIType(iType);
        setIBuss(iBuss);
        setIAppId(iAppId);
        setIRank(iRank);
        setSIcon(sIcon);
        setSDynamicIcon(sDynamicIcon);
        setSName(sName);
        setSDesc(sDesc);
        setLLightUpTime(lLightUpTime);
        setIIsEnd(iIsEnd);
        setSLink(sLink);
        setIWeight(iWeight);
    }

    /**
     * The arguments are stored unchanged. A null string is accepted here, and writeTo then skips
     * that string's tag.
     */
    public DecorationLightUpRecord(long uid, int type, int buss, int appId, int rank, String icon, String dynamicIcon, String name, String desc, 
            long lightUpTime, int isEnd, String link, int weight)
    {
        lUid = 0L;
        iType = 0;
        iBuss = 0;
        iAppId = 0;
        iRank = 0;
        sIcon = "";
        sDynamicIcon = "";
        sName = "";
        sDesc = "";
        lLightUpTime = 0L;
        iIsEnd = 0;
        sLink = "";
        iWeight = 0;
        setLUid(uid);
        setIType(type);
        setIBuss(buss);
        setIAppId(appId);
        setIRank(rank);
        setSIcon(icon);
        setSDynamicIcon(dynamicIcon);
        setSName(name);
        setSDesc(desc);
        setLLightUpTime(lightUpTime);
        setIIsEnd(isEnd);
        setSLink(link);
        setIWeight(weight);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.DecorationLightUpRecord";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.decorationlightup.DecorationLightUpRecord";
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long uid)
    {
        lUid = uid;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int type)
    {
        iType = type;
    }

    public int getIBuss()
    {
        return iBuss;
    }

    public void setIBuss(int buss)
    {
        iBuss = buss;
    }

    public int getIAppId()
    {
        return iAppId;
    }

    public void setIAppId(int appId)
    {
        iAppId = appId;
    }

    public int getIRank()
    {
        return iRank;
    }

    public void setIRank(int rank)
    {
        iRank = rank;
    }

    public String getSIcon()
    {
        return sIcon;
    }

    public void setSIcon(String icon)
    {
        sIcon = icon;
    }

    public String getSDynamicIcon()
    {
        return sDynamicIcon;
    }

    public void setSDynamicIcon(String dynamicIcon)
    {
        sDynamicIcon = dynamicIcon;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String name)
    {
        sName = name;
    }

    public String getSDesc()
    {
        return sDesc;
    }

    public void setSDesc(String desc)
    {
        sDesc = desc;
    }

    public long getLLightUpTime()
    {
        return lLightUpTime;
    }

    public void setLLightUpTime(long lightUpTime)
    {
        lLightUpTime = lightUpTime;
    }

    public int getIIsEnd()
    {
        return iIsEnd;
    }

    public void setIIsEnd(int isEnd)
    {
        iIsEnd = isEnd;
    }

    public String getSLink()
    {
        return sLink;
    }

    public void setSLink(String link)
    {
        sLink = link;
    }

    public int getIWeight()
    {
        return iWeight;
    }

    public void setIWeight(int weight)
    {
        iWeight = weight;
    }

    /**
     * Requires the same exact class and then compares all thirteen fields in declaration order.
     * The first mismatch stops the chain of && checks.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            DecorationLightUpRecord other = (DecorationLightUpRecord)obj;
            return JceUtil.a(lUid, other.lUid) && JceUtil.a(iType, other.iType) && JceUtil.a(iBuss, other.iBuss) && JceUtil.a(iAppId, other.iAppId) && JceUtil.a(iRank, other.iRank) && JceUtil.a(sIcon, other.sIcon) && JceUtil.a(sDynamicIcon, other.sDynamicIcon) && JceUtil.a(sName, other.sName) && JceUtil.a(sDesc, other.sDesc) && JceUtil.a(lLightUpTime, other.lLightUpTime) && JceUtil.a(iIsEnd, other.iIsEnd) && JceUtil.a(sLink, other.sLink) && JceUtil.a(iWeight, other.iWeight);
        }
    }

    /**
     * Thirteen per-field JceUtil values are combined by Arrays.hashCode. This is the same field
     * set as equals, so a field added to one must be added to the other.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(lUid), JceUtil.a(iType), JceUtil.a(iBuss), JceUtil.a(iAppId), JceUtil.a(iRank), JceUtil.a(sIcon), JceUtil.a(sDynamicIcon), JceUtil.a(sName), JceUtil.a(sDesc), JceUtil.a(lLightUpTime), 
            JceUtil.a(iIsEnd), JceUtil.a(sLink), JceUtil.a(iWeight)
        });
    }

    /**
     * CloneNotSupportedException is caught and ignored, so this can return null.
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

    /**
     * Number fields are always passed. Each string is passed only when non-null, so tags 5, 6, 7,
     * 8 and 11 can be absent. Tags rise from 0 to 12 in field order, and readFrom depends on the
     * same numbering.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.a(lUid, 0);
        outputStream.a(iType, 1);
        outputStream.a(iBuss, 2);
        outputStream.a(iAppId, 3);
        outputStream.a(iRank, 4);
        if (sIcon != null)
        {
            outputStream.c(sIcon, 5);
        }
        if (sDynamicIcon != null)
        {
            outputStream.c(sDynamicIcon, 6);
        }
        if (sName != null)
        {
            outputStream.c(sName, 7);
        }
        if (sDesc != null)
        {
            outputStream.c(sDesc, 8);
        }
        outputStream.a(lLightUpTime, 9);
        outputStream.a(iIsEnd, 10);
        if (sLink != null)
        {
            outputStream.c(sLink, 11);
        }
        outputStream.a(iWeight, 12);
    }

    /**
     * Number reads pass the field's current value and its tag. String reads use a different call
     * that takes only the tag and the flag. The order matches writeTo, tag 0 through 12.
     */
    public void readFrom(JceInputStream inputStream)
    {
        setLUid(inputStream.a(lUid, 0, false));
        setIType(inputStream.a(iType, 1, false));
        setIBuss(inputStream.a(iBuss, 2, false));
        setIAppId(inputStream.a(iAppId, 3, false));
        setIRank(inputStream.a(iRank, 4, false));
        setSIcon(inputStream.a(5, false));
        setSDynamicIcon(inputStream.a(6, false));
        setSName(inputStream.a(7, false));
        setSDesc(inputStream.a(8, false));
        setLLightUpTime(inputStream.a(lLightUpTime, 9, false));
        setIIsEnd(inputStream.a(iIsEnd, 10, false));
        setSLink(inputStream.a(11, false));
        setIWeight(inputStream.a(iWeight, 12, false));
    }

    /**
     * Appends each field under its own name, in the same order as writeTo.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(lUid, "lUid");
        displayer.a(iType, "iType");
        displayer.a(iBuss, "iBuss");
        displayer.a(iAppId, "iAppId");
        displayer.a(iRank, "iRank");
        displayer.a(sIcon, "sIcon");
        displayer.a(sDynamicIcon, "sDynamicIcon");
        displayer.a(sName, "sName");
        displayer.a(sDesc, "sDesc");
        displayer.a(lLightUpTime, "lLightUpTime");
        displayer.a(iIsEnd, "iIsEnd");
        displayer.a(sLink, "sLink");
        displayer.a(iWeight, "iWeight");
    }

    /**
     * The flags are ignored. The whole record becomes one byte array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }
}
