/*
 * Carries a star level-up notice made of a long lUid, the current level as a StarLevelDetail, a
 * list of StarLevelDetail entries, a show mode, a timestamp and a next-level number, and converts
 * it to and from JCE bytes. writeTo and readFrom use matching indices 0 to 5 in the same order.
 * Parcel transfer goes through them as well: writeToParcel stores the writeTo bytes, and CREATOR
 * feeds those bytes back to readFrom. The two static caches are shared by all instances and built
 * on the first readFrom.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class StarLevelUpNotice extends JceStruct
  implements Parcelable, Cloneable
{
  public long lUid = 0L;
  public StarLevelDetail tCurLevelDetail = null;
  public ArrayList<StarLevelDetail> vUpLevel = null;
  public int iShowMode = 0;
  public long lTimeStamp = 0L;
  public int iNextLevel = 0;

  /**
   * Sample objects that readFrom passes to the input stream in place of the instance's own fields:
   * a single StarLevelDetail for index 1, and a list holding one StarLevelDetail for index 2.
   */
  static StarLevelDetail cache_tCurLevelDetail;
  static ArrayList<StarLevelDetail> cache_vUpLevel;

  /**
   * Leaves the nested detail and the list null, so writeTo on a fresh object writes only the
   * numeric indices 0, 3, 4 and 5.
   */
  public StarLevelUpNotice()
  {
    setLUid(lUid);
    setTCurLevelDetail(tCurLevelDetail);
    setVUpLevel(vUpLevel);
    setIShowMode(iShowMode);
    setLTimeStamp(lTimeStamp);
    setINextLevel(iNextLevel);
  }

  /**
   * Keeps the passed detail and list references without copying them, so the caller's later
   * changes show through here.
   */
  public StarLevelUpNotice(long lUid, StarLevelDetail tCurLevelDetail, ArrayList<StarLevelDetail> vUpLevel, int iShowMode, long lTimeStamp, int iNextLevel) {
    setLUid(lUid);
    setTCurLevelDetail(tCurLevelDetail);
    setVUpLevel(vUpLevel);
    setIShowMode(iShowMode);
    setLTimeStamp(lTimeStamp);
    setINextLevel(iNextLevel);
  }

  public long getLUid() {
    return this.lUid;
  }

  public void setLUid(long lUid) {
    this.lUid = lUid;
  }

  public StarLevelDetail getTCurLevelDetail() {
    return this.tCurLevelDetail;
  }

  public void setTCurLevelDetail(StarLevelDetail tCurLevelDetail) {
    this.tCurLevelDetail = tCurLevelDetail;
  }

  public ArrayList<StarLevelDetail> getVUpLevel() {
    return this.vUpLevel;
  }

  public void setVUpLevel(ArrayList<StarLevelDetail> vUpLevel) {
    this.vUpLevel = vUpLevel;
  }

  public int getIShowMode() {
    return this.iShowMode;
  }

  public void setIShowMode(int iShowMode) {
    this.iShowMode = iShowMode;
  }

  public long getLTimeStamp() {
    return this.lTimeStamp;
  }

  public void setLTimeStamp(long lTimeStamp) {
    this.lTimeStamp = lTimeStamp;
  }

  public int getINextLevel() {
    return this.iNextLevel;
  }

  public void setINextLevel(int iNextLevel) {
    this.iNextLevel = iNextLevel;
  }

  /**
   * Requires exactly the same class and all six fields to pass JceUtil's pairwise check.
   */
  public boolean equals(Object myObj) {
    if (this == myObj)
      return true;
    if (null == myObj)
      return false;
    if (getClass() != myObj.getClass())
      return false;
    StarLevelUpNotice other = (StarLevelUpNotice)myObj;
    return (JceUtil.a(this.lUid, other.lUid)) && (JceUtil.a(this.tCurLevelDetail, other.tCurLevelDetail)) && (JceUtil.a(this.vUpLevel, other.vUpLevel)) && (JceUtil.a(this.iShowMode, other.iShowMode)) && (JceUtil.a(this.lTimeStamp, other.lTimeStamp)) && (JceUtil.a(this.iNextLevel, other.iNextLevel));
  }

  /**
   * Hashes the same six fields in the same order as equals, so notices that are equal get equal
   * hashes.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.tCurLevelDetail), JceUtil.a(this.vUpLevel),
        JceUtil.a(this.iShowMode), JceUtil.a(this.lTimeStamp), JceUtil.a(this.iNextLevel)});
  }

  /**
   * Any CloneNotSupportedException from super.clone is caught, and null is then returned instead
   * of a copy.
   */
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    }
    catch (CloneNotSupportedException e) {
    }
    return o;
  }

  /**
   * A null nested detail or a null list is skipped, which leaves index 1 or 2 out of the output;
   * the four numeric fields are always written.
   */
  public void writeTo(JceOutputStream _os) {
    _os.a(this.lUid, 0);
    if (this.tCurLevelDetail != null) {
      _os.a(this.tCurLevelDetail, 1);
    }
    if (this.vUpLevel != null) {
      _os.a(this.vUpLevel, 2);
    }
    _os.a(this.iShowMode, 3);
    _os.a(this.lTimeStamp, 4);
    _os.a(this.iNextLevel, 5);
  }

  /**
   * Reads indices 0 to 5 in the order writeTo writes them; index 1 goes through the stream's b
   * method with the cached StarLevelDetail, unlike the list at index 2.
   */
  public void readFrom(JceInputStream _is) {
    setLUid(_is.a(this.lUid, 0, false));
    // Created once and shared by every instance; after the first call this branch is skipped.
    if (cache_tCurLevelDetail == null) {
      cache_tCurLevelDetail = new StarLevelDetail();
    }
    setTCurLevelDetail((StarLevelDetail)_is.b(cache_tCurLevelDetail, 1, false));
    if (cache_vUpLevel == null) {
      cache_vUpLevel = new ArrayList();
      StarLevelDetail detail = new StarLevelDetail();
      cache_vUpLevel.add(detail);
    }
    setVUpLevel((ArrayList)_is.a(cache_vUpLevel, 2, false));
    setIShowMode(_is.a(this.iShowMode, 3, false));
    setLTimeStamp(_is.a(this.lTimeStamp, 4, false));
    setINextLevel(_is.a(this.iNextLevel, 5, false));
  }

  /**
   * Appends each of the six fields under its name label, passing _level to JceDisplayer unchanged.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.lUid, "lUid");
    _ds.a(this.tCurLevelDetail, "tCurLevelDetail");
    _ds.a(this.vUpLevel, "vUpLevel");
    _ds.a(this.iShowMode, "iShowMode");
    _ds.a(this.lTimeStamp, "lTimeStamp");
    _ds.a(this.iNextLevel, "iNextLevel");
  }

  /**
   * Writes the whole notice as one byte array produced by writeTo; flags is ignored.
   */
  public void writeToParcel(Parcel out, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    byte[] _ba = _os.b();
    out.writeByteArray(_ba);
  }

  /**
   * The extra helper methods are reachable only from within this anonymous class; createFromParcel
   * and newArray delegate to them.
   */
  public static final Parcelable.Creator<StarLevelUpNotice> CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel in) {
      return fromParcel(in);
    }

    public Object[] newArray(int size) {
      return newNoticeArray(size);
    }

    public StarLevelUpNotice[] newNoticeArray(int _size) {
      return new StarLevelUpNotice[_size];
    }

    // Reads back the single byte array written by writeToParcel and fills a default-constructed
    // notice through readFrom.
    public com.calnorel.wup.starlevelbase.StarLevelUpNotice fromParcel(Parcel in) {
      byte[] _ba = in.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(_ba);
      StarLevelUpNotice _st = new StarLevelUpNotice();
      _st.readFrom(_is);
      return _st;
    }
  };

  /**
   * Zero means the parcel holds only a byte array and no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public String className() {
    return "Nimo.StarLevelUpNotice";
  }

  public String fullClassName() {
    return "com.calnorel.wup.starlevelbase.StarLevelUpNotice";
  }
}
