/*
 * Wraps a single user id for transfer through Jce streams and Android Parcels. writeTo and
 * readFrom both use number 0 for the id. writeToParcel stores writeTo's bytes as one byte array,
 * and CREATOR rebuilds an instance from such an array through readFrom. equals and hashCode depend
 * only on udbUserId, and the getClass check in equals keeps subclass instances from ever matching.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EmperorSceptreRsp extends JceStruct
  implements Parcelable, Cloneable
{
  public long udbUserId = 0L;

  /**
   * Sets udbUserId through its setter to its own initial value, 0.
   */
  public EmperorSceptreRsp() { setUdbUserId(this.udbUserId); }


  public EmperorSceptreRsp(long udbUserId) {
    setUdbUserId(udbUserId);
  }

  public long getUdbUserId() {
    return this.udbUserId;
  }

  public void setUdbUserId(long udbUserId)
  {
    this.udbUserId = udbUserId;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    EmperorSceptreRsp rsp = (EmperorSceptreRsp)other;

    return JceUtil.a(this.udbUserId, rsp.udbUserId);
  }

  public int hashCode()
  {
    // With one element, Arrays.hashCode gives 31 + h, where h is the per-field hash of udbUserId.
    int[] hashes = new int[1]; hashes[0] = JceUtil.a(this.udbUserId);

    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object cloned = null;
    try {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e) {
    }
    return cloned;
  }

  public void writeTo(JceOutputStream out)
  {
    out.a(this.udbUserId, 0);
  }

  public void readFrom(JceInputStream in)
  {
    // Reads under number 0, as writeTo writes it, passing in the current value; after the default
    // constructor that value is 0.
    setUdbUserId(in.a(this.udbUserId, 0, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.udbUserId, "udbUserId");
  }

  public String className()
  {
    return "Nimo.EmperorSceptreRsp";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.EmperorSceptreRsp";
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not consulted. The single encoded id travels as one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream out = new JceOutputStream();

    writeTo(out);
    parcel.writeByteArray(out.b());
  }

  public static final Parcelable.Creator<EmperorSceptreRsp> CREATOR = new Parcelable.Creator()
  {
    public EmperorSceptreRsp parseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream in = new JceInputStream();
      in.a(bytes);

      // The result depends only on the parcel bytes, because readFrom fills an instance that
      // starts from defaults.
      EmperorSceptreRsp rsp = new EmperorSceptreRsp();
      rsp.readFrom(in);

      return rsp;
    }

    public EmperorSceptreRsp[] createArray(int size)
    {
      return new EmperorSceptreRsp[size];
    }

    public Object createFromParcel(Parcel parcel)
    {
      return parseFromParcel(parcel); }

    public Object[] newArray(int size) {
      return createArray(size);
    }
  };
}
