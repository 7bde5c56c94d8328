/*
 * Holds a list of HashTagRsp entries as a JceStruct that can also be passed through a Parcel. The
 * Parcel path reuses the Jce encoding: writeToParcel runs writeTo into a JceOutputStream and
 * stores the resulting bytes as one byte array, and CREATOR reads that array into a new stream and
 * fills a fresh instance through readFrom. The static cache_hashTagList is built on the first
 * readFrom and is then shared by every instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HashTagList
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * One-element list holding a blank HashTagRsp, handed to the stream in readFrom as the template
   * for the list. It is created lazily and kept once built.
   */
  static ArrayList<HashTagRsp> cache_hashTagList;
  public static final Parcelable.Creator<HashTagList> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public HashTagList[] createArray(int size)
    {
      return new HashTagList[size];
    }
    
    // Must mirror writeToParcel. The parcel holds a single byte array, so that array has to be
    // read first and decoded whole into a new instance.
    public HashTagList parseParcel(Parcel parcel)
    {
      byte[] arrayOfByte = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arrayOfByte);
      HashTagList hashTagList = new HashTagList();
      hashTagList.readFrom(jceInputStream);
      return hashTagList;
    }
  };
  public ArrayList<HashTagRsp> hashTagList = null;
  
  public HashTagList()
  {
    // Passes the field's own null initializer back through the setter, so a list built with this
    // constructor starts null.
    setHashTagList(this.hashTagList);
  }
  
  public HashTagList(ArrayList<HashTagRsp> hashTagList)
  {
    setHashTagList(hashTagList);
  }
  
  public String className()
  {
    return "NimoBuss.HashTagList";
  }
  
  public Object clone()
  {
    Object object = null;
    try
    {
      // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
      // is returned.
      object = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return object;
  }
  
  public void display(StringBuilder sb, int level)
  {
    new JceDisplayer(sb, level).a(this.hashTagList, "hashTagList");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    // Because of the getClass comparison, a subclass instance never equals a HashTagList, even
    // when it holds the same list.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (HashTagList)obj;
    return JceUtil.a(this.hashTagList, ((HashTagList)obj).hashTagList);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.HashTagList";
  }
  
  public ArrayList<HashTagRsp> getHashTagList()
  {
    return this.hashTagList;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.hashTagList) });
  }
  
  public void readFrom(JceInputStream jceInputStream)
  {
    if (cache_hashTagList == null)
    {
      cache_hashTagList = new ArrayList();
      HashTagRsp hashTagRsp = new HashTagRsp();
      cache_hashTagList.add(hashTagRsp);
    }
    // Uses number 0, the same number writeTo uses. Changing it on one side only breaks the round
    // trip between the two methods.
    setHashTagList((ArrayList)jceInputStream.a(cache_hashTagList, 0, false));
  }
  
  public void setHashTagList(ArrayList<HashTagRsp> hashTagList)
  {
    this.hashTagList = hashTagList;
  }
  
  public void writeTo(JceOutputStream jceOutputStream)
  {
    // A null list writes nothing for number 0.
    if (this.hashTagList != null) {
      jceOutputStream.a(this.hashTagList, 0);
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}
