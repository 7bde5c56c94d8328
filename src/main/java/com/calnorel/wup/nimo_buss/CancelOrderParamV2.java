/*
 * Bundles a nested BaseParam, two strings (bussinessOrderId and remark) and an int businessId into
 * one Jce struct that also travels in Android Parcels. writeTo emits the fields under numbers 0 to
 * 3 in declaration order and skips a null object or null string. readFrom reads the same numbers
 * back, using a static BaseParam that it builds on first use as the sample for number 0.
 * writeToParcel and CREATOR pass the struct as one byte array produced by writeTo.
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

public class CancelOrderParamV2 extends JceStruct implements Parcelable, Cloneable {
   /**
    * Shared sample BaseParam for readFrom; it is made on the first read and reused by every
    * instance afterwards.
    */
   static BaseParam cache_baseParam;
   /**
    * Null by default, so a fresh instance writes nothing under number 0.
    */
   public BaseParam baseParam = null;
   public String bussinessOrderId = "";
   public String remark = "";
   public int businessId = 0;
   public static final Creator<CancelOrderParamV2> CREATOR = new Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return parseFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int i) {
         return createArray(i);
      }

      public CancelOrderParamV2 parseFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.a(bytes);
         CancelOrderParamV2 param = new CancelOrderParamV2();
         param.readFrom(jceInputStream);
         return param;
      }

      public CancelOrderParamV2[] createArray(int i) {
         return new CancelOrderParamV2[i];
      }
   };

   public CancelOrderParamV2() {
      this.setBaseParam(this.baseParam);
      this.setBussinessOrderId(this.bussinessOrderId);
      this.setRemark(this.remark);
      this.setBusinessId(this.businessId);
   }

   /**
    * Stores the arguments as given; a null baseParam or null strings are accepted and later
    * omitted by writeTo.
    */
   public CancelOrderParamV2(BaseParam baseParam, String bussinessOrderId, String remark, int businessId) {
      this.setBaseParam(baseParam);
      this.setBussinessOrderId(bussinessOrderId);
      this.setRemark(remark);
      this.setBusinessId(businessId);
   }

   public String className() {
      return "NimoBuss.CancelOrderParamV2";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.CancelOrderParamV2";
   }

   public int describeContents() {
      return 0;
   }

   public BaseParam getBaseParam() {
      return this.baseParam;
   }

   public void setBaseParam(BaseParam baseParam) {
      this.baseParam = baseParam;
   }

   public String getBussinessOrderId() {
      return this.bussinessOrderId;
   }

   public void setBussinessOrderId(String bussinessOrderId) {
      this.bussinessOrderId = bussinessOrderId;
   }

   public String getRemark() {
      return this.remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public int getBusinessId() {
      return this.businessId;
   }

   public void setBusinessId(int businessId) {
      this.businessId = businessId;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         CancelOrderParamV2 other = (CancelOrderParamV2)obj;
         // Checks baseParam, bussinessOrderId, remark and businessId in that order and stops at
         // the first mismatch; for example, a differing baseParam returns false without comparing
         // the other three fields.
         return !JceUtil.a(this.baseParam, other.baseParam)?false:(!JceUtil.a(this.bussinessOrderId, other.bussinessOrderId)?false:(!JceUtil.a(this.remark, other.remark)?false:JceUtil.a(this.businessId, other.businessId)));
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The four per-field hashes are combined in the same order equals uses, so a value change in
      // any one field normally changes the result.
      int[] values = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.bussinessOrderId), JceUtil.a(this.remark), JceUtil.a(this.businessId)};
      return Arrays.hashCode(values);
   }

   public Object clone() {
      Object o = null;

      try {
         // If CloneNotSupportedException is thrown it is ignored, and null comes back instead of a
         // copy.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream jceOutputStream) {
      // Each reference field is guarded on its own, while businessId under number 3 is always
      // written, including 0.
      if(this.baseParam != null) {
         jceOutputStream.a(this.baseParam, 0);
      }

      if(this.bussinessOrderId != null) {
         jceOutputStream.c(this.bussinessOrderId, 1);
      }

      if(this.remark != null) {
         jceOutputStream.c(this.remark, 2);
      }

      jceOutputStream.a(this.businessId, 3);
   }

   public void readFrom(JceInputStream jceInputStream) {
      // The sample BaseParam is created only when the static field is still null, so only the
      // first read of any instance allocates it.
      if(cache_baseParam == null) {
         cache_baseParam = new BaseParam();
      }

      // The stream's result is cast to BaseParam; numbers 0 to 3 here must stay aligned with
      // writeTo.
      this.setBaseParam((BaseParam)jceInputStream.b(cache_baseParam, 0, false));
      this.setBussinessOrderId(jceInputStream.a(1, false));
      this.setRemark(jceInputStream.a(2, false));
      this.setBusinessId(jceInputStream.a(this.businessId, 3, false));
   }

   public void display(StringBuilder stringBuilder, int i) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
      jceDisplayer.a(this.baseParam, "baseParam");
      jceDisplayer.a(this.bussinessOrderId, "bussinessOrderId");
      jceDisplayer.a(this.remark, "remark");
      jceDisplayer.a(this.businessId, "businessId");
   }

   /**
    * The flags argument i is not used; the parcel receives one byte array from writeTo.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      parcel.writeByteArray(jceOutputStream.b());
   }
}
