/*
 * Request struct carrying a UserId, a business id, a list of UserSettingItem values and an
 * iCheckKey integer, encoded with JCE and passable as an Android Parcelable. writeTo writes tags 0
 * to 3 in order, skipping tags 0 and 2 when their object fields are null, and readFrom reads the
 * same four tags. Two static caches, created on the first readFrom and shared by all instances,
 * are passed to the stream for tags 0 and 2. writeToParcel and CREATOR wrap writeTo and readFrom
 * around one byte array.
 */
package com.calnorel.wup.usersettingbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class SetUserSettingReq extends JceStruct
implements Parcelable, Cloneable
{
  public UserId tUser;
  public int iBizID;
  public ArrayList<UserSettingItem> vItems;
  public int iCheckKey;

  /**
   * iCheckKey defaults to 1, not 0 like the other number, while tUser and vItems start null.
   */
  public SetUserSettingReq()
  {
    this.tUser = null;
    this.iBizID = 0;
    this.vItems = null;
    this.iCheckKey = 1;
    setTUser(this.tUser);
    setIBizID(this.iBizID);
    setVItems(this.vItems);
    setICheckKey(this.iCheckKey);
  }

  /**
   * Takes the given values as they are. Null object fields are later left out by writeTo.
   */
  public SetUserSettingReq(UserId tUser, int iBizID, ArrayList<UserSettingItem> vItems, int iCheckKey) {
    setTUser(tUser);
    setIBizID(iBizID);
    setVItems(vItems);
    setICheckKey(iCheckKey);
  }
  public UserId getTUser() {
    return this.tUser;
  }
  public void setTUser(UserId tUser) {
    this.tUser = tUser;
  }
  public int getIBizID() {
    return this.iBizID;
  }
  public void setIBizID(int iBizID) {
    this.iBizID = iBizID;
  }
  public ArrayList<UserSettingItem> getVItems() {
    return this.vItems;
  }
  public void setVItems(ArrayList<UserSettingItem> vItems) {
    this.vItems = vItems;
  }
  public int getICheckKey() {
    return this.iCheckKey;
  }
  public void setICheckKey(int iCheckKey) {
    this.iCheckKey = iCheckKey;
  }

  public String className() {
    return "Nimo.SetUserSettingReq";
  }

  public String fullClassName() {
    return "com.calnorel.wup.usersettingbase.SetUserSettingReq";
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    SetUserSettingReq t = (SetUserSettingReq)o;

    // All four fields are compared, and hashCode below hashes the same four, so the two stay
    // consistent.
    return (JceUtil.a(this.tUser, t.tUser)) && (JceUtil.a(this.iBizID, t.iBizID)) && (JceUtil.a(this.vItems, t.vItems)) && (JceUtil.a(this.iCheckKey, t.iCheckKey));
  }

  public int hashCode() {
    int[] ar = new int[4];
    ar[0] = JceUtil.a(this.tUser);
    ar[1] = JceUtil.a(this.iBizID);
    ar[2] = JceUtil.a(this.vItems);
    ar[3] = JceUtil.a(this.iCheckKey);
    return Arrays.hashCode(ar);
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o; }

  /**
   * iCheckKey is written under tag 3 every time, whether or not the optional fields before it were
   * skipped.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.tUser != null) {
      _os.a(this.tUser, 0);
    }
    _os.a(this.iBizID, 1);
    if (this.vItems != null) {
      _os.a(this.vItems, 2);
    }
    _os.a(this.iCheckKey, 3);
  }

  /**
   * Shared by all instances and created only once, on the first readFrom.
   */
  static UserId cache_tUser;
  static ArrayList<UserSettingItem> cache_vItems;

  public void readFrom(JceInputStream _is)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)_is.b(cache_tUser, 0, false));
    setIBizID(_is.a(this.iBizID, 1, false));

    // Once built, the cached list holds exactly one default UserSettingItem.
    if (cache_vItems == null) {
      cache_vItems = new ArrayList();
      UserSettingItem ___vItems0 = new UserSettingItem();
      cache_vItems.add(___vItems0);
    }
    setVItems((ArrayList)_is.a(cache_vItems, 2, false));
    // Reads tag 3 last, after the list, matching the order writeTo uses.
    setICheckKey(_is.a(this.iCheckKey, 3, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.tUser, "tUser");
    _ds.a(this.iBizID, "iBizID");
    _ds.a(this.vItems, "vItems");
    _ds.a(this.iCheckKey, "iCheckKey");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags argument n is unused. The parcel gets the JCE bytes of all four tags.
   */
  public void writeToParcel(Parcel parcel, int n) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.b());
  }

  public static final Parcelable.Creator<SetUserSettingReq> CREATOR = new Parcelable.Creator()
  {
    // Decodes the parcel's byte array into a default instance, whose iCheckKey is 1 before
    // readFrom runs.
    public SetUserSettingReq readFromParcel(Parcel parcel)
    {
      SetUserSettingReq setUserSettingReq = new SetUserSettingReq();
      byte[] b = parcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.a(b);
      setUserSettingReq.readFrom(_is);
      return setUserSettingReq;
    }

    public SetUserSettingReq[] createTypedArray(int param) {
      return new SetUserSettingReq[param];
    }

    public SetUserSettingReq createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int param) {
      return createTypedArray(param);
    }
  };
}
