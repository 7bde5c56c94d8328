/*
 * Holds a request made of a user id, a room id, a flag named for fetching a host IP and an
 * optional string-to-string map, serialized as tagged JCE fields and carried through an Android
 * Parcel as one byte array. writeTo and readFrom share tags 0, 1, 2 and 15, leaving 3 to 14
 * unused, so a change in one method must be mirrored in the other. Static prototypes for the user
 * and the map are built on the first readFrom call and shared by all instances.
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
import java.util.HashMap;
import java.util.Map;

public class GetPullInfoReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decoding a parcel creates a new request with constructor defaults, then overwrites its fields
   * through readFrom using the parcel's next byte array.
   */
  public static final Parcelable.Creator<GetPullInfoReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public GetPullInfoReq readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetPullInfoReq req = new GetPullInfoReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetPullInfoReq[] createArray(int size)
    {
      return new GetPullInfoReq[size];
    }
  };
  /**
   * Decode prototypes shared across all instances; after its first creation the map keeps its
   * single sample entry.
   */
  static Map<String, String> cache_mUserData;
  static UserId cache_user;
  public boolean bGetHostIp = false;
  public long lRoomId = 0L;
  public Map<String, String> mUserData = null;
  public UserId user = null;
  
  public GetPullInfoReq()
  {
    setUser(this.user);
    setLRoomId(this.lRoomId);
    setBGetHostIp(this.bGetHostIp);
    setMUserData(this.mUserData);
  }
  
  /**
   * The given map reference is stored as is, so later changes the caller makes to that map show up
   * in this request.
   */
  public GetPullInfoReq(UserId user, long roomId, boolean getHostIp, Map<String, String> userData)
  {
    setUser(user);
    setLRoomId(roomId);
    setBGetHostIp(getHostIp);
    setMUserData(userData);
  }
  
  public String className()
  {
    return "Nimo.GetPullInfoReq";
  }
  
  public Object clone()
  {
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetPullInfoReq other = (GetPullInfoReq)o;
    // Fields are checked in constructor order rather than tag order, and hashCode uses the same
    // four fields.
    if ((!JceUtil.a(this.user, other.user)) || (!JceUtil.a(this.lRoomId, other.lRoomId)) || (!JceUtil.a(this.bGetHostIp, other.bGetHostIp)) || (!JceUtil.a(this.mUserData, other.mUserData))) {
      return false;
    }
    return true;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetPullInfoReq";
  }
  
  public boolean getBGetHostIp()
  {
    return this.bGetHostIp;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public Map<String, String> getMUserData()
  {
    return this.mUserData;
  }
  
  public UserId getUser()
  {
    return this.user;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.user), JceUtil.a(this.lRoomId), JceUtil.a(this.bGetHostIp), JceUtil.a(this.mUserData) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_user == null) {
      cache_user = new UserId();
    }
    // The user prototype is built once and reused by every later decode on any instance.
    setUser((UserId)stream.b(cache_user, 0, false));
    setLRoomId(stream.a(this.lRoomId, 1, false));
    setBGetHostIp(stream.a(this.bGetHostIp, 2, false));
    if (cache_mUserData == null)
    {
      // sample entry that tells the reader the map's key and value types
      cache_mUserData = new HashMap();
      cache_mUserData.put("", "");
    }
    // The map uses tag 15, matching writeTo; unlike tags 1 and 2, this call receives the shared
    // prototype rather than the current field value.
    setMUserData((Map)stream.a(cache_mUserData, 15, false));
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.user, "user");
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.bGetHostIp, "bGetHostIp");
    displayer.a(this.mUserData, "mUserData");
  }
  
  public void setBGetHostIp(boolean bGetHostIp)
  {
    this.bGetHostIp = bGetHostIp;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setMUserData(Map<String, String> mUserData)
  {
    this.mUserData = mUserData;
  }
  
  public void setUser(UserId user)
  {
    this.user = user;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null user or map is left out of the stream, while the room id and the flag are always
    // written, so a default request encodes only tags 1 and 2.
    if (this.user != null) {
      stream.a(this.user, 0);
    }
    stream.a(this.lRoomId, 1);
    stream.a(this.bGetHostIp, 2);
    if (this.mUserData != null) {
      stream.a(this.mUserData, 15);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel receives the complete JCE encoding as a single byte array.
    parcel.writeByteArray(stream.b());
  }
}
