/*
 * Holds an int code and a String msg and serialises them for Jce streams and Android Parcels.
 * writeTo always emits code under number 0 and emits msg under number 1 only when it is non-null.
 * readFrom reads both numbers back. CREATOR rebuilds an instance from the single byte array that
 * writeToParcel stores.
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

public class CancelOrderRsp extends JceStruct implements Parcelable, Cloneable {
   public int code = 0;
   public String msg = "";
   public static final Creator<CancelOrderRsp> CREATOR = new Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return parseFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int i) {
         return createArray(i);
      }

      public CancelOrderRsp parseFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.a(bytes);
         CancelOrderRsp rsp = new CancelOrderRsp();
         rsp.readFrom(jceInputStream);
         return rsp;
      }

      public CancelOrderRsp[] createArray(int i) {
         return new CancelOrderRsp[i];
      }
   };

   /**
    * Keeps the initializers, a code of 0 and an empty msg, by routing them through the setters.
    */
   public CancelOrderRsp() {
      this.setCode(this.code);
      this.setMsg(this.msg);
   }

   public CancelOrderRsp(int code, String msg) {
      this.setCode(code);
      this.setMsg(msg);
   }

   public String className() {
      return "NimoBuss.CancelOrderRsp";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.CancelOrderRsp";
   }

   public int describeContents() {
      return 0;
   }

   public int getCode() {
      return this.code;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public String getMsg() {
      return this.msg;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         CancelOrderRsp other = (CancelOrderRsp)obj;
         // code is compared before msg, so a different code returns false without comparing the
         // strings.
         return !JceUtil.a(this.code, other.code)?false:JceUtil.a(this.msg, other.msg);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The int and string hashes are combined in equals order, so objects equal under equals
      // share a hash.
      int[] values = new int[]{JceUtil.a(this.code), JceUtil.a(this.msg)};
      return Arrays.hashCode(values);
   }

   public Object clone() {
      Object o = null;

      try {
         // A CloneNotSupportedException is caught, and null is returned in its place.
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream jceOutputStream) {
      // code is written even when it is 0; a null msg is simply left out.
      jceOutputStream.a(this.code, 0);
      if(this.msg != null) {
         jceOutputStream.c(this.msg, 1);
      }

   }

   public void readFrom(JceInputStream jceInputStream) {
      // The current code is passed along with number 0, and number 1 fills msg; both numbers
      // mirror writeTo.
      this.setCode(jceInputStream.a(this.code, 0, false));
      this.setMsg(jceInputStream.a(1, false));
   }

   public void display(StringBuilder stringBuilder, int i) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
      jceDisplayer.a(this.code, "code");
      jceDisplayer.a(this.msg, "msg");
   }

   /**
    * The flags argument i is not used; the parcel holds only the byte array produced by writeTo.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      parcel.writeByteArray(jceOutputStream.b());
   }
}
