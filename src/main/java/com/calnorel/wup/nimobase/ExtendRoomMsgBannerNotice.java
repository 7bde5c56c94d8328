/*
 * Wraps a single list of ExtendRoomMsgBannerNoticeItem values as a JceStruct under field number 0.
 * It carries that same encoding through Android parcels as one byte array. writeToParcel
 * serializes with writeTo, and CREATOR rebuilds a fresh instance by passing the parcel's bytes to
 * readFrom. equals, hashCode and display all depend only on the list.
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

public class ExtendRoomMsgBannerNotice extends JceStruct implements Parcelable, Cloneable {
   // Template list that tells the stream the element type of vNotices
   static ArrayList<ExtendRoomMsgBannerNoticeItem> cache_vNotices;
   /**
    * createFromParcel must read back exactly the one byte array that writeToParcel writes;
    * newArray only allocates a typed array.
    */
   public static final Parcelable.Creator<ExtendRoomMsgBannerNotice> CREATOR = new Parcelable.Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return newEmptyArray(size);
      }

      public ExtendRoomMsgBannerNotice readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         ExtendRoomMsgBannerNotice notice = new ExtendRoomMsgBannerNotice();
         notice.readFrom(stream);
         return notice;
      }

      public ExtendRoomMsgBannerNotice[] newEmptyArray(int size) {
         return new ExtendRoomMsgBannerNotice[size];
      }
   };
   /**
    * Null by default, and writeTo writes nothing for a null list, so a default instance encodes to
    * nothing at all.
    */
   public ArrayList<ExtendRoomMsgBannerNoticeItem> vNotices = null;

   public ExtendRoomMsgBannerNotice() {
      this.setVNotices(null);
   }

   /**
    * Keeps the caller's list reference as is, since the setter only assigns it, so later changes
    * to that list show up in this notice.
    */
   public ExtendRoomMsgBannerNotice(ArrayList<ExtendRoomMsgBannerNoticeItem> notices) {
      this.setVNotices(notices);
   }

   public String className() {
      return "Nimo.ExtendRoomMsgBannerNotice";
   }

   @Override
   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).a(this.vNotices, "vNotices");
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
         ExtendRoomMsgBannerNotice notice = (ExtendRoomMsgBannerNotice)other;
         if(!JceUtil.a(this.vNotices, notice.vNotices)) {
            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice";
   }

   public ArrayList<ExtendRoomMsgBannerNoticeItem> getVNotices() {
      return this.vNotices;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.vNotices)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      if(cache_vNotices == null) {
         cache_vNotices = new ArrayList<>();
         ExtendRoomMsgBannerNoticeItem item = new ExtendRoomMsgBannerNoticeItem();
         cache_vNotices.add(item);
      }

      this.setVNotices((ArrayList)stream.a(cache_vNotices, 0, false));
   }

   public void setVNotices(ArrayList<ExtendRoomMsgBannerNoticeItem> vNotices) {
      this.vNotices = vNotices;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.vNotices != null) {
         stream.a(this.vNotices, 0);
      }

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
