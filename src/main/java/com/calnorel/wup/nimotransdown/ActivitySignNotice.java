/*
 * Carries a sign notice holding two string-to-string maps, a user id, an anchor id and a nickname,
 * and moves it through Jce streams and Android Parcels. writeTo numbers the fields 0 to 4 and
 * leaves out each null one (either map or the nickname); readFrom reads them back under the same
 * numbers. Every instance shares the two static cache maps, which the first readFrom call builds
 * and later calls reuse. writeToParcel and CREATOR carry writeTo's bytes as one byte array, and
 * equals, hashCode and display cover the same five fields.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ActivitySignNotice extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Static and shared by all instances. It stays null until the first readFrom creates it with a
   * single entry, and every later read hands this same map to the stream instead of building a new
   * one.
   */
  static Map<String, String> cache_mContent;
  public Map<String, String> mContent = null;

  static Map<String, String> cache_mLabel;
  public Map<String, String> mLabel = null;

  public long udbUserId = 0L;
  public long anchorId = 0L;
  public String userNickName = "";

  /**
   * Re-applies the initial values, leaving both maps null, both ids 0 and the nickname empty.
   */
  public ActivitySignNotice()
  {
    setMContent(this.mContent);
    setMLabel(this.mLabel);
    setUdbUserId(this.udbUserId);
    setAnchorId(this.anchorId);
    setUserNickName(this.userNickName);
  }
  public ActivitySignNotice(Map<String, String> mContent, Map<String, String> mLabel, long udbUserId, long anchorId, String userNickName) {
    setMContent(mContent);
    setMLabel(mLabel);
    setUdbUserId(udbUserId);
    setAnchorId(anchorId);
    setUserNickName(userNickName);
  }

  public Map<String, String> getMContent() {
    return this.mContent;
  }

  public void setMContent(Map<String, String> mContent)
  {
    this.mContent = mContent;
  }

  public Map<String, String> getMLabel()
  {
    return this.mLabel;
  }

  public void setMLabel(Map<String, String> mLabel)
  {
    this.mLabel = mLabel;
  }

  public long getUdbUserId()
  {
    return this.udbUserId;
  }

  public void setUdbUserId(long udbUserId)
  {
    this.udbUserId = udbUserId;
  }

  public long getAnchorId()
  {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }

  public String getUserNickName()
  {
    return this.userNickName;
  }

  public void setUserNickName(String userNickName)
  {
    this.userNickName = userNickName;
  }

  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    ActivitySignNotice notice = (ActivitySignNotice)other;

    // Both maps take part in equality, so matching ids and nickname are not enough for two notices
    // to be equal.
    return (JceUtil.a(this.mContent, notice.mContent)) && (JceUtil.a(this.mLabel, notice.mLabel)) && (JceUtil.a(this.udbUserId, notice.udbUserId)) && (JceUtil.a(this.anchorId, notice.anchorId)) && (JceUtil.a(this.userNickName, notice.userNickName));
  }

  public int hashCode()
  {
    // Arrays.hashCode gives 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4 from the five
    // per-field hashes, with the two maps in the first two slots.
    int[] hashes = new int[5]; hashes[0] = JceUtil.a(this.mContent); hashes[1] = JceUtil.a(this.mLabel);  hashes[2] = JceUtil.a(this.udbUserId);
    hashes[3] = JceUtil.a(this.anchorId); hashes[4] = JceUtil.a(this.userNickName);

    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object cloned = null;
    try {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e) {
    }
    return cloned;
  }

  public void writeTo(JceOutputStream out)
  {
    // A null map or nickname writes nothing under its number, whereas udbUserId and anchorId are
    // written every time.
    if (this.mContent != null)
      out.a(this.mContent, 0);

    if (this.mLabel != null)
      out.a(this.mLabel, 1);

    out.a(this.udbUserId, 2);

    out.a(this.anchorId, 3);

    if (this.userNickName != null)
      out.c(this.userNickName, 4);
  }

  public void readFrom(JceInputStream in)
  {
    // This block runs only while the cache is still null, that is, on the first read by any
    // instance; every later read skips it.
    if (cache_mContent == null) {
      cache_mContent = new HashMap<>();
      cache_mContent.put("", "");
    }
    // The map the stream call returns replaces mContent whole. The raw Map cast is what lets that
    // result pass to setMContent.
    setMContent((Map)in.a(cache_mContent, 0, false));

    if (cache_mLabel == null) {
      cache_mLabel = new HashMap<>();
      cache_mLabel.put("", "");
    }
    setMLabel((Map)in.a(cache_mLabel, 1, false));

    setUdbUserId(in.a(this.udbUserId, 2, false));

    setAnchorId(in.a(this.anchorId, 3, false));

    // The nickname is read under 4, the same number writeTo uses for it.
    setUserNickName(in.a(4, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.mContent, "mContent");
    displayer.a(this.mLabel, "mLabel");
    displayer.a(this.udbUserId, "udbUserId");
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.userNickName, "userNickName");
  }

  public String className()
  {
    return "Nimo.ActivitySignNotice";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.ActivitySignNotice";
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is not consulted. The parcel receives writeTo's complete output as one byte array.
    JceOutputStream out = new JceOutputStream();

    writeTo(out);
    parcel.writeByteArray(out.b());
  }

  public static final Parcelable.Creator<ActivitySignNotice> CREATOR = new Parcelable.Creator()
  {
    public ActivitySignNotice parseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream in = new JceInputStream();
      in.a(bytes);

      // The fresh instance is filled by readFrom, so decoding from a parcel is also one of the
      // paths that can build the static caches on first use.
      ActivitySignNotice notice = new ActivitySignNotice();
      notice.readFrom(in);

      return notice;
    }

    public ActivitySignNotice[] createArray(int size)
    {
      return new ActivitySignNotice[size];
    }

    public Object createFromParcel(Parcel parcel)
    {
      return parseFromParcel(parcel); }

    public Object[] newArray(int size) {
      return createArray(size);
    }
  };
}
