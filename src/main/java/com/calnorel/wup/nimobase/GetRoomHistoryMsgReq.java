/*
 * Holds a request made of a user value and a room id, and moves it between the JCE stream classes
 * and an Android Parcel. writeTo and readFrom handle the two fields in the same tag order, 0 then
 * 1. The Parcel path reuses them: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR reads that array back into a fresh default instance through readFrom. A static UserId
 * created on the first readFrom is shared by every instance.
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

public class GetRoomHistoryMsgReq extends JceStruct implements Parcelable, Cloneable {
   public UserId user = null;
   public long lRoomId = 0L;

   /**
    * Routes the field defaults through the setters, so a new instance has a null user and room id
    * 0.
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

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         GetRoomHistoryMsgReq other = (GetRoomHistoryMsgReq)obj;
         // Fields are compared in order, user first, and the first JceUtil.a result that is false
         // ends the check; the getClass test above means a subclass instance never equals this
         // one.
         if(!JceUtil.a(this.user, other.user)) {
            return false;
         } else {
            return !JceUtil.a(this.lRoomId, other.lRoomId)?false:true;
         }
      }
   }

   public int hashCode() {
      // Arrays.hashCode starts at 1 and folds each entry as 31 * result + entry, so with field
      // codes u and r the result is 961 + 31 * u + r.
      return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId)});
   }

   public Object clone() {
      Object cloned = null;

      try {
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return cloned;
   }

   public void writeTo(JceOutputStream jos) {
      // A null user is left out of the stream, while the room id is always written under tag 1.
      if(this.user != null) {
         jos.a(this.user, 0);
      }

      jos.a(this.lRoomId, 1);
   }

   static UserId cache_user;

   public void readFrom(JceInputStream jis) {
      if(cache_user == null) {
         cache_user = new UserId();
      }

      this.setUser((UserId)jis.b(cache_user, 0, false));
      this.setLRoomId(jis.a(this.lRoomId, 1, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.a(this.user, "user");
      displayer.a(this.lRoomId, "lRoomId");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      dest.writeByteArray(_os.b());
   }

   public static final Creator<GetRoomHistoryMsgReq> CREATOR = new Creator() {
      public Object createFromParcel(Parcel p) {
         return this.parseFromParcel(p);
      }

      public Object[] newArray(int size) {
         return this.allocateArray(size);
      }

      public GetRoomHistoryMsgReq parseFromParcel(Parcel p) {
         byte[] _d = p.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.a(_d);
         GetRoomHistoryMsgReq _o = new GetRoomHistoryMsgReq();
         _o.readFrom(_is);
         return _o;
      }

      public GetRoomHistoryMsgReq[] allocateArray(int size) {
         return new GetRoomHistoryMsgReq[size];
      }
   };

   public String className() {
      return "Nimo.GetRoomHistoryMsgReq";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GetRoomHistoryMsgReq";
   }
}
