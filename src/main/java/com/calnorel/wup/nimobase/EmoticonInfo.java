/*
 * Holds one emoticon's attributes as a JceStruct and moves them in two ways. writeTo and readFrom
 * pair each of thirteen fields with a fixed number from 0 to 12, and the Parcelable side wraps
 * that same encoding in a single byte array. writeToParcel runs writeTo into a fresh output stream
 * and stores its bytes, and CREATOR reads those bytes back into a new instance through readFrom.
 * equals, hashCode and display cover the same thirteen fields, so the field named type is neither
 * compared nor carried across a parcel and comes back as 0.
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

public class EmoticonInfo extends JceStruct implements Parcelable, Cloneable {
   // Template list that tells the stream the element type of vRoomId
   static ArrayList<Long> cache_vRoomId;
   /**
    * Rebuilds instances from the single byte array that writeToParcel stores; createFromParcel and
    * newArray forward to the typed helpers below.
    */
   public static final Parcelable.Creator<EmoticonInfo> CREATOR = new Parcelable.Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return newEmptyArray(size);
      }

      // Reads the one byte array back from the parcel, hands it to a new input stream and lets
      // readFrom fill a default-constructed instance, mirroring the single writeByteArray call in
      // writeToParcel.
      public EmoticonInfo readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.a(bytes);
         EmoticonInfo info = new EmoticonInfo();
         info.readFrom(stream);
         return info;
      }

      public EmoticonInfo[] newEmptyArray(int size) {
         return new EmoticonInfo[size];
      }
   };
   public String sName = "";
   public String sUrl = "";
   public int iPosition = 0;
   public boolean bCanUse = false;
   public int iLevel = 0;
   public int iStatus = 0;
   public int iEmoticonId = 0;
   public long lLeftTime = 0L;
   public String sDesc = "";
   public int iSort = 0;
   /**
    * Stays null unless it is set or read, and writeTo skips a null list, so a default instance
    * carries no entry under number 10.
    */
   public ArrayList<Long> vRoomId = null;
   public int iType = 0;
   public String sCornerIcon = "";
   /**
    * Client-side only, not sent or read: the type of the group the emoticon was listed in, set by
    * the living room's emoticon panel (2, 5 or 6) and read when a locked emoticon is tapped.
    */
   public int type = 0;

   /**
    * Every setter is called with the field's own initializer value, so the result matches the
    * field defaults: empty strings, zeros, false and a null vRoomId.
    */
   public EmoticonInfo() {
      this.setSName("");
      this.setSUrl(this.sUrl);
      this.setIPosition(this.iPosition);
      this.setBCanUse(this.bCanUse);
      this.setILevel(this.iLevel);
      this.setIStatus(this.iStatus);
      this.setIEmoticonId(this.iEmoticonId);
      this.setLLeftTime(this.lLeftTime);
      this.setSDesc(this.sDesc);
      this.setISort(this.iSort);
      this.setVRoomId(this.vRoomId);
      this.setIType(this.iType);
      this.setSCornerIcon(this.sCornerIcon);
   }

   /**
    * Stores the arguments as given, including null strings or a null list, which writeTo later
    * skips. The type parameter fills iType, not the field named type, which stays 0.
    */
   public EmoticonInfo(String name, String url, int position, boolean canUse, int level, int status, int emoticonId, long leftTime, String desc, int sort, ArrayList<Long> roomIds, int type, String cornerIcon) {
      this.setSName(name);
      this.setSUrl(url);
      this.setIPosition(position);
      this.setBCanUse(canUse);
      this.setILevel(level);
      this.setIStatus(status);
      this.setIEmoticonId(emoticonId);
      this.setLLeftTime(leftTime);
      this.setSDesc(desc);
      this.setISort(sort);
      this.setVRoomId(roomIds);
      this.setIType(type);
      this.setSCornerIcon(cornerIcon);
   }

   public String className() {
      return "Nimo.EmoticonInfo";
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.sName, "sName");
      displayer.a(this.sUrl, "sUrl");
      displayer.a(this.iPosition, "iPosition");
      displayer.a(this.bCanUse, "bCanUse");
      displayer.a(this.iLevel, "iLevel");
      displayer.a(this.iStatus, "iStatus");
      displayer.a(this.iEmoticonId, "iEmoticonId");
      displayer.a(this.lLeftTime, "lLeftTime");
      displayer.a(this.sDesc, "sDesc");
      displayer.a(this.iSort, "iSort");
      displayer.a(this.vRoomId, "vRoomId");
      displayer.a(this.iType, "iType");
      displayer.a(this.sCornerIcon, "sCornerIcon");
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
         EmoticonInfo info = (EmoticonInfo)other;
         if(!JceUtil.a(this.sName, info.sName) || !JceUtil.a(this.sUrl, info.sUrl) || !JceUtil.a(this.iPosition, info.iPosition) || !JceUtil.a(this.bCanUse, info.bCanUse) || !JceUtil.a(this.iLevel, info.iLevel) || !JceUtil.a(this.iStatus, info.iStatus) || !JceUtil.a(this.iEmoticonId, info.iEmoticonId) || !JceUtil.a(this.lLeftTime, info.lLeftTime) || !JceUtil.a(this.sDesc, info.sDesc) || !JceUtil.a(this.iSort, info.iSort) || !JceUtil.a(this.vRoomId, info.vRoomId) || !JceUtil.a(this.iType, info.iType) || !JceUtil.a(this.sCornerIcon, info.sCornerIcon)) {
            result = false;
         }
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.Nimo.EmoticonInfo";
   }

   public boolean getBCanUse() {
      return this.bCanUse;
   }

   public long getLLeftTime() {
      return this.lLeftTime;
   }

   public String getSCornerIcon() {
      return this.sCornerIcon;
   }

   public String getSDesc() {
      return this.sDesc;
   }

   public String getSName() {
      return this.sName;
   }

   public String getSUrl() {
      return this.sUrl;
   }

   public ArrayList<Long> getVRoomId() {
      return this.vRoomId;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.sName), JceUtil.a(this.sUrl), JceUtil.a(this.iPosition), JceUtil.a(this.bCanUse), JceUtil.a(this.iLevel), JceUtil.a(this.iStatus), JceUtil.a(this.iEmoticonId), JceUtil.a(this.lLeftTime), JceUtil.a(this.sDesc), JceUtil.a(this.iSort), JceUtil.a(this.vRoomId), JceUtil.a(this.iType), JceUtil.a(this.sCornerIcon)});
   }

   public int getILevel() {
      return this.iLevel;
   }

   public int getIEmoticonId() {
      return this.iEmoticonId;
   }

   public int getIPosition() {
      return this.iPosition;
   }

   public int getISort() {
      return this.iSort;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public int getIType() {
      return this.iType;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.setSName(stream.a(0, false));
      this.setSUrl(stream.a(1, false));
      this.setIPosition(stream.a(this.iPosition, 2, false));
      this.setBCanUse(stream.a(this.bCanUse, 3, false));
      this.setILevel(stream.a(this.iLevel, 4, false));
      this.setIStatus(stream.a(this.iStatus, 5, false));
      this.setIEmoticonId(stream.a(this.iEmoticonId, 6, false));
      this.setLLeftTime(stream.a(this.lLeftTime, 7, false));
      this.setSDesc(stream.a(8, false));
      this.setISort(stream.a(this.iSort, 9, false));
      // The template list is built only on the first read, holding a single Long 0, and the static
      // field then shares it with every later read on any instance.
      if(cache_vRoomId == null) {
         cache_vRoomId = new ArrayList<>();
         Long roomId = Long.valueOf(0L);
         cache_vRoomId.add(roomId);
      }

      // The stream's result is cast to a raw ArrayList and replaces the room id list wholesale.
      this.setVRoomId((ArrayList)stream.a(cache_vRoomId, 10, false));
      this.setIType(stream.a(this.iType, 11, false));
      this.setSCornerIcon(stream.a(12, false));
   }

   public void setBCanUse(boolean bCanUse) {
      this.bCanUse = bCanUse;
   }

   public void setILevel(int iLevel) {
      this.iLevel = iLevel;
   }

   public void setIEmoticonId(int iEmoticonId) {
      this.iEmoticonId = iEmoticonId;
   }

   public void setIPosition(int iPosition) {
      this.iPosition = iPosition;
   }

   public void setISort(int iSort) {
      this.iSort = iSort;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public void setLLeftTime(long lLeftTime) {
      this.lLeftTime = lLeftTime;
   }

   public void setSCornerIcon(String sCornerIcon) {
      this.sCornerIcon = sCornerIcon;
   }

   public void setSDesc(String sDesc) {
      this.sDesc = sDesc;
   }

   public void setSName(String sName) {
      this.sName = sName;
   }

   public void setSUrl(String sUrl) {
      this.sUrl = sUrl;
   }

   public void setVRoomId(ArrayList<Long> vRoomId) {
      this.vRoomId = vRoomId;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.sName != null) {
         stream.c(this.sName, 0);
      }

      if(this.sUrl != null) {
         stream.c(this.sUrl, 1);
      }

      stream.a(this.iPosition, 2);
      stream.a(this.bCanUse, 3);
      stream.a(this.iLevel, 4);
      stream.a(this.iStatus, 5);
      stream.a(this.iEmoticonId, 6);
      stream.a(this.lLeftTime, 7);
      if(this.sDesc != null) {
         stream.c(this.sDesc, 8);
      }

      stream.a(this.iSort, 9);
      if(this.vRoomId != null) {
         stream.a(this.vRoomId, 10);
      }

      stream.a(this.iType, 11);
      if(this.sCornerIcon != null) {
         stream.c(this.sCornerIcon, 12);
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
