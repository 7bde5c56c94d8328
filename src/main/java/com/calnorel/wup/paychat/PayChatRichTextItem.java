/*
 * Holds three nullable RichText parts and converts them to and from the tagged Jce stream format
 * under tags 0, 1 and 2. writeTo skips any null part, and readFrom reads the three tags in the
 * same order. Those reads use static RichText objects that are created on first use and shared by
 * all instances. Parcel support wraps the writeTo output in one byte array, and CREATOR rebuilds a
 * default instance from it with readFrom.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RichText;

import java.util.Arrays;

public class PayChatRichTextItem extends JceStruct implements Parcelable, Cloneable {

    public RichText tList = null;

    public RichText tTitle = null;

    public RichText tContent = null;


    /**
     * Passes each null initializer back through its setter, so all three parts start as null, and
     * writeTo on a fresh item writes no tags at all.
     */
    public PayChatRichTextItem() {
        this.setTList(tList);
        this.setTTitle(tTitle);
        this.setTContent(tContent);
    }

    public PayChatRichTextItem(
            RichText tList,
            RichText tTitle,
            RichText tContent) {
        this.setTList(tList);
        this.setTTitle(tTitle);
        this.setTContent(tContent);
    }

    public RichText getTList() {
        return tList;
    }

    public void setTList(RichText tList) {
        this.tList = tList;
    }

    public RichText getTTitle() {
        return tTitle;
    }

    public void setTTitle(RichText tTitle) {
        this.tTitle = tTitle;
    }

    public RichText getTContent() {
        return tContent;
    }

    public void setTContent(RichText tContent) {
        this.tContent = tContent;
    }


    /**
     * Equal only to another object of exactly this class whose three parts compare equal in turn;
     * && stops at the first false comparison.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PayChatRichTextItem other = (PayChatRichTextItem) obj;
        return (JceUtil.a(this.tList, other.tList))
                && (JceUtil.a(this.tTitle, other.tTitle))
                && (JceUtil.a(this.tContent, other.tContent));
    }

    /**
     * Arrays.hashCode folds the per-field values h0, h1 and h2 as 31 * (31 * (31 + h0) + h1) + h2,
     * which is 29791 + 961 * h0 + 31 * h1 + h2. The order here must therefore match equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.tList),
                JceUtil.a(this.tTitle),
                JceUtil.a(this.tContent)
        });
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown; the three RichText
     * references are not copied by this method.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each part is written only when non-null, so an item with just a title produces a single
     * entry at tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tList != null) {
            _os.a(this.tList, 0);
        }
        if (this.tTitle != null) {
            _os.a(this.tTitle, 1);
        }
        if (this.tContent != null) {
            _os.a(this.tContent, 2);
        }
    }

    /**
     * Shared by every instance and created lazily in readFrom, one object per tag. Their
     * declaration order differs from the tag order but has no effect on reading.
     */
    static RichText cache_tContent;
    static RichText cache_tList;
    static RichText cache_tTitle;

    /**
     * Each tag is read only after its static object exists, and the object the stream returns
     * becomes the field, in tag order 0, 1, 2, matching writeTo.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tList == null) {
            cache_tList = new RichText();
        }
        this.setTList((RichText) _is.b(cache_tList, 0, false));
        if (cache_tTitle == null) {
            cache_tTitle = new RichText();
        }
        this.setTTitle((RichText) _is.b(cache_tTitle, 1, false));
        if (cache_tContent == null) {
            cache_tContent = new RichText();
        }
        this.setTContent((RichText) _is.b(cache_tContent, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tList, "tList");
        _ds.a(this.tTitle, "tTitle");
        _ds.a(this.tContent, "tContent");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the writeTo output into one byte array so that CREATOR can read it back with a single
     * createByteArray call; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out_data = new JceOutputStream();
        this.writeTo(out_data);
        byte[] data = out_data.b();
        out.writeByteArray(data);
    }

    public String className() {
        return "Nimo.PayChatRichTextItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatRichTextItem";
    }

    /**
     * Mirrors writeToParcel: it reads the byte array, feeds it to a new JceInputStream, and fills
     * an all-null item with readFrom. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PayChatRichTextItem>
            CREATOR =
            new Parcelable.Creator<PayChatRichTextItem>() {
                public PayChatRichTextItem readItem(Parcel in) {
                    byte[] data = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(data);
                    PayChatRichTextItem _item = new PayChatRichTextItem();
                    _item.readFrom(_is);
                    return _item;
                }

                public PayChatRichTextItem[] newItemArray(int size) {
                    return new PayChatRichTextItem[size];
                }

                @Override
                public PayChatRichTextItem createFromParcel(Parcel source) {
                    return readItem(source);
                }

                @SuppressWarnings("unused")
                @Override
                public PayChatRichTextItem[] newArray(int size) {
                    return newItemArray(size);
                }
            };


}
