/*
 * Request for a room's message history, carrying a user ID at JCE tag 0 and a room number at tag
 * 1. writeTo skips the user when it is null but always writes the room number. readFrom reads both
 * fields using a lazily created static UserId as the template for tag 0. Parceling stores those
 * same JCE bytes, so CREATOR and writeToParcel round-trip through readFrom and writeTo.
 */
package com.calnorel.wup.messagehis;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomHistoryMsgReq extends JceStruct implements Parcelable, Cloneable {

   /**
    * Template for decoding tag 0. It is created on the first readFrom and shared by every
    * instance.
    */
   static UserId cacheUser = null;
   //     用户 ID
   public UserId user = null;
   //     房间号
   public long lRoomId = 0L;
   /**
    * Decodes the byte array written by writeToParcel into a fresh request through readFrom.
    */
   public static final Parcelable.Creator<GetRoomHistoryMsgReq> CREATOR = new Creator() {
      public GetRoomHistoryMsgReq[] createArray(int size) {
         return new GetRoomHistoryMsgReq[size];
      }

      public GetRoomHistoryMsgReq readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream is = new JceInputStream();
         is.a(bytes);
         GetRoomHistoryMsgReq info = new GetRoomHistoryMsgReq();
         info.readFrom(is);
         return info;
      }

      public Object[] newArray(int size) {
         return this.createArray(size);
      }

      public Object createFromParcel(Parcel in) {
         return this.readFromParcel(in);
      }
   };

   /**
    * Leaves user null and lRoomId 0.
    */
   public GetRoomHistoryMsgReq() {
      this.setUser(this.user);
      this.setLRoomId(this.lRoomId);
   }

   public GetRoomHistoryMsgReq(UserId user, long lRoomId) {
      this.setUser(user);
      this.setLRoomId(lRoomId);
   }

   public UserId getUser() {
      return this.user;
   }

   public void setUser(UserId user) {
      this.user = user;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   /**
    * Objects are equal only if they have the same runtime class and JceUtil.a reports both fields
    * equal.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         GetRoomHistoryMsgReq other = (GetRoomHistoryMsgReq)o;
         return JceUtil.a(this.user, other.user) && JceUtil.a(this.lRoomId, other.lRoomId);
      }
   }

   public int hashCode() {
      int[] multi = new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId)};
      return Arrays.hashCode(multi);
   }

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   public void writeTo(JceOutputStream os) {
      // A null user is omitted, so the encoded request then has no tag 0.
      if(this.user != null) {
         os.a(this.user, 0);
      }

      os.a(this.lRoomId, 1);
   }

   public void readFrom(JceInputStream is) {
      if(cacheUser == null) {
         cacheUser = new UserId();
      }

      this.setUser((UserId)is.b(cacheUser, 0, false));
      // The current lRoomId is passed in as the default for tag 1.
      this.setLRoomId(is.a(this.lRoomId, 1, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer _os = new JceDisplayer(sb, level);
      _os.a(this.user, "user");
      _os.a(this.lRoomId, "lRoomId");
   }

   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.b());
   }

   public String fullClassName() {
      return "com.calnorel.wup.messagehis.GetRoomHistoryMsgReq";
   }

   public String className() {
      return "Nimo.GetRoomHistoryMsgReq";
   }

   public int describeContents() {
      return 0;
   }

}
