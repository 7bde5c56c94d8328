/*
 * Holds one anchor's ranking entry as a Jce struct of sixteen tagged fields, one of which is a
 * nested SimpleUserRankInfo, and lets it be encoded, decoded, compared, printed and passed through
 * an Android Parcel. writeTo and readFrom use the same tag numbers, 0 to 15, in the same field
 * order. Parceling goes through the Jce encoding: writeToParcel stores the bytes produced by
 * writeTo, and CREATOR rebuilds an instance by running readFrom over those bytes. Every field is
 * public and is also reachable through a getter and setter pair.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SimpleAnchorRankInfo
  extends JceStruct
  implements Parcelable, Cloneable
{
  // The parcel carries the Jce-encoded bytes of the struct.
  public static final Parcelable.Creator<SimpleAnchorRankInfo> CREATOR = new Parcelable.Creator<SimpleAnchorRankInfo>() {
    // Builds the instance with the no-arg constructor before calling readFrom, so readFrom starts
    // from the declared field defaults rather than from an uninitialised object.
    public SimpleAnchorRankInfo createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      SimpleAnchorRankInfo info = new SimpleAnchorRankInfo();
      info.readFrom(stream);
      return info;
    }
    
    public SimpleAnchorRankInfo[] newArray(int size) {
      return new SimpleAnchorRankInfo[size];
    }
  };
  public String avatarBoxUrl = "";
  public String avatarUrl = "";
  // Prototype instance used when reading the nested vipUser struct.
  static SimpleUserRankInfo cache_vipUser;
  public String countryCode = "";
  public double distance = 0.0D;
  public int iLevel = 0;
  public int liveStatus = 0;
  public String nickName = "";
  public long rank = 0L;
  public double score = 0.0D;
  public String sMedal = "";
  public String stringPackage = "";
  public int templateType = 0;
  public long udbUserId = 0L;
  public long userId = 0L;
  public String vipAvatarUrl = "";
  public SimpleUserRankInfo vipUser = null;
  
  /**
   * Each setter call writes back the field's own initialiser value. The result is empty strings,
   * zero numbers and a null vipUser.
   */
  public SimpleAnchorRankInfo() {
    setUserId(userId);
    setUdbUserId(udbUserId);
    setNickName(nickName);
    setAvatarUrl(avatarUrl);
    setScore(score);
    setRank(rank);
    setCountryCode(countryCode);
    setLiveStatus(liveStatus);
    setStringPackage(stringPackage);
    setDistance(distance);
    setTemplateType(templateType);
    setILevel(iLevel);
    setSMedal(sMedal);
    setAvatarBoxUrl(avatarBoxUrl);
    setVipAvatarUrl(vipAvatarUrl);
    setVipUser(vipUser);
  }
  
  /**
   * Fields are assigned through the setters in tag order, with no null checks. A null String or
   * vipUser is therefore accepted here and is simply left out later by writeTo.
   */
  public SimpleAnchorRankInfo(long userId, long udbUserId, String nickName, String avatarUrl, double score, long rank, String countryCode, int liveStatus, String stringPackage, double distance, int templateType, int iLevel, String sMedal, String avatarBoxUrl, String vipAvatarUrl, SimpleUserRankInfo vipUser) {
    setUserId(userId);
    setUdbUserId(udbUserId);
    setNickName(nickName);
    setAvatarUrl(avatarUrl);
    setScore(score);
    setRank(rank);
    setCountryCode(countryCode);
    setLiveStatus(liveStatus);
    setStringPackage(stringPackage);
    setDistance(distance);
    setTemplateType(templateType);
    setILevel(iLevel);
    setSMedal(sMedal);
    setAvatarBoxUrl(avatarBoxUrl);
    setVipAvatarUrl(vipAvatarUrl);
    setVipUser(vipUser);
  }
  
  /**
   * Only an object of exactly this class can be equal; a subclass instance never is. All sixteen
   * fields are compared pairwise through JceUtil. This list must stay in step with the one in
   * hashCode so that equal objects produce equal hashes.
   */
  public boolean equals(Object object) {
    boolean equal = true;
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    SimpleAnchorRankInfo other = (SimpleAnchorRankInfo)object;
    if (JceUtil.a(userId, other.userId) && JceUtil.a(udbUserId, other.udbUserId) && JceUtil.a(nickName, other.nickName) && JceUtil.a(avatarUrl, other.avatarUrl) && JceUtil.a(score, other.score) && JceUtil.a(rank, other.rank) && JceUtil.a(countryCode, other.countryCode) && JceUtil.a(liveStatus, other.liveStatus) && JceUtil.a(stringPackage, other.stringPackage) && JceUtil.a(distance, other.distance) && JceUtil.a(templateType, other.templateType) && JceUtil.a(iLevel, other.iLevel) && JceUtil.a(sMedal, other.sMedal) && JceUtil.a(avatarBoxUrl, other.avatarBoxUrl) && JceUtil.a(vipAvatarUrl, other.vipAvatarUrl) && JceUtil.a(vipUser, other.vipUser)) {
      return equal;
    }
    return false;
  }
  
  /**
   * Returns the Java package path, while className below returns the "NimoRank."-qualified struct
   * name. The two strings differ and are not interchangeable.
   */
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.SimpleAnchorRankInfo";
  }
  public String className() { return "NimoRank.SimpleAnchorRankInfo"; }
  
  public String getAvatarBoxUrl() { return avatarBoxUrl; } public String getAvatarUrl() { return avatarUrl; }
  public String getCountryCode() { return countryCode; } public double getDistance() { return distance; } public int getILevel() { return iLevel; } public int getLiveStatus() {
    return liveStatus; }
  public String getNickName() { return nickName; } public long getRank() { return rank; } public double getScore() { return score; } public String getSMedal() {
    return sMedal; }
  public String getStringPackage() { return stringPackage; }
  
  public int getTemplateType() {
    return templateType;
  }
  
  public long getUdbUserId() {
    return udbUserId;
  }
  
  public long getUserId() {
    return userId;
  }
  
  public String getVipAvatarUrl() {
    return vipAvatarUrl;
  }
  
  public SimpleUserRankInfo getVipUser() {
    return vipUser;
  }
  
  /**
   * Each field is reduced through JceUtil, in the same order as in equals, and Arrays.hashCode
   * combines the resulting array. A new field has to be added here as well as in equals, display,
   * readFrom and writeTo.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.a(userId), JceUtil.a(udbUserId), JceUtil.a(nickName), JceUtil.a(avatarUrl), JceUtil.a(score), JceUtil.a(rank), JceUtil.a(countryCode), JceUtil.a(liveStatus), 
        JceUtil.a(stringPackage), JceUtil.a(distance), JceUtil.a(templateType), JceUtil.a(iLevel), JceUtil.a(sMedal), JceUtil.a(avatarBoxUrl), JceUtil.a(vipAvatarUrl), JceUtil.a(vipUser) });
  }
  
  /**
   * Object.clone makes a shallow field copy, so the clone shares the same vipUser instance and the
   * same String references as the original. Null is returned only if CloneNotSupportedException is
   * thrown.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {}
    return null;
  }
  
  /**
   * Appends each field to the builder under its own name, at the given indent, in tag order from
   * userId to vipUser.
   */
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(userId, "userId");
    displayer.a(udbUserId, "udbUserId");
    displayer.a(nickName, "nickName");
    displayer.a(avatarUrl, "avatarUrl");
    displayer.a(score, "score");
    displayer.a(rank, "rank");
    displayer.a(countryCode, "countryCode");
    displayer.a(liveStatus, "liveStatus");
    displayer.a(stringPackage, "stringPackage");
    displayer.a(distance, "distance");
    displayer.a(templateType, "templateType");
    displayer.a(iLevel, "iLevel");
    displayer.a(sMedal, "sMedal");
    displayer.a(avatarBoxUrl, "avatarBoxUrl");
    displayer.a(vipAvatarUrl, "vipAvatarUrl");
    displayer.a(vipUser, "vipUser");
  }
  
  /**
   * Tags here must match writeTo exactly; for example, nickName is tag 2 in both. Numeric fields
   * pass their current value along with the tag. String fields pass only the tag and false.
   */
  public void readFrom(JceInputStream stream) {
    setUserId(stream.a(userId, 0, false));
    setUdbUserId(stream.a(udbUserId, 1, false));
    setNickName(stream.a(2, false));
    setAvatarUrl(stream.a(3, false));
    setScore(stream.a(score, 4, false));
    setRank(stream.a(rank, 5, false));
    setCountryCode(stream.a(6, false));
    setLiveStatus(stream.a(liveStatus, 7, false));
    setStringPackage(stream.a(8, false));
    setDistance(stream.a(distance, 9, false));
    setTemplateType(stream.a(templateType, 10, false));
    setILevel(stream.a(iLevel, 11, false));
    setSMedal(stream.a(12, false));
    setAvatarBoxUrl(stream.a(13, false));
    setVipAvatarUrl(stream.a(14, false));
    // Creates the shared static prototype once, on the first read, and reuses it for every later
    // read in any instance.
    if (cache_vipUser == null) {
      cache_vipUser = new SimpleUserRankInfo();
    }
    // The value obtained with the prototype and tag 15 is cast back to SimpleUserRankInfo before
    // it is stored.
    setVipUser((SimpleUserRankInfo)stream.b(cache_vipUser, 15, false));
  }
  
  public void setAvatarBoxUrl(String value) { avatarBoxUrl = value; } public void setAvatarUrl(String value) { avatarUrl = value; } public void setCountryCode(String value) { countryCode = value; }
  public void setDistance(double value) { distance = value; } public void setILevel(int value) { iLevel = value; }
  public void setLiveStatus(int value) { liveStatus = value; }
  
  public void setNickName(String value) { nickName = value; } public void setRank(long value) { rank = value; } public void setScore(double value) { score = value; }
  public void setSMedal(String value) { sMedal = value; }
  public void setStringPackage(String value) { stringPackage = value; }
  public void setTemplateType(int value) { templateType = value; }
  public void setUdbUserId(long value) { udbUserId = value; }
  public void setUserId(long value) { userId = value; }
  public void setVipAvatarUrl(String value) { vipAvatarUrl = value; } public void setVipUser(SimpleUserRankInfo value) {
    vipUser = value; }
  
  /**
   * Numeric fields are always written, but each String field and vipUser is written only when
   * non-null. For example, a null nickName means tag 2 is absent from the output while tags 0, 1
   * and 3 are still present.
   */
  public void writeTo(JceOutputStream stream) { stream.a(userId, 0);
    stream.a(udbUserId, 1);
    if (nickName != null) {
      stream.c(nickName, 2);
    }
    if (avatarUrl != null) {
      stream.c(avatarUrl, 3);
    }
    stream.a(score, 4);
    stream.a(rank, 5);
    if (countryCode != null) {
      stream.c(countryCode, 6);
    }
    stream.a(liveStatus, 7);
    if (stringPackage != null) {
      stream.c(stringPackage, 8);
    }
    stream.a(distance, 9);
    stream.a(templateType, 10);
    stream.a(iLevel, 11);
    if (sMedal != null) {
      stream.c(sMedal, 12);
    }
    if (avatarBoxUrl != null) {
      stream.c(avatarBoxUrl, 13);
    }
    if (vipAvatarUrl != null) {
      stream.c(vipAvatarUrl, 14);
    }
    if (vipUser != null) {
      stream.a(vipUser, 15);
  }}
  
  public int describeContents() { return 0; }
  
  /**
   * flags is not used. The whole struct goes into the parcel as a single byte array from the
   * JceOutputStream, which CREATOR reads back with createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags) { JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b()); }
}
