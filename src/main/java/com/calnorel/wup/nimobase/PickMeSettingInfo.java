/*
 * Holds an event configuration of five ints, three strings and four nested Jce structures, and
 * moves it between objects, the Jce stream format and Android parcels. writeToParcel encodes
 * through writeTo into a JceOutputStream and stores the bytes in the parcel. CREATOR wraps those
 * bytes in a JceInputStream and fills a fresh instance through readFrom. writeTo and readFrom use
 * tags 0 to 11 in the same field order, so they must be changed together. readFrom borrows four
 * static cache_ objects, one per nested type, which every instance of the class shares.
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
 * 相关的配置信息
 */
public class PickMeSettingInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Uses the raw Creator type, so createFromParcel and newArray return Object and forward to the
     * typed helpers below.
     */
    public static final Creator<PickMeSettingInfo> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        // Expects the one byte array written by writeToParcel and decodes it into a newly
        // constructed instance through readFrom.
        public PickMeSettingInfo readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PickMeSettingInfo info = new PickMeSettingInfo();
            info.readFrom(stream);
            return info;
        }
        
        public PickMeSettingInfo[] createArray(int size)
        {
            return new PickMeSettingInfo[size];
        }
    };
    /**
     * Static, so the four objects are shared by all instances. Each is created on the first
     * readFrom that finds it null, and is then passed to stream.b for its tag on every later read,
     * with the result cast back to the field type.
     */
    static PMAwardInfo cache_tAwardInfo;
    static PMGiftInfo cache_tGiftInfo;
    static PMGift cache_tSpecifyGiftInfo;
    static PMTaskInfo cache_tTaskInfo;
    public int iCreateType = 0;    //创建方式
    public String sTitle = "";  //主播昵称 + 事件名
    public int iDuration = 0;   // 持续时长
    public int iEventType = 0;     //事件类型
    public int iParticipant = 0;      //参与type
    public int iWinnerNum = 0;      //中奖用户数目
    /**
     * The four structure fields start as null, whereas the three strings start empty.
     */
    public PMAwardInfo tAwardInfo = null;   //大奖信息 random专用
    public String sDefaultComment = "";  //默认留言 random专用
    public PMTaskInfo tTaskInfo = null;     //任务信息 pickMe专用
    public PMGift tSpecifyGiftInfo = null;  //限定礼物信息
    public String sCreateSubType = "";  //创建子type
    public PMGiftInfo tGiftInfo = null;   //礼物信息 gift专用
    
    public int getICreateType()
    {
        return this.iCreateType;
    }
    
    public void setICreateType(int iCreateType)
    {
        this.iCreateType = iCreateType;
    }
    
    public String getSTitle()
    {
        return this.sTitle;
    }
    
    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }
    
    public int getIDuration()
    {
        return this.iDuration;
    }
    
    public void setIDuration(int iDuration)
    {
        this.iDuration = iDuration;
    }
    
    public int getIEventType()
    {
        return this.iEventType;
    }
    
    public void setIEventType(int iEventType)
    {
        this.iEventType = iEventType;
    }
    
    public int getIParticipant()
    {
        return this.iParticipant;
    }
    
    public void setIParticipant(int iParticipant)
    {
        this.iParticipant = iParticipant;
    }
    
    public int getIWinnerNum()
    {
        return this.iWinnerNum;
    }
    
    public void setIWinnerNum(int iWinnerNum)
    {
        this.iWinnerNum = iWinnerNum;
    }
    
    public PMAwardInfo getTAwardInfo()
    {
        return this.tAwardInfo;
    }
    
    public void setTAwardInfo(PMAwardInfo tAwardInfo)
    {
        this.tAwardInfo = tAwardInfo;
    }
    
    public String getSDefaultComment()
    {
        return this.sDefaultComment;
    }
    
    public void setSDefaultComment(String sDefaultComment)
    {
        this.sDefaultComment = sDefaultComment;
    }
    
    public PMTaskInfo getTTaskInfo()
    {
        return this.tTaskInfo;
    }
    
    public void setTTaskInfo(PMTaskInfo tTaskInfo)
    {
        this.tTaskInfo = tTaskInfo;
    }

    public PMGift getTSpecifyGiftInfo() {
        return this.tSpecifyGiftInfo;
    }

    public void setTSpecifyGiftInfo(PMGift tSpecifyGiftInfo) {
        this.tSpecifyGiftInfo = tSpecifyGiftInfo;
    }
    
    public String getSCreateSubType()
    {
        return this.sCreateSubType;
    }
    
    public void setSCreateSubType(String sCreateSubType)
    {
        this.sCreateSubType = sCreateSubType;
    }
    
    public PMGiftInfo getTGiftInfo()
    {
        return this.tGiftInfo;
    }
    
    public void setTGiftInfo(PMGiftInfo tGiftInfo)
    {
        this.tGiftInfo = tGiftInfo;
    }
    
    /**
     * The setters get the fields' own initializers, so a default instance has 0 in every int,
     * empty strings and null structures.
     */
    public PickMeSettingInfo()
    {
        setICreateType(this.iCreateType);
        setSTitle(this.sTitle);
        setIDuration(this.iDuration);
        setIEventType(this.iEventType);
        setIParticipant(this.iParticipant);
        setIWinnerNum(this.iWinnerNum);
        setTAwardInfo(this.tAwardInfo);
        setSDefaultComment(this.sDefaultComment);
        setTTaskInfo(this.tTaskInfo);
        setTSpecifyGiftInfo(this.tSpecifyGiftInfo);
        setSCreateSubType(this.sCreateSubType);
        setTGiftInfo(this.tGiftInfo);
    }
    
    /**
     * Stores every argument as given, nulls included. A null string or structure is later left out
     * by writeTo.
     */
    public PickMeSettingInfo(int iCreateType, String sTitle, int iDuration, int iEventType, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, String sDefaultComment, PMTaskInfo tTaskInfo, PMGift tSpecifyGiftInfo, String sCreateSubType, PMGiftInfo tGiftInfo)
    {
        setICreateType(iCreateType);
        setSTitle(sTitle);
        setIDuration(iDuration);
        setIEventType(iEventType);
        setIParticipant(iParticipant);
        setIWinnerNum(iWinnerNum);
        setTAwardInfo(tAwardInfo);
        setSDefaultComment(sDefaultComment);
        setTTaskInfo(tTaskInfo);
        setTSpecifyGiftInfo(tSpecifyGiftInfo);
        setSCreateSubType(sCreateSubType);
        setTGiftInfo(tGiftInfo);
    }
    
    /**
     * The same reference is equal, while null or another runtime class is not. The fields are then
     * compared in tag order, returning false at the first pair for which JceUtil.a returns false.
     * The three strings are cast to Object so that the Object overload of JceUtil.a is chosen.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        PickMeSettingInfo other = (PickMeSettingInfo)o;
        boolean same = JceUtil.a(this.iCreateType, other.iCreateType);
        if (same == false) {
            return false;
        }
        same = JceUtil.a((Object) this.sTitle, (Object) other.sTitle);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iDuration, other.iDuration);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iEventType, other.iEventType);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iParticipant, other.iParticipant);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.iWinnerNum, other.iWinnerNum);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.tAwardInfo, other.tAwardInfo);
        if (same == false) {
            return false;
        }
        same = JceUtil.a((Object) this.sDefaultComment, (Object) other.sDefaultComment);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.tTaskInfo, other.tTaskInfo);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.tSpecifyGiftInfo, other.tSpecifyGiftInfo);
        if (same == false) {
            return false;
        }
        same = JceUtil.a((Object) this.sCreateSubType, (Object) other.sCreateSubType);
        if (same == false) {
            return false;
        }
        same = JceUtil.a(this.tGiftInfo, other.tGiftInfo);
        return same;
    }
    
    /**
     * Combines twelve JceUtil.a results, one per field in tag order, through Arrays.hashCode. It
     * covers exactly the fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.a(this.iCreateType), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.sDefaultComment), JceUtil.a(this.tTaskInfo), JceUtil.a(this.tSpecifyGiftInfo), JceUtil.a(this.sCreateSubType), JceUtil.a(this.tGiftInfo) });
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and the method
     * returns null.
     */
    public Object clone()
    {
        Object result = null;
        try
        {
            Object copy = super.clone();
            result = copy;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return result;
    }
    
    /**
     * Int fields are always written, but each string or structure is written only when it is
     * non-null, so a null leaves its tag out. Example: a default instance has empty strings and
     * null structures, so it writes tags 0, 1, 2, 3, 4, 5, 7 and 10 and skips 6, 8, 9 and 11.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(this.iCreateType, 0);
        if (this.sTitle != null) {
            stream.c(this.sTitle, 1);
        }
        stream.a(this.iDuration, 2);
        stream.a(this.iEventType, 3);
        stream.a(this.iParticipant, 4);
        stream.a(this.iWinnerNum, 5);
        if (this.tAwardInfo != null) {
            stream.a(this.tAwardInfo, 6);
        }
        if (this.sDefaultComment != null) {
            stream.c(this.sDefaultComment, 7);
        }
        if (this.tTaskInfo != null) {
            stream.a(this.tTaskInfo, 8);
        }
        if (this.tSpecifyGiftInfo != null) {
            stream.a(this.tSpecifyGiftInfo, 9);
        }
        if (this.sCreateSubType != null) {
            stream.c(this.sCreateSubType, 10);
        }
        if (this.tGiftInfo != null) {
            stream.a(this.tGiftInfo, 11);
        }
    }
    
    /**
     * Reads tags 0 to 11 in the order writeTo writes them. Int tags pass the field's current value
     * with the tag, string tags pass only the tag, and structure tags pass the shared cache_
     * object for their type. Every result goes through the field's setter.
     */
    public void readFrom(JceInputStream stream)
    {
        setICreateType(stream.a(this.iCreateType, 0, false));
        setSTitle(stream.a(1, false));
        setIDuration(stream.a(this.iDuration, 2, false));
        setIEventType(stream.a(this.iEventType, 3, false));
        setIParticipant(stream.a(this.iParticipant, 4, false));
        setIWinnerNum(stream.a(this.iWinnerNum, 5, false));
        // The object is created only while the static field is null, so the first read of tag 6 on
        // any instance creates it and all later reads reuse it.
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }
        setTAwardInfo((PMAwardInfo)stream.b(cache_tAwardInfo, 6, false));
        setSDefaultComment(stream.a(7, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }
        setTTaskInfo((PMTaskInfo)stream.b(cache_tTaskInfo, 8, false));
        // The one-line null check keeps the same create-once rule for the tag 9 object.
        if (cache_tSpecifyGiftInfo == null) cache_tSpecifyGiftInfo = new PMGift();
        setTSpecifyGiftInfo((PMGift)stream.b(cache_tSpecifyGiftInfo, 9, false));
        setSCreateSubType(stream.a(10, false));
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new PMGiftInfo();
        }
        setTGiftInfo((PMGiftInfo)stream.b(cache_tGiftInfo, 11, false));
    }
    
    /**
     * Lists all twelve fields under their own names, in tag order, through one JceDisplayer built
     * on the given builder and level.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCreateType, "iCreateType");
        displayer.a(this.sTitle, "sTitle");
        displayer.a(this.iDuration, "iDuration");
        displayer.a(this.iEventType, "iEventType");
        displayer.a(this.iParticipant, "iParticipant");
        displayer.a(this.iWinnerNum, "iWinnerNum");
        displayer.a(this.tAwardInfo, "tAwardInfo");
        displayer.a(this.sDefaultComment, "sDefaultComment");
        displayer.a(this.tTaskInfo, "tTaskInfo");
        displayer.a(this.tSpecifyGiftInfo, "tSpecifyGiftInfo");
        displayer.a(this.sCreateSubType, "sCreateSubType");
        displayer.a(this.tGiftInfo, "tGiftInfo");
    }
    
    /**
     * The parcel holds only a byte array and no file descriptors, so the content flags are 0.
     */
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Encodes through writeTo and stores the result as one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
    
    /**
     * These names are fixed strings, so they do not change if the class is renamed or moved;
     * fullClassName repeats the package declared above.
     */
    public String className()
    {
        return "Nimo.PickMeSettingInfo";
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.PickMeSettingInfo";
    }
}
