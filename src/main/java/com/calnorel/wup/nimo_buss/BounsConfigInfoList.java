/*
 * Groups a list of BounsConfigInfo entries under an int businessId and serialises the pair.
 * writeTo emits businessId as number 0 and the list as number 1. readFrom reads them back, handing
 * the stream a shared static sample list that it builds on first use. The Parcel path wraps
 * exactly the bytes from writeTo, and equals and hashCode cover the two fields in declaration
 * order.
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

public class BounsConfigInfoList extends JceStruct implements Parcelable, Cloneable {
   /**
    * Shared by every instance: it is created on the first readFrom with one default
    * BounsConfigInfo and reused for every later read, and the setters never touch it.
    */
   static ArrayList<BounsConfigInfo> cache_bounsConfigInfoList;
   public int businessId = 0;
   /**
    * Starts as null rather than an empty list, so getBounsConfigInfoList may return null, and
    * writeTo then leaves number 1 out.
    */
   public ArrayList<BounsConfigInfo> bounsConfigInfoList = null;
   public static final Creator<BounsConfigInfoList> CREATOR = new Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return parseFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int i) {
         return createArray(i);
      }

      public BounsConfigInfoList parseFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.a(bytes);
         BounsConfigInfoList list = new BounsConfigInfoList();
         list.readFrom(jceInputStream);
         return list;
      }

      public BounsConfigInfoList[] createArray(int size) {
         return new BounsConfigInfoList[size];
      }
   };

   public BounsConfigInfoList() {
      this.setBusinessId(this.businessId);
      this.setBounsConfigInfoList(this.bounsConfigInfoList);
   }

   public BounsConfigInfoList(int businessId, ArrayList<BounsConfigInfo> bounsConfigInfoList) {
      this.setBusinessId(businessId);
      this.setBounsConfigInfoList(bounsConfigInfoList);
   }

   public String className() {
      return "NimoBuss.BounsConfigInfoList";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.BounsConfigInfoList";
   }

   public int describeContents() {
      return 0;
   }

   public int getBusinessId() {
      return this.businessId;
   }

   public void setBusinessId(int businessId) {
      this.businessId = businessId;
   }

   public ArrayList<BounsConfigInfo> getBounsConfigInfoList() {
      return this.bounsConfigInfoList;
   }

   public void setBounsConfigInfoList(ArrayList<BounsConfigInfo> bounsConfigInfoList) {
      this.bounsConfigInfoList = bounsConfigInfoList;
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
         BounsConfigInfoList other = (BounsConfigInfoList)obj;
         // businessId is compared first; the lists are compared only when the ids are equal.
         return !JceUtil.a(this.businessId, other.businessId)?false:JceUtil.a(this.bounsConfigInfoList, other.bounsConfigInfoList);
      }
   }

   public int hashCode() {
      // The int hash and the list hash are combined in equals order, so two equal lists under the
      // same businessId hash alike.
      int[] values = new int[]{JceUtil.a(this.businessId), JceUtil.a(this.bounsConfigInfoList)};
      return Arrays.hashCode(values);
   }

   public Object clone() {
      Object o = null;

      try {
         // A CloneNotSupportedException leaves o as null, and null is returned.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   public void writeTo(JceOutputStream jceOutputStream) {
      // businessId is written even when it is 0, whereas the list is written only when it is
      // non-null.
      jceOutputStream.a(this.businessId, 0);
      if(this.bounsConfigInfoList != null) {
         jceOutputStream.a(this.bounsConfigInfoList, 1);
      }
   }

   public void readFrom(JceInputStream jceInputStream) {
      this.setBusinessId(jceInputStream.a(this.businessId, 0, false));
      // The sample list is built once; every later read on any instance reuses it, so a change to
      // it affects all of those reads.
      if(cache_bounsConfigInfoList == null) {
         cache_bounsConfigInfoList = new ArrayList();
         BounsConfigInfo info = new BounsConfigInfo();
         cache_bounsConfigInfoList.add(info);
      }

      // The stream's result is cast to a raw ArrayList and stored as it is; numbers 0 and 1 here
      // mirror writeTo.
      this.setBounsConfigInfoList((ArrayList)jceInputStream.a(cache_bounsConfigInfoList, 1, false));
   }

   public void display(StringBuilder stringBuilder, int i) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
      jceDisplayer.a(this.businessId, "businessId");
      jceDisplayer.a(this.bounsConfigInfoList, "bounsConfigInfoList");
   }

   /**
    * The flags argument i is not used; the parcel carries one byte array produced by writeTo.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      parcel.writeByteArray(jceOutputStream.b());
   }
}
