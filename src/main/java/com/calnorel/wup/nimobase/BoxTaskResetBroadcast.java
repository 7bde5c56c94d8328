/*
 * Wraps one int, iCountdown, as a JCE struct under tag 0. It is made parcelable by writing the
 * writeTo output into the parcel as one byte array, which CREATOR reads back and decodes through
 * readFrom into a new instance. equals, hashCode and display look only at iCountdown, so two
 * broadcasts with the same countdown are equal and hash alike.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxTaskResetBroadcast extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<BoxTaskResetBroadcast> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
      return createArray(size);
    }

    // Reverses writeToParcel: one byte array goes in and one decoded broadcast comes out.
    public BoxTaskResetBroadcast fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      BoxTaskResetBroadcast broadcast = new BoxTaskResetBroadcast();
      broadcast.readFrom(stream);
      return broadcast;
    }

    public BoxTaskResetBroadcast[] createArray(int size)
    {
      return new BoxTaskResetBroadcast[size];
    }
  };
  public int iCountdown = 0;

  /**
   * Routes the default 0 through the setter, so a new broadcast has a countdown of 0.
   */
  public BoxTaskResetBroadcast()
  {
    setICountdown(this.iCountdown);
  }

  public BoxTaskResetBroadcast(int iCountdown)
  {
    setICountdown(iCountdown);
  }

  @Override
  public void display(StringBuilder builder, int level)
  {
    // Prints the single field under the label iCountdown at the given level.
    new JceDisplayer(builder, level).a(this.iCountdown, "iCountdown");
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    BoxTaskResetBroadcast other = (BoxTaskResetBroadcast)o;
    return JceUtil.a(this.iCountdown, other.iCountdown);
  }

  public int getICountdown()
  {
    return this.iCountdown;
  }

  public void setICountdown(int iCountdown)
  {
    this.iCountdown = iCountdown;
  }

  @Override
  public int hashCode()
  {
    // Wraps the single field hash in a one-element array, so the result is built the same way as
    // in the multi-field structs.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCountdown) });
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // Tag 0 here must match tag 0 in writeTo.
    setICountdown(stream.a(this.iCountdown, 0, false));
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCountdown, 0);
  }

  @Override
  public Object clone()
  {
    Object copy;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // Null is returned when cloning is refused.
      copy = null;
    }
    return copy;
  }

  public String className()
  {
    return "Nimo.BoxTaskResetBroadcast";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.BoxTaskResetBroadcast";
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
