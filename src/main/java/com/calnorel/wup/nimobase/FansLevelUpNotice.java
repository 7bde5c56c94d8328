/*
 * Carries a room id, a user nickname and a fans level as a JceStruct under field numbers 0, 1 and
 * 2. It moves them through Android parcels as one byte array, which writeTo produces and readFrom
 * consumes. equals, hashCode and display cover exactly these three fields.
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

public class FansLevelUpNotice extends JceStruct implements Parcelable, Cloneable {
   /**
    * Creates each instance from the byte array written by writeToParcel, running readFrom on a
    * default instance.
    */
   public static final Parcelable.Creator<FansLevelUpNotice> CREATOR = new Parcelable.Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return newEmptyArray(size);
      }

      public FansLevelUpNotice readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         FansLevelUpNotice notice = new FansLevelUpNotice();
         notice.readFrom(stream);
         return notice;
      }

      public FansLevelUpNotice[] newEmptyArray(int size) {
         return new FansLevelUpNotice[size];
      }
   };
   /**
    * The defaults are 0, an empty string and 0; the no-argument constructor sets them again
    * through the setters, so it ends in the same state.
    */
   public long lRoomId = 0L;
   public String sUserNick = "";
   public int iFansLevel = 0;

   public FansLevelUpNotice() {
      this.setLRoomId(this.lRoomId);
      this.setSUserNick(this.sUserNick);
      this.setIFansLevel(this.iFansLevel);
   }

   /**
    * Stores the values unchanged; a null nickname is accepted here and later left out by writeTo.
    */
   public FansLevelUpNotice(long roomId, String userNick, int fansLevel) {
      this.setLRoomId(roomId);
      this.setSUserNick(userNick);
      this.setIFansLevel(fansLevel);
   }

   public String className() {
      return "Nimo.FansLevelUpNotice";
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.lRoomId, "lRoomId");
      displayer.a(this.sUserNick, "sUserNick");
      displayer.a(this.iFansLevel, "iFansLevel");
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
         FansLevelUpNotice notice = (FansLevelUpNotice)other;
         if(!JceUtil.a(this.lRoomId, notice.lRoomId) || !JceUtil.a(this.sUserNick, notice.sUserNick) || !JceUtil.a(this.iFansLevel, notice.iFansLevel)) {
            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.FansLevelUpNotice";
   }

   public int getIFansLevel() {
      return this.iFansLevel;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public String getSUserNick() {
      return this.sUserNick;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.sUserNick), JceUtil.a(this.iFansLevel)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.setLRoomId(stream.a(this.lRoomId, 0, false));
      this.setSUserNick(stream.a(1, false));
      this.setIFansLevel(stream.a(this.iFansLevel, 2, false));
   }

   public void setIFansLevel(int iFansLevel) {
      this.iFansLevel = iFansLevel;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public void setSUserNick(String sUserNick) {
      this.sUserNick = sUserNick;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.a(this.lRoomId, 0);
      if(this.sUserNick != null) {
         stream.c(this.sUserNick, 1);
      }

      stream.a(this.iFansLevel, 2);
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
