/*
 * Holds one response record with sixteen numbered fields and moves it between the JCE wire format
 * and Android Parcels. writeTo hands each field to a JceOutputStream under tag numbers 0 through
 * 15, and skips the four reference fields when they are null. readFrom reads the same tags back
 * through the setters. writeToParcel and CREATOR wrap that pair: the struct is written to a
 * stream, stored in the Parcel as one byte array, and rebuilt by a fresh default instance calling
 * readFrom. The three static cache fields are shared by every instance and are filled lazily on
 * the first readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomMcInfoRsp extends JceStruct implements Parcelable, Cloneable
{

    public long lRoomId;
    public long lUid;
    public long sStreamKey;
    public int iStatus;
    public boolean isAutoMc;
    public boolean isVisableMc;
    public int iTimeOut1;
    public int iMaxMembers;
    public ArrayList<McUser> vUserList;
    public int iType;
    public String sJson;
    public boolean bIsWait;
    public int iWaitsNum;
    public int iShowState;
    public PresenterLinkInfo tInfo;
    public ArrayList<ShowMicBox> vShowMicBox;
    /**
     * Static templates that readFrom passes to the stream for tags 8, 14 and 15. They stay null
     * until the first readFrom, are then created once, and are reused by every instance after
     * that.
     */
    static ArrayList<McUser> cache_vUserList;
    static PresenterLinkInfo cache_tInfo;
    static ArrayList<ShowMicBox> cache_vShowMicBox;

    /**
     * Sets every field to its default first, then overwrites each one through its setter with the
     * matching argument. A null list, json or info argument therefore leaves that field null, and
     * writeTo will omit its tag.
     */
    public GetRoomMcInfoRsp(long roomId, long uid, long streamKey, int status, boolean autoMc, boolean visableMc, int timeOut1, 
            int maxMembers, ArrayList<McUser> userList, int type, String json, boolean isWait, int waitsNum, int showState, 
            PresenterLinkInfo info, ArrayList<ShowMicBox> showMicBoxes)
    {
        lRoomId = 0L;
        lUid = 0L;
        sStreamKey = 0L;
        iStatus = 0;
        isAutoMc = true;
        isVisableMc = true;
        iTimeOut1 = 0;
        iMaxMembers = 0;
        vUserList = null;
        iType = 0;
        sJson = "";
        bIsWait = true;
        iWaitsNum = 0;
        iShowState = 0;
        tInfo = null;
        vShowMicBox = null;
        setLRoomId(roomId);
        setLUid(uid);
        setSStreamKey(streamKey);
        setIStatus(status);
        setIsAutoMc(autoMc);
        setIsVisableMc(visableMc);
        setITimeOut1(timeOut1);
        setIMaxMembers(maxMembers);
        setVUserList(userList);
        setIType(type);
        setSJson(json);
        setBIsWait(isWait);
        setIWaitsNum(waitsNum);
        setIShowState(showState);
        setTInfo(info);
        setVShowMicBox(showMicBoxes);
    }

    /**
     * Leaves the booleans true, the numbers zero, sJson empty and the references null. The setter
     * calls pass each field's own value back in, so they change nothing.
     */
    public GetRoomMcInfoRsp()
    {
        lRoomId = 0L;
        lUid = 0L;
        sStreamKey = 0L;
        iStatus = 0;
        isAutoMc = true;
        isVisableMc = true;
        iTimeOut1 = 0;
        iMaxMembers = 0;
        vUserList = null;
        iType = 0;
        sJson = "";
        bIsWait = true;
        iWaitsNum = 0;
        iShowState = 0;
        tInfo = null;
        vShowMicBox = null;
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSStreamKey(sStreamKey);
        setIStatus(iStatus);
        setIsAutoMc(isAutoMc);
        setIsVisableMc(isVisableMc);
        setITimeOut1(iTimeOut1);
        setIMaxMembers(iMaxMembers);
        setVUserList(vUserList);
        setIType(iType);
        setSJson(sJson);
        setBIsWait(bIsWait);
        setIWaitsNum(iWaitsNum);
        setIShowState(iShowState);
        setTInfo(tInfo);
        setVShowMicBox(vShowMicBox);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public boolean getIsAutoMc()
    {
        return isAutoMc;
    }

    public void setIsAutoMc(boolean isAutoMc)
    {
        this.isAutoMc = isAutoMc;
    }

    public boolean getIsVisableMc()
    {
        return isVisableMc;
    }

    public void setIsVisableMc(boolean isVisableMc)
    {
        this.isVisableMc = isVisableMc;
    }

    public int getITimeOut1()
    {
        return iTimeOut1;
    }

    public void setITimeOut1(int iTimeOut1)
    {
        this.iTimeOut1 = iTimeOut1;
    }

    public int getIMaxMembers()
    {
        return iMaxMembers;
    }

    public void setIMaxMembers(int iMaxMembers)
    {
        this.iMaxMembers = iMaxMembers;
    }

    public ArrayList<McUser> getVUserList()
    {
        return vUserList;
    }

    public void setVUserList(ArrayList<McUser> vUserList)
    {
        this.vUserList = vUserList;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getSJson()
    {
        return sJson;
    }

    public void setSJson(String sJson)
    {
        this.sJson = sJson;
    }

    public boolean getBIsWait()
    {
        return bIsWait;
    }

    public void setBIsWait(boolean bIsWait)
    {
        this.bIsWait = bIsWait;
    }

    public int getIWaitsNum()
    {
        return iWaitsNum;
    }

    public void setIWaitsNum(int iWaitsNum)
    {
        this.iWaitsNum = iWaitsNum;
    }

    public int getIShowState()
    {
        return iShowState;
    }

    public void setIShowState(int iShowState)
    {
        this.iShowState = iShowState;
    }

    public PresenterLinkInfo getTInfo()
    {
        return tInfo;
    }

    public void setTInfo(PresenterLinkInfo tInfo)
    {
        this.tInfo = tInfo;
    }

    public ArrayList<ShowMicBox> getVShowMicBox()
    {
        return vShowMicBox;
    }

    public void setVShowMicBox(ArrayList<ShowMicBox> vShowMicBox)
    {
        this.vShowMicBox = vShowMicBox;
    }

    /**
     * Two objects are equal only if both are exactly this class and JceUtil.a holds for every one
     * of the sixteen field pairs, checked in tag order. Because getClass is compared, a subclass
     * instance is never equal to one of this class.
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
            GetRoomMcInfoRsp rsp = (GetRoomMcInfoRsp)obj;
            return JceUtil.a(lRoomId, rsp.lRoomId) && JceUtil.a(lUid, rsp.lUid) && JceUtil.a(sStreamKey, rsp.sStreamKey) && JceUtil.a(iStatus, rsp.iStatus) && JceUtil.a(isAutoMc, rsp.isAutoMc) && JceUtil.a(isVisableMc, rsp.isVisableMc) && JceUtil.a(iTimeOut1, rsp.iTimeOut1) && JceUtil.a(iMaxMembers, rsp.iMaxMembers) && JceUtil.a(vUserList, rsp.vUserList) && JceUtil.a(iType, rsp.iType) && JceUtil.a(sJson, rsp.sJson) && JceUtil.a(bIsWait, rsp.bIsWait) && JceUtil.a(iWaitsNum, rsp.iWaitsNum) && JceUtil.a(iShowState, rsp.iShowState) && JceUtil.a(tInfo, rsp.tInfo) && JceUtil.a(vShowMicBox, rsp.vShowMicBox);
        }
    }

    /**
     * Builds a sixteen-element int array from JceUtil.a of each field, in the same order equals
     * compares them, and hashes that array with Arrays.hashCode. Fields equals checks and this
     * method uses must stay in step.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(lRoomId), JceUtil.a(lUid), JceUtil.a(sStreamKey), JceUtil.a(iStatus), JceUtil.a(isAutoMc), JceUtil.a(isVisableMc), JceUtil.a(iTimeOut1), JceUtil.a(iMaxMembers), JceUtil.a(vUserList), JceUtil.a(iType), 
            JceUtil.a(sJson), JceUtil.a(bIsWait), JceUtil.a(iWaitsNum), JceUtil.a(iShowState), JceUtil.a(tInfo), JceUtil.a(vShowMicBox)
        });
    }

    /**
     * Returns whatever super.clone() produces, or null when CloneNotSupportedException is thrown.
     * This method adds no copying of the lists or nested structs of its own.
     */
    public Object clone()
    {
        Object obj = null;
        Object cloned;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return obj;
        }
        return cloned;
    }

    /**
     * The tag numbers here must stay in step with readFrom, which reads the same numbers back into
     * the same fields. Renumbering only one side sends values into the wrong field.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.a(lRoomId, 0);
        stream.a(lUid, 1);
        stream.a(sStreamKey, 2);
        stream.a(iStatus, 3);
        stream.a(isAutoMc, 4);
        stream.a(isVisableMc, 5);
        stream.a(iTimeOut1, 6);
        stream.a(iMaxMembers, 7);
        // Null reference fields are skipped rather than written, so tags 8, 10, 14 and 15 can be
        // absent from the output.
        if (vUserList != null)
        {
            stream.a(vUserList, 8);
        }
        stream.a(iType, 9);
        if (sJson != null)
        {
            stream.c(sJson, 10);
        }
        stream.a(bIsWait, 11);
        stream.a(iWaitsNum, 12);
        stream.a(iShowState, 13);
        if (tInfo != null)
        {
            stream.a(tInfo, 14);
        }
        if (vShowMicBox != null)
        {
            stream.a(vShowMicBox, 15);
        }
    }

    /**
     * Each read passes the field's current value and its tag to the stream and stores the returned
     * value through the setter, in tag order 0 to 15. On an instance from the default constructor,
     * the current values are the defaults.
     */
    public void readFrom(JceInputStream stream)
    {
        setLRoomId(stream.a(lRoomId, 0, false));
        setLUid(stream.a(lUid, 1, false));
        setSStreamKey(stream.a(sStreamKey, 2, false));
        setIStatus(stream.a(iStatus, 3, false));
        setIsAutoMc(stream.a(isAutoMc, 4, false));
        setIsVisableMc(stream.a(isVisableMc, 5, false));
        setITimeOut1(stream.a(iTimeOut1, 6, false));
        setIMaxMembers(stream.a(iMaxMembers, 7, false));
        // The list template is built once and seeded with a single McUser. Later calls find it
        // non-null and reuse the same list.
        if (cache_vUserList == null)
        {
            cache_vUserList = new ArrayList<>();
            McUser user = new McUser();
            cache_vUserList.add(user);
        }
        // The raw cast drops the element type, so the list stored is whatever object the stream
        // call returns.
        setVUserList((ArrayList)stream.a(cache_vUserList, 8, false));
        setIType(stream.a(iType, 9, false));
        // Unlike the other fields, sJson is read with only its tag, 10, and no current value.
        setSJson(stream.a(10, false));
        setBIsWait(stream.a(bIsWait, 11, false));
        setIWaitsNum(stream.a(iWaitsNum, 12, false));
        setIShowState(stream.a(iShowState, 13, false));
        // Created once, like the list templates. This struct template is passed to stream.b rather
        // than stream.a.
        if (cache_tInfo == null)
        {
            cache_tInfo = new PresenterLinkInfo();
        }
        setTInfo((PresenterLinkInfo)stream.b(cache_tInfo, 14, false));
        if (cache_vShowMicBox == null)
        {
            // Seeded with a single ShowMicBox, in the same way as the McUser template for tag 8.
            cache_vShowMicBox = new ArrayList<>();
            ShowMicBox box = new ShowMicBox();
            cache_vShowMicBox.add(box);
        }
        setVShowMicBox((ArrayList)stream.a(cache_vShowMicBox, 15, false));
    }

    /**
     * Writes every field with its name as a label through a JceDisplayer built on builder and i,
     * in the same order as the tags.
     */
    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(lRoomId, "lRoomId");
        displayer.a(lUid, "lUid");
        displayer.a(sStreamKey, "sStreamKey");
        displayer.a(iStatus, "iStatus");
        displayer.a(isAutoMc, "isAutoMc");
        displayer.a(isVisableMc, "isVisableMc");
        displayer.a(iTimeOut1, "iTimeOut1");
        displayer.a(iMaxMembers, "iMaxMembers");
        displayer.a(vUserList, "vUserList");
        displayer.a(iType, "iType");
        displayer.a(sJson, "sJson");
        displayer.a(bIsWait, "bIsWait");
        displayer.a(iWaitsNum, "iWaitsNum");
        displayer.a(iShowState, "iShowState");
        displayer.a(tInfo, "tInfo");
        displayer.a(vShowMicBox, "vShowMicBox");
    }

    /**
     * Returns a short dotted type name, distinct from fullClassName, which gives the Java package
     * path.
     */
    public String className()
    {
        return "Nimo.GetRoomMcInfoRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetRoomMcInfoRsp";
    }

    /**
     * The flags argument i is ignored. The Parcel receives one byte array holding the whole
     * serialized struct, so createFromParcel must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * createFromParcel and newArray are the Parcelable.Creator methods, and each delegates to one
     * of the two named helpers. Parsing always starts from a default instance, so any field that
     * readFrom leaves unchanged keeps its default.
     */
    public static final android.os.Parcelable.Creator<GetRoomMcInfoRsp> CREATOR = new android.os.Parcelable.Creator() {

        public GetRoomMcInfoRsp parseRoomMcInfoRsp(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetRoomMcInfoRsp rsp = new GetRoomMcInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // Returns an array of i empty (null) slots, as Parcelable.Creator.newArray expects.
        public GetRoomMcInfoRsp[] createRoomMcInfoRspArray(int i)
        {
            return new GetRoomMcInfoRsp[i];
        }

        public GetRoomMcInfoRsp createFromParcel(Parcel parcel)
        {
            return parseRoomMcInfoRsp(parcel);
        }

        public Object[] newArray(int i)
        {
            return createRoomMcInfoRspArray(i);
        }

    };


}
