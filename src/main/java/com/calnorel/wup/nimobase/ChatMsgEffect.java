/*
 * Holds one String and carries it through the same stream, Parcel and JceDisplayer paths as the
 * other structs. writeToParcel stores the bytes produced by writeTo as a byte array, and CREATOR
 * rebuilds an instance through readFrom. Unlike the int fields, this field is skipped by writeTo
 * when it is null.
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

public class ChatMsgEffect extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts as the empty string, so a default instance holds a non-null value and writeTo passes
     * it on.
     */
    public String sResource = "";

    // 构造函数
    public ChatMsgEffect() {
        setSResource(sResource);
    }
    public ChatMsgEffect(String sResource) {
        setSResource(sResource);
    }

    public String getSResource() {
        return sResource;
    }

    public void setSResource(String sResource) {
        // Accepts null, and a null value is then left out by writeTo.
        this.sResource = sResource;
    }

    public String className() {
        return "Nimo.ChatMsgEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ChatMsgEffect";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatMsgEffect needCompareObj = (ChatMsgEffect) o;
        // The exact class check above keeps subclasses from ever comparing equal.
        return JceUtil.a(sResource, needCompareObj.sResource);
    }


    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When the value is null the call is skipped, so this struct adds nothing to the stream.
        if (sResource != null) {
            jceOutputStream.c(sResource, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the int fields, no current value is passed here, only the number 0 and false.
        setSResource(jceInputStream.a(0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayerDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayerDisplayer.a(sResource, "sResource");
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = JceUtil.a(sResource);
        int[] hashArray = new int[]{
            hash
        };
        // This is a one-element array, so the result is 31 plus the helper's value for the string.
        return Arrays.hashCode(hashArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The fields go to the stream first, and the Parcel only ever receives the finished byte
        // array.
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ChatMsgEffect> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }


        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }


        public ChatMsgEffect fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            // Starts with the empty string until readFrom replaces it.
            ChatMsgEffect chatMsgEffect = new ChatMsgEffect();
            chatMsgEffect.readFrom(is);
            return (ChatMsgEffect) chatMsgEffect;
        }


        public ChatMsgEffect[] newTypedArray(int size) {
            return new ChatMsgEffect[size];
        }


    };
}
