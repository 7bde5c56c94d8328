/*
 * Carries one long and four ints as one message, passed to the streams with fixed numbers 0 to 4
 * in declaration order. writeTo and readFrom walk the fields in the same order with the same
 * numbers. writeToParcel and CREATOR wrap the writeTo bytes in a single Parcel byte array, so a
 * round trip through a Parcel goes through readFrom for all five values. equals compares every
 * field and hashCode mixes every field, which keeps the two consistent.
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
 * <pre>
 *聊天模式变更属性通知
 * </pre>
 */
public class ChatModeChangeNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * This field is numbered 0 in writeTo and readFrom, and the following fields take 1 to 4 in
     * the order they are declared.
     */
    public long lRoomId = 0;
    public int iFansOnlyModeSwitch = 0;
    public int iSlowModeTimeS = 0;
    public int iFollowerOnlyModeSwitch = 0;
    public int iLimitValue = 0;

    // 构造函数
    public ChatModeChangeNotice() {
        // Each setter receives the field's current initializer, so a default instance has every
        // value at 0.
        setLRoomId(lRoomId);
        setIFansOnlyModeSwitch(iFansOnlyModeSwitch);
        setISlowModeTimeS(iSlowModeTimeS);
        setIFollowerOnlyModeSwitch(iFollowerOnlyModeSwitch);
        setILimitValue(iLimitValue);
    }
    /**
     * The arguments map to the fields one to one through the setters, and no range checks are
     * applied.
     */
    public ChatModeChangeNotice(long lRoomId, int iFansOnlyModeSwitch, int iSlowModeTimeS, int iFollowerOnlyModeSwitch, int iLimitValue) {
        setLRoomId(lRoomId);
        setIFansOnlyModeSwitch(iFansOnlyModeSwitch);
        setISlowModeTimeS(iSlowModeTimeS);
        setIFollowerOnlyModeSwitch(iFollowerOnlyModeSwitch);
        setILimitValue(iLimitValue);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIFansOnlyModeSwitch() {
        return iFansOnlyModeSwitch;
    }

    public void setIFansOnlyModeSwitch(int iFansOnlyModeSwitch) {
        this.iFansOnlyModeSwitch = iFansOnlyModeSwitch;
    }

    public int getISlowModeTimeS() {
        return iSlowModeTimeS;
    }

    public void setISlowModeTimeS(int iSlowModeTimeS) {
        this.iSlowModeTimeS = iSlowModeTimeS;
    }

    public int getIFollowerOnlyModeSwitch() {
        return iFollowerOnlyModeSwitch;
    }

    public void setIFollowerOnlyModeSwitch(int iFollowerOnlyModeSwitch) {
        this.iFollowerOnlyModeSwitch = iFollowerOnlyModeSwitch;
    }

    public int getILimitValue() {
        return iLimitValue;
    }

    public void setILimitValue(int iLimitValue) {
        this.iLimitValue = iLimitValue;
    }

    public String className() {
        return "Nimo.ChatModeChangeNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ChatModeChangeNotice";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatModeChangeNotice needCompareObj = (ChatModeChangeNotice) o;
        // Fields are compared in declaration order, and && stops at the first mismatch.
        return JceUtil.a(lRoomId, needCompareObj.lRoomId) &&
            JceUtil.a(iFansOnlyModeSwitch, needCompareObj.iFansOnlyModeSwitch) &&
            JceUtil.a(iSlowModeTimeS, needCompareObj.iSlowModeTimeS) &&
            JceUtil.a(iFollowerOnlyModeSwitch, needCompareObj.iFollowerOnlyModeSwitch) &&
            JceUtil.a(iLimitValue, needCompareObj.iLimitValue);
    }


    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            // A CloneNotSupportedException from the superclass is caught, and null is returned
            // instead.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All five fields are primitives, so none needs a null guard before it is passed to the
        // stream.
        jceOutputStream.a(lRoomId, 0);
        jceOutputStream.a(iFansOnlyModeSwitch, 1);
        jceOutputStream.a(iSlowModeTimeS, 2);
        jceOutputStream.a(iFollowerOnlyModeSwitch, 3);
        jceOutputStream.a(iLimitValue, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the same order and with the same numbers as in writeTo; each call
        // gets the field's present value as its first argument.
        setLRoomId(jceInputStream.a(lRoomId, 0, false));
        setIFansOnlyModeSwitch(jceInputStream.a(iFansOnlyModeSwitch, 1, false));
        setISlowModeTimeS(jceInputStream.a(iSlowModeTimeS, 2, false));
        setIFollowerOnlyModeSwitch(jceInputStream.a(iFollowerOnlyModeSwitch, 3, false));
        setILimitValue(jceInputStream.a(iLimitValue, 4, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayerDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayerDisplayer.a(lRoomId, "lRoomId");
        jceDisplayerDisplayer.a(iFansOnlyModeSwitch, "iFansOnlyModeSwitch");
        jceDisplayerDisplayer.a(iSlowModeTimeS, "iSlowModeTimeS");
        jceDisplayerDisplayer.a(iFollowerOnlyModeSwitch, "iFollowerOnlyModeSwitch");
        jceDisplayerDisplayer.a(iLimitValue, "iLimitValue");
    }

    @Override
    public int hashCode() {
        // There is one slot per field in declaration order. Arrays.hashCode starts at 1 and folds
        // each slot as 31*h+slot, so swapping two slots changes the result.
        int[] hashArray = new int[]{
            JceUtil.a(lRoomId),
            JceUtil.a(iFansOnlyModeSwitch),
            JceUtil.a(iSlowModeTimeS),
            JceUtil.a(iFollowerOnlyModeSwitch),
            JceUtil.a(iLimitValue)
        };
        return Arrays.hashCode(hashArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new stream is created on each call, so nothing carries over between parcel writes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ChatModeChangeNotice> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }


        @Override
        public Object[] newArray(int size) {
            // Delegates to newTypedArray so the array has the concrete element type.
            return newTypedArray(size);
        }


        public ChatModeChangeNotice fromParcel(Parcel parcel) {
            // Reads the whole byte array written by writeToParcel. The fresh instance below starts
            // with all fields at 0 before readFrom fills them.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            ChatModeChangeNotice chatModeChangeNotice = new ChatModeChangeNotice();
            chatModeChangeNotice.readFrom(is);
            return (ChatModeChangeNotice) chatModeChangeNotice;
        }


        public ChatModeChangeNotice[] newTypedArray(int size) {
            return new ChatModeChangeNotice[size];
        }


    };
}
