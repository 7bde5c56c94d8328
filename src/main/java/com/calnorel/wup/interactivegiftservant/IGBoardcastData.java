/*
 * Holds one broadcast record of fourteen fields and converts it to and from the JCE tagged stream
 * format, giving each field a fixed tag from 0 to 13. writeTo and readFrom walk the fields in the
 * same tag order, so a change to one must be made to the other as well. To cross an Android
 * Parcel, writeToParcel runs writeTo into a new JceOutputStream and writes the encoded bytes as a
 * single byte array. CREATOR reverses this by loading that array into a JceInputStream and calling
 * readFrom on a default-constructed instance. equals, hashCode and display each cover all fourteen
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

public class IGBoardcastData
        extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel. It is
     * declared on the raw Creator type, so both of its callbacks return Object.
     */
    public static final Creator<IGBoardcastData> CREATOR = new Creator()
    {

        public IGBoardcastData[] createArray(int i)
        {
            return (new IGBoardcastData[i]);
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

        // Reads back the single byte array written by writeToParcel, so the two methods must agree
        // on that layout. It fills a new default-constructed instance, so every field starts from
        // the values set in the no-argument constructor before readFrom runs.
        public IGBoardcastData readParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            IGBoardcastData boardcastData = new IGBoardcastData();
            boardcastData.readFrom(inputStream);
            return boardcastData;
        }
    }
            ;
    static int cache_eBoardcastType;
    public long lActiveEndTime;
    public long lActiveStartTime;
    public long lCurSeqId;
    public long lLotteryEndTime;
    public long lNextSeqId;
    public long lRoomId;
    public long lSeqTime;
    public String sActiveIcon;
    public String sAvatarUrl;
    public String sNickName;
    public int eBoardcastType;
    public int iActiveNum;
    public int iGiftId;
    public int iStatus;

    /**
     * Each field is assigned and then passed through its setter. The three strings start as ""
     * rather than null, so a fresh instance still writes tags 4, 5 and 6 in writeTo.
     */
    public IGBoardcastData()
    {
        eBoardcastType = 0;
        lRoomId = 0L;
        iStatus = 0;
        iActiveNum = 0;
        sActiveIcon = "";
        sNickName = "";
        sAvatarUrl = "";
        lActiveStartTime = 0L;
        lLotteryEndTime = 0L;
        lActiveEndTime = 0L;
        lSeqTime = 0L;
        lCurSeqId = 0L;
        lNextSeqId = 0L;
        iGiftId = 0;
        setEBoardcastType(eBoardcastType);
        setLRoomId(lRoomId);
        setIStatus(iStatus);
        setIActiveNum(iActiveNum);
        setSActiveIcon(sActiveIcon);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setLActiveStartTime(lActiveStartTime);
        setLLotteryEndTime(lLotteryEndTime);
        setLActiveEndTime(lActiveEndTime);
        setLSeqTime(lSeqTime);
        setLCurSeqId(lCurSeqId);
        setLNextSeqId(lNextSeqId);
        setIGiftId(iGiftId);
    }

    /**
     * Sets every field only through its setter, and nothing checks the values. A null string is
     * kept as given, and writeTo then writes nothing for that field's tag.
     */
    public IGBoardcastData(int boardcastType, long roomId, int status, int activeNum, String activeIcon,
                           String nickName, String avatarUrl, long activeStartTime, long lotteryEndTime,
                           long activeEndTime, long seqTime, long curSeqId, long nextSeqId, int giftId)
    {
        setEBoardcastType(boardcastType);
        setLRoomId(roomId);
        setIStatus(status);
        setIActiveNum(activeNum);
        setSActiveIcon(activeIcon);
        setSNickName(nickName);
        setSAvatarUrl(avatarUrl);
        setLActiveStartTime(activeStartTime);
        setLLotteryEndTime(lotteryEndTime);
        setLActiveEndTime(activeEndTime);
        setLSeqTime(seqTime);
        setLCurSeqId(curSeqId);
        setLNextSeqId(nextSeqId);
        setIGiftId(giftId);
    }

    /**
     * Makes a shallow copy through super.clone, so the copy shares the same String objects. If
     * CloneNotSupportedException is thrown, it is swallowed and the method returns null.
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
     * Returns the short dotted name, while fullClassName returns the Java package path of this
     * class.
     */
    public String className()
    {
        return "Nimo.IGBoardcastData";
    }

    /**
     * Writes each field with its name into the builder, in tag order. The int argument is passed
     * on to JceDisplayer unchanged.
     */
    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(eBoardcastType, "eBoardcastType");
        displayer.a(lRoomId, "lRoomId");
        displayer.a(iStatus, "iStatus");
        displayer.a(iActiveNum, "iActiveNum");
        displayer.a(sActiveIcon, "sActiveIcon");
        displayer.a(sNickName, "sNickName");
        displayer.a(sAvatarUrl, "sAvatarUrl");
        displayer.a(lActiveStartTime, "lActiveStartTime");
        displayer.a(lLotteryEndTime, "lLotteryEndTime");
        displayer.a(lActiveEndTime, "lActiveEndTime");
        displayer.a(lSeqTime, "lSeqTime");
        displayer.a(lCurSeqId, "lCurSeqId");
        displayer.a(lNextSeqId, "lNextSeqId");
        displayer.a(iGiftId, "iGiftId");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() { return 0; }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class. Fields are compared in tag order, and the && chain stops at the first pair that
        // differs.
        if (obj != null && getClass() == obj.getClass())
        {
            IGBoardcastData other = (IGBoardcastData)obj;
            return (JceUtil.a(eBoardcastType, other.eBoardcastType)) && (JceUtil.a(lRoomId, other.lRoomId)) && (JceUtil.a(iStatus, other.iStatus)) && (JceUtil.a(iActiveNum, other.iActiveNum)) && (JceUtil.a(sActiveIcon, other.sActiveIcon)) && (JceUtil.a(sNickName, other.sNickName)) && (JceUtil.a(sAvatarUrl, other.sAvatarUrl)) && (JceUtil.a(lActiveStartTime, other.lActiveStartTime)) && (JceUtil.a(lLotteryEndTime, other.lLotteryEndTime)) && (JceUtil.a(lActiveEndTime, other.lActiveEndTime)) && (JceUtil.a(lSeqTime, other.lSeqTime)) && (JceUtil.a(lCurSeqId, other.lCurSeqId)) && (JceUtil.a(lNextSeqId, other.lNextSeqId)) && (JceUtil.a(iGiftId, other.iGiftId));
        }
        else
        {
            return false;
        }
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.interactivegiftservant.IGBoardcastData";
    }

    public long getLActiveEndTime()
    {
        return lActiveEndTime;
    }

    public long getLActiveStartTime()
    {
        return lActiveStartTime;
    }

    public long getLCurSeqId()
    {
        return lCurSeqId;
    }

    public long getLLotteryEndTime()
    {
        return lLotteryEndTime;
    }

    public long getLNextSeqId()
    {
        return lNextSeqId;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public long getLSeqTime()
    {
        return lSeqTime;
    }

    public String getSActiveIcon()
    {
        return sActiveIcon;
    }

    public String getSAvatarUrl()
    {
        return sAvatarUrl;
    }

    public String getSNickName()
    {
        return sNickName;
    }

    public int getEBoardcastType()
    {
        return eBoardcastType;
    }

    public int getIActiveNum()
    {
        return iActiveNum;
    }

    public int getIGiftId()
    {
        return iGiftId;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public int hashCode()
    {
        // Builds an int array with one entry per field and combines it with Arrays.hashCode, so
        // the position of each entry changes the result. Any field added to equals must also be
        // added here, or equal objects could hash differently.
        return Arrays.hashCode(new int[] { JceUtil.a(eBoardcastType), JceUtil.a(lRoomId), JceUtil.a(iStatus), JceUtil.a(iActiveNum), JceUtil.a(sActiveIcon), JceUtil.a(sNickName), JceUtil.a(sAvatarUrl), JceUtil.a(lActiveStartTime), JceUtil.a(lLotteryEndTime), JceUtil.a(lActiveEndTime), JceUtil.a(lSeqTime), JceUtil.a(lCurSeqId), JceUtil.a(lNextSeqId), JceUtil.a(iGiftId) });
    }

    /**
     * Each numeric read gets the field's current value along with its tag number. The string reads
     * at tags 4 to 6 get only the tag.
     */
    public void readFrom(JceInputStream inputStream)
    {
        setEBoardcastType(inputStream.a(eBoardcastType, 0, false));
        setLRoomId(inputStream.a(lRoomId, 1, false));
        setIStatus(inputStream.a(iStatus, 2, false));
        setIActiveNum(inputStream.a(iActiveNum, 3, false));
        setSActiveIcon(inputStream.a(4, false));
        setSNickName(inputStream.a(5, false));
        setSAvatarUrl(inputStream.a(6, false));
        setLActiveStartTime(inputStream.a(lActiveStartTime, 7, false));
        setLLotteryEndTime(inputStream.a(lLotteryEndTime, 8, false));
        setLActiveEndTime(inputStream.a(lActiveEndTime, 9, false));
        setLSeqTime(inputStream.a(lSeqTime, 10, false));
        setLCurSeqId(inputStream.a(lCurSeqId, 11, false));
        setLNextSeqId(inputStream.a(lNextSeqId, 12, false));
        setIGiftId(inputStream.a(iGiftId, 13, false));
    }

    public void setEBoardcastType(int boardcastType)
    {
        eBoardcastType = boardcastType;
    }

    public void setLActiveEndTime(long activeEndTime)
    {
        lActiveEndTime = activeEndTime;
    }

    public void setLActiveStartTime(long activeStartTime)
    {
        lActiveStartTime = activeStartTime;
    }

    public void setLCurSeqId(long curSeqId)
    {
        lCurSeqId = curSeqId;
    }

    public void setLLotteryEndTime(long lotteryEndTime)
    {
        lLotteryEndTime = lotteryEndTime;
    }

    public void setLNextSeqId(long nextSeqId)
    {
        lNextSeqId = nextSeqId;
    }

    public void setLRoomId(long roomId)
    {
        lRoomId = roomId;
    }

    public void setLSeqTime(long seqTime)
    {
        lSeqTime = seqTime;
    }

    public void setSActiveIcon(String activeIcon)
    {
        sActiveIcon = activeIcon;
    }

    public void setSAvatarUrl(String avatarUrl)
    {
        sAvatarUrl = avatarUrl;
    }

    public void setSNickName(String nickName)
    {
        sNickName = nickName;
    }

    public void setIActiveNum(int activeNum)
    {
        iActiveNum = activeNum;
    }

    public void setIGiftId(int giftId)
    {
        iGiftId = giftId;
    }

    public void setIStatus(int status)
    {
        iStatus = status;
    }

    /**
     * Writes the tags in ascending order, from 0 for eBoardcastType to 13 for iGiftId, matching
     * readFrom.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        outputStream.a(eBoardcastType, 0);
        outputStream.a(lRoomId, 1);
        outputStream.a(iStatus, 2);
        outputStream.a(iActiveNum, 3);
        // A null string is skipped, so the encoded output has no entry for tag 4. The same rule
        // applies to tags 5 and 6 below.
        if (sActiveIcon != null)
        {
            outputStream.c(sActiveIcon, 4);
        }
        if (sNickName != null)
        {
            outputStream.c(sNickName, 5);
        }
        if (sAvatarUrl != null)
        {
            outputStream.c(sAvatarUrl, 6);
        }
        outputStream.a(lActiveStartTime, 7);
        outputStream.a(lLotteryEndTime, 8);
        outputStream.a(lActiveEndTime, 9);
        outputStream.a(lSeqTime, 10);
        outputStream.a(lCurSeqId, 11);
        outputStream.a(lNextSeqId, 12);
        outputStream.a(iGiftId, 13);
    }

    /**
     * The flags argument i is not used. The whole struct is written as one byte array, which
     * readParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

}
