/*
 * Pairs one RoomMsgBannerNotice with an int named iJumpProb as a JceStruct, numbering them 0 and 1
 * for writeTo and readFrom. Parceling reuses that encoding: writeToParcel stores the bytes
 * produced by writeTo, and CREATOR feeds them to readFrom on a new instance. Instances serve as
 * the element type of ExtendRoomMsgBannerNotice's list, whose readFrom builds its template with
 * the default constructor here.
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

public class ExtendRoomMsgBannerNoticeItem extends JceStruct implements Parcelable, Cloneable {
   // Template instance that tells the stream the type of tNotice
   static RoomMsgBannerNotice cache_tNotice;
   /**
    * Mirrors writeToParcel: one byte array comes in and one populated instance goes out.
    */
   public static final Parcelable.Creator<ExtendRoomMsgBannerNoticeItem> CREATOR = new Parcelable.Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return newEmptyArray(size);
      }

      public ExtendRoomMsgBannerNoticeItem readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         ExtendRoomMsgBannerNoticeItem item = new ExtendRoomMsgBannerNoticeItem();
         item.readFrom(stream);
         return item;
      }

      public ExtendRoomMsgBannerNoticeItem[] newEmptyArray(int size) {
         return new ExtendRoomMsgBannerNoticeItem[size];
      }
   };
   /**
    * Null until it is set or read; while it is null, writeTo omits number 0 entirely but still
    * writes iJumpProb.
    */
   public RoomMsgBannerNotice tNotice = null;
   public int iJumpProb = 0;

   /**
    * Leaves tNotice null and iJumpProb at 0, the form ExtendRoomMsgBannerNotice.readFrom places in
    * its template list.
    */
   public ExtendRoomMsgBannerNoticeItem() {
      this.setTNotice(null);
      this.setIJumpProb(this.iJumpProb);
   }

   public ExtendRoomMsgBannerNoticeItem(RoomMsgBannerNotice notice, int jumpProb) {
      this.setTNotice(notice);
      this.setIJumpProb(jumpProb);
   }

   public String className() {
      return "Nimo.ExtendRoomMsgBannerNoticeItem";
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.tNotice, "tNotice");
      displayer.a(this.iJumpProb, "iJumpProb");
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else if(other == null) {
         result = false;
      } else if(this.getClass() != other.getClass()) {
         result = false;
      } else {
         ExtendRoomMsgBannerNoticeItem item = (ExtendRoomMsgBannerNoticeItem)other;
         if(!JceUtil.a(this.tNotice, item.tNotice) || !JceUtil.a(this.iJumpProb, item.iJumpProb)) {
            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.ExtendRoomMsgBannerNoticeItem";
   }

   public int getIJumpProb() {
      return this.iJumpProb;
   }

   public RoomMsgBannerNotice getTNotice() {
      return this.tNotice;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.tNotice), JceUtil.a(this.iJumpProb)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      if(cache_tNotice == null) {
         cache_tNotice = new RoomMsgBannerNotice();
      }

      this.setTNotice((RoomMsgBannerNotice)stream.b(cache_tNotice, 0, false));
      this.setIJumpProb(stream.a(this.iJumpProb, 1, false));
   }

   public void setIJumpProb(int iJumpProb) {
      this.iJumpProb = iJumpProb;
   }

   public void setTNotice(RoomMsgBannerNotice tNotice) {
      this.tNotice = tNotice;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.tNotice != null) {
         stream.a(this.tNotice, 0);
      }

      stream.a(this.iJumpProb, 1);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.b());
   }

   @Override
   public Object clone() {
      Object copy = null;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return copy;
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
