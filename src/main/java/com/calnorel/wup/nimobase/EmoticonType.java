/*
 * Defines a fixed set of nine emoticon categories as constants, each pairing a numeric code with a
 * name string, alongside plain int copies of the codes. The static block registers each instance
 * in an array slot by its index. findByCode and findByName scan that array linearly and return
 * null when nothing matches.
 */
package com.calnorel.wup.nimobase;

public final class EmoticonType {
   public static final int COMMON_CODE = 1;
   public static final int FANS_CODE = 2;
   public static final int VIP_CUSTOM_CODE = 3;
   public static final int VIP_CODE = 4;
   public static final int PLATFORM_PAY_CODE = 5;
   public static final int CUSTOM_PAY_CODE = 6;
   public static final int GAME_PLAY_CODE = 7;
   public static final int USER_LEVEL_CODE = 8;
   public static final int MAX_CODE = 62;
   private static final boolean assertionsOff;
   private static EmoticonType[] instances;
   public static final EmoticonType COMMON;
   public static final EmoticonType FANS;
   public static final EmoticonType VIP_CUSTOM;
   public static final EmoticonType VIP;
   public static final EmoticonType PLATFORM_PAY;
   public static final EmoticonType CUSTOM_PAY;
   public static final EmoticonType GAME_PLAY;
   public static final EmoticonType USER_LEVEL;
   public static final EmoticonType MAX;
   private int code;
   private String name;

   static {
      assertionsOff = true;
      instances = new EmoticonType[9];
      COMMON = new EmoticonType(0, 1, "EMOTICON_TYPE_COMMON");
      FANS = new EmoticonType(1, 2, "EMOTICON_TYPE_FANS");
      VIP_CUSTOM = new EmoticonType(2, 3, "EMOTICON_TYPE_VIP_CUSTOM");
      VIP = new EmoticonType(3, 4, "EMOTICON_TYPE_VIP");
      PLATFORM_PAY = new EmoticonType(4, 5, "EMOTICON_TYPE_PLATFORM_PAY");
      CUSTOM_PAY = new EmoticonType(5, 6, "EMOTICON_TYPE_CUSTOM_PAY");
      GAME_PLAY = new EmoticonType(6, 7, "EMOTICON_TYPE_GAME_PLAY");
      USER_LEVEL = new EmoticonType(7, 8, "EMOTICON_TYPE_USERL_LEVEL");
      MAX = new EmoticonType(8, 62, "EMOTICON_TYPE_MAX");
   }

   private EmoticonType(int index, int code, String name) {
      this.name = new String();
      this.name = name;
      this.code = code;
      instances[index] = this;
   }

   /**
    * Example: findByCode(5) stops at index 4 and returns PLATFORM_PAY, while findByCode(9) scans
    * all nine slots and falls through to the end.
    */
   public static EmoticonType findByCode(int code) {
      int index = 0;

      while(index < instances.length) {
         if(instances[index].getCode() == code) {
            return instances[index];
         }

         ++index;
      }

      // assertionsOff is fixed to true in the static block, so this branch returns null rather
      // than throwing AssertionError.
      if(!assertionsOff) {
         throw new AssertionError();
      } else {
         return null;
      }
   }

   public static EmoticonType findByName(String name) {
      int index = 0;

      while(index < instances.length) {
         // Matches against toString, which returns the name given in the static block, such as
         // "EMOTICON_TYPE_VIP"; a null name matches nothing and yields null.
         if(instances[index].toString().equals(name)) {
            return instances[index];
         }

         ++index;
      }

      if(!assertionsOff) {
         throw new AssertionError();
      } else {
         return null;
      }
   }

   public int getCode() {
      return this.code;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
