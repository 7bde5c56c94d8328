/*
 * Carries a request pairing a user, stored in sUser, with a room id, and converts it to and from
 * the JCE stream format and an Android Parcel. Encoding puts sUser at tag 0 and the room id at tag
 * 1, and decoding reads the same tags in the same order. The Parcel path is built entirely on
 * these two methods through a single byte array.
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

public class GetRoomMcListReq extends JceStruct implements Parcelable, Cloneable {
   public UserId sUser = null;
   public long lRoomId = 0L;

   public GetRoomMcListReq() {
      this.setSUser(this.sUser);
      this.setLRoomId(this.lRoomId);
   }

   public GetRoomMcListReq(UserId sUser, long lRoomId) {
      this.setSUser(sUser);
      this.setLRoomId(lRoomId);
   }

   public UserId getSUser() {
      return this.sUser;
   }

   public void setSUser(UserId sUser) {
      this.sUser = sUser;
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
         GetRoomMcListReq other = (GetRoomMcListReq)obj;
         // Returns false at the first field whose JceUtil.a comparison fails, checking sUser
         // before lRoomId.
         if(!JceUtil.a(this.sUser, other.sUser)) {
            return false;
         } else {
            return !JceUtil.a(this.lRoomId, other.lRoomId)?false:true;
         }
      }
   }

   public int hashCode() {
      // With field codes s and r, Arrays.hashCode gives 31 * (31 * 1 + s) + r, that is 961 + 31s +
      // r.
      return Arrays.hashCode(new int[]{JceUtil.a(this.sUser), JceUtil.a(this.lRoomId)});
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
      // sUser is written only when non-null; lRoomId has no such check since a primitive long
      // cannot be null.
      if(this.sUser != null) {
         jos.a(this.sUser, 0);
      }

      jos.a(this.lRoomId, 1);
   }

   static UserId cache_sUser;

   public void readFrom(JceInputStream jis) {
      // cache_sUser is static and created lazily on the first decode, then shared by every
      // instance that calls readFrom.
      if(cache_sUser == null) {
         cache_sUser = new UserId();
      }

      this.setSUser((UserId)jis.b(cache_sUser, 0, false));
      this.setLRoomId(jis.a(this.lRoomId, 1, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.a(this.sUser, "sUser");
      displayer.a(this.lRoomId, "lRoomId");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // flags is not used; the Parcel gets the writeTo encoding as a byte array, which
      // CREATOR.parseFromParcel expects to find.
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      dest.writeByteArray(_os.b());
   }

   public static final Creator<GetRoomMcListReq> CREATOR = new Creator() {
      public Object createFromParcel(Parcel p) {
         return this.parseFromParcel(p);
      }

      public Object[] newArray(int size) {
         return this.allocateArray(size);
      }

      public GetRoomMcListReq parseFromParcel(Parcel p) {
         byte[] _d = p.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.a(_d);
         GetRoomMcListReq _o = new GetRoomMcListReq();
         _o.readFrom(_is);
         return _o;
      }

      public GetRoomMcListReq[] allocateArray(int size) {
         return new GetRoomMcListReq[size];
      }
   };

   public String className() {
      return "Nimo.GetRoomMcListReq";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GetRoomMcListReq";
   }
}
