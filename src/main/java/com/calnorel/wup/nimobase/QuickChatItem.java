/*
 * Data record of a long iCD, a list of strings and an int weight, convertible to and from a
 * JceOutputStream/JceInputStream and an Android Parcel. writeToParcel encodes through writeTo into
 * one byte array, and CREATOR decodes it through readFrom on a new instance. iCD, vQuickChat and
 * iWeight use numbers 0, 1 and 2 in both writeTo and readFrom. QuickChatNotice holds lists of
 * these records and relies on a default-constructed instance as its template.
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

public class QuickChatItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static one-element String list. readFrom builds it once and then passes the same list to the
     * stream for number 1 on every call.
     */
    static ArrayList<String> cache_vQuickChat;
    public static final Creator<QuickChatItem> CREATOR = new Creator<QuickChatItem>() {
        public QuickChatItem createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public QuickChatItem[] newArray(int size) {
            return createArray(size);
        }

        public QuickChatItem readFromParcel(Parcel _aParcel) {
            byte[] _bytes = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bytes);
            QuickChatItem _jceStruct = new QuickChatItem();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public QuickChatItem[] createArray(int _aSize) {
            return new QuickChatItem[_aSize];
        }
    };
    public long iCD;
    public int iWeight;
    public ArrayList<String> vQuickChat;

    public String className() {
        return "Nimo.QuickChatItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickChatItem";
    }

    public QuickChatItem() {
        this.iCD = 0;
        this.vQuickChat = null;
        this.iWeight = 0;
        setICD(this.iCD);
        setVQuickChat(this.vQuickChat);
        setIWeight(this.iWeight);
    }

    /**
     * The list argument is stored by reference, not copied, so the caller and this item share it.
     */
    public QuickChatItem(long iCD, ArrayList<String> vQuickChat, int iWeight) {
        this.iCD = 0;
        this.vQuickChat = null;
        this.iWeight = 0;
        setICD(iCD);
        setVQuickChat(vQuickChat);
        setIWeight(iWeight);
    }

    public boolean equals(Object _aobj) {
        if (this == _aobj) {
            return true;
        }
        if (_aobj == null || getClass() != _aobj.getClass()) {
            return false;
        }
        QuickChatItem _jcePokcetStruct = (QuickChatItem) _aobj;
        // Compares the same three fields, in the same order, that hashCode uses.
        if (!JceUtil.a((long) this.iCD, (long) _jcePokcetStruct.iCD) || !JceUtil.a(this.vQuickChat, _jcePokcetStruct.vQuickChat) || !JceUtil.a(this.iWeight, _jcePokcetStruct.iWeight)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCD), JceUtil.a(this.vQuickChat), JceUtil.a(this.iWeight)});
    }

    public Object clone() {
        try {
            // Shallow copy through Object.clone: the clone shares its vQuickChat list with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _jos) {
        _jos.a(this.iCD, 0);
        // A null list passes nothing for number 1, so only iCD and iWeight are passed, under
        // numbers 0 and 2.
        if (this.vQuickChat != null) {
            _jos.a(this.vQuickChat, 1);
        }
        _jos.a(this.iWeight, 2);
    }

    public void readFrom(JceInputStream _jis) {
        setICD(_jis.a(this.iCD, 0, false));
        // Filled only when still null, so the template list always holds its single element and is
        // not rebuilt per call.
        if (cache_vQuickChat == null) {
            cache_vQuickChat = new ArrayList<>();
            cache_vQuickChat.add("");
        }
        setVQuickChat((ArrayList) _jis.a(cache_vQuickChat, 1, false));
        // iWeight is read after the list, matching the order writeTo uses.
        setIWeight(_jis.a(this.iWeight, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jds = new JceDisplayer(_os, _level);
        _jds.a(this.iCD, "iCD");
        _jds.a(this.vQuickChat, "vQuickChat");
        _jds.a(this.iWeight, "iWeight");
    }

    public long getICD() {
        return this.iCD;
    }

    public void setICD(long iCD) {
        this.iCD = iCD;
    }

    public ArrayList<String> getVQuickChat() {
        return this.vQuickChat;
    }

    public void setVQuickChat(ArrayList<String> vQuickChat) {
        this.vQuickChat = vQuickChat;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }
}
