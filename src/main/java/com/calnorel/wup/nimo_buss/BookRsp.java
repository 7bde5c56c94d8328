/*
 * Holds two fields, a bookInfo string and a bookStatus int, and carries them across Jce streams
 * and Android Parcels in two layers. writeTo and readFrom move the fields under numbers 0 and 1.
 * writeToParcel and CREATOR build on that pair, so a Parcel holds one byte array produced by
 * writeTo. equals, hashCode and display all cover the same two fields in the same order.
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

public class BookRsp extends JceStruct implements Parcelable, Cloneable {
   public String bookInfo = "";
   public int bookStatus = 0;
   /**
    * Rebuilds an instance from a Parcel written by writeToParcel: the byte array read from the
    * parcel goes to a fresh input stream, and readFrom fills a new BookRsp from it.
    */
   public static final Creator<BookRsp> CREATOR = new Creator<BookRsp>() {
      @Override
      public BookRsp createFromParcel(Parcel parcel) {
         return parseFromParcel(parcel);
      }

      @Override
      public BookRsp[] newArray(int i) {
         return createArray(i);
      }

      public BookRsp parseFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream jceInputStream = new JceInputStream();
         jceInputStream.a(bytes);
         BookRsp rsp = new BookRsp();
         rsp.readFrom(jceInputStream);
         return rsp;
      }

      public BookRsp[] createArray(int i) {
         return new BookRsp[i];
      }
   };

   /**
    * Keeps the initializer values, an empty bookInfo and a bookStatus of 0, by passing them back
    * through the setters.
    */
   public BookRsp() {
      this.setBookInfo(this.bookInfo);
      this.setBookStatus(this.bookStatus);
   }

   public BookRsp(String bookInfo, int bookStatus) {
      this.setBookInfo(bookInfo);
      this.setBookStatus(bookStatus);
   }

   public String className() {
      return "NimoBuss.BookRsp";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.BookRsp";
   }

   public int describeContents() {
      return 0;
   }

   public String getBookInfo() {
      return this.bookInfo;
   }

   public void setBookInfo(String bookInfo) {
      this.bookInfo = bookInfo;
   }

   public int getBookStatus() {
      return this.bookStatus;
   }

   public void setBookStatus(int bookStatus) {
      this.bookStatus = bookStatus;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         BookRsp other = (BookRsp)obj;
         // bookInfo is compared first and a mismatch returns false at once, so bookStatus is only
         // compared when the texts agree; the getClass check above means a subclass instance never
         // equals a BookRsp.
         return !JceUtil.a(this.bookInfo, other.bookInfo)?false:JceUtil.a(this.bookStatus, other.bookStatus);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Per-field hashes go into the array in the same order equals checks them, so equal objects
      // hash alike; reordering the array changes every hash.
      int[] values = new int[]{JceUtil.a(this.bookInfo), JceUtil.a(this.bookStatus)};
      return Arrays.hashCode(values);
   }

   public Object clone() {
      Object o = null;

      // If super.clone throws CloneNotSupportedException, the method returns null, so callers must
      // handle a null result.
      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream jceOutputStream) {
      // A null bookInfo is left out of the stream instead of being written, while bookStatus is
      // always written under number 1.
      if(this.bookInfo != null) {
         jceOutputStream.c(this.bookInfo, 0);
      }

      jceOutputStream.a(this.bookStatus, 1);
   }

   public void readFrom(JceInputStream jceInputStream) {
      // Reads use the same numbers, 0 and 1, that writeTo passes, so the two methods must change
      // together or a parcel round trip puts values in the wrong fields.
      this.setBookInfo(jceInputStream.a(0, false));
      this.setBookStatus(jceInputStream.a(this.bookStatus, 1, false));
   }

   public void display(StringBuilder stringBuilder, int i) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
      jceDisplayer.a(this.bookInfo, "bookInfo");
      jceDisplayer.a(this.bookStatus, "bookStatus");
   }

   /**
    * The flags argument i is not used; the whole object travels as the single byte array made by
    * writeTo.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceOutputStream = new JceOutputStream();
      this.writeTo(jceOutputStream);
      parcel.writeByteArray(jceOutputStream.b());
   }
}
