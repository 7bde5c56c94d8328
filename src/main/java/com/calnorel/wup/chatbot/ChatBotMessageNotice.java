/*
 * Holds a sender, a message text and a room number as one JceStruct that can also be sent between
 * Android components as a Parcelable. writeToParcel runs writeTo into a JceOutputStream and stores
 * the result as one byte array, and CREATOR reverses this by feeding that array to a fresh
 * object's readFrom. equals, hashCode and display each cover the same three fields, so a new field
 * has to be added to all of them as well as to both stream methods.
 */
package com.calnorel.wup.chatbot;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.SenderInfo;

import java.util.Arrays;

public class ChatBotMessageNotice
        extends JceStruct
        implements Cloneable, Parcelable
{
    public SenderInfo tUserInfo = null;
    public String sMessage = "";
    public long lRoomId = 0L;

    /**
     * Passes each field's own initial value back through its setter, so a new object holds null,
     * an empty string and 0; a subclass that overrides a setter sees these calls during
     * construction.
     */
    public ChatBotMessageNotice() {
        this.setTUserInfo(this.tUserInfo);
        this.setSMessage(this.sMessage);
        this.setLRoomId(this.lRoomId);
    }

    public ChatBotMessageNotice(SenderInfo tUserInfo, String sMessage, long lRoomId) {
        this.setTUserInfo(tUserInfo);
        this.setSMessage(sMessage);
        this.setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.ChatBotMessageNotice";
    }

    /**
     * If super.clone throws, the catch leaves cloned null, and null is returned instead of an
     * exception.
     */
    public Object clone()
    {
        Object cloned = null;
        try
        {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // not expected: the class implements Cloneable
        }
        return cloned;
    }

    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.tUserInfo, "tUserInfo");
        displayer.a(this.sMessage, "sMessage");
        displayer.a(this.lRoomId, "lRoomId");
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
     * of this class, even with matching fields.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass()))
        {
            return false;
        }
        ChatBotMessageNotice notice = (ChatBotMessageNotice)other;
        return JceUtil.a(this.tUserInfo, notice.tUserInfo)
                && JceUtil.a(this.sMessage, notice.sMessage)
                && JceUtil.a(this.lRoomId, notice.lRoomId);
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.chatbot.ChatBotMessageNotice";
    }

    public SenderInfo getTUserInfo()
    {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo)
    {
        this.tUserInfo = tUserInfo;
    }

    public String getSMessage()
    {
        return this.sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int hashCode()
    {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.a(this.tUserInfo);
        hashes[1] = JceUtil.a(this.sMessage);
        hashes[2] = JceUtil.a(this.lRoomId);
        return Arrays.hashCode(hashes);
    }

    /**
     * Static, so one SenderInfo is shared by every ChatBotMessageNotice; readFrom creates it on
     * its first call and passes the same object on every later call.
     */
    static SenderInfo cache_tUserInfo ;

    public void readFrom(JceInputStream stream)
    {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        // The numbers 0, 1 and 2 given here are the same ones writeTo gives for the same fields;
        // changing one side without the other breaks that pairing.
        this.setTUserInfo((SenderInfo)stream.b(cache_tUserInfo, 0, false));
        this.setSMessage(stream.a(1, false));
        this.setLRoomId(stream.a(this.lRoomId, 2, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // Reference fields are skipped while null, but lRoomId is always written, even when it is
        // 0.
        if (this.tUserInfo != null) {
            stream.a(this.tUserInfo, 0);
        }
        if (this.sMessage != null) {
            stream.c(this.sMessage, 1);
        }
        stream.a(this.lRoomId, 2);
    }

    public static final Parcelable.Creator<ChatBotMessageNotice> CREATOR = new Parcelable.Creator()
    {
        public ChatBotMessageNotice createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ChatBotMessageNotice notice = new ChatBotMessageNotice();
            notice.readFrom(stream);
            return notice;
        }

        public ChatBotMessageNotice[] newArray(int size)
        {
            return new ChatBotMessageNotice[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
