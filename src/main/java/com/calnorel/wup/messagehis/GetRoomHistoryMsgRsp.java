/*
 * Response holding a room number at JCE tag 0 and a list of GetRoomHistoryMsgInfo entries at tag
 * 1. writeTo always writes the room number and writes the list only when it is non-null. readFrom
 * uses a shared static template list, whose single element shows the decoder the element type.
 * Parcel transport wraps the same JCE bytes through CREATOR and writeToParcel.
 */
package com.calnorel.wup.messagehis;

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

   /**
    * Template list for tag 1 holding one empty GetRoomHistoryMsgInfo. It is built on the first
    * readFrom and shared by all instances.
    */
   static ArrayList<GetRoomHistoryMsgInfo> cacheVContentList = null;
   //     房间号
   public long lRoomId = 0L;
   //     历史消息内容
   public ArrayList<GetRoomHistoryMsgInfo> vContentList = null;

   /**
    * Decodes the byte array written by writeToParcel into a fresh response through readFrom.
    */
   public static final Parcelable.Creator<GetRoomHistoryMsgRsp> CREATOR = new Creator() {
      public GetRoomHistoryMsgRsp[] createArray(int size) {
         return new GetRoomHistoryMsgRsp[size];
      }

      public GetRoomHistoryMsgRsp readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream is = new JceInputStream();
         is.a(bytes);
         GetRoomHistoryMsgRsp info = new GetRoomHistoryMsgRsp();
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
    * Leaves lRoomId 0 and vContentList null.
    */
   public GetRoomHistoryMsgRsp() {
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

   /**
    * Stores the caller's list reference itself, so later changes to that list show up in this
    * response.
    */
   public void setVContentList(ArrayList<GetRoomHistoryMsgInfo> vContentList) {
      this.vContentList = vContentList;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         GetRoomHistoryMsgRsp other = (GetRoomHistoryMsgRsp)o;
         // Compares the room number and the whole list through JceUtil.a, after requiring the same
         // runtime class.
         return JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.vContentList, other.vContentList);
      }
   }

   public int hashCode() {
      int[] multi = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.vContentList)};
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
      os.a(this.lRoomId, 0);
      // A null list is omitted, but an empty non-null list is still written at tag 1.
      if(this.vContentList != null) {
         os.a(this.vContentList, 1);
      }

   }

   public void readFrom(JceInputStream is) {
      this.setLRoomId(is.a(this.lRoomId, 0, false));
      // The single element added below is what tells the reader that tag 1 holds
      // GetRoomHistoryMsgInfo entries.
      if(cacheVContentList == null) {
         cacheVContentList = new ArrayList();
         GetRoomHistoryMsgInfo vGetRoomHistoryMsgInfo = new GetRoomHistoryMsgInfo();
         cacheVContentList.add(vGetRoomHistoryMsgInfo);
      }

      // The decoded list is cast without an element check, so its entries are trusted to match the
      // template's type.
      this.setVContentList((ArrayList)is.a(cacheVContentList, 1, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer _os = new JceDisplayer(sb, level);
      _os.a(this.lRoomId, "lRoomId");
      _os.a(this.vContentList, "vContentList");
   }

   /**
    * Encodes through writeTo and stores the result as one byte array; flags is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.b());
   }

   public String fullClassName() {
      return "com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp";
   }

   public String className() {
      return "Nimo.GetRoomHistoryMsgRsp";
   }

   public int describeContents() {
      return 0;
   }

}
