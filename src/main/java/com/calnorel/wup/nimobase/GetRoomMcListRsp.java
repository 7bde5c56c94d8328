/*
 * Wraps a response holding one list of McUser entries, written under tag 0 and read back from the
 * same tag. The Parcel support serializes through writeTo into a byte array and rebuilds through
 * readFrom on a default instance, so any change to the tag must be made in both methods. Equality
 * and hashing depend on the list alone.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomMcListRsp extends JceStruct implements Parcelable, Cloneable {
   public ArrayList<McUser> vUserList = null;

   public GetRoomMcListRsp() {
      // A default instance keeps a null list, since the setter just receives the field's own
      // initial value.
      this.setVUserList(this.vUserList);
   }

   public GetRoomMcListRsp(ArrayList<McUser> vUserList) {
      this.setVUserList(vUserList);
   }

   public ArrayList<McUser> getVUserList() {
      return this.vUserList;
   }

   public void setVUserList(ArrayList<McUser> vUserList) {
      this.vUserList = vUserList;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         GetRoomMcListRsp other = (GetRoomMcListRsp)obj;
         return !JceUtil.a(this.vUserList, other.vUserList)?false:true;
      }
   }

   public int hashCode() {
      // For a single entry h, Arrays.hashCode returns 31 * 1 + h, so an instance hashes to 31 + h,
      // where h is the JceUtil.a code of the list.
      return Arrays.hashCode(new int[]{JceUtil.a(this.vUserList)});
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
      // When the list is null nothing is written, leaving the encoded struct with no tag 0.
      if(this.vUserList != null) {
         jos.a(this.vUserList, 0);
      }

   }

   static ArrayList<McUser> cache_vUserList;

   public void readFrom(JceInputStream jis) {
      // The one-element list with a fresh McUser is built once and reused by every later decode as
      // the argument for tag 0.
      if(cache_vUserList == null) {
         cache_vUserList = new ArrayList<>();
         McUser user = new McUser();
         cache_vUserList.add(user);
      }

      this.setVUserList((ArrayList)jis.a(cache_vUserList, 0, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.a(this.vUserList, "vUserList");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      dest.writeByteArray(_os.b());
   }

   public static final Creator<GetRoomMcListRsp> CREATOR = new Creator() {
      public Object createFromParcel(Parcel p) {
         return this.parseFromParcel(p);
      }

      public Object[] newArray(int size) {
         return this.allocateArray(size);
      }

      // Reads the byte array written by writeToParcel and decodes it into a default-constructed
      // instance through readFrom.
      public GetRoomMcListRsp parseFromParcel(Parcel p) {
         byte[] _d = p.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.a(_d);
         GetRoomMcListRsp _o = new GetRoomMcListRsp();
         _o.readFrom(_is);
         return _o;
      }

      public GetRoomMcListRsp[] allocateArray(int size) {
         return new GetRoomMcListRsp[size];
      }
   };

   public String className() {
      return "Nimo.GetRoomMcListRsp";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GetRoomMcListRsp";
   }
}
