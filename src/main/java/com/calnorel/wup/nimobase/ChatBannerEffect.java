/*
 * Holds one int and moves it between a JceOutputStream/JceInputStream pair, an Android Parcel, and
 * a JceDisplayer built over a caller's StringBuilder. Parcel transport reuses the Jce path:
 * writeToParcel runs writeTo and stores the stream's bytes as one byte array, and CREATOR reads
 * that array back into a fresh instance through readFrom, so writeTo and readFrom must stay in
 * step. equals and hashCode both depend on the same single field.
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

public class ChatBannerEffect extends JceStruct implements Parcelable, Cloneable {
    public int iStreamerLevel = 0;

    // 构造函数
    public ChatBannerEffect() {
        // Passes the field's own initializer back through the setter, so a new instance holds 0.
        setIStreamerLevel(iStreamerLevel);
    }
    public ChatBannerEffect(int iStreamerLevel) {
        setIStreamerLevel(iStreamerLevel);
    }

    public int getIStreamerLevel() {
        return iStreamerLevel;
    }

    public void setIStreamerLevel(int iStreamerLevel) {
        this.iStreamerLevel = iStreamerLevel;
    }

    public String className() {
        return "Nimo.ChatBannerEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ChatBannerEffect";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatBannerEffect needCompareObj = (ChatBannerEffect) o;
        // The exact class check above means a subclass instance never equals this one, even with
        // the same level.
        return JceUtil.a(iStreamerLevel, needCompareObj.iStreamerLevel);
    }


    @Override
    public Object clone() {
        Object cloneObj = null;
        try {
            // If the superclass throws CloneNotSupportedException, it is caught here and null is
            // returned.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloneObj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The number 0 here is the same one readFrom passes for this field; change both together.
        jceOutputStream.a(iStreamerLevel, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed as the first argument; on an instance made by CREATOR
        // that value is 0.
        setIStreamerLevel(jceInputStream.a(iStreamerLevel, 0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayerDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayerDisplayer.a(iStreamerLevel, "iStreamerLevel");
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = JceUtil.a(iStreamerLevel);
        int[] hashArray = new int[]{
            hash
        };
        // Arrays.hashCode of a one-element array is 31 plus that element, so a helper result of 5
        // gives 36.
        return Arrays.hashCode(hashArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        // The Parcel payload is the Jce bytes rather than separate field writes, so fromParcel
        // must read them back with createByteArray.
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ChatBannerEffect> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            // This is a raw Creator, so the declared result is Object; fromParcel supplies the
            // concrete type.
            return fromParcel(source);
        }


        @Override
        public Object[] newArray(int size) {
            // Returns a real ChatBannerEffect array rather than an Object array.
            return newTypedArray(size);
        }


        public ChatBannerEffect fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            ChatBannerEffect chatBannerEffect = new ChatBannerEffect();
            chatBannerEffect.readFrom(is);
            return (ChatBannerEffect) chatBannerEffect;
        }


        public ChatBannerEffect[] newTypedArray(int size) {
            return new ChatBannerEffect[size];
        }


    };
}
