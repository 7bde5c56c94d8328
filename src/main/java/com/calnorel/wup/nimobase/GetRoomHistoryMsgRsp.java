/*
 * Holds a response made of a room id and a list of GetRoomHistoryMsgInfo entries, encoding the id
 * under tag 0 and the list under tag 1. readFrom reads them back in that same order. The Parcel
 * methods wrap the whole writeTo output in one byte array that CREATOR turns back into an object
 * via readFrom, so the two methods must keep matching tags. The static list used during reading is
 * built once and then shared by all instances.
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

public class GetRoomHistoryMsgRsp extends JceStruct implements Parcelable, Cloneable {
   public long lRoomId = 0L;
   public ArrayList<GetRoomHistoryMsgInfo> vContentList = null;

   public GetRoomHistoryMsgRsp() {
      // Passes the defaults through the setters, leaving room id 0 and a null list.
      this.setLRoomId(this.lRoomId);
      this.setVContentList(this.vContentList);
   }

   public GetRoomHistoryMsgRsp(long lRoomId, ArrayList<GetRoomHistoryMsgInfo> vContentList) {
      this.setLRoomId(lRoomId);
      this.setVContentList(vContentList);
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public ArrayList<GetRoomHistoryMsgInfo> getVContentList() {
      return this.vContentList;
   }

   public void setVContentList(ArrayList<GetRoomHistoryMsgInfo> vContentList) {
      this.vContentList = vContentList;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         GetRoomHistoryMsgRsp other = (GetRoomHistoryMsgRsp)obj;
         if(!JceUtil.a(this.lRoomId, other.lRoomId)) {
            return false;
         } else {
            return !JceUtil.a(this.vContentList, other.vContentList)?false:true;
         }
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.vContentList)});
   }

   public Object clone() {
      Object cloned = null;

      try {
         // If super.clone throws CloneNotSupportedException the exception is dropped and null is
         // returned.
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return cloned;
   }

   public void writeTo(JceOutputStream jos) {
      jos.a(this.lRoomId, 0);
      // A null list is skipped entirely, so nothing is written under tag 1 in that case.
      if(this.vContentList != null) {
         jos.a(this.vContentList, 1);
      }

   }

   static ArrayList<GetRoomHistoryMsgInfo> cache_vContentList;

   public void readFrom(JceInputStream jis) {
      this.setLRoomId(jis.a(this.lRoomId, 0, false));
      // On the first call only, builds a one-element list holding a new GetRoomHistoryMsgInfo;
      // later calls, from any instance, reuse it as the argument for tag 1.
      if(cache_vContentList == null) {
         cache_vContentList = new ArrayList<>();
         GetRoomHistoryMsgInfo info = new GetRoomHistoryMsgInfo();
         cache_vContentList.add(info);
      }

      this.setVContentList((ArrayList)jis.a(cache_vContentList, 1, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.a(this.lRoomId, "lRoomId");
      displayer.a(this.vContentList, "vContentList");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      dest.writeByteArray(_os.b());
   }

   public static final Creator<GetRoomHistoryMsgRsp> CREATOR = new Creator() {
      public Object createFromParcel(Parcel p) {
         return this.parseFromParcel(p);
      }

      public Object[] newArray(int size) {
         return this.allocateArray(size);
      }

      public GetRoomHistoryMsgRsp parseFromParcel(Parcel p) {
         // The bytes come from the single writeByteArray call in writeToParcel and are decoded
         // into a default-constructed instance, so fields absent from the stream keep whatever
         // readFrom sets.
         byte[] _d = p.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.a(_d);
         GetRoomHistoryMsgRsp _o = new GetRoomHistoryMsgRsp();
         _o.readFrom(_is);
         return _o;
      }

      public GetRoomHistoryMsgRsp[] allocateArray(int size) {
         return new GetRoomHistoryMsgRsp[size];
      }
   };

   public String className() {
      return "Nimo.GetRoomHistoryMsgRsp";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GetRoomHistoryMsgRsp";
   }
}
