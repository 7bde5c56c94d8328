/*
 * Describes a family's top entry: an owner uid, a list of top member uids and a family id string,
 * held as a JCE struct that can also travel through an Android Parcel. writeTo and readFrom pair
 * the three fields with numbers 0, 1 and 2. writeToParcel and the CREATOR go through them, so the
 * Parcel form is the JCE encoding. Decoding the uid list relies on a static one-element Long
 * prototype list that readFrom builds on first use and shares across all instances.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RichFamilyTopInfo extends JceStruct implements Parcelable, Cloneable {
   /**
    * Raw Creator: the overridden methods return Object and forward to readFromParcel and
    * createArray.
    */
   public static final Creator<RichFamilyTopInfo> CREATOR = new Creator() {
      // Reads the one byte array that writeToParcel wrote and decodes it into a fresh
      // default-valued instance, so both sides must stay in step.
      public RichFamilyTopInfo readFromParcel(Parcel parcel) {
         byte[] rawBytes = parcel.createByteArray();
         JceInputStream jceStream = new JceInputStream();
         jceStream.a(rawBytes);
         RichFamilyTopInfo result = new RichFamilyTopInfo();
         result.readFrom(jceStream);
         return result;
      }

      public RichFamilyTopInfo[] createArray(int arraySize) {
         return new RichFamilyTopInfo[arraySize];
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         return readFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int arraySize) {
         return createArray(arraySize);
      }
   };
   /**
    * Static and shared by every instance; it is null until the first readFrom, which fills it
    * once, and later decodes reuse it.
    */
   static ArrayList<Long> cacheTopMemberUidList = null;
   public long familyOwnerUid = 0L;
   /**
    * Starts as null, and writeTo leaves it out while it is null.
    */
   public ArrayList<Long> topMemberUidList = null;
   /**
    * Starts as an empty string, but the setter accepts null, which writeTo then skips.
    */
   public String familyId = "";

   /**
    * Re-applies the initializers: owner uid 0, a null list and an empty family id.
    */
   public RichFamilyTopInfo() {
      this.setFamilyOwnerUid(this.familyOwnerUid);
      this.setTopMemberUidList(this.topMemberUidList);
      this.setFamilyId(this.familyId);
   }

   /**
    * Stores the list reference without copying, so the caller's later edits to the list show
    * through this object.
    */
   public RichFamilyTopInfo(long familyOwnerUid, ArrayList<Long> topMemberUidList, String familyId) {
      this.setFamilyOwnerUid(familyOwnerUid);
      this.setTopMemberUidList(topMemberUidList);
      this.setFamilyId(familyId);
   }

   public int describeContents() {
      return 0;
   }

   public String className() {
      return "NimoRank.RichFamilyTopInfo";
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimorank.RichFamilyTopInfo";
   }

   public long getFamilyOwnerUid() {
      return this.familyOwnerUid;
   }

   public void setFamilyOwnerUid(long familyOwnerUid) {
      this.familyOwnerUid = familyOwnerUid;
   }

   public ArrayList<Long> getTopMemberUidList() {
      return this.topMemberUidList;
   }

   public void setTopMemberUidList(ArrayList<Long> topMemberUidList) {
      this.topMemberUidList = topMemberUidList;
   }

   public String getFamilyId() {
      return this.familyId;
   }

   public void setFamilyId(String familyId) {
      this.familyId = familyId;
   }

   /**
    * Compares by exact runtime class, then by owner uid, list and family id, stopping at the first
    * mismatch; hashCode uses the same three fields.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         RichFamilyTopInfo other = (RichFamilyTopInfo)o;
         return !JceUtil.a(this.familyOwnerUid, other.familyOwnerUid)?false:(!JceUtil.a(this.topMemberUidList, other.topMemberUidList)?false:JceUtil.a(this.familyId, other.familyId));
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.familyOwnerUid), JceUtil.a(this.topMemberUidList),
            JceUtil.a(this.familyId)});
   }

   /**
    * Object.clone is shallow, so the clone shares topMemberUidList with the original.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * Numbers are owner uid 0, list 1 and family id 2; the owner uid is a primitive and is always
    * written, while the other two are skipped when null.
    */
   public void writeTo(JceOutputStream stream) {
      stream.a(this.familyOwnerUid, 0);
      if(this.topMemberUidList != null) {
         stream.a(this.topMemberUidList, 1);
      }

      if(this.familyId != null) {
         stream.c(this.familyId, 2);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.setFamilyOwnerUid(stream.a(this.familyOwnerUid, 0, false));
      // Prototype list tells the stream which element type to decode
      if(cacheTopMemberUidList == null) {
         cacheTopMemberUidList = new ArrayList<>();
         // The Long element gives the template list its element type.
         Long prototype = Long.valueOf(0L);
         cacheTopMemberUidList.add(prototype);
      }

      // Unchecked cast: the raw ArrayList result is stored as ArrayList<Long> on the strength of
      // the prototype's Long element.
      this.setTopMemberUidList((ArrayList)stream.a(cacheTopMemberUidList, 1, false));
      // Like the string fields elsewhere in this package, familyId is read by number alone,
      // without its current value.
      this.setFamilyId(stream.a(2, false));
   }

   public void display(StringBuilder stringBuilder, int level) {
      JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
      jceDisplayer.a(this.familyOwnerUid, "familyOwnerUid");
      jceDisplayer.a(this.topMemberUidList, "topMemberUidList");
      jceDisplayer.a(this.familyId, "familyId");
   }

   /**
    * The int argument is unused; the struct goes into the Parcel as one byte array, which CREATOR
    * reads back.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream jceStream = new JceOutputStream();
      this.writeTo(jceStream);
      parcel.writeByteArray(jceStream.b());
   }
}
