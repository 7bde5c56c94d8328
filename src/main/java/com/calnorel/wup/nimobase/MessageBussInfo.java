/*
 * Holds nine int fields and converts them to and from a byte stream through the JCE stream
 * classes. writeTo and readFrom walk the fields in the same order, and each field is paired with a
 * fixed index from 0 to 8. The Parcelable code reuses both: writeToParcel serializes into a fresh
 * JceOutputStream and writes its bytes to the Parcel, while CREATOR reads them back into a default
 * instance through readFrom. equals and hashCode cover all nine fields, and display prints each
 * field under its own name.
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
 * 业务信息
 */
public class MessageBussInfo extends JceStruct implements Parcelable, Cloneable
{
    /**
     *阵营
     */
    public int iIsCamp = 0;

    /**
     *搭讪
     */
    public int iIsPickMe = 0;

    /**
     *1钻石
     */
    public int iIs1Diamond = 0;

    /**
     *付费聊天
     */
    public int iIsPayChat = 0;

    /**
     * Unlike its neighbours this field carries no label; it sits at index 4 in both writeTo and
     * readFrom.
     */
    public int iIsInterGift = 0;

    /**
     *语音表情
     */
    public int iIsVoiceEmoji = 0;

    /**
     *玩游戏
     */
    public int iIsGamePlay = 0;

    /**
     *粉丝活动
     */
    public int iIsFanActivity = 0;

    /**
     *打招呼
     */
    public int iIsSayHello = 0;

    /**
     * Every field starts at 0 from its initializer and each setter call keeps that value, so a new
     * object is all zeros until readFrom runs.
     */
    public MessageBussInfo()
    {
        this.setIIsCamp(iIsCamp);

        this.setIIsPickMe(iIsPickMe);

        this.setIIs1Diamond(iIs1Diamond);

        this.setIIsPayChat(iIsPayChat);

        this.setIIsInterGift(iIsInterGift);

        this.setIIsVoiceEmoji(iIsVoiceEmoji);

        this.setIIsGamePlay(iIsGamePlay);

        this.setIIsFanActivity(iIsFanActivity);

        this.setIIsSayHello(iIsSayHello);

    }

    /**
     * Arguments follow field order, which is also index order 0 to 8.
     */
    public MessageBussInfo(int iIsCamp,int iIsPickMe,int iIs1Diamond,int iIsPayChat,int iIsInterGift,int iIsVoiceEmoji,int iIsGamePlay,int iIsFanActivity,int iIsSayHello)
    {
        this.setIIsCamp(iIsCamp);

        this.setIIsPickMe(iIsPickMe);

        this.setIIs1Diamond(iIs1Diamond);

        this.setIIsPayChat(iIsPayChat);

        this.setIIsInterGift(iIsInterGift);

        this.setIIsVoiceEmoji(iIsVoiceEmoji);

        this.setIIsGamePlay(iIsGamePlay);

        this.setIIsFanActivity(iIsFanActivity);

        this.setIIsSayHello(iIsSayHello);

    }

    /**
     * Returns a fixed name string, while fullClassName below returns the Java class's full
     * package-qualified name.
     */
    public String className()
    {
        return "Nimo.MessageBussInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.MessageBussInfo";
    }

    public int getIIsCamp()
    {
        return this.iIsCamp;
    }

    public void setIIsCamp(int iIsCamp)
    {
        this.iIsCamp = iIsCamp;
    }

    public int getIIsPickMe()
    {
        return this.iIsPickMe;
    }

    public void setIIsPickMe(int iIsPickMe)
    {
        this.iIsPickMe = iIsPickMe;
    }

    public int getIIs1Diamond()
    {
        return this.iIs1Diamond;
    }

    public void setIIs1Diamond(int iIs1Diamond)
    {
        this.iIs1Diamond = iIs1Diamond;
    }

    public int getIIsPayChat()
    {
        return this.iIsPayChat;
    }

    public void setIIsPayChat(int iIsPayChat)
    {
        this.iIsPayChat = iIsPayChat;
    }

    public int getIIsInterGift()
    {
        return this.iIsInterGift;
    }

    public void setIIsInterGift(int iIsInterGift)
    {
        this.iIsInterGift = iIsInterGift;
    }

    public int getIIsVoiceEmoji()
    {
        return this.iIsVoiceEmoji;
    }

    public void setIIsVoiceEmoji(int iIsVoiceEmoji)
    {
        this.iIsVoiceEmoji = iIsVoiceEmoji;
    }

    public int getIIsGamePlay()
    {
        return this.iIsGamePlay;
    }

    public void setIIsGamePlay(int iIsGamePlay)
    {
        this.iIsGamePlay = iIsGamePlay;
    }

    public int getIIsFanActivity()
    {
        return this.iIsFanActivity;
    }

