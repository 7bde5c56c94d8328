/*
 * Holds one user's profile record as a JCE struct and moves it between three forms:
 * JceOutputStream bytes, an Android Parcel and a readable text dump. writeTo and readFrom pair
 * every one of the 31 fields with the same number, from 0 to 30. writeToParcel and CREATOR wrap
 * those same stream bytes in a Parcel, so the parcel form is just the stream form inside a byte
 * array. equals and hashCode each cover all 31 fields through JceUtil. The only state shared
 * between instances is the static InterceptReason prototype that readFrom creates on first use.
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

/**
 * Each of these lists the fields by hand: the field list, both constructors, equals, hashCode,
 * readFrom, writeTo and display. Adding or removing a field means editing all of them. The number
 * a field gets in readFrom must equal the one in writeTo, or a round trip will not bring the value
 * back to the same field.
 */
public class UserViewTaf
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Android looks up this static field by its name to rebuild instances. createFromParcel and
   * newArray hand their work to the two helper methods declared inside it.
   */
  public static final Parcelable.Creator<UserViewTaf> CREATOR = new Parcelable.Creator()
  {
    public UserViewTaf createFromParcel(Parcel parcel)
    {
      // Returns a fresh instance filled only from the parcel's bytes; nothing from an existing
      // instance is reused.
      return (UserViewTaf)readFromParcel(parcel);
    }
    
    public UserViewTaf[] newArray(int size)
    {
      // The returned array has the requested size and every slot is null.
      return newUserViewArray(size);
    }
    
    // The parcel carries the JCE-encoded bytes of the struct
    public UserViewTaf readFromParcel(Parcel parcel)
    {
      // Reads one byte array from the parcel's current position, so it must mirror the single
      // writeByteArray call in writeToParcel. Reading anything else first would shift the position
      // and hand the wrong bytes to the stream.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      // The new instance starts with the defaults from the no-argument constructor, and readFrom
      // then sets each of its 31 fields from the stream.
      UserViewTaf userViewTaf = new UserViewTaf();
      userViewTaf.readFrom(stream);
      return userViewTaf;
    }
    
    public UserViewTaf[] newUserViewArray(int size)
    {
      return new UserViewTaf[size];
    }
  };
  /**
   * Static, so every instance shares it. It stays null until the first readFrom call, which
   * creates it once; every later decode reuses it instead of building a new one per call.
   */
  static InterceptReason cache_bioInterceptReasonView;
  /**
   * The initializers give each String an empty string and each int or long zero, and the
   * no-argument constructor keeps those values.
   */
  public String aaid = "";
  public String avatarBoxUrl = "";
  public String avatarUrl = "";
  public long birthday = 0L;
  public String bio = "";
  /**
   * The only nested struct and the only field that starts out null. writeTo omits it while it is
   * null, and readFrom sets it from a stream call that receives the shared
   * cache_bioInterceptReasonView.
   */
  public InterceptReason bioInterceptReasonView = null;
  public int iScene = 0;
  public String idfa = "";
  public int accountType = 0;
  public int authenticatedAnchor = 0;
  public int isAnchor = 0;
  public int userType = 0;
  public String countryCode = "";
  public long countDownTime = 0L;
  public String mid = "";
  public long createTime = 0L;
  public long lastUpdateFaceTime = 0L;
  public String regionCountryCode = "";
  public long lastUpdateNickNameTime = 0L;
  public String serverRegion = "";
  public int lcid = 0;
  public String loginType = "";
  public int sex = 0;
  public int level = 0;
  public String nickName = "";
  public String personalizedId = "";
  public int status = 0;
  public int uniqueUser = 0;
  public long userId = 0L;
  public long udbUserId = 0L;
  public String dynamicAvatarBoxUrl = "";
  
  /**
   * Passes each field's own initializer value back through its setter, so a new instance keeps the
   * defaults. The CREATOR path builds instances here before readFrom overwrites them.
   */
  public UserViewTaf()
  {
    setUserId(this.userId);
    setUdbUserId(this.udbUserId);
    setNickName(this.nickName);
    setStatus(this.status);
    setUniqueUser(this.uniqueUser);
    setCreateTime(this.createTime);
    setAvatarUrl(this.avatarUrl);
    setAvatarBoxUrl(this.avatarBoxUrl);
    setSex(this.sex);
    setBirthday(this.birthday);
    setAccountType(this.accountType);
    setIsAnchor(this.isAnchor);
    setAuthenticatedAnchor(this.authenticatedAnchor);
    setLastUpdateFaceTime(this.lastUpdateFaceTime);
    setLastUpdateNickNameTime(this.lastUpdateNickNameTime);
    setCountryCode(this.countryCode);
    setRegionCountryCode(this.regionCountryCode);
    setServerRegion(this.serverRegion);
    setLcid(this.lcid);
    setLoginType(this.loginType);
    setUserType(this.userType);
    setCountDownTime(this.countDownTime);
    setMid(this.mid);
    setAaid(this.aaid);
    setIdfa(this.idfa);
    setPersonalizedId(this.personalizedId);
    setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
    setBio(this.bio);
    setBioInterceptReasonView(this.bioInterceptReasonView);
    setIScene(this.iScene);
    setLevel(this.level);
  }
  
  /**
   * Takes all 31 values in the order of the numbers used by writeTo, userId first and level last,
   * not in declaration order. Null Strings or a null InterceptReason are stored as given, and
   * writeTo later leaves them out.
   */
  public UserViewTaf(long userId, long udbUserId, String nickName, int status, int uniqueUser, long createTime, String avatarUrl, String avatarBoxUrl, int sex, long birthday, int accountType, int isAnchor, int authenticatedAnchor, long lastUpdateFaceTime, long lastUpdateNickNameTime, String countryCode, String regionCountryCode, String serverRegion, int lcid, String loginType, int userType, long countDownTime, String mid, String aaid, String idfa, String personalizedId, String dynamicAvatarBoxUrl, String bio, InterceptReason bioInterceptReasonView, int iScene, int level)
  {
    setUserId(userId);
    setUdbUserId(udbUserId);
    setNickName(nickName);
    setStatus(status);
    setUniqueUser(uniqueUser);
    setCreateTime(createTime);
    setAvatarUrl(avatarUrl);
    setAvatarBoxUrl(avatarBoxUrl);
    setSex(sex);
    setBirthday(birthday);
    setAccountType(accountType);
    setIsAnchor(isAnchor);
    setAuthenticatedAnchor(authenticatedAnchor);
    setLastUpdateFaceTime(lastUpdateFaceTime);
    setLastUpdateNickNameTime(lastUpdateNickNameTime);
    setCountryCode(countryCode);
    setRegionCountryCode(regionCountryCode);
    setServerRegion(serverRegion);
    setLcid(lcid);
    setLoginType(loginType);
    setUserType(userType);
    setCountDownTime(countDownTime);
    setMid(mid);
    setAaid(aaid);
    setIdfa(idfa);
    setPersonalizedId(personalizedId);
    setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
    setBio(bio);
    setBioInterceptReasonView(bioInterceptReasonView);
    setIScene(iScene);
    setLevel(level);
  }
  
  /**
   * Returns a short dotted name that differs from the Java package path returned by fullClassName,
   * so the two strings cannot be used in place of each other.
   */
  public String className()
  {
    return "NimoBuss.UserViewTaf";
  }
  
  /**
   * Zero means the parcel holds no file descriptors; its only content is a byte array.
   */
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match, so a subclass instance never equals a UserViewTaf even when
    // every value is the same.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (UserViewTaf)obj;
    // Compares the same 31 fields that hashCode hashes, each through JceUtil, including the nested
    // InterceptReason. A field added to one of the two methods must be added to the other, or the
    // equals and hashCode contract breaks.
    return (JceUtil.a(this.userId, ((UserViewTaf)obj).userId)) && (JceUtil.a(this.udbUserId, ((UserViewTaf)obj).udbUserId)) && (JceUtil.a(this.nickName, ((UserViewTaf)obj).nickName)) && (JceUtil.a(this.status, ((UserViewTaf)obj).status)) && (JceUtil.a(this.uniqueUser, ((UserViewTaf)obj).uniqueUser)) && (JceUtil.a(this.createTime, ((UserViewTaf)obj).createTime)) && (JceUtil.a(this.avatarUrl, ((UserViewTaf)obj).avatarUrl)) && (JceUtil.a(this.avatarBoxUrl, ((UserViewTaf)obj).avatarBoxUrl)) && (JceUtil.a(this.sex, ((UserViewTaf)obj).sex)) && (JceUtil.a(this.birthday, ((UserViewTaf)obj).birthday)) && (JceUtil.a(this.accountType, ((UserViewTaf)obj).accountType)) && (JceUtil.a(this.isAnchor, ((UserViewTaf)obj).isAnchor)) && (JceUtil.a(this.authenticatedAnchor, ((UserViewTaf)obj).authenticatedAnchor)) && (JceUtil.a(this.lastUpdateFaceTime, ((UserViewTaf)obj).lastUpdateFaceTime)) && (JceUtil.a(this.lastUpdateNickNameTime, ((UserViewTaf)obj).lastUpdateNickNameTime)) && (JceUtil.a(this.countryCode, ((UserViewTaf)obj).countryCode)) && (JceUtil.a(this.regionCountryCode, ((UserViewTaf)obj).regionCountryCode)) && (JceUtil.a(this.serverRegion, ((UserViewTaf)obj).serverRegion)) && (JceUtil.a(this.lcid, ((UserViewTaf)obj).lcid)) && (JceUtil.a(this.loginType, ((UserViewTaf)obj).loginType)) && (JceUtil.a(this.userType, ((UserViewTaf)obj).userType)) && (JceUtil.a(this.countDownTime, ((UserViewTaf)obj).countDownTime)) && (JceUtil.a(this.mid, ((UserViewTaf)obj).mid)) && (JceUtil.a(this.aaid, ((UserViewTaf)obj).aaid)) && (JceUtil.a(this.idfa, ((UserViewTaf)obj).idfa)) && (JceUtil.a(this.personalizedId, ((UserViewTaf)obj).personalizedId)) && (JceUtil.a(this.dynamicAvatarBoxUrl, ((UserViewTaf)obj).dynamicAvatarBoxUrl)) && (JceUtil.a(this.bio, ((UserViewTaf)obj).bio)) && (JceUtil.a(this.bioInterceptReasonView, ((UserViewTaf)obj).bioInterceptReasonView)) && (JceUtil.a(this.iScene, ((UserViewTaf)obj).iScene)) && (JceUtil.a(this.level, ((UserViewTaf)obj).level));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UserViewTaf";
  }
  
  public String getAaid()
  {
    return this.aaid;
  }
  
  public String getAvatarBoxUrl()
  {
    return this.avatarBoxUrl;
  }
  
  public String getAvatarUrl()
  {
    return this.avatarUrl;
  }
  
  public int getAccountType()
  {
    return this.accountType;
  }
  
  public int getAuthenticatedAnchor()
  {
    return this.authenticatedAnchor;
  }
  
  public long getBirthday()
  {
    return this.birthday;
  }
  
  public String getBio()
  {
    return this.bio;
  }
  
  /**
   * Returns the stored reference, not a copy, so changes made through it show up in this instance.
   */
  public InterceptReason getBioInterceptReasonView()
  {
    return this.bioInterceptReasonView;
  }
  
  public int getIScene()
  {
    return this.iScene;
  }
  
  public String getIdfa()
  {
    return this.idfa;
  }
  
  public int getIsAnchor()
  {
    return this.isAnchor;
  }
  
  public String getPersonalizedId()
  {
    return this.personalizedId;
  }
  
  public int getUserType()
  {
    return this.userType;
  }
  
  public long getUserId()
  {
    return this.userId;
  }
  
  public int getUniqueUser()
  {
    return this.uniqueUser;
  }
  
  public long getUdbUserId()
  {
    return this.udbUserId;
  }
  
  public long getLastUpdateNickNameTime()
  {
    return this.lastUpdateNickNameTime;
  }
  
  public long getLastUpdateFaceTime()
  {
    return this.lastUpdateFaceTime;
  }
  
  public String getLoginType()
  {
    return this.loginType;
  }
  
  public int getLcid()
  {
    return this.lcid;
  }
  
  public int getSex()
  {
    return this.sex;
  }
  
  public int getStatus()
  {
    return this.status;
  }
  
  public String getServerRegion()
  {
    return this.serverRegion;
  }
  
  public String getRegionCountryCode()
  {
    return this.regionCountryCode;
  }
  
  public String getNickName()
  {
    return this.nickName;
  }
  
  public long getCountDownTime()
  {
    return this.countDownTime;
  }
  
  public String getCountryCode()
  {
    return this.countryCode;
  }
  
  public long getCreateTime()
  {
    return this.createTime;
  }
  
  public String getMid()
  {
    return this.mid;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public String getDynamicAvatarBoxUrl()
  {
    return this.dynamicAvatarBoxUrl;
  }
  
  public int hashCode()
  {
    // Builds one int per field through JceUtil, in writeTo order. Arrays.hashCode makes the result
    // depend on that order, so moving an entry changes every hash code.
    return Arrays.hashCode(new int[] { JceUtil.a(this.userId), JceUtil.a(this.udbUserId), JceUtil.a(this.nickName), JceUtil.a(this.status), JceUtil.a(this.uniqueUser), JceUtil.a(this.createTime), JceUtil.a(this.avatarUrl), JceUtil.a(this.avatarBoxUrl), JceUtil.a(this.sex), JceUtil.a(this.birthday), JceUtil.a(this.accountType), JceUtil.a(this.isAnchor), JceUtil.a(this.authenticatedAnchor), JceUtil.a(this.lastUpdateFaceTime), JceUtil.a(this.lastUpdateNickNameTime), JceUtil.a(this.countryCode), JceUtil.a(this.regionCountryCode), JceUtil.a(this.serverRegion), JceUtil.a(this.lcid), JceUtil.a(this.loginType), JceUtil.a(this.userType), JceUtil.a(this.countDownTime), JceUtil.a(this.mid), JceUtil.a(this.aaid), JceUtil.a(this.idfa), JceUtil.a(this.personalizedId), JceUtil.a(this.dynamicAvatarBoxUrl), JceUtil.a(this.bio), JceUtil.a(this.bioInterceptReasonView), JceUtil.a(this.iScene), JceUtil.a(this.level) });
  }
  
  /**
   * Fills this instance in place, in ascending number order 0 to 30. Each int or long call passes
   * the field's current value along with its number and false, while each String call passes only
   * the number and false.
   */
  public void readFrom(JceInputStream stream)
  {
    // Every result goes through the matching setter; the numbers here must stay identical to those
    // in writeTo.
    setUserId(stream.a(this.userId, 0, false));
    setUdbUserId(stream.a(this.udbUserId, 1, false));
    setNickName(stream.a(2, false));
    setStatus(stream.a(this.status, 3, false));
    setUniqueUser(stream.a(this.uniqueUser, 4, false));
    setCreateTime(stream.a(this.createTime, 5, false));
    setAvatarUrl(stream.a(6, false));
    setAvatarBoxUrl(stream.a(7, false));
    setSex(stream.a(this.sex, 8, false));
    setBirthday(stream.a(this.birthday, 9, false));
    setAccountType(stream.a(this.accountType, 10, false));
    setIsAnchor(stream.a(this.isAnchor, 11, false));
    setAuthenticatedAnchor(stream.a(this.authenticatedAnchor, 12, false));
    setLastUpdateFaceTime(stream.a(this.lastUpdateFaceTime, 13, false));
    setLastUpdateNickNameTime(stream.a(this.lastUpdateNickNameTime, 14, false));
    setCountryCode(stream.a(15, false));
    setRegionCountryCode(stream.a(16, false));
    setServerRegion(stream.a(17, false));
    setLcid(stream.a(this.lcid, 18, false));
    setLoginType(stream.a(19, false));
    setUserType(stream.a(this.userType, 20, false));
    setCountDownTime(stream.a(this.countDownTime, 21, false));
    setMid(stream.a(22, false));
    setAaid(stream.a(23, false));
    setIdfa(stream.a(24, false));
    setPersonalizedId(stream.a(25, false));
    setDynamicAvatarBoxUrl(stream.a(26, false));
    setBio(stream.a(27, false));
    // Shared prototype that tells the stream which struct type to decode
    if (cache_bioInterceptReasonView == null) {
      cache_bioInterceptReasonView = new InterceptReason();
    }
    // The stream result is cast to InterceptReason, so the prototype passed in must stay of that
    // type. The number 28 must match the one writeTo uses for this field.
    setBioInterceptReasonView((InterceptReason)stream.b(cache_bioInterceptReasonView, 28, false));
    setIScene(stream.a(this.iScene, 29, false));
    setLevel(stream.a(this.level, 30, false));
  }
  
  public void setAaid(String aaid)
  {
    this.aaid = aaid;
  }
  
  public void setAvatarBoxUrl(String avatarBoxUrl)
  {
    this.avatarBoxUrl = avatarBoxUrl;
  }
  
  public void setAvatarUrl(String avatarUrl)
  {
    this.avatarUrl = avatarUrl;
  }
  
  public void setAccountType(int accountType)
  {
    this.accountType = accountType;
  }
  
  public void setAuthenticatedAnchor(int authenticatedAnchor)
  {
    this.authenticatedAnchor = authenticatedAnchor;
  }
  
  public void setBirthday(long birthday)
  {
    this.birthday = birthday;
  }
  
  public void setBio(String bio)
  {
    this.bio = bio;
  }
  
  public void setBioInterceptReasonView(InterceptReason bioInterceptReasonView)
  {
    this.bioInterceptReasonView = bioInterceptReasonView;
  }
  
  public void setIScene(int iScene)
  {
    this.iScene = iScene;
  }
  
  public void setIdfa(String idfa)
  {
    this.idfa = idfa;
  }
  
  public void setIsAnchor(int isAnchor)
  {
    this.isAnchor = isAnchor;
  }
  
  public void setPersonalizedId(String personalizedId)
  {
    this.personalizedId = personalizedId;
  }
  
  public void setUserType(int userType)
  {
    this.userType = userType;
  }
  
  public void setUserId(long userId)
  {
    this.userId = userId;
  }
  
  public void setUniqueUser(int uniqueUser)
  {
    this.uniqueUser = uniqueUser;
  }
  
  public void setUdbUserId(long udbUserId)
  {
    this.udbUserId = udbUserId;
  }
  
  public void setLastUpdateNickNameTime(long lastUpdateNickNameTime)
  {
    this.lastUpdateNickNameTime = lastUpdateNickNameTime;
  }
  
  public void setLastUpdateFaceTime(long lastUpdateFaceTime)
  {
    this.lastUpdateFaceTime = lastUpdateFaceTime;
  }
  
  public void setLoginType(String loginType)
  {
    this.loginType = loginType;
  }
  
  public void setLcid(int lcid)
  {
    this.lcid = lcid;
  }
  
  public void setSex(int sex)
  {
    this.sex = sex;
  }
  
  public void setStatus(int status)
  {
    this.status = status;
  }
  
  public void setServerRegion(String serverRegion)
  {
    this.serverRegion = serverRegion;
  }
  
  public void setRegionCountryCode(String regionCountryCode)
  {
    this.regionCountryCode = regionCountryCode;
  }
  
  public void setNickName(String nickName)
  {
    this.nickName = nickName;
  }
  
  public void setCountDownTime(long countDownTime)
  {
    this.countDownTime = countDownTime;
  }
  
  public void setCountryCode(String countryCode)
  {
    this.countryCode = countryCode;
  }
  
  public void setCreateTime(long createTime)
  {
    this.createTime = createTime;
  }
  
  public void setMid(String mid)
  {
    this.mid = mid;
  }
  
  public void setLevel(int level)
  {
    this.level = level;
  }
  
  public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl)
  {
    this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
  }
  
  /**
   * Writes fields in ascending number order 0 to 30. Every int and long is written without
   * condition, while each String and bioInterceptReasonView is skipped when null, so a null field
   * gets no stream call at its number.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.userId, 0);
    stream.a(this.udbUserId, 1);
    // Strings go through stream.c rather than stream.a, and the null check keeps null from
    // reaching it.
    if (this.nickName != null) {
      stream.c(this.nickName, 2);
    }
    stream.a(this.status, 3);
    stream.a(this.uniqueUser, 4);
    stream.a(this.createTime, 5);
    if (this.avatarUrl != null) {
      stream.c(this.avatarUrl, 6);
    }
    if (this.avatarBoxUrl != null) {
      stream.c(this.avatarBoxUrl, 7);
    }
    stream.a(this.sex, 8);
    stream.a(this.birthday, 9);
    stream.a(this.accountType, 10);
    stream.a(this.isAnchor, 11);
    stream.a(this.authenticatedAnchor, 12);
    stream.a(this.lastUpdateFaceTime, 13);
    stream.a(this.lastUpdateNickNameTime, 14);
    if (this.countryCode != null) {
      stream.c(this.countryCode, 15);
    }
    if (this.regionCountryCode != null) {
      stream.c(this.regionCountryCode, 16);
    }
    if (this.serverRegion != null) {
      stream.c(this.serverRegion, 17);
    }
    stream.a(this.lcid, 18);
    if (this.loginType != null) {
      stream.c(this.loginType, 19);
    }
    stream.a(this.userType, 20);
    stream.a(this.countDownTime, 21);
    if (this.mid != null) {
      stream.c(this.mid, 22);
    }
    if (this.aaid != null) {
      stream.c(this.aaid, 23);
    }
    if (this.idfa != null) {
      stream.c(this.idfa, 24);
    }
    if (this.personalizedId != null) {
      stream.c(this.personalizedId, 25);
    }
    if (this.dynamicAvatarBoxUrl != null) {
      stream.c(this.dynamicAvatarBoxUrl, 26);
    }
    if (this.bio != null) {
      stream.c(this.bio, 27);
    }
    if (this.bioInterceptReasonView != null) {
      // The nested struct is written only when present. The same number 28 is what readFrom uses
      // to set it back.
      stream.a(this.bioInterceptReasonView, 28);
    }
    stream.a(this.iScene, 29);
    stream.a(this.level, 30);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo into a new stream and writes the resulting byte array as the
    // parcel's only content; flags is not used. createFromParcel reverses this by reading exactly
    // one byte array.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public Object clone()
  {
    try
    {
      // Returns the result of super.clone(). Null comes back only when that call throws
      // CloneNotSupportedException, so callers receive null rather than an exception in that case.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  /**
   * The parameter level is the indent depth passed to JceDisplayer. It hides the field of the same
   * name, which is why the last entry reads this.level to print the user's value.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // Entries follow writeTo order, and each is labelled with its field name.
    displayer.a(this.userId, "userId");
    displayer.a(this.udbUserId, "udbUserId");
    displayer.a(this.nickName, "nickName");
    displayer.a(this.status, "status");
    displayer.a(this.uniqueUser, "uniqueUser");
    displayer.a(this.createTime, "createTime");
    displayer.a(this.avatarUrl, "avatarUrl");
    displayer.a(this.avatarBoxUrl, "avatarBoxUrl");
    displayer.a(this.sex, "sex");
    displayer.a(this.birthday, "birthday");
    displayer.a(this.accountType, "accountType");
    displayer.a(this.isAnchor, "isAnchor");
    displayer.a(this.authenticatedAnchor, "authenticatedAnchor");
    displayer.a(this.lastUpdateFaceTime, "lastUpdateFaceTime");
    displayer.a(this.lastUpdateNickNameTime, "lastUpdateNickNameTime");
    displayer.a(this.countryCode, "countryCode");
    displayer.a(this.regionCountryCode, "regionCountryCode");
    displayer.a(this.serverRegion, "serverRegion");
    displayer.a(this.lcid, "lcid");
    displayer.a(this.loginType, "loginType");
    displayer.a(this.userType, "userType");
    displayer.a(this.countDownTime, "countDownTime");
    displayer.a(this.mid, "mid");
    displayer.a(this.aaid, "aaid");
    displayer.a(this.idfa, "idfa");
    displayer.a(this.personalizedId, "personalizedId");
    displayer.a(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
    displayer.a(this.bio, "bio");
    displayer.a(this.bioInterceptReasonView, "bioInterceptReasonView");
    displayer.a(this.iScene, "iScene");
    displayer.a(this.level, "level");
  }
}
