/*
 * Groups seven optional lists of gift effect structs and converts them to and from the JCE tagged
 * format, using tags 0 to 6 in declaration order. writeTo leaves out any list that is null.
 * readFrom decodes each tag with the help of a static prototype list holding one empty element of
 * the matching type. Parcel support wraps the writeTo bytes in a single byte array, and CREATOR
 * decodes them again through readFrom. equals, hashCode and display cover the same seven lists.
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

public class GiftEffect extends JceStruct implements Parcelable, Cloneable
{
    public static final Creator<GiftEffect> CREATOR = new Creator<GiftEffect>() {
        // Reads back the one byte array that writeToParcel wrote, then fills a default-constructed
        // instance by calling readFrom on a stream built over those bytes.
        public GiftEffect createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            GiftEffect effect = new GiftEffect();
            effect.readFrom(_is);
            return effect;
        }

        public GiftEffect[] newArray(int size) {
            return new GiftEffect[size];
        }
    };

    /**
     * All seven lists start as null rather than empty. A null list is omitted from the encoding,
     * while an empty list is still written under its tag.
     */
    public ArrayList<ChatMsgEffect> vChatMsgEffect = null;

    public ArrayList<BigAnimEffect> vBigAnimEffect = null;

    public ArrayList<MainAnimEffect> vMainAnimEffect = null;

    public ArrayList<ChatBannerEffect> vChatBannerEffect = null;

    public ArrayList<BulletMsgEffect> vBulletMsgEffect = null;

    public ArrayList<WorldBannerEffect> vWorldBannerEffect = null;

    public ArrayList<StickerEffect> vStickerEffect = null;

    /**
     * Leaves all seven lists null; passing the fields to their own setters does not change them.
     */
    public GiftEffect()
    {
        setVChatMsgEffect(this.vChatMsgEffect);
        setVBigAnimEffect(this.vBigAnimEffect);
        setVMainAnimEffect(this.vMainAnimEffect);
        setVChatBannerEffect(this.vChatBannerEffect);
        setVBulletMsgEffect(this.vBulletMsgEffect);
        setVWorldBannerEffect(this.vWorldBannerEffect);
        setVStickerEffect(this.vStickerEffect);
    }

    /**
     * Stores the given lists in tag order without copying them, so later changes to a caller's
     * list show up in this object and in what it encodes.
     */
    public GiftEffect(ArrayList<ChatMsgEffect> vChatMsgEffect, ArrayList<BigAnimEffect> vBigAnimEffect, ArrayList<MainAnimEffect> vMainAnimEffect, ArrayList<ChatBannerEffect> vChatBannerEffect, ArrayList<BulletMsgEffect> vBulletMsgEffect, ArrayList<WorldBannerEffect> vWorldBannerEffect, ArrayList<StickerEffect> vStickerEffect)
    {
        setVChatMsgEffect(vChatMsgEffect);
        setVBigAnimEffect(vBigAnimEffect);
        setVMainAnimEffect(vMainAnimEffect);
        setVChatBannerEffect(vChatBannerEffect);
        setVBulletMsgEffect(vBulletMsgEffect);
        setVWorldBannerEffect(vWorldBannerEffect);
        setVStickerEffect(vStickerEffect);
    }

    /**
     * Equal only for the exact same class with all seven lists matching under JceUtil.a. Null
     * lists are compared as values, not skipped.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj != null && getClass() == obj.getClass()) {
            GiftEffect jceobj = (GiftEffect) obj;
            return JceUtil.a(this.vChatMsgEffect, jceobj.vChatMsgEffect)
                    && JceUtil.a(this.vBigAnimEffect, jceobj.vBigAnimEffect)
                    && JceUtil.a(this.vMainAnimEffect, jceobj.vMainAnimEffect)
                    && JceUtil.a(this.vChatBannerEffect, jceobj.vChatBannerEffect)
                    && JceUtil.a(this.vBulletMsgEffect, jceobj.vBulletMsgEffect)
                    && JceUtil.a(this.vWorldBannerEffect, jceobj.vWorldBannerEffect)
                    && JceUtil.a(this.vStickerEffect, jceobj.vStickerEffect);
        }

        return false;
    }

    /**
     * Combines per-list hashes over the same seven fields that equals checks, so equal objects get
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.vChatMsgEffect), JceUtil.a(this.vBigAnimEffect), JceUtil.a(this.vMainAnimEffect), JceUtil.a(this.vChatBannerEffect), JceUtil.a(this.vBulletMsgEffect), JceUtil.a(this.vWorldBannerEffect), JceUtil.a(this.vStickerEffect)});
    }

    /**
     * Object.clone copies only the field references, so a clone shares its seven list objects with
     * the original. Adding to a list through one object therefore also changes the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Each non-null list is written under its fixed tag, from 0 for vChatMsgEffect to 6 for
     * vStickerEffect. These numbers must match readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vChatMsgEffect != null) {
            _os.a(this.vChatMsgEffect, 0);
        }
        if (this.vBigAnimEffect != null) {
            _os.a(this.vBigAnimEffect, 1);
        }
        if (this.vMainAnimEffect != null) {
            _os.a(this.vMainAnimEffect, 2);
        }
        if (this.vChatBannerEffect != null) {
            _os.a(this.vChatBannerEffect, 3);
        }
        if (this.vBulletMsgEffect != null) {
            _os.a(this.vBulletMsgEffect, 4);
        }
        if (this.vWorldBannerEffect != null) {
            _os.a(this.vWorldBannerEffect, 5);
        }
        if (this.vStickerEffect != null)
            _os.a(this.vStickerEffect, 6);
    }

    /**
     * These static lists are shared by every GiftEffect instance. Each is created once, on the
     * first readFrom call, and then reused; each holds a single default element whose type tells
     * the stream which struct to build for every list entry.
     */
    static ArrayList<ChatMsgEffect> cache_vChatMsgEffect;
    static ArrayList<BigAnimEffect> cache_vBigAnimEffect;
    static ArrayList<MainAnimEffect> cache_vMainAnimEffect;
    static ArrayList<ChatBannerEffect> cache_vChatBannerEffect;
    static ArrayList<BulletMsgEffect> cache_vBulletMsgEffect;
    static ArrayList<WorldBannerEffect> cache_vWorldBannerEffect;
    static ArrayList<StickerEffect> cache_vStickerEffect;

    /**
     * Decodes the seven tags in order, each time passing the matching prototype list and false, so
     * a missing tag does not raise an error.
     */
    public void readFrom(JceInputStream _is) {
        // Builds the prototype only when it is still null, so later readFrom calls skip this
        // allocation.
        if (cache_vChatMsgEffect == null) {
            cache_vChatMsgEffect = new ArrayList();
            ChatMsgEffect chatMsgEffect = new ChatMsgEffect();

            cache_vChatMsgEffect.add(chatMsgEffect);
        }
        // The stream returns an untyped result that is cast back to the element type of the
        // prototype passed in; the same pattern repeats for tags 1 to 6.
        setVChatMsgEffect((ArrayList<ChatMsgEffect>)_is.a(cache_vChatMsgEffect, 0, false));

        if (cache_vBigAnimEffect == null) {
            cache_vBigAnimEffect = new ArrayList();
            BigAnimEffect bigAnimEffect = new BigAnimEffect();

            cache_vBigAnimEffect.add(bigAnimEffect);
        }
        setVBigAnimEffect((ArrayList<BigAnimEffect>)_is.a(cache_vBigAnimEffect, 1, false));

        if (cache_vMainAnimEffect == null) {
            cache_vMainAnimEffect = new ArrayList();
            MainAnimEffect mainAnimEffect = new MainAnimEffect();

            cache_vMainAnimEffect.add(mainAnimEffect);
        }
        setVMainAnimEffect((ArrayList<MainAnimEffect>)_is.a(cache_vMainAnimEffect, 2, false));

        if (cache_vChatBannerEffect == null) {
            cache_vChatBannerEffect = new ArrayList();
            ChatBannerEffect chatBannerEffect = new ChatBannerEffect();

            cache_vChatBannerEffect.add(chatBannerEffect);
        }
        setVChatBannerEffect((ArrayList<ChatBannerEffect>)_is.a(cache_vChatBannerEffect, 3, false));

        if (cache_vBulletMsgEffect == null) {
            cache_vBulletMsgEffect = new ArrayList();
            BulletMsgEffect bulletMsgEffect = new BulletMsgEffect();

            cache_vBulletMsgEffect.add(bulletMsgEffect);
        }
        setVBulletMsgEffect((ArrayList<BulletMsgEffect>)_is.a(cache_vBulletMsgEffect, 4, false));

        if (cache_vWorldBannerEffect == null) {
            cache_vWorldBannerEffect = new ArrayList();
            WorldBannerEffect worldBannerEffect = new WorldBannerEffect();

            cache_vWorldBannerEffect.add(worldBannerEffect);
        }
        setVWorldBannerEffect((ArrayList<WorldBannerEffect>)_is.a(cache_vWorldBannerEffect, 5, false));

        if (cache_vStickerEffect == null) {
            cache_vStickerEffect = new ArrayList();
            StickerEffect stickerEffect = new StickerEffect();

            cache_vStickerEffect.add(stickerEffect);
        }
        setVStickerEffect((ArrayList<StickerEffect>)_is.a(cache_vStickerEffect, 6, false));
    }

    /**
     * Appends each list with its field name to the builder at the given nesting level, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vChatMsgEffect, "vChatMsgEffect");
        _ds.a(this.vBigAnimEffect, "vBigAnimEffect");
        _ds.a(this.vMainAnimEffect, "vMainAnimEffect");
        _ds.a(this.vChatBannerEffect, "vChatBannerEffect");
        _ds.a(this.vBulletMsgEffect, "vBulletMsgEffect");
        _ds.a(this.vWorldBannerEffect, "vWorldBannerEffect");
        _ds.a(this.vStickerEffect, "vStickerEffect");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the exact form createFromParcel
     * reads.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    /**
     * Gives the struct's name in the JCE namespace; fullClassName returns the Java class name.
     */
    public String className() {
        return "Nimo.GiftEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftEffect";
    }

    /**
     * Getters return the stored list itself, not a copy, so changes made through them alter this
     * object.
     */
    public ArrayList<ChatMsgEffect> getVChatMsgEffect() { return this.vChatMsgEffect; }

    public void setVChatMsgEffect(ArrayList<ChatMsgEffect> vChatMsgEffect)
    {
        this.vChatMsgEffect = vChatMsgEffect;
    }

    public ArrayList<BigAnimEffect> getVBigAnimEffect()
    {
        return this.vBigAnimEffect;
    }

    public void setVBigAnimEffect(ArrayList<BigAnimEffect> vBigAnimEffect)
    {
        this.vBigAnimEffect = vBigAnimEffect;
    }

    public ArrayList<MainAnimEffect> getVMainAnimEffect()
    {
        return this.vMainAnimEffect;
    }

    public void setVMainAnimEffect(ArrayList<MainAnimEffect> vMainAnimEffect)
    {
        this.vMainAnimEffect = vMainAnimEffect;
    }

    public ArrayList<ChatBannerEffect> getVChatBannerEffect()
    {
        return this.vChatBannerEffect;
    }

    public void setVChatBannerEffect(ArrayList<ChatBannerEffect> vChatBannerEffect)
    {
        this.vChatBannerEffect = vChatBannerEffect;
    }

    public ArrayList<BulletMsgEffect> getVBulletMsgEffect()
    {
        return this.vBulletMsgEffect;
    }

    public void setVBulletMsgEffect(ArrayList<BulletMsgEffect> vBulletMsgEffect)
    {
        this.vBulletMsgEffect = vBulletMsgEffect;
    }

    public ArrayList<WorldBannerEffect> getVWorldBannerEffect()
    {
        return this.vWorldBannerEffect;
    }

    public void setVWorldBannerEffect(ArrayList<WorldBannerEffect> vWorldBannerEffect)
    {
        this.vWorldBannerEffect = vWorldBannerEffect;
    }

    public ArrayList<StickerEffect> getVStickerEffect()
    {
        return this.vStickerEffect;
    }

    public void setVStickerEffect(ArrayList<StickerEffect> vStickerEffect)
    {
        this.vStickerEffect = vStickerEffect;
    }
}
