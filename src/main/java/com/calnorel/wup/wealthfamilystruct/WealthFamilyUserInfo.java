/*
 * Carries nine user fields (two ids, nickname, avatar, wealth value, sex, join time, member type,
 * rank value) as a Jce struct that can also be sent through an Android Parcel. writeToParcel runs
 * writeTo into a fresh JceOutputStream and stores the bytes as a single byte array. CREATOR
 * reverses this by loading that array into a JceInputStream and calling readFrom on a new
 * instance. Both directions depend on writeTo and readFrom using the same field numbers 0 to 8, so
 * a change to one must be mirrored in the other. equals, hashCode and display cover the same nine
 * fields.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WealthFamilyUserInfo extends JceStruct implements Parcelable, Cloneable {

  /**
   * Android finds this static field by name to rebuild instances. Because the Creator is declared
   * raw, createFromParcel and newArray return Object, so they delegate to the typed helpers below.
   */
  public static final Parcelable.Creator<WealthFamilyUserInfo> CREATOR =
      new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
          return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
          return createArray(i);
        }

        // Takes exactly one byte array from the parcel, the one writeToParcel wrote, and decodes
        // every field from it into a newly built default instance.
        public WealthFamilyUserInfo readFromParcel(Parcel parcel) {
          WealthFamilyUserInfo _wealthfamilyuserinfo = new WealthFamilyUserInfo();
          Object obj = parcel.createByteArray();
          JceInputStream _jcecoder = new JceInputStream();
          _jcecoder.a(((byte[]) (obj)));
          _wealthfamilyuserinfo.readFrom(_jcecoder);
          return _wealthfamilyuserinfo;
        }

        public WealthFamilyUserInfo[] createArray(int i) {
          return new WealthFamilyUserInfo[i];
        }
      };
  /**
   * Each instance starts with zeros and empty strings. The string fields can still become null
   * through their setters or the nine-argument constructor.
   */
  public long lUid = 0L;
  public long lNimoId = 0L;
  public String sUserNick = "";
  public String sUserAvatar = "";
  public long lWealthValue = 0L;
  public int iSex = 0;
  public long lJoinTime = 0L;
  public int iMemberType = 0;
  public long lRankValue = 0L;

  /**
   * Passes each field's initial value back through its setter, so a new instance holds zeros and
   * empty strings.
   */
  public WealthFamilyUserInfo() {
    setLUid(lUid);
    setLNimoId(lNimoId);
    setSUserNick(sUserNick);
    setSUserAvatar(sUserAvatar);
    setLWealthValue(lWealthValue);
    setISex(iSex);
    setLJoinTime(lJoinTime);
    setIMemberType(iMemberType);
    setLRankValue(lRankValue);
  }

  /**
   * Sets all nine fields in declaration order. Null strings are accepted here, and writeTo later
   * leaves them out.
   */
  public WealthFamilyUserInfo(long uid, long nimoId, String userNick, String userAvatar, long wealthValue,
                              int sex, long joinTime, int memberType, long rankValue) {
    setLUid(uid);
    setLNimoId(nimoId);
    setSUserNick(userNick);
    setSUserAvatar(userAvatar);
    setLWealthValue(wealthValue);
    setISex(sex);
    setLJoinTime(joinTime);
    setIMemberType(memberType);
    setLRankValue(rankValue);
  }

  public long getLUid() {
    return lUid;
  }

  public void setLUid(long uid) {
    lUid = uid;
  }

  public long getLNimoId() {
    return lNimoId;
  }

  public void setLNimoId(long nimoId) {
    lNimoId = nimoId;
  }

  public String getSUserNick() {
    return sUserNick;
  }

  public void setSUserNick(String userNick) {
    sUserNick = userNick;
  }

  public String getSUserAvatar() {
    return sUserAvatar;
  }

  public void setSUserAvatar(String userAvatar) {
    sUserAvatar = userAvatar;
  }

  public long getLWealthValue() {
    return lWealthValue;
  }

  public void setLWealthValue(long wealthValue) {
    lWealthValue = wealthValue;
  }

  public int getISex() {
    return iSex;
  }

  public void setISex(int sex) {
    iSex = sex;
  }

  public long getLJoinTime() {
    return lJoinTime;
  }

  public void setLJoinTime(long joinTime) {
    lJoinTime = joinTime;
  }

  public int getIMemberType() {
    return iMemberType;
  }

  public void setIMemberType(int memberType) {
    iMemberType = memberType;
  }

  public long getLRankValue() {
    return lRankValue;
  }

  public void setLRankValue(long rankValue) {
    lRankValue = rankValue;
  }

  /**
   * Only an object of exactly this class can be equal, because the check uses getClass and so
   * rejects subclasses. All nine fields are then checked pairwise, and the first mismatch returns
   * false.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && getClass() == obj.getClass()) {
      WealthFamilyUserInfo _wealthfamilyuserinfo = (WealthFamilyUserInfo) obj;
      if (!JceUtil.a(lUid, _wealthfamilyuserinfo.lUid) ||
          !JceUtil.a(lNimoId, _wealthfamilyuserinfo.lNimoId) ||
          !JceUtil.a(sUserNick, _wealthfamilyuserinfo.sUserNick) ||
          !JceUtil.a(sUserAvatar, _wealthfamilyuserinfo.sUserAvatar) ||
          !JceUtil.a(lWealthValue, _wealthfamilyuserinfo.lWealthValue) ||
          !JceUtil.a(iSex, _wealthfamilyuserinfo.iSex) ||
          !JceUtil.a(lJoinTime, _wealthfamilyuserinfo.lJoinTime) ||
          !JceUtil.a(iMemberType, _wealthfamilyuserinfo.iMemberType) ||
          !JceUtil.a(lRankValue, _wealthfamilyuserinfo.lRankValue)) {
        return false;
      }
    } else {
      return false;
    }
    return true;
  }

  /**
   * Puts one per-field hash into a nine-slot array in field order and combines the slots with
   * Arrays.hashCode, so both the values and their order affect the result. This field list must
   * stay the same as the one in equals.
   */
  @Override
  public int hashCode() {
    int hashes[] = new int[9];
    hashes[0] = JceUtil.a(lUid);
    hashes[1] = JceUtil.a(lNimoId);
    hashes[2] = JceUtil.a(sUserNick);
    hashes[3] = JceUtil.a(sUserAvatar);
    hashes[4] = JceUtil.a(lWealthValue);
    hashes[5] = JceUtil.a(iSex);
    hashes[6] = JceUtil.a(lJoinTime);
    hashes[7] = JceUtil.a(iMemberType);
    hashes[8] = JceUtil.a(lRankValue);
    return Arrays.hashCode(hashes);
  }

  /**
   * The catch block is empty, so if super.clone throws CloneNotSupportedException the method
   * returns null, and callers must allow for that.
   */
  @Override
  public Object clone() {
    Object obj = null;
    try {
      obj = super.clone();

    } catch (CloneNotSupportedException cloneNotSupportedException) {
    }
    return obj;
  }

  /**
   * Each field goes out with a fixed number from 0 to 8, which readFrom reuses. The two strings
   * are skipped when null, so a null nickname or avatar writes nothing under 2 or 3.
   */
  @Override
  public void writeTo(JceOutputStream _jceos) {
    _jceos.a(lUid, 0);
    _jceos.a(lNimoId, 1);
    if (sUserNick != null) {
      _jceos.c(sUserNick, 2);
    }
    if (sUserAvatar != null) {
      _jceos.c(sUserAvatar, 3);
    }
    _jceos.a(lWealthValue, 4);
    _jceos.a(iSex, 5);
    _jceos.a(lJoinTime, 6);
    _jceos.a(iMemberType, 7);
    _jceos.a(lRankValue, 8);
  }

  /**
   * Reads the fields back under the same numbers writeTo used, in the same order, and assigns each
   * one through its setter.
   */
  @Override
  public void readFrom(JceInputStream _jceis) {
    setLUid(_jceis.a(lUid, 0, false));
    setLNimoId(_jceis.a(lNimoId, 1, false));
    setSUserNick(_jceis.a(2, false));
    setSUserAvatar(_jceis.a(3, false));
    setLWealthValue(_jceis.a(lWealthValue, 4, false));
    setISex(_jceis.a(iSex, 5, false));
    setLJoinTime(_jceis.a(lJoinTime, 6, false));
    setIMemberType(_jceis.a(iMemberType, 7, false));
    setLRankValue(_jceis.a(lRankValue, 8, false));
  }

  /**
   * Passes every field, with its name as a label, to a JceDisplayer built on out and level, in the
   * same order as writeTo.
   */
  @Override
  public void display(StringBuilder out, int level) {
    JceDisplayer ds = new JceDisplayer(out, level);
    ds.a(lUid, "lUid");
    ds.a(lNimoId, "lNimoId");
    ds.a(sUserNick, "sUserNick");
    ds.a(sUserAvatar, "sUserAvatar");
    ds.a(lWealthValue, "lWealthValue");
    ds.a(iSex, "iSex");
    ds.a(lJoinTime, "lJoinTime");
    ds.a(iMemberType, "iMemberType");
    ds.a(lRankValue, "lRankValue");
  }

  /**
   * Returns 0, which in the Parcelable contract means the contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument i is not used. The whole object is written as one byte array produced by
   * writeTo, which CREATOR.readFromParcel decodes.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream _jceos = new JceOutputStream();
    writeTo(_jceos);
    parcel.writeByteArray(_jceos.b());
  }

  /**
   * Returns the struct name string, which is separate from the Java class path returned by
   * fullClassName.
   */
  public String className() {
    return "Nimo.WealthFamilyUserInfo";
  }

  public String fullClassName() {
    return "com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo";
  }
}
