/*
 * Carries three integer fields and converts them between Java objects, JCE streams and Android
 * Parcels, following the same pattern as GiftItem, which holds this type both singly and in a
 * list. writeTo and readFrom pair the fields with numbers 0, 1 and 2 in one order. writeToParcel
 * stores the writeTo output as one byte array, which CREATOR turns back into a new instance
 * through readFrom.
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

public class GiftPlay extends JceStruct implements Parcelable,Cloneable
{

    public int iPlay = 0;

    public int iPlayBoxId = 0;

    public int iRoyalLevel = 0;


	public static final Creator<GiftPlay> CREATOR = new Creator() {
		public Object createFromParcel(Parcel parcel) {
			return readGiftPlay(parcel);
		}

		public Object[] newArray(int size) {
			return newGiftPlayArray(size);
		}

		// Reads exactly the one byte array written by writeToParcel and fills a fresh instance
		// through readFrom.
		public GiftPlay readGiftPlay(Parcel parcel) {
			byte[] array = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(array);
			GiftPlay giftPlay = new GiftPlay();
			giftPlay.readFrom(jceInputStream);
			return giftPlay;
		}

		public GiftPlay[] newGiftPlayArray(int size) {
			return new GiftPlay[size];
		}
	};
    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * all three fields at 0.
     */
    public GiftPlay() {
        
        this.setIPlay(this.iPlay);
        
        this.setIPlayBoxId(this.iPlayBoxId);
        
        this.setIRoyalLevel(this.iRoyalLevel);
        
    }
    public GiftPlay(int iPlay, int iPlayBoxId, int iRoyalLevel) {
        
        this.setIPlay(iPlay);
        
        this.setIPlayBoxId(iPlayBoxId);
        
        this.setIRoyalLevel(iRoyalLevel);
        
    }
    public int getIPlay() {
        return iPlay;
    }

    public void setIPlay(int iPlay) {
        this.iPlay = iPlay;
    }

    public int getIPlayBoxId() {
        return iPlayBoxId;
    }

    public void setIPlayBoxId(int iPlayBoxId) {
        this.iPlayBoxId = iPlayBoxId;
    }

    public int getIRoyalLevel() {
        return iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }
    public String className() {
        return "Nimo.GiftPlay";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftPlay";
    }
	/**
	 * Equal only when the runtime classes match exactly and all three ints pass their JceUtil.a
	 * checks, so a subclass instance never equals a plain GiftPlay.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		GiftPlay giftPlay = (GiftPlay) obj;
		return ((JceUtil.a(this.iPlay, giftPlay.iPlay))
				&& (JceUtil.a(this.iPlayBoxId, giftPlay.iPlayBoxId)) && (JceUtil.a(
				this.iRoyalLevel, giftPlay.iRoyalLevel)));
	}  
    /**
     * Uses the same three fields as equals, combined by Arrays.hashCode as 31 * result + value
     * starting from 1.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(this.iPlay),
                JceUtil.a(this.iPlayBoxId),
                JceUtil.a(this.iRoyalLevel)
        });
    }
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }
    /**
     * All three ints are written unconditionally, so there is no null case; numbers 0 to 2 must
     * match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iPlay, 0);
        
        _os.a(this.iPlayBoxId, 1);
        
        _os.a(this.iRoyalLevel, 2);
    }

    /**
     * Reads back in writeTo's order and numbering, passing each field's current value and false to
     * the stream call.
     */
    public void readFrom(JceInputStream _is) {
        this.setIPlay(_is.a(this.iPlay, 0, false));
        this.setIPlayBoxId(_is.a(this.iPlayBoxId, 1, false));
        this.setIRoyalLevel(_is.a(this.iRoyalLevel, 2, false));
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iPlay, "iPlay");
        _ds.a(this.iPlayBoxId, "iPlayBoxId");
        _ds.a(this.iRoyalLevel, "iRoyalLevel");
    }
	@SuppressWarnings({ "static-access", "deprecation" })
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Ignores flags; the Parcel holds only the writeTo output as a single byte array, which
	 * CREATOR's readGiftPlay expects.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());	
	}
}
