/*
 * Carries a badge request for one anchor: a nested BaseParam, an anchor id and a language id. It
 * converts this to and from Jce streams and Android Parcels. writeTo and readFrom use numbers 0 to
 * 2 in the same order. The parcel form is the Jce output as one byte array, decoded by CREATOR
 * into a new instance. readFrom shares one static BaseParam prototype across all instances,
 * created on first use.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowBadgeParam extends JceStruct
implements Parcelable, Cloneable
{
  /**
   * Class-wide BaseParam handed to the stream when reading number 0; it is created lazily and
   * reused by every later readFrom.
   */
  static BaseParam cache_baseParam;
  /**
   * Null by default; while it is null, writeTo leaves out number 0.
   */
  public BaseParam baseParam = null;

  /**
   * Long id with a default of 0L; it is always written, even when still 0.
   */
  public long anchorId = 0L;

  public int languageId = 0;

  public static final Creator<FollowBadgeParam> CREATOR = new Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFollowBadgeParam(parcel);
    }

    public Object[] newArray(int size)
    {
      return createFollowBadgeParamArray(size);
    }

    public FollowBadgeParam readFollowBadgeParam(Parcel parcel) {
      byte[] b = parcel.createByteArray();
      JceInputStream jceis = new JceInputStream();
      jceis.a(b);
      FollowBadgeParam badge = new FollowBadgeParam();
      badge.readFrom(jceis);
      return badge;
    }

    public FollowBadgeParam[] createFollowBadgeParamArray(int size) {
      return new FollowBadgeParam[size];
    }
  };

  /**
   * Setters receive the fields' own initial values, so a new instance has a null baseParam,
   * anchorId 0L and languageId 0.
   */
  public FollowBadgeParam()
  {
    setBaseParam(this.baseParam);
    setAnchorId(this.anchorId);
    setLanguageId(this.languageId);
  }

  public FollowBadgeParam(BaseParam baseParam, long anchorId, int languageId)
  {
    setBaseParam(baseParam);
    setAnchorId(anchorId);
    setLanguageId(languageId);
  }

  public String className()
  {
    return "NimoBuss.FollowBadgeParam";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FollowBadgeParam";
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public long getAnchorId()
  {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }

  public int getLanguageId()
  {
    return this.languageId;
  }

  public void setLanguageId(int languageId)
  {
    this.languageId = languageId;
  }

  /**
   * Identity gives true; null or another runtime class gives false. Otherwise baseParam, anchorId
   * and languageId are passed pairwise to JceUtil.a, and all three must pass.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((null == other) || (getClass() != other.getClass())) {
      return false;
    }
    FollowBadgeParam that = (FollowBadgeParam)other;
    return (JceUtil.a(this.baseParam, that.baseParam)) && (JceUtil.a(this.anchorId, that.anchorId)) && (JceUtil.a(this.languageId, that.languageId));
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.languageId) });
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
   * returned.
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
   * anchorId under 1 and languageId under 2 are always written; baseParam under 0 only when
   * non-null. The numbers must match readFrom.
   */
  public void writeTo(JceOutputStream jceos)
  {
    if (null != this.baseParam)
      jceos.a(this.baseParam, 0);
    jceos.a(this.anchorId, 1);
    jceos.a(this.languageId, 2);
  }

  public void readFrom(JceInputStream jceis)
  {
    // shared prototype that tells the stream which struct type to decode
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)jceis.b(cache_baseParam, 0, false));
    // The numeric reads pass the current field value along with the number; on a CREATOR-built
    // instance these are 0L and 0.
    setAnchorId(jceis.a(this.anchorId, 1, false));
    setLanguageId(jceis.a(this.languageId, 2, false));
  }

  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.baseParam, "baseParam");
    jceDisplayer.a(this.anchorId, "anchorId");
    jceDisplayer.a(this.languageId, "languageId");
  }

  /**
   * flags is ignored; the Jce output of writeTo becomes the single byte array read back by
   * CREATOR.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream jceos = new JceOutputStream();
    writeTo(jceos);
    dest.writeByteArray(jceos.b());
  }
}
