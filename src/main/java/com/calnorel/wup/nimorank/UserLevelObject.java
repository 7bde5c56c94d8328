/*
 * Wraps a single int level as a Jce struct under tag 0. It supports encoding and decoding through
 * writeTo and readFrom, equality and hashing on that one value, debug display, and Parcel
 * transport of the encoded bytes.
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

public class UserLevelObject
  extends JceStruct
  implements Parcelable, Cloneable
{
  // The parcel carries the Jce-encoded bytes of the struct.
  public static final Parcelable.Creator<UserLevelObject> CREATOR = new Parcelable.Creator<UserLevelObject>() {
    // Restores the object by decoding the parcel's byte array through readFrom on a default
    // instance.
    public UserLevelObject createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      UserLevelObject object = new UserLevelObject();
      object.readFrom(stream);
      return object;
    }
    
    public UserLevelObject[] newArray(int size) {
      return new UserLevelObject[size];
    }
  };
  public int level = 0;
  
  public UserLevelObject() {
    setLevel(level);
  }
  
  public UserLevelObject(int level) {
    setLevel(level);
  }
  
  /**
   * Two objects are equal only when they have the exact same class and their level values match
   * under JceUtil.
   */
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    UserLevelObject other = (UserLevelObject)object;
    return JceUtil.a(level, other.level);
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.UserLevelObject";
  }
  public String className() { return "NimoRank.UserLevelObject"; }
  
  public int getLevel() {
    return level;
  }
  
  /**
   * The hash is Arrays.hashCode over a one-element array holding JceUtil's value for level, which
   * keeps it consistent with equals.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.a(level) });
  }
  
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int indent) {
    new JceDisplayer(builder, indent).a(level, "level");
  }
  
  /**
   * Tag 0 here must match the tag used in writeTo.
   */
  public void readFrom(JceInputStream stream) {
    setLevel(stream.a(level, 0, false));
  }
  
  public void setLevel(int value) {
    level = value;
  }
  
  public void writeTo(JceOutputStream stream) {
    stream.a(level, 0);
  }
  
  public int describeContents() {
    return 0;
  }
  
  /**
   * Writes the Jce encoding of level as a byte array, which CREATOR reads back; flags is not used.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
