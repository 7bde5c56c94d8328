/*
 * Carries a system chat notice, made of a RichText message at tag 0 and a long anchor ID at tag 1.
 * writeTo and readFrom form the JCE codec. The Parcelable side wraps the writeTo output in one
 * byte array, which CREATOR feeds back into readFrom on a blank instance. A single static RichText
 * template, built on the first readFrom, is shared by every instance.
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
 * 系统聊天消息通知
 */
public class SystemChatMessageNotice extends JceStruct implements
        Parcelable, Cloneable {

    /**
     * Created once by readFrom and passed with tag 0 on every later decode, whichever instance is
     * decoding.
     */
    static RichText cache_tSystemMessage;

    public static final Parcelable.Creator<SystemChatMessageNotice> CREATOR = new Parcelable.Creator<SystemChatMessageNotice>() {
        @Override
        public SystemChatMessageNotice createFromParcel(Parcel source) {
            return readChatNoticeFromParcel(source);
        }

        @Override
        public SystemChatMessageNotice[] newArray(int size) {
            return newChatNoticeArray(size);
        }

        // The parcel's next item must be the byte array from writeToParcel; the new instance
        // starts with a null message and an anchor ID of 0 until readFrom runs.
        public SystemChatMessageNotice readChatNoticeFromParcel(Parcel _aParcel) {
            byte[] stream = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(stream);

            SystemChatMessageNotice _jceStruct = new SystemChatMessageNotice();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public SystemChatMessageNotice[] newChatNoticeArray(int size) {
            return new SystemChatMessageNotice[size];
        }
    };

    /**
     * 系统消息内容
     */
    public RichText tSystemMessage = null;


    /**
     * 主播ID
     */
    public long lAnchorId = 0;


    /**
     * Assigns each field its own initializer value, so the result has a null message and an
     * lAnchorId of 0.
     */
    public SystemChatMessageNotice() {
        setTSystemMessage(tSystemMessage);
        setLAnchorId(lAnchorId);
    }

    /**
     * The RichText is kept by reference rather than copied by this constructor.
     */
    public SystemChatMessageNotice(RichText tSystemMessage, long lAnchorId) {
        setTSystemMessage(tSystemMessage);
        setLAnchorId(lAnchorId);
    }

    public RichText getTSystemMessage() {
        return tSystemMessage;
    }

    public void setTSystemMessage(RichText tSystemMessage) {
        this.tSystemMessage = tSystemMessage;
    }


    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Using getClass means a subclass instance is never equal to this class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        SystemChatMessageNotice _jceStruct = (SystemChatMessageNotice) other;
        return JceUtil.a(tSystemMessage, _jceStruct.tSystemMessage)
                && JceUtil.a(lAnchorId, _jceStruct.lAnchorId)
                ;
    }

    @Override
    public int hashCode() {
        // Both values are combined by Arrays.hashCode in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.a(tSystemMessage),
                JceUtil.a(lAnchorId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the result stays null and is returned as such.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is left out, so only tag 1 reaches the stream; lAnchorId is passed even
        // when it is 0.
        if (tSystemMessage != null) {
            _os.a(tSystemMessage, 0);
        }
        _os.a(lAnchorId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tSystemMessage == null) {
            cache_tSystemMessage = new RichText();
        }
        // The decoded RichText replaces tSystemMessage outright; lAnchorId's current value, which
        // is 0 on a fresh instance, is passed along with tag 1.
        setTSystemMessage((RichText) _is.b(cache_tSystemMessage, 0, false));
        setLAnchorId(_is.a(lAnchorId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tSystemMessage, "tSystemMessage");
        _ds.a(lAnchorId, "lAnchorId");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // Both fields travel as one byte array, the form that createByteArray in CREATOR expects.
        dest.writeByteArray(_jos.b());
    }

    public String className() {
        return "Nimo.SystemChatMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SystemChatMessageNotice";
    }

}
