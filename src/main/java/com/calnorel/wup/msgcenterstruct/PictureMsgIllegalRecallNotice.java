/*
 * Describes a notice about a picture message being recalled. It is made of a message id, a session
 * id and the message item itself, and it converts to and from the JCE streams and an Android
 * Parcel. writeTo emits the two longs always and the item only when it is non-null, under the
 * numbers 0, 1 and 2. readFrom reads them back in that order. writeToParcel wraps writeTo's output
 * in one byte array, and CREATOR decodes that array with readFrom. equals and hashCode cover all
 * three fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 消息系统-私聊图片消息违规撤回通知
 */
public class PictureMsgIllegalRecallNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both ids are primitive longs defaulting to 0, so they are always present in the output.
     */
    public long lMsgId = 0;
    public long lSessionId = 0;
    /**
     * Null by default, and left out of the output entirely while null.
     */
    public MsgItem tMsgItem = null;

    /**
     * Re-applies each initializer through its setter, giving 0, 0 and null.
     */
    public PictureMsgIllegalRecallNotice() {
        setLMsgId(lMsgId);
        setLSessionId(lSessionId);
        setTMsgItem(tMsgItem);
    }

    /**
     * Takes the values as they are. A null item is accepted and simply not written later.
     */
    public PictureMsgIllegalRecallNotice(long lMsgId, long lSessionId, MsgItem tMsgItem) {
        setLMsgId(lMsgId);
        setLSessionId(lSessionId);
        setTMsgItem(tMsgItem);
    }

    public long getLMsgId() {
        return lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public long getLSessionId() {
        return lSessionId;
    }

    public void setLSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public MsgItem getTMsgItem() {
        return tMsgItem;
    }

    public void setTMsgItem(MsgItem tMsgItem) {
        this.tMsgItem = tMsgItem;
    }

    /**
     * Requires an exact class match, which rules out subclasses. It compares the ids and then the
     * item, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        PictureMsgIllegalRecallNotice model = (PictureMsgIllegalRecallNotice) other;
        if (!JceUtil.a(lMsgId, model.lMsgId)) {
            return false;
        }
        if (!JceUtil.a(lSessionId, model.lSessionId)) {
            return false;
        }
        if (!JceUtil.a(tMsgItem, model.tMsgItem)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode folds the per-field ints as ((31 + x) * 31 + y) * 31 + z. For values 1, 1
     * and 0 that gives 29822.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lMsgId), JceUtil.a(lSessionId), JceUtil.a(tMsgItem)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, leaving null as the return
     * value.
     */
    @Override
    public Object clone() {
        Object model = null;
        try {
            model = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return model;
    }

    @Override
    public void writeTo(JceOutputStream jceOutStream) {
        // The ids go out unconditionally under 0 and 1. The item follows under 2 only if it
        // exists.
        jceOutStream.a(lMsgId, 0);
        jceOutStream.a(lSessionId, 1);
        if (tMsgItem != null) {
            jceOutStream.a(tMsgItem, 2);
        }
    }

    /**
     * One instance shared across the class. It is created only on the first readFrom and reused
     * afterwards.
     */
    static MsgItem cache_tMsgItem;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The longs are read before the cache is prepared, which keeps the read sequence at 0, 1,
        // 2 exactly as writeTo emits it. The numbers on both sides must stay paired for the Parcel
        // round trip to work.
        setLMsgId(jceInputStream.a(lMsgId, 0, false));
        setLSessionId(jceInputStream.a(lSessionId, 1, false));

        if (cache_tMsgItem == null) {
            cache_tMsgItem = new MsgItem();
        }
        setTMsgItem((MsgItem) jceInputStream.b(cache_tMsgItem, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(lMsgId, "lMsgId");
        jceDisplayer.a(lSessionId, "lSessionId");
        jceDisplayer.a(tMsgItem, "tMsgItem");
    }

    public String className() {
        return "Nimo.PictureMsgIllegalRecallNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte bytePictureMsgIllegalRecallNotice[] = jos.b();
        parcel.writeByteArray(bytePictureMsgIllegalRecallNotice);
    }

    public static final Creator<PictureMsgIllegalRecallNotice> CREATOR = new Creator() {
        // Reads back the array written by writeToParcel and fills a new default instance through
        // readFrom.
        public PictureMsgIllegalRecallNotice parsePictureMsgIllegalRecallNotice(Parcel parcel) {
            byte byteArraay[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArraay);
            PictureMsgIllegalRecallNotice picturemsgillegalrecallnotice = new PictureMsgIllegalRecallNotice();
            picturemsgillegalrecallnotice.readFrom(jis);
            return picturemsgillegalrecallnotice;
        }

        public PictureMsgIllegalRecallNotice[] newPictureMsgIllegalRecallNoticeArray(int i) {
            return new PictureMsgIllegalRecallNotice[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parsePictureMsgIllegalRecallNotice(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newPictureMsgIllegalRecallNoticeArray(i);
        }
    };
}
