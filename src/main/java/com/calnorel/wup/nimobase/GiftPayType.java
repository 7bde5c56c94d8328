/*
 * Defines a fixed set of five pay-type constants, each pairing a name string with an integer code,
 * and looks them up by code or by name. Each private constructor call stores its instance in the
 * static VALUES array at the given index. The index arguments must therefore stay distinct and
 * within 0 to 4 to fit the array.
 */
package com.calnorel.wup.nimobase;

public final class GiftPayType
{
   public static final int GOLD_CODE = 1002;
   public static final int SILVER_CODE = 1003;
   public static final int FREE_CODE = 1018;
   public static final int BEAN_CODE = 3008;
   public static final int F_CODE = 1073;

   private static final boolean assertionsOff = true;

   // must be created before the instances below, which register themselves in it
   private static GiftPayType[] VALUES = new GiftPayType[5];

   public static final GiftPayType GOLD = new GiftPayType("PAY_TYPE_GOLD", 0, GOLD_CODE);
   public static final GiftPayType SILVER = new GiftPayType("PAY_TYPE_SILVER", 1, SILVER_CODE);
   public static final GiftPayType FREE = new GiftPayType("PAY_TYPE_FREE", 2, FREE_CODE);
   public static final GiftPayType BEAN = new GiftPayType("PAY_TYPE_BEAN", 3, BEAN_CODE);
   public static final GiftPayType F = new GiftPayType("PAY_TYPE_F", 4, F_CODE);

   private int code;

   private String name = new String();

   private GiftPayType(String name, int index, int code)
   {
      this.name = name;
      this.code = code;

      GiftPayType.VALUES[index] = this;
   }

   /**
    * Scans VALUES in order. For example, fromCode(1003) returns SILVER, while an unknown code such
    * as 0 falls through to return null because assertionsOff is true.
    */
   public static GiftPayType fromCode(int code)
   {
      int i;
      for (i = 0; i < GiftPayType.VALUES.length; ++i)
         if (GiftPayType.VALUES[i].getCode() == code)
            return GiftPayType.VALUES[i];

      if (!GiftPayType.assertionsOff)
         throw new AssertionError();

      return null;
   }

   /**
    * Compares against toString(), the full name such as "PAY_TYPE_GOLD" rather than the constant
    * name GOLD. The comparison is case-sensitive, and a null name matches nothing and returns
    * null.
    */
   public static GiftPayType fromName(String name)
   {
      int i;
      for (i = 0; i < GiftPayType.VALUES.length; ++i)
         if (GiftPayType.VALUES[i].toString().equals(name))
            return GiftPayType.VALUES[i];

      if (!GiftPayType.assertionsOff)
         throw new AssertionError();

      return null;
   }

   public int getCode()
   {
      return code;
   }

   @Override
   public String toString()
   {
      return name;
   }
};
