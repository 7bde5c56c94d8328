/*
 * Holds one user's ranking entry as a Jce struct of eight tagged fields, numbered 0 to 7. It is
 * also used as the nested vipUser inside SimpleAnchorRankInfo. writeTo and readFrom share the tag
 * numbers, and Parcel support wraps that same encoding in a byte array. The tag numbers belong to
 * this struct alone: avatarBoxUrl is tag 7 here but tag 13 in SimpleAnchorRankInfo.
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

public class SimpleUserRankInfo
  extends JceStruct
  implements Parcelable, Cloneable
{
  // The parcel carries the Jce-encoded bytes of the struct.
  public static final Parcelable.Creator<SimpleUserRankInfo> CREATOR = new Parcelable.Creator<SimpleUserRankInfo>() {
    // Decodes in the reverse order of writeToParcel: it reads the byte array, wraps it in a
    // JceInputStream, and fills a default-constructed instance through readFrom.
    public SimpleUserRankInfo createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      SimpleUserRankInfo info = new SimpleUserRankInfo();
      info.readFrom(stream);
      return info;
    }
    
    public SimpleUserRankInfo[] newArray(int size) {
      return new SimpleUserRankInfo[size];
    }
  };
  public String avatarBoxUrl = "";
  public String avatarUrl = "";
  public String countryCode = "";
  public String nickName = "";
  public long rank = 0L;
  public double score = 0.0D;
  public long udbUserId = 0L;
  public long userId = 0L;
  
  /**
   * Each setter reassigns the field's own initial value, so the instance ends with empty strings
   * and zeros.
   */
  public SimpleUserRankInfo() {
    setUserId(userId);
    setUdbUserId(udbUserId);
    setNickName(nickName);
    setAvatarUrl(avatarUrl);
    setScore(score);
    setRank(rank);
    setCountryCode(countryCode);
    setAvatarBoxUrl(avatarBoxUrl);
  }
  
  /**
   * Values are stored as given, with no null checks. Null strings are kept in the fields and are
   * skipped by writeTo.
   */
  public SimpleUserRankInfo(long userId, long udbUserId, String nickName, String avatarUrl, double score, long rank, String countryCode, String avatarBoxUrl) {
    setUserId(userId);
    setUdbUserId(udbUserId);
    setNickName(nickName);
    setAvatarUrl(avatarUrl);
    setScore(score);
    setRank(rank);
    setCountryCode(countryCode);
    setAvatarBoxUrl(avatarBoxUrl);
  }
  
  /**
   * Requires the exact same class, then compares all eight fields through JceUtil. The field list
   * here must match the one in hashCode.
   */
  public boolean equals(Object object) {
    boolean equal = true;
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    SimpleUserRankInfo other = (SimpleUserRankInfo)object;
    if (JceUtil.a(userId, other.userId) && JceUtil.a(udbUserId, other.udbUserId) && JceUtil.a(nickName, other.nickName) && JceUtil.a(avatarUrl, other.avatarUrl) && JceUtil.a(score, other.score) && JceUtil.a(rank, other.rank) && JceUtil.a(countryCode, other.countryCode) && JceUtil.a(avatarBoxUrl, other.avatarBoxUrl)) {
      return equal;
    }
    return false;
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.SimpleUserRankInfo";
  }
  public String className() { return "NimoRank.SimpleUserRankInfo"; }
  
  public String getAvatarBoxUrl() {
    return avatarBoxUrl;
  }
  
  public String getAvatarUrl() {
    return avatarUrl;
  }
  
  public String getCountryCode() {
    return countryCode;
  }
  
  public String getNickName() {
    return nickName;
  }
  
  public long getRank() {
    return rank;
  }
  
  public double getScore() {
    return score;
  }
  
  public long getUdbUserId() {
    return udbUserId;
  }
  
  public long getUserId() {
    return userId;
  }
  
  /**
   * Combines the eight per-field JceUtil hashes, taken in the same order as equals, through
   * Arrays.hashCode.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.a(userId), JceUtil.a(udbUserId), JceUtil.a(nickName), JceUtil.a(avatarUrl), JceUtil.a(score), JceUtil.a(rank), JceUtil.a(countryCode), JceUtil.a(avatarBoxUrl) });
  }
  
  /**
   * A shallow copy through Object.clone: String fields refer to the same objects as in the
   * original.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(userId, "userId");
    displayer.a(udbUserId, "udbUserId");
    displayer.a(nickName, "nickName");
    displayer.a(avatarUrl, "avatarUrl");
    displayer.a(score, "score");
    displayer.a(rank, "rank");
    displayer.a(countryCode, "countryCode");
    displayer.a(avatarBoxUrl, "avatarBoxUrl");
  }
  
  /**
   * Tags 0 to 7 mirror writeTo. For example, countryCode is tag 6 on both sides.
   */
  public void readFrom(JceInputStream stream) {
    setUserId(stream.a(userId, 0, false));
    setUdbUserId(stream.a(udbUserId, 1, false));
    setNickName(stream.a(2, false));
    setAvatarUrl(stream.a(3, false));
    setScore(stream.a(score, 4, false));
    setRank(stream.a(rank, 5, false));
    setCountryCode(stream.a(6, false));
    setAvatarBoxUrl(stream.a(7, false));
  }
  
  public void setAvatarBoxUrl(String value) { avatarBoxUrl = value; }
  
  public void setAvatarUrl(String value) {
    avatarUrl = value;
  }
  
  public void setCountryCode(String value) {
    countryCode = value;
  }
  
  public void setNickName(String value) {
    nickName = value;
  }
  
  public void setRank(long value) {
    rank = value;
  }
  
  public void setScore(double value) {
    score = value;
  }
  
  public void setUdbUserId(long value) {
    udbUserId = value;
  }
  
  public void setUserId(long value) {
    userId = value;
  }
  
  /**
   * userId, udbUserId, score and rank are always written. Each String field is written only when
   * non-null, so a null avatarBoxUrl leaves tag 7 out.
   */
  public void writeTo(JceOutputStream stream) {
    stream.a(userId, 0);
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
    if (avatarBoxUrl != null) {
      stream.c(avatarBoxUrl, 7);
  }}
  
  public int describeContents() { return 0; }
  
  /**
   * Encodes through writeTo into a fresh JceOutputStream and writes the resulting bytes as a
   * single array. flags is not read.
   */
  public void writeToParcel(Parcel parcel, int flags) { JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b()); }
}
