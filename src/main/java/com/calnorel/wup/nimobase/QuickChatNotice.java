/*
 * Wraps a single list of QuickChatItem records and converts it to and from a
 * JceOutputStream/JceInputStream and an Android Parcel. writeToParcel encodes the list through
 * writeTo into one byte array, and CREATOR decodes it through readFrom on a new instance. The list
 * is written and read under number 0. readFrom keeps a static template list holding one default
 * QuickChatItem.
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

public class QuickChatNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance because it is static. The first readFrom creates it with one
     * default QuickChatItem, and later calls reuse it for number 0.
     */
    static ArrayList<QuickChatItem> cache_vQuickChatItem;
    public static final Creator<QuickChatNotice> CREATOR = new Creator<QuickChatNotice>() {
        public QuickChatNotice createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public QuickChatNotice[] newArray(int size) {
            return createArray(size);
        }

        public QuickChatNotice readFromParcel(Parcel _aParcel) {
            byte[] _bytes = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bytes);
            QuickChatNotice _jceStruct = new QuickChatNotice();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public QuickChatNotice[] createArray(int _aSize) {
            return new QuickChatNotice[_aSize];
        }
    };
    public ArrayList<QuickChatItem> vQuickChatItem;

    public String className() {
        return "Nimo.QuickChatNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickChatNotice";
    }

    public QuickChatNotice() {
        this.vQuickChatItem = null;
        setVQuickChatItem(this.vQuickChatItem);
    }

    /**
     * The list is kept by reference, so the items the caller holds are the ones this notice holds.
     */
    public QuickChatNotice(ArrayList<QuickChatItem> vQuickChatItem) {
        this.vQuickChatItem = null;
        setVQuickChatItem(vQuickChatItem);
    }

    public boolean equals(Object _aobj) {
        if (this == _aobj) {
            return true;
        }
        if (_aobj == null || getClass() != _aobj.getClass()) {
            return false;
        }
        QuickChatNotice _jcePokcetStruct = (QuickChatNotice) _aobj;
        // Equality depends only on the one list field, the same value hashCode uses.
        if (JceUtil.a(this.vQuickChatItem, _jcePokcetStruct.vQuickChatItem)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.vQuickChatItem)});
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the clone holds the same list and the same QuickChatItem
            // objects as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _jos) {
        // When the list is null, writeTo passes nothing at all, so a default-constructed notice
        // produces no fields.
        if (this.vQuickChatItem != null) {
            _jos.a(this.vQuickChatItem, 0);
        }
    }

    public void readFrom(JceInputStream _jis) {
        // The null check makes the template list and its single QuickChatItem a one-time
        // allocation shared by all later reads.
        if (cache_vQuickChatItem == null) {
            cache_vQuickChatItem = new ArrayList<>();
            cache_vQuickChatItem.add(new QuickChatItem());
        }
        setVQuickChatItem((ArrayList) _jis.a(cache_vQuickChatItem, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.vQuickChatItem, "vQuickChatItem");
    }

    public ArrayList<QuickChatItem> getVQuickChatItem() {
        return this.vQuickChatItem;
    }

    public void setVQuickChatItem(ArrayList<QuickChatItem> vQuickChatItem) {
        this.vQuickChatItem = vQuickChatItem;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array, which only CREATOR's readFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }
}
