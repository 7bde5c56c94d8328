/*
 * Carries one bonus level as two strings, levelName and awardAmount, and serialises them for Jce
 * streams and Android Parcels. writeTo and readFrom pair the fields with numbers 0 and 1.
 * writeToParcel wraps writeTo's bytes in a parcel, and CREATOR reverses this through readFrom on a
 * new instance. BounsConfigInfoList uses a default instance of this class as the one element of
 * its static sample list.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BounsConfigInfo extends JceStruct implements Parcelable, Cloneable {
   public String levelName = "";
   public String awardAmount = "";
   /**
    * Raw Creator, so createFromParcel and newArray are typed as Object and Object[], although
    * parseFromParcel and createArray build BounsConfigInfo values; the Parcel must hold a byte
    * array written by writeToParcel.
    */
   public static final Creator<BounsConfigInfo> CREATOR = new Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return parseFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int i) {
         return createArray(i);
      }

      public BounsConfigInfo parseFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.a(bytes);
         BounsConfigInfo info = new BounsConfigInfo();
         info.readFrom(jceInputStream);
         return info;
      }

      public BounsConfigInfo[] createArray(int size) {
         return new BounsConfigInfo[size];
      }
   };

   public BounsConfigInfo() {
      this.setLevelName(this.levelName);
      this.setAwardAmount(this.awardAmount);
   }

   public BounsConfigInfo(String levelName, String awardAmount) {
      this.setLevelName(levelName);
      this.setAwardAmount(awardAmount);
   }

   public String className() {
      return "NimoBuss.BounsConfigInfo";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.BounsConfigInfo";
   }

   public int describeContents() {
      return 0;
   }

   public String getLevelName() {
      return this.levelName;
   }

   public void setLevelName(String levelName) {
      this.levelName = levelName;
   }

   public String getAwardAmount() {
      return this.awardAmount;
   }

   public void setAwardAmount(String awardAmount) {
      this.awardAmount = awardAmount;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         BounsConfigInfo other = (BounsConfigInfo)obj;
         // levelName is compared first, and a mismatch returns false without looking at
         // awardAmount.
         return !JceUtil.a(this.levelName, other.levelName) ? false : JceUtil.a(this.awardAmount, other.awardAmount);
      }
   }

   public int hashCode() {
      // The two string hashes are combined in the same order equals compares them, so equal
      // objects produce the same hash.
      int[] values = new int[]{JceUtil.a(this.levelName), JceUtil.a(this.awardAmount)};
      return Arrays.hashCode(values);
   }

   public Object clone() {
      Object o = null;

      try {
         // A CloneNotSupportedException is swallowed and the method then returns null instead of a
         // copy.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   public void writeTo(JceOutputStream jceOutputStream) {
      // Both strings are optional here: each null field is left out of the stream instead of being
      // written.
      if(this.levelName != null) {
         jceOutputStream.c(this.levelName, 0);
      }

      if(this.awardAmount != null) {
         jceOutputStream.c(this.awardAmount, 1);
      }
   }

   public void readFrom(JceInputStream jceInputStream) {
      // The numbers 0 and 1 match those in writeTo; changing one side alone would swap or lose
      // values on a parcel round trip.
      this.setLevelName(jceInputStream.a(0, false));
      this.setAwardAmount(jceInputStream.a(1, false));
   }

   public void display(StringBuilder stringBuilder, int i) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
      jceDisplayer.a(this.levelName, "levelName");
      jceDisplayer.a(this.awardAmount, "awardAmount");
   }

   /**
    * The flags argument i is not used; the parcel receives only the byte array made by writeTo.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      parcel.writeByteArray(jceOutputStream.b());
   }
}
