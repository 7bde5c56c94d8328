/*
 * Carries thirteen fields (five ints, two longs, two strings, a map of StreamerEffect values and
 * three FortuneGiftStreamerContent objects) and moves them between a JCE stream and an Android
 * Parcel. writeTo and readFrom address each field by the same index from 0 to 12 in declaration
 * order, and equals, hashCode and display walk the fields in that order too. writeToParcel wraps
 * the writeTo bytes in one byte array, and CREATOR rebuilds an instance by feeding that array to
 * readFrom. readFrom relies on four static cache fields shared by every instance.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播端特效推送包
 */
public class FortuneGiftStreamerEffectPacket extends JceStruct implements android.os.Parcelable, Cloneable{

  
  public int iItemType = 0;
  
  
  public int iItemCount = 0;
  
  
  public long lSenderUid = 0;
  
  
  public String sSenderNick = "";
  
  
  public String sSenderAvatarUrl = "";
  
  
  /**
   * Starts null, and writeTo skips it while null, as it does for the two strings and the three
   * content objects.
   */
  public java.util.Map<Integer, com.calnorel.wup.nimobase.StreamerEffect> mStreamerEffect = null;
  
  
  public int iPrizeRatio = 0;
  
  
  public long lPrizeCount = 0;
  
  
  public int iSuperPrize = 0;
  
  
  /**
   * Each of the three content fields starts null and is passed to the stream only when set, at
   * indices 9, 10 and 11.
   */
  public FortuneGiftStreamerContent tWebEffectContent = null;
  
  
  public FortuneGiftStreamerContent tIosEffectContent = null;
  
  
  public FortuneGiftStreamerContent tAdrEffectContent = null;
  
  
  /**
   * Kept as a plain int; nothing here checks it against the codes 1 to 4 of
   * EFortuneGiftStreamerLevel.
   */
  public int iEffectLevel = 0;

  /**
   * Re-applies each field initialiser through its setter, so a fresh packet has zeros, empty
   * strings and four null references.
   */
  public FortuneGiftStreamerEffectPacket() {
 	setIItemType(iItemType);
 	setIItemCount(iItemCount);
 	setLSenderUid(lSenderUid);
 	setSSenderNick(sSenderNick);
 	setSSenderAvatarUrl(sSenderAvatarUrl);
 	setMStreamerEffect(mStreamerEffect);
 	setIPrizeRatio(iPrizeRatio);
 	setLPrizeCount(lPrizeCount);
 	setISuperPrize(iSuperPrize);
 	setTWebEffectContent(tWebEffectContent);
 	setTIosEffectContent(tIosEffectContent);
 	setTAdrEffectContent(tAdrEffectContent);
 	setIEffectLevel(iEffectLevel);
  }

  /**
   * The setters assign by reference, so the map and content objects passed in are shared with the
   * caller, not copied.
   */
  public FortuneGiftStreamerEffectPacket(int iItemType, int iItemCount, long lSenderUid, String sSenderNick, String sSenderAvatarUrl, java.util.Map<Integer, com.calnorel.wup.nimobase.StreamerEffect> mStreamerEffect, int iPrizeRatio, long lPrizeCount, int iSuperPrize, FortuneGiftStreamerContent tWebEffectContent, FortuneGiftStreamerContent tIosEffectContent, FortuneGiftStreamerContent tAdrEffectContent, int iEffectLevel) {
 	setIItemType(iItemType);
 	setIItemCount(iItemCount);
 	setLSenderUid(lSenderUid);
 	setSSenderNick(sSenderNick);
 	setSSenderAvatarUrl(sSenderAvatarUrl);
 	setMStreamerEffect(mStreamerEffect);
 	setIPrizeRatio(iPrizeRatio);
 	setLPrizeCount(lPrizeCount);
 	setISuperPrize(iSuperPrize);
 	setTWebEffectContent(tWebEffectContent);
 	setTIosEffectContent(tIosEffectContent);
 	setTAdrEffectContent(tAdrEffectContent);
 	setIEffectLevel(iEffectLevel);
  }
  
  public int getIItemType() {
    return iItemType;
  }
  
  public void setIItemType(int value) {
    iItemType = value;
  }

  
  public int getIItemCount() {
    return iItemCount;
  }
  
  public void setIItemCount(int value) {
    iItemCount = value;
  }

  
  public long getLSenderUid() {
    return lSenderUid;
  }
  
  public void setLSenderUid(long value) {
    lSenderUid = value;
  }

  
  public String getSSenderNick() {
    return sSenderNick;
  }
  
  public void setSSenderNick(String value) {
    sSenderNick = value;
  }

  
  public String getSSenderAvatarUrl() {
    return sSenderAvatarUrl;
  }
  
  public void setSSenderAvatarUrl(String value) {
    sSenderAvatarUrl = value;
  }

  
  public java.util.Map<Integer, com.calnorel.wup.nimobase.StreamerEffect> getMStreamerEffect() {
    return mStreamerEffect;
  }
  
