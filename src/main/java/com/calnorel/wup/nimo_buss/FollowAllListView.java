/*
 * Holds a follow-list result: total, offline and online counts plus a list of FollowListData
 * entries. It moves that result between Jce streams and Android Parcels. writeTo and readFrom use
 * numbers 0 to 3 in the same order. The parcel form is the Jce output written as one byte array,
 * read back through CREATOR into a new instance. Decoding the list uses a static one-element
 * prototype list, built on the first readFrom and reused afterwards.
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

public class FollowAllListView extends JceStruct
implements Parcelable, Cloneable
{
  /**
   * The three counts are independent ints; nothing here checks that totalCount relates to the
   * online and offline counts.
   */
  public int totalCount = 0;

  public int offLiveCount = 0;

  public int onLiveCount = 0;

  /**
   * Null until set, and writeTo leaves out number 3 while it is null. setList keeps the caller's
   * list reference, so later changes to that list show here.
   */
  public ArrayList<FollowListData> list = null;
  /**
   * Class-wide prototype list, filled once with a single FollowListData and passed to the stream
   * when reading number 3.
   */
  static ArrayList<FollowListData> cache_list;

  public static final Creator<FollowAllListView> CREATOR = new Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFollowAllListView(parcel);
    }

    public Object[] newArray(int size)
    {
      return createFollowAllListViewArray(size);
    }

    // The parcel must hold the Jce form from writeToParcel as one byte array; it is decoded into a
    // new instance whose counts start at 0.
    public FollowAllListView readFollowAllListView(Parcel parcel) {
      byte[] b = parcel.createByteArray();
      JceInputStream jceis = new JceInputStream();
      jceis.a(b);
      FollowAllListView list = new FollowAllListView();
      list.readFrom(jceis);
      return list;
    }

    public FollowAllListView[] createFollowAllListViewArray(int size) {
      return new FollowAllListView[size];
    }
  };

  /**
   * Setters receive the fields' own initial values, so a new instance has zero counts and a null
   * list.
   */
  public FollowAllListView()
  {
    setTotalCount(this.totalCount);
    setOffLiveCount(this.offLiveCount);
    setOnLiveCount(this.onLiveCount);
    setList(this.list);
  }

  public FollowAllListView(int totalCount, int offLiveCount, int onLiveCount, ArrayList<FollowListData> list)
  {
    setTotalCount(totalCount);
    setOffLiveCount(offLiveCount);
    setOnLiveCount(onLiveCount);
    setList(list);
  }

  public String className()
  {
    return "NimoBuss.FollowAllListView";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FollowAllListView";
  }

  public int getTotalCount()
  {
    return this.totalCount;
  }

  public void setTotalCount(int totalCount)
  {
    this.totalCount = totalCount;
  }

  public int getOffLiveCount()
  {
    return this.offLiveCount;
  }

  public void setOffLiveCount(int offLiveCount)
  {
    this.offLiveCount = offLiveCount;
  }

  public int getOnLiveCount()
  {
    return this.onLiveCount;
  }

  public void setOnLiveCount(int onLiveCount)
  {
    this.onLiveCount = onLiveCount;
  }

  public ArrayList<FollowListData> getList()
  {
    return this.list;
  }

  public void setList(ArrayList<FollowListData> list)
  {
    this.list = list;
  }

  /**
   * Identity gives true; null or another runtime class gives false. Otherwise the three counts and
   * the list are passed pairwise to JceUtil.a, and all four must pass.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((null == other) || (getClass() != other.getClass())) {
      return false;
    }
    FollowAllListView that = (FollowAllListView)other;
    return (JceUtil.a(this.totalCount, that.totalCount)) && (JceUtil.a(this.offLiveCount, that.offLiveCount)) && (JceUtil.a(this.onLiveCount, that.onLiveCount)) && (JceUtil.a(this.list, that.list));
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.totalCount), JceUtil.a(this.offLiveCount), JceUtil.a(this.onLiveCount), JceUtil.a(this.list) });
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
   * returned.
   */
  public Object clone() {
      Object o = null;
      try {
          o = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return o;
  }

  /**
   * For example, counts 10, 4 and 6 with a null list: 10 goes under 0, 4 under 1, 6 under 2, and
   * nothing under 3.
   */
  public void writeTo(JceOutputStream jceos)
  {
    jceos.a(this.totalCount, 0);
    jceos.a(this.offLiveCount, 1);
    jceos.a(this.onLiveCount, 2);
    if (null != this.list)
      jceos.a(this.list, 3);
  }

  public void readFrom(JceInputStream jceis)
  {
    setTotalCount(jceis.a(this.totalCount, 0, false));
    setOffLiveCount(jceis.a(this.offLiveCount, 1, false));
    setOnLiveCount(jceis.a(this.onLiveCount, 2, false));
    // one-element prototype list that tells the stream the element type
    if (cache_list == null) {
      cache_list = new ArrayList();
      FollowListData item = new FollowListData();
      cache_list.add(item);
    }
    // The stream's result is cast to a raw ArrayList, so element types are not checked when it is
    // stored.
    setList((ArrayList)jceis.a(cache_list, 3, false));
  }

  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.totalCount, "totalCount");
    jceDisplayer.a(this.offLiveCount, "offLiveCount");
    jceDisplayer.a(this.onLiveCount, "onLiveCount");
    jceDisplayer.a(this.list, "list");
  }

  /**
   * flags is ignored; the Jce output of writeTo is written as the single byte array that CREATOR
   * expects.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream jceos = new JceOutputStream();
    writeTo(jceos);
    dest.writeByteArray(jceos.b());
  }
}
