/*
 * Carries the result of a send-message request as nine fields under JCE tags 0 through 8, in
 * declaration order. It moves through the same encode, decode and Parcel path as the request type.
 * writeTo and readFrom must agree on every tag. writeToParcel stores the encoded bytes as one
 * array, and the CREATOR decodes them with readFrom on a default instance. Static cache_
 * prototypes for the notice struct and the extra-data map are shared by all instances and created
 * on the first readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class SendMessageRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototypes given to the input stream for tags 1 and 8. They are shared across instances and
     * created lazily in readFrom.
     */
    static MessageNotice cache_tNotice;
    static Map<String, String> cache_mExtraData;
    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a new JceInputStream and fills a
     * default instance through readFrom.
     */
    public static final Parcelable.Creator<SendMessageRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newRspArray(size);
        }

        public SendMessageRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            SendMessageRsp rsp = new SendMessageRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        public SendMessageRsp[] newRspArray(int size) {
            return new SendMessageRsp[size];
        }
    };
    /**
     * Equal only for the same class with all nine fields matching pairwise through JceUtil. The
     * field list must stay aligned with hashCode.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SendMessageRsp rsp = (SendMessageRsp) other;
        return JceUtil.a(this.iStatus, rsp.iStatus) && JceUtil.a(this.tNotice, rsp.tNotice) && JceUtil.a(this.reason, rsp.reason) && JceUtil.a(this.retTime, rsp.retTime) && JceUtil.a(this.illWord, rsp.illWord) && JceUtil.a(this.iLimitTime, rsp.iLimitTime) && JceUtil.a(this.iCode, rsp.iCode) && JceUtil.a(this.sErrorMsg, rsp.sErrorMsg) && JceUtil.a(this.mExtraData, rsp.mExtraData);
    }

    /**
     * Uses the same nine fields, in the same order, as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iStatus), JceUtil.a(this.tNotice), JceUtil.a(this.reason), JceUtil.a(this.retTime), JceUtil.a(this.illWord), JceUtil.a(this.iLimitTime), JceUtil.a(this.iCode), JceUtil.a(this.sErrorMsg), JceUtil.a(this.mExtraData)});
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;
        try{
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }
    /**
     * Tags follow this order, from iStatus at tag 0 to mExtraData at tag 8. The two strings
     * default to empty, and tNotice and mExtraData default to null.
     */
    public int iStatus = 0;
    public MessageNotice tNotice = null;
    public int reason = 0;
    public int retTime = 0;
    public String illWord = "";
    public int iLimitTime = 0;
    public int iCode = 0;
    public String sErrorMsg = "";
    public Map<String, String> mExtraData = null;

    /**
     * Each setter stores the value the initializer already gave. A default response therefore
     * writes tags 0, 2, 3, 4, 5, 6 and 7 and skips tags 1 and 8.
     */
    public SendMessageRsp()
    {
        setIStatus(this.iStatus);
        setTNotice(this.tNotice);
        setReason(this.reason);
        setRetTime(this.retTime);
        setIllWord(this.illWord);
        setILimitTime(this.iLimitTime);
        setICode(this.iCode);
        setSErrorMsg(this.sErrorMsg);
        setMExtraData(this.mExtraData);
    }


    /**
     * Assigns all nine arguments through the setters with no validation. A null tNotice, illWord,
     * sErrorMsg or mExtraData is later omitted by writeTo.
     */
    public SendMessageRsp(int iStatus, MessageNotice tNotice, int reason, int retTime, String illWord, int iLimitTime, int iCode, String sErrorMsg, Map<String, String> mExtraData)
    {
        setIStatus(iStatus);
        setTNotice(tNotice);
        setReason(reason);
        setRetTime(retTime);
        setIllWord(illWord);
        setILimitTime(iLimitTime);
        setICode(iCode);
        setSErrorMsg(sErrorMsg);
        setMExtraData(mExtraData);
    }

    public String className() {
        return "Nimo.SendMessageRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SendMessageRsp";
    }

    /**
     * Decodes tags 0 to 8 in ascending order, none required. Numbers pass their current value with
     * the tag, strings pass only the tag, and the notice and map use the shared prototypes.
     */
    public void readFrom(JceInputStream inputStream) {
        setIStatus(inputStream.a(this.iStatus, 0, false));
        if (cache_tNotice == null)
        {
            cache_tNotice = new MessageNotice();
        }
        setTNotice((MessageNotice)inputStream.b(cache_tNotice, 1, false));
        setReason(inputStream.a(this.reason, 2, false));
        setRetTime(inputStream.a(this.retTime, 3, false));
        setIllWord(inputStream.a(4, false));
        setILimitTime(inputStream.a(this.iLimitTime, 5, false));
        setICode(inputStream.a(this.iCode, 6, false));
        setSErrorMsg(inputStream.a(7, false));
        // sample entry tells the stream the map's key and value types
        if (cache_mExtraData == null)
        {
            cache_mExtraData = new HashMap<>();
            cache_mExtraData.put("", "");
        }
        setMExtraData((Map<String, String>)inputStream.a(cache_mExtraData, 8, false));
    }

    /**
     * Passes every field with its name, in tag order, to a JceDisplayer over the builder and
     * level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iStatus, "iStatus");
        displayer.a(this.tNotice, "tNotice");
        displayer.a(this.reason, "reason");
        displayer.a(this.retTime, "retTime");
        displayer.a(this.illWord, "illWord");
        displayer.a(this.iLimitTime, "iLimitTime");
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrorMsg, "sErrorMsg");
        displayer.a(this.mExtraData, "mExtraData");
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) { this.iStatus = iStatus; }

    public MessageNotice getTNotice() {
        return this.tNotice;
    }

    public void setTNotice(MessageNotice tNotice) { this.tNotice = tNotice; }

    public int getReason() {
        return this.reason;
    }

    public void setReason(int reason) { this.reason = reason; }

    public int getRetTime() {
        return this.retTime;
    }

    public void setRetTime(int retTime) { this.retTime = retTime; }

    public String getIllWord() {
        return this.illWord;
    }

    public void setIllWord(String illWord) { this.illWord = illWord; }

    public int getILimitTime() {
        return this.iLimitTime;
    }

    public void setILimitTime(int iLimitTime) { this.iLimitTime = iLimitTime; }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) { this.iCode = iCode; }

    public String getSErrorMsg() {
        return this.sErrorMsg;
    }

    public void setSErrorMsg(String sErrorMsg) { this.sErrorMsg = sErrorMsg; }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) { this.mExtraData = mExtraData; }

    /**
     * The five numeric fields are always written. tNotice, illWord, sErrorMsg and mExtraData are
     * skipped when null. Tags must match those in readFrom.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.iStatus, 0);
        if (this.tNotice != null)
        {
            outputStream.a(this.tNotice, 1);
        }
        outputStream.a(this.reason, 2);
        outputStream.a(this.retTime, 3);
        if (this.illWord != null)
        {
            outputStream.c(this.illWord, 4);
        }
        outputStream.a(this.iLimitTime, 5);
        outputStream.a(this.iCode, 6);
        if (this.sErrorMsg != null)
        {
            outputStream.c(this.sErrorMsg, 7);
        }
        if (this.mExtraData != null)
        {
            outputStream.a(this.mExtraData, 8);
        }
    }

    /**
     * Ignores flags and writes the JCE encoding as one byte array, which the CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }
}
