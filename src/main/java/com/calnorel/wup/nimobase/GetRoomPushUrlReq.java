/*
 * Describes a request that pairs a user and room id with device details: a device string, the int
 * iHWACC, a model string, preview width and height, and an SDK level. writeTo encodes the eight
 * fields under tags 0 to 7 in declaration order, and readFrom reads the same tags in the same
 * order. The Parcel methods reuse these two through one byte array, so adding or moving a field
 * means changing writeTo, readFrom, equals, hashCode and display together. Instances start with a
 * null user, empty strings and zero numbers.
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

public class GetRoomPushUrlReq extends JceStruct implements Parcelable, Cloneable {
   public UserId sUser = null;
   public long lRoomId = 0L;
   public String sDevice = "";
   public int iHWACC = 0;
   public String sModel = "";
   public int iPreviewWidth = 0;
   public int iPreviewHeight = 0;
   public int iAndroidSdk = 0;

   /**
    * Each field's initializer is passed through its setter, so a default instance has sUser null,
    * both strings empty rather than null, and all numbers 0.
    */
   public GetRoomPushUrlReq() {
      this.setSUser(this.sUser);
      this.setLRoomId(this.lRoomId);
      this.setSDevice(this.sDevice);
      this.setIHWACC(this.iHWACC);
      this.setSModel(this.sModel);
      this.setIPreviewWidth(this.iPreviewWidth);
      this.setIPreviewHeight(this.iPreviewHeight);
      this.setIAndroidSdk(this.iAndroidSdk);
   }

   public GetRoomPushUrlReq(UserId sUser, long lRoomId, String sDevice, int iHWACC, String sModel, int iPreviewWidth, int iPreviewHeight, int iAndroidSdk) {
      this.setSUser(sUser);
      this.setLRoomId(lRoomId);
      this.setSDevice(sDevice);
      this.setIHWACC(iHWACC);
      this.setSModel(sModel);
      this.setIPreviewWidth(iPreviewWidth);
      this.setIPreviewHeight(iPreviewHeight);
      this.setIAndroidSdk(iAndroidSdk);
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

   public String getSDevice() {
      return this.sDevice;
   }

   public void setSDevice(String sDevice) {
      this.sDevice = sDevice;
   }

   public int getIHWACC() {
      return this.iHWACC;
   }

   public void setIHWACC(int iHWACC) {
      this.iHWACC = iHWACC;
   }

   public String getSModel() {
      return this.sModel;
   }

   public void setSModel(String sModel) {
      this.sModel = sModel;
   }

   public int getIPreviewWidth() {
      return this.iPreviewWidth;
   }

   public void setIPreviewWidth(int iPreviewWidth) {
      this.iPreviewWidth = iPreviewWidth;
   }

   public int getIPreviewHeight() {
      return this.iPreviewHeight;
   }

   public void setIPreviewHeight(int iPreviewHeight) {
      this.iPreviewHeight = iPreviewHeight;
   }

   public int getIAndroidSdk() {
      return this.iAndroidSdk;
   }

   public void setIAndroidSdk(int iAndroidSdk) {
      this.iAndroidSdk = iAndroidSdk;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         GetRoomPushUrlReq other = (GetRoomPushUrlReq)obj;
         // Fields are checked in declaration order, sUser first and iAndroidSdk last, and the
         // first JceUtil.a result of false makes the objects unequal; the earlier getClass test
         // means subclasses never compare equal.
         if(!JceUtil.a(this.sUser, other.sUser)) {
            return false;
         } else if(!JceUtil.a(this.lRoomId, other.lRoomId)) {
            return false;
         } else if(!JceUtil.a(this.sDevice, other.sDevice)) {
            return false;
         } else if(!JceUtil.a(this.iHWACC, other.iHWACC)) {
            return false;
         } else if(!JceUtil.a(this.sModel, other.sModel)) {
            return false;
         } else if(!JceUtil.a(this.iPreviewWidth, other.iPreviewWidth)) {
            return false;
         } else if(!JceUtil.a(this.iPreviewHeight, other.iPreviewHeight)) {
            return false;
         } else {
            return !JceUtil.a(this.iAndroidSdk, other.iAndroidSdk)?false:true;
         }
      }
   }

   public int hashCode() {
      // Arrays.hashCode folds the eight JceUtil.a codes as result = 31 * result + code, starting
      // from 1, so the order of the array entries matters: swapping the width and height codes
      // generally changes the result.
      return Arrays.hashCode(new int[]{JceUtil.a(this.sUser), JceUtil.a(this.lRoomId), JceUtil.a(this.sDevice), JceUtil.a(this.iHWACC), JceUtil.a(this.sModel), JceUtil.a(this.iPreviewWidth), JceUtil.a(this.iPreviewHeight), JceUtil.a(this.iAndroidSdk)});
   }

   public Object clone() {
      Object cloned = null;

      try {
         // A CloneNotSupportedException from super.clone is swallowed, in which case null is
         // returned.
         cloned = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return cloned;
   }

   public void writeTo(JceOutputStream jos) {
      // The reference fields sUser, sDevice and sModel are written only when non-null, so a null
      // one leaves a gap in the tag sequence; the five numeric fields are always written.
      if(this.sUser != null) {
         jos.a(this.sUser, 0);
      }

      jos.a(this.lRoomId, 1);
      if(this.sDevice != null) {
         // Strings go through jos.c rather than jos.a, the call the numeric and struct fields use.
         jos.c(this.sDevice, 2);
      }

      jos.a(this.iHWACC, 3);
      if(this.sModel != null) {
         jos.c(this.sModel, 4);
      }

      jos.a(this.iPreviewWidth, 5);
      jos.a(this.iPreviewHeight, 6);
      jos.a(this.iAndroidSdk, 7);
   }

   static UserId cache_sUser;

   public void readFrom(JceInputStream jis) {
      // cache_sUser is a static UserId made on the first decode and reused by all instances
      // afterward as the value passed for tag 0.
      if(cache_sUser == null) {
         cache_sUser = new UserId();
      }

      this.setSUser((UserId)jis.b(cache_sUser, 0, false));
      this.setLRoomId(jis.a(this.lRoomId, 1, false));
      // Unlike the numeric reads, the string reads pass only the tag and false, not the current
      // field value.
      this.setSDevice(jis.a(2, false));
      this.setIHWACC(jis.a(this.iHWACC, 3, false));
      this.setSModel(jis.a(4, false));
      this.setIPreviewWidth(jis.a(this.iPreviewWidth, 5, false));
      this.setIPreviewHeight(jis.a(this.iPreviewHeight, 6, false));
      this.setIAndroidSdk(jis.a(this.iAndroidSdk, 7, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.a(this.sUser, "sUser");
      displayer.a(this.lRoomId, "lRoomId");
      displayer.a(this.sDevice, "sDevice");
      displayer.a(this.iHWACC, "iHWACC");
      displayer.a(this.sModel, "sModel");
      displayer.a(this.iPreviewWidth, "iPreviewWidth");
      displayer.a(this.iPreviewHeight, "iPreviewHeight");
      displayer.a(this.iAndroidSdk, "iAndroidSdk");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The flags argument is ignored; the whole struct is written as one byte array, which
      // parseFromParcel reads back with createByteArray.
      JceOutputStream _os = new JceOutputStream();
      this.writeTo(_os);
      dest.writeByteArray(_os.b());
   }

   public static final Creator<GetRoomPushUrlReq> CREATOR = new Creator() {
      public Object createFromParcel(Parcel p) {
         return this.parseFromParcel(p);
      }

      public Object[] newArray(int size) {
         return this.allocateArray(size);
      }

      // Builds a fresh default instance and fills it with readFrom from the parcelled bytes,
      // relying on the tag order writeTo used.
      public GetRoomPushUrlReq parseFromParcel(Parcel p) {
         byte[] _d = p.createByteArray();
         JceInputStream _is = new JceInputStream();
         _is.a(_d);
         GetRoomPushUrlReq _o = new GetRoomPushUrlReq();
         _o.readFrom(_is);
         return _o;
      }

      public GetRoomPushUrlReq[] allocateArray(int size) {
         return new GetRoomPushUrlReq[size];
      }
   };

   public String className() {
      return "Nimo.GetRoomPushUrlReq";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GetRoomPushUrlReq";
   }
}
