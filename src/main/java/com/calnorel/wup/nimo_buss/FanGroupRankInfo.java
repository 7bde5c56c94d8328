/*
 * Holds one fan group ranking entry: an int index, display strings for avatar, badges, nickname
 * and royal icon, int levels, a user id, an intimacy count, a scene number and box image URLs.
 * readFrom and writeTo share tags 0 to 13 in the order of the full constructor's arguments, and
 * display lists the fields in that same order. writeToParcel wraps the writeTo bytes in a Parcel
 * byte array, and CREATOR rebuilds an instance by running readFrom on a new default-constructed
 * object.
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

public class FanGroupRankInfo extends JceStruct
  implements Parcelable, Cloneable
{
  public String avatar = "";
  public String avatarBoxUrl = "";

  public String badgeIcon = "";

  public String badgeName = "";
  public String dynamicAvatarBoxUrl = "";
  public int iScene = 0;
  public int index = 0;
  public long intimacy = 0L;
  public String leftBadgeIcon = "";
  public int level = 0;
  public String nickName = "";
  public String royalIcon = "";
  public int royalLevel = 0;
  public long udbUserId = 0L;

  /**
   * Pushes every field's initializer value back through its setter, leaving each int and long at 0
   * and each String at its initializer value.
   */
  public FanGroupRankInfo()
  {
    setIndex(this.index);
    setAvatar(this.avatar);
    setRoyalIcon(this.royalIcon);
    setRoyalLevel(this.royalLevel);
    setNickName(this.nickName);
    setLevel(this.level);
    setBadgeIcon(this.badgeIcon);
    setBadgeName(this.badgeName);
    setUdbUserId(this.udbUserId);
    setIntimacy(this.intimacy);
    setAvatarBoxUrl(this.avatarBoxUrl);
    setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
    setIScene(this.iScene);
    setLeftBadgeIcon(this.leftBadgeIcon);
  }

  /**
   * Argument order equals tag order, so index is written and read as tag 0, nickName as tag 4 and
   * leftBadgeIcon as tag 13.
   */
  public FanGroupRankInfo(int index, String avatar, String royalIcon, int royalLevel, String nickName, int level, String badgeIcon, String badgeName, long udbUserId, long intimacy, String avatarBoxUrl, String dynamicAvatarBoxUrl, int iScene, String leftBadgeIcon)
  {
    setIndex(index);
    setAvatar(avatar);
    setRoyalIcon(royalIcon);
    setRoyalLevel(royalLevel);
    setNickName(nickName);
    setLevel(level);
    setBadgeIcon(badgeIcon);
    setBadgeName(badgeName);
    setUdbUserId(udbUserId);
    setIntimacy(intimacy);
    setAvatarBoxUrl(avatarBoxUrl);
    setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
    setIScene(iScene);
    setLeftBadgeIcon(leftBadgeIcon);
  }

  public String className()
  {
    return "NimoBuss.FanGroupRankInfo";
  }

  /**
   * Returns null only when super.clone throws CloneNotSupportedException; callers that cast the
   * result must allow for that.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  /**
   * Requires an exact class match, then compares all 14 fields through JceUtil.a in tag order,
   * stopping at the first mismatch.
   */
  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    if ((object == null) || (getClass() != object.getClass()))
      return false;
    FanGroupRankInfo other = (FanGroupRankInfo)object;
    return (JceUtil.a(this.index, other.index)) && (JceUtil.a(this.avatar, other.avatar)) && (JceUtil.a(this.royalIcon, other.royalIcon)) && (JceUtil.a(this.royalLevel, other.royalLevel)) && (JceUtil.a(this.nickName, other.nickName)) && (JceUtil.a(this.level, other.level)) && (JceUtil.a(this.badgeIcon, other.badgeIcon)) && (JceUtil.a(this.badgeName, other.badgeName)) && (JceUtil.a(this.udbUserId, other.udbUserId)) && (JceUtil.a(this.intimacy, other.intimacy)) && (JceUtil.a(this.avatarBoxUrl, other.avatarBoxUrl)) && (JceUtil.a(this.dynamicAvatarBoxUrl, other.dynamicAvatarBoxUrl)) && (JceUtil.a(this.iScene, other.iScene)) && (JceUtil.a(this.leftBadgeIcon, other.leftBadgeIcon));
  }

  public String fullClassName()
  {
    return "com.duowan.NimoBuss.FanGroupRankInfo";
  }

  public String getAvatar()
  {
    return this.avatar;
  }

  public String getAvatarBoxUrl()
  {
    return this.avatarBoxUrl;
  }

  public String getBadgeIcon()
  {
    return this.badgeIcon;
  }

  public String getBadgeName()
  {
    return this.badgeName;
  }

  public String getDynamicAvatarBoxUrl()
  {
    return this.dynamicAvatarBoxUrl;
  }

  public int getIScene()
  {
    return this.iScene;
  }

  public int getIndex()
  {
    return this.index;
  }

  public long getIntimacy()
  {
    return this.intimacy;
  }

  public String getLeftBadgeIcon()
  {
    return this.leftBadgeIcon;
  }

  public int getLevel()
  {
    return this.level;
  }

  public String getNickName()
  {
    return this.nickName;
  }

  public String getRoyalIcon()
  {
    return this.royalIcon;
  }

  public int getRoyalLevel()
  {
    return this.royalLevel;
  }

  public long getUdbUserId()
  {
    return this.udbUserId;
  }

  /**
   * Feeds the JceUtil.a result of each of the same 14 fields that equals compares, in tag order,
   * to Arrays.hashCode.
   */
  public int hashCode()
  {
    int i = Arrays.hashCode(new int[] { JceUtil.a(this.index), JceUtil.a(this.avatar),
        JceUtil.a(this.royalIcon), JceUtil.a(this.royalLevel),
        JceUtil.a(this.nickName), JceUtil.a(this.level),
        JceUtil.a(this.badgeIcon), JceUtil.a(this.badgeName),
        JceUtil.a(this.udbUserId), JceUtil.a(this.intimacy),
        JceUtil.a(this.avatarBoxUrl), JceUtil.a(this.dynamicAvatarBoxUrl),
        JceUtil.a(this.iScene),
        JceUtil.a(this.leftBadgeIcon) });
    return i;
  }

  /**
   * String fields are read by tag alone, while the int and long fields also pass the field's
   * current value as the first argument, so the values held before readFrom take part in the read;
   * CREATOR calls this on a default-constructed instance.
   */
  public void readFrom(JceInputStream stream)
  {
    setIndex(stream.a(this.index, 0, false));
    setAvatar(stream.a(1, false));
    setRoyalIcon(stream.a(2, false));
    setRoyalLevel(stream.a(this.royalLevel, 3, false));
    setNickName(stream.a(4, false));
    setLevel(stream.a(this.level, 5, false));
    setBadgeIcon(stream.a(6, false));
    setBadgeName(stream.a(7, false));
    setUdbUserId(stream.a(this.udbUserId, 8, false));
    setIntimacy(stream.a(this.intimacy, 9, false));
    setAvatarBoxUrl(stream.a(10, false));
    setDynamicAvatarBoxUrl(stream.a(11, false));
    setIScene(stream.a(this.iScene, 12, false));
    setLeftBadgeIcon(stream.a(13, false));
  }

  public void setAvatar(String avatar)
  {
    this.avatar = avatar;
  }

  public void setAvatarBoxUrl(String avatarBoxUrl)
  {
    this.avatarBoxUrl = avatarBoxUrl;
  }

  public void setBadgeIcon(String badgeIcon)
  {
    this.badgeIcon = badgeIcon;
  }

  public void setBadgeName(String badgeName)
  {
    this.badgeName = badgeName;
  }

  public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl)
  {
    this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
  }

  public void setIScene(int iScene)
  {
    this.iScene = iScene;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public void setIntimacy(long intimacy)
  {
    this.intimacy = intimacy;
  }

  public void setLeftBadgeIcon(String leftBadgeIcon)
  {
    this.leftBadgeIcon = leftBadgeIcon;
  }

  public void setLevel(int level)
  {
    this.level = level;
  }

  public void setNickName(String nickName)
  {
    this.nickName = nickName;
  }

  public void setRoyalIcon(String royalIcon)
  {
    this.royalIcon = royalIcon;
  }

  public void setRoyalLevel(int royalLevel)
  {
    this.royalLevel = royalLevel;
  }

  public void setUdbUserId(long udbUserId)
  {
    this.udbUserId = udbUserId;
  }

  /**
   * Every int and long field is written on each call, but a null String field is skipped, so its
   * tag is absent; for example, after setNickName(null) the output holds tags 0 to 3 and 5 to 13.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.index, 0);
    if (this.avatar != null)
      stream.c(this.avatar, 1);
    if (this.royalIcon != null)
      stream.c(this.royalIcon, 2);
    stream.a(this.royalLevel, 3);
    if (this.nickName != null)
      stream.c(this.nickName, 4);
    stream.a(this.level, 5);
    if (this.badgeIcon != null)
      stream.c(this.badgeIcon, 6);
    if (this.badgeName != null)
      stream.c(this.badgeName, 7);
    stream.a(this.udbUserId, 8);
    stream.a(this.intimacy, 9);
    if (this.avatarBoxUrl != null)
      stream.c(this.avatarBoxUrl, 10);
    if (this.dynamicAvatarBoxUrl != null)
      stream.c(this.dynamicAvatarBoxUrl, 11);
    stream.a(this.iScene, 12);
    if (this.leftBadgeIcon != null)
      stream.c(this.leftBadgeIcon, 13);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Labels each value with its field name, in the same tag order used by readFrom and writeTo.
   */
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.index, "index");
    displayer.a(this.avatar, "avatar");
    displayer.a(this.royalIcon, "royalIcon");
    displayer.a(this.royalLevel, "royalLevel");
    displayer.a(this.nickName, "nickName");
    displayer.a(this.level, "level");
    displayer.a(this.badgeIcon, "badgeIcon");
    displayer.a(this.badgeName, "badgeName");
    displayer.a(this.udbUserId, "udbUserId");
    displayer.a(this.intimacy, "intimacy");
    displayer.a(this.avatarBoxUrl, "avatarBoxUrl");
    displayer.a(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
    displayer.a(this.iScene, "iScene");
    displayer.a(this.leftBadgeIcon, "leftBadgeIcon");
  }

  /**
   * flags is not used; the whole entry travels as one byte array built by writeTo.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public static final Parcelable.Creator<FanGroupRankInfo> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return createArray(size);
    }

    // createFromParcel goes through here: the byte array from writeToParcel is loaded into a new
    // JceInputStream and read into a fresh instance by readFrom.
    public FanGroupRankInfo readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      FanGroupRankInfo info = new FanGroupRankInfo();
      info.readFrom(stream);
      return info;
    }

    // newArray delegates here; the array holds nulls of the requested length.
    public FanGroupRankInfo[] createArray(int size)
    {
      return new FanGroupRankInfo[size];
    }
  };
}
