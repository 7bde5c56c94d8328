/*
 * Request carrying a UserId together with a room id and a long named lPid, converted to and from
 * an Android Parcel through the Jce streams. writeToParcel runs writeTo into a JceOutputStream and
 * stores the bytes. CREATOR loads those bytes into a JceInputStream and calls readFrom on a new
 * instance. Both directions use index 0 for tUser, 1 for lRoomId and 2 for lPid.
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

public class GetFavorInfoReq extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetFavorInfoReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseFavorInfoReqFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newFavorInfoReqArray(size);
    }

    // Counterpart of writeToParcel: one byte array goes in and one decoded request comes out.
    public GetFavorInfoReq parseFavorInfoReqFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetFavorInfoReq req = new GetFavorInfoReq();
      req.readFrom(stream);
      return req;
    }

    public GetFavorInfoReq[] newFavorInfoReqArray(int size)
    {
      return new GetFavorInfoReq[size];
    }
  };
  /**
   * Static default UserId shared by every instance, created on the first readFrom and passed with
   * index 0 on each call.
   */
  static UserId cache_tUser;
  public long lPid = 0L;
  public long lRoomId = 0L;
  public UserId tUser = null;

  public GetFavorInfoReq()
  {
    // Starts a request with a null user and both ids at 0L.
    setTUser(this.tUser);
    setLRoomId(this.lRoomId);
    setLPid(this.lPid);
  }

  public GetFavorInfoReq(UserId user, long roomId, long pid)
  {
    setTUser(user);
    setLRoomId(roomId);
    setLPid(pid);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.tUser, "tUser");
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.lPid, "lPid");
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    // All three JceUtil checks must pass, in the order tUser, lRoomId, lPid.
    GetFavorInfoReq other = (GetFavorInfoReq)o;
    return (JceUtil.a(this.tUser, other.tUser)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lPid, other.lPid));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetFavorInfoReq";
  }

  public long getLPid()
  {
    return this.lPid;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.a(this.tUser);
    hashes[1] = JceUtil.a(this.lRoomId);
    hashes[2] = JceUtil.a(this.lPid);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null)
      cache_tUser = new UserId();
    // tUser is read through stream.b, while the two long ids go through stream.a with their
    // current values.
    setTUser((UserId)stream.b(cache_tUser, 0, false));
    setLRoomId(stream.a(this.lRoomId, 1, false));
    setLPid(stream.a(this.lPid, 2, false));
  }

  public void setLPid(long lPid)
  {
    this.lPid = lPid;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }

  public void writeTo(JceOutputStream stream)
  {
    // With tUser null, only indices 1 and 2 are emitted; the two long ids are written regardless.
    if (this.tUser != null)
      stream.a(this.tUser, 0);
    stream.a(this.lRoomId, 1);
    stream.a(this.lPid, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public String className()
  {
    return "Nimo.GetFavorInfoReq";
  }

  public Object clone()
  {
    // null comes back if the superclass clone throws CloneNotSupportedException.
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
      return result;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }
}