    public void setIIsFanActivity(int iIsFanActivity)
    {
        this.iIsFanActivity = iIsFanActivity;
    }

    public int getIIsSayHello()
    {
        return this.iIsSayHello;
    }

    public void setIIsSayHello(int iIsSayHello)
    {
        this.iIsSayHello = iIsSayHello;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain MessageBussInfo, in either direction.
        if (obj == null || (this.getClass() != obj.getClass()))
        {
            return false;
        }
        MessageBussInfo other = (MessageBussInfo) obj;
        // All nine fields must match, and the && chain stops at the first field that differs.
        return (JceUtil.a(iIsCamp, other.iIsCamp)
        	&& JceUtil.a(iIsPickMe, other.iIsPickMe)
        	&& JceUtil.a(iIs1Diamond, other.iIs1Diamond)
        	&& JceUtil.a(iIsPayChat, other.iIsPayChat)
        	&& JceUtil.a(iIsInterGift, other.iIsInterGift)
        	&& JceUtil.a(iIsVoiceEmoji, other.iIsVoiceEmoji)
        	&& JceUtil.a(iIsGamePlay, other.iIsGamePlay)
        	&& JceUtil.a(iIsFanActivity, other.iIsFanActivity)
        	&& JceUtil.a(iIsSayHello, other.iIsSayHello)
        );
    }

    @Override
    public int hashCode()
    {
        // The nine per-field ints are combined by Arrays.hashCode, so their order matters; the
        // list matches equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
            JceUtil.a(iIsCamp),
            JceUtil.a(iIsPickMe),
            JceUtil.a(iIs1Diamond),
            JceUtil.a(iIsPayChat),
            JceUtil.a(iIsInterGift),
            JceUtil.a(iIsVoiceEmoji),
            JceUtil.a(iIsGamePlay),
            JceUtil.a(iIsFanActivity),
            JceUtil.a(iIsSayHello)
        });
    }

    /**
     * Returns whatever super.clone produces; if that call throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Every field is an int, so all nine are written on each call with no null checks; the index
     * for each field must match the one readFrom uses.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(iIsCamp, 0);
        _os.a(iIsPickMe, 1);
        _os.a(iIs1Diamond, 2);
        _os.a(iIsPayChat, 3);
        _os.a(iIsInterGift, 4);
        _os.a(iIsVoiceEmoji, 5);
        _os.a(iIsGamePlay, 6);
        _os.a(iIsFanActivity, 7);
        _os.a(iIsSayHello, 8);
    }

    /**
     * Reads in index order 0 to 8 and passes each field's current value along with its index, then
     * stores the result through the setter.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setIIsCamp(_is.a(this.iIsCamp, 0, false));
        this.setIIsPickMe(_is.a(this.iIsPickMe, 1, false));
        this.setIIs1Diamond(_is.a(this.iIs1Diamond, 2, false));
        this.setIIsPayChat(_is.a(this.iIsPayChat, 3, false));
        this.setIIsInterGift(_is.a(this.iIsInterGift, 4, false));
        this.setIIsVoiceEmoji(_is.a(this.iIsVoiceEmoji, 5, false));
        this.setIIsGamePlay(_is.a(this.iIsGamePlay, 6, false));
        this.setIIsFanActivity(_is.a(this.iIsFanActivity, 7, false));
        this.setIIsSayHello(_is.a(this.iIsSayHello, 8, false));

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iIsCamp, "iIsCamp");
        _ds.a(iIsPickMe, "iIsPickMe");
        _ds.a(iIs1Diamond, "iIs1Diamond");
        _ds.a(iIsPayChat, "iIsPayChat");
        _ds.a(iIsInterGift, "iIsInterGift");
        _ds.a(iIsVoiceEmoji, "iIsVoiceEmoji");
        _ds.a(iIsGamePlay, "iIsGamePlay");
        _ds.a(iIsFanActivity, "iIsFanActivity");
        _ds.a(iIsSayHello, "iIsSayHello");
    }

    /**
     * Rebuilds an object from the byte array that writeToParcel stored, so the two must stay
     * paired.
     */
    public static final Parcelable.Creator<MessageBussInfo> CREATOR = new Parcelable.Creator<MessageBussInfo>() {
        @Override
        public MessageBussInfo createFromParcel(Parcel parcel)
        {
            byte[] tempData = parcel.createByteArray();

            JceInputStream tempStream = new JceInputStream();
            tempStream.a(tempData);

            // A fresh instance starts at all zeros before readFrom overwrites its fields.
            MessageBussInfo tempObj = new MessageBussInfo();
            tempObj.readFrom(tempStream);

            return tempObj;
        }

		@Override
		public MessageBussInfo[] newArray(int size) {
			// Only allocates the array, so every slot starts as null.
			return new MessageBussInfo[size];
		}
	};

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Serializes through writeTo into a new stream and writes the bytes as one array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }
}