  public void setMStreamerEffect(java.util.Map<Integer, com.calnorel.wup.nimobase.StreamerEffect> value) {
    mStreamerEffect = value;
  }

  
  public int getIPrizeRatio() {
    return iPrizeRatio;
  }
  
  public void setIPrizeRatio(int value) {
    iPrizeRatio = value;
  }

  
  public long getLPrizeCount() {
    return lPrizeCount;
  }
  
  public void setLPrizeCount(long value) {
    lPrizeCount = value;
  }

  
  public int getISuperPrize() {
    return iSuperPrize;
  }
  
  public void setISuperPrize(int value) {
    iSuperPrize = value;
  }

  
  public FortuneGiftStreamerContent getTWebEffectContent() {
    return tWebEffectContent;
  }
  
  public void setTWebEffectContent(FortuneGiftStreamerContent value) {
    tWebEffectContent = value;
  }

  
  public FortuneGiftStreamerContent getTIosEffectContent() {
    return tIosEffectContent;
  }
  
  public void setTIosEffectContent(FortuneGiftStreamerContent value) {
    tIosEffectContent = value;
  }

  
  public FortuneGiftStreamerContent getTAdrEffectContent() {
    return tAdrEffectContent;
  }
  
  public void setTAdrEffectContent(FortuneGiftStreamerContent value) {
    tAdrEffectContent = value;
  }

  
  public int getIEffectLevel() {
    return iEffectLevel;
  }
  
  public void setIEffectLevel(int value) {
    iEffectLevel = value;
  }

  
  
  /**
   * All thirteen fields take part here and in hashCode; a field added to the struct must be added
   * to both lists to keep the two methods in step.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FortuneGiftStreamerEffectPacket that = (FortuneGiftStreamerEffectPacket) o;
    return 
        (JceUtil.a(iItemType, that.iItemType)) &&
        (JceUtil.a(iItemCount, that.iItemCount)) &&
        (JceUtil.a(lSenderUid, that.lSenderUid)) &&
        (JceUtil.a(sSenderNick, that.sSenderNick)) &&
        (JceUtil.a(sSenderAvatarUrl, that.sSenderAvatarUrl)) &&
        (JceUtil.a(mStreamerEffect, that.mStreamerEffect)) &&
        (JceUtil.a(iPrizeRatio, that.iPrizeRatio)) &&
        (JceUtil.a(lPrizeCount, that.lPrizeCount)) &&
        (JceUtil.a(iSuperPrize, that.iSuperPrize)) &&
        (JceUtil.a(tWebEffectContent, that.tWebEffectContent)) &&
        (JceUtil.a(tIosEffectContent, that.tIosEffectContent)) &&
        (JceUtil.a(tAdrEffectContent, that.tAdrEffectContent)) &&
        (JceUtil.a(iEffectLevel, that.iEffectLevel));
  }
  
  public int hashCode() {
    // Arrays.hashCode starts from 1 and folds each per-field hash h as 31 times the running value
    // plus h, so reordering this array changes the result.
    return Arrays.hashCode(new int[] {
      JceUtil.a(iItemType),
      JceUtil.a(iItemCount),
      JceUtil.a(lSenderUid),
      JceUtil.a(sSenderNick),
      JceUtil.a(sSenderAvatarUrl),
      JceUtil.a(mStreamerEffect),
      JceUtil.a(iPrizeRatio),
      JceUtil.a(lPrizeCount),
      JceUtil.a(iSuperPrize),
      JceUtil.a(tWebEffectContent),
      JceUtil.a(tIosEffectContent),
      JceUtil.a(tAdrEffectContent),
      JceUtil.a(iEffectLevel)
    });
  }
  
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {}
    // Null when super.clone throws CloneNotSupportedException; this method itself duplicates no
    // reference field.
    return o;
  }
  
  public void writeTo(JceOutputStream _os) {
    // Indices 0 to 12 follow field declaration order and must match readFrom; primitive fields are
    // always passed, while the six reference fields are skipped when null.
    _os.a(iItemType, 0);
    _os.a(iItemCount, 1);
    _os.a(lSenderUid, 2);
    if (null != sSenderNick) {
      _os.c(sSenderNick, 3);
    }
    if (null != sSenderAvatarUrl) {
      _os.c(sSenderAvatarUrl, 4);
    }
    if (null != mStreamerEffect) {
      _os.a(mStreamerEffect, 5);
    }
    _os.a(iPrizeRatio, 6);
    _os.a(lPrizeCount, 7);
    _os.a(iSuperPrize, 8);
    if (null != tWebEffectContent) {
      _os.a(tWebEffectContent, 9);
    }
    if (null != tIosEffectContent) {
      _os.a(tIosEffectContent, 10);
    }
    if (null != tAdrEffectContent) {
      _os.a(tAdrEffectContent, 11);
    }
    _os.a(iEffectLevel, 12);
  }
  
  /**
   * Static, so one set of cache objects is shared by every instance; each is built lazily on the
   * first readFrom call and reused afterwards.
   */
  static java.util.Map<Integer, com.calnorel.wup.nimobase.StreamerEffect> cache_mStreamerEffect;
  static FortuneGiftStreamerContent cache_tWebEffectContent;
  static FortuneGiftStreamerContent cache_tIosEffectContent;
  static FortuneGiftStreamerContent cache_tAdrEffectContent;
  public void readFrom(JceInputStream _is) {
    // Each call passes the current field value and the same index that writeTo uses for that
    // field.
    setIItemType(_is.a(iItemType, 0, false));
    setIItemCount(_is.a(iItemCount, 1, false));
    setLSenderUid(_is.a(lSenderUid, 2, false));
    setSSenderNick(_is.a(3, false));
    setSSenderAvatarUrl(_is.a(4, false));
    // Before first use the map cache is seeded with one entry, key 0 mapped to a new
    // StreamerEffect.
    if (null == cache_mStreamerEffect) {
      cache_mStreamerEffect = new java.util.HashMap<Integer, com.calnorel.wup.nimobase.StreamerEffect>();
      Integer key = (Integer) 0;
      com.calnorel.wup.nimobase.StreamerEffect effect = new com.calnorel.wup.nimobase.StreamerEffect();
      cache_mStreamerEffect.put(key, effect);
    }
    // The stream result is cast to the map type and replaces mStreamerEffect.
    setMStreamerEffect((java.util.Map<Integer, com.calnorel.wup.nimobase.StreamerEffect>) _is.a(cache_mStreamerEffect, 5, false));
    setIPrizeRatio(_is.a(iPrizeRatio, 6, false));
    setLPrizeCount(_is.a(lPrizeCount, 7, false));
    setISuperPrize(_is.a(iSuperPrize, 8, false));
    if (null == cache_tWebEffectContent) {
      cache_tWebEffectContent = new FortuneGiftStreamerContent();
    }
    // Each content field has its own cache instance, and the result is cast back to
    // FortuneGiftStreamerContent before it is stored.
    setTWebEffectContent((FortuneGiftStreamerContent) _is.b(cache_tWebEffectContent, 9, false));
    if (null == cache_tIosEffectContent) {
      cache_tIosEffectContent = new FortuneGiftStreamerContent();
    }
    setTIosEffectContent((FortuneGiftStreamerContent) _is.b(cache_tIosEffectContent, 10, false));
    if (null == cache_tAdrEffectContent) {
      cache_tAdrEffectContent = new FortuneGiftStreamerContent();
    }
    setTAdrEffectContent((FortuneGiftStreamerContent) _is.b(cache_tAdrEffectContent, 11, false));
    setIEffectLevel(_is.a(iEffectLevel, 12, false));
  }
  
