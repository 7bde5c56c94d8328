/*
 * Wraps a single list of strings, cancelAccountWhiteList, for transfer over Jce streams and
 * Android Parcels. writeTo puts the list under number 0 when it is non-null. readFrom reads number
 * 0 back, using a static sample list that it builds on first use. A Parcel carries only the byte
 * array from writeTo, and CREATOR turns it back into a new instance through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CancelAccountWhiteListRsp extends JceStruct implements Parcelable, Cloneable {
   /**
    * Static and shared by all instances; it is built on the first readFrom, holds one String
    * element, and is reused by every later read.
    */
   static ArrayList<String> cache_cancelAccountWhiteList;
   /**
    * Null by default, so both the getter and the no-argument constructor can leave callers with a
    * null list.
    */
   public ArrayList<String> cancelAccountWhiteList = null;
   public static final Creator<CancelAccountWhiteListRsp> CREATOR = new Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return parseFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int i) {
         return createArray(i);
      }

      public CancelAccountWhiteListRsp parseFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.a(bytes);
         CancelAccountWhiteListRsp rsp = new CancelAccountWhiteListRsp();
         rsp.readFrom(jceInputStream);
         return rsp;
      }

      public CancelAccountWhiteListRsp[] createArray(int i) {
         return new CancelAccountWhiteListRsp[i];
      }
   };

   public CancelAccountWhiteListRsp() {
      this.setCancelAccountWhiteList(this.cancelAccountWhiteList);
   }

   public CancelAccountWhiteListRsp(ArrayList<String> cancelAccountWhiteList) {
      this.setCancelAccountWhiteList(cancelAccountWhiteList);
   }

   public String className() {
      return "NimoBuss.CancelAccountWhiteListRsp";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp";
   }

   public int describeContents() {
      return 0;
   }

   public ArrayList<String> getCancelAccountWhiteList() {
      return this.cancelAccountWhiteList;
   }

   public void setCancelAccountWhiteList(ArrayList<String> cancelAccountWhiteList) {
      this.cancelAccountWhiteList = cancelAccountWhiteList;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         CancelAccountWhiteListRsp other = (CancelAccountWhiteListRsp)obj;
         // With only one field, equality after the same-class check comes down to JceUtil's
         // comparison of the two lists.
         return JceUtil.a(this.cancelAccountWhiteList, other.cancelAccountWhiteList);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The one-element array still goes through Arrays.hashCode, so the result is 31 plus the
      // list's JceUtil hash (31*1 + h), not the hash itself.
      int[] values = new int[]{JceUtil.a(this.cancelAccountWhiteList)};
      return Arrays.hashCode(values);
   }

   public Object clone() {
      Object o = null;

      try {
         // A CloneNotSupportedException is swallowed, and the method returns null in that case.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream jceOutputStream) {
      // This is the only field, so a null list makes writeTo write nothing at all.
      if(this.cancelAccountWhiteList != null) {
         jceOutputStream.a(this.cancelAccountWhiteList, 0);
      }

   }

   public void readFrom(JceInputStream jceInputStream) {
      // The sample list is built only once, seeded with a single String element, and is shared by
      // every instance afterwards.
      if(cache_cancelAccountWhiteList == null) {
         cache_cancelAccountWhiteList = new ArrayList();
         String element = "";
         cache_cancelAccountWhiteList.add(element);
      }

      // Number 0 matches writeTo; the result is cast to a raw ArrayList and stored without
      // copying.
      this.setCancelAccountWhiteList((ArrayList)jceInputStream.a(cache_cancelAccountWhiteList, 0, false));
   }

   public void display(StringBuilder stringBuilder, int i) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
      jceDisplayer.a(this.cancelAccountWhiteList, "cancelAccountWhiteList");
   }

   /**
    * The flags argument i is not used; only the writeTo byte array goes into the parcel.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      parcel.writeByteArray(jceOutputStream.b());
   }
}