  public void display(StringBuilder _os, int level) {
    // Lists fields under their Java names in declaration order.
    JceDisplayer _ds = new JceDisplayer(_os, level);
    _ds.a(iItemType, "iItemType");
    _ds.a(iItemCount, "iItemCount");
    _ds.a(lSenderUid, "lSenderUid");
    _ds.a(sSenderNick, "sSenderNick");
    _ds.a(sSenderAvatarUrl, "sSenderAvatarUrl");
    _ds.a(mStreamerEffect, "mStreamerEffect");
    _ds.a(iPrizeRatio, "iPrizeRatio");
    _ds.a(lPrizeCount, "lPrizeCount");
    _ds.a(iSuperPrize, "iSuperPrize");
    _ds.a(tWebEffectContent, "tWebEffectContent");
    _ds.a(tIosEffectContent, "tIosEffectContent");
    _ds.a(tAdrEffectContent, "tAdrEffectContent");
    _ds.a(iEffectLevel, "iEffectLevel");
  }

  public static final Parcelable.Creator<FortuneGiftStreamerEffectPacket> CREATOR = new Parcelable.Creator<FortuneGiftStreamerEffectPacket>() {

		@Override
		public FortuneGiftStreamerEffectPacket[] newArray(int size) {
		  return new FortuneGiftStreamerEffectPacket[size];
		}

		@Override
		public FortuneGiftStreamerEffectPacket createFromParcel(Parcel source) {
			return readPacket(source);
		}

		private FortuneGiftStreamerEffectPacket readPacket(Parcel source) {
			// Expects the single byte array written by writeToParcel; the new packet holds its
			// default values until readFrom runs.
			byte[] data = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(data);
			FortuneGiftStreamerEffectPacket req = new FortuneGiftStreamerEffectPacket();
			req.readFrom(jceInputStream);
			return req;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		// The flags argument is not used; the parcel receives only the encoded byte array.
		dest.writeByteArray(jceOutputStream.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className()
	{
		// The Nimo-prefixed name differs from the Java path that fullClassName returns.
		return "Nimo.FortuneGiftStreamerEffectPacket";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerEffectPacket";
	}

}
