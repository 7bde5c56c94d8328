/*
 * Enum-style class for the three history message kinds. Each constant's constructor registers it
 * in the VALUES table at its index, and fromValue and fromName scan that table by wire value or by
 * name string. Because assertionsOff is set to true, a lookup that matches nothing returns null
 * rather than throwing.
 */
package com.calnorel.wup.messagehis;

public final class EMessageHisType {

   static private boolean assertionsOff = true;
   private String name = new String();
   private int value = 0;
   /**
    * Sized for exactly three constants. It must be declared before them, because static
    * initialisers run in textual order and each constructor writes into this array.
    */
   static private EMessageHisType[] VALUES = new EMessageHisType[3];
   public static final int CHAT_VALUE = 1;
   public static final int GIFT_VALUE = 2;
   public static final int PAYCHAT_VALUE = 3;
   public static final EMessageHisType CHAT = new EMessageHisType(0, 1, "kMSG_TYPE_CHAT");
   public static final EMessageHisType GIFT = new EMessageHisType(1, 2, "kMSG_TYPE_GIFT");
   public static final EMessageHisType PAYCHAT = new EMessageHisType(2, 3, "kMSG_TYPE_PAYCHAT");

   private EMessageHisType(int index, int value, String name) {
      this.name = name;
      this.value = value;
      VALUES[index] = this;
   }

   public static EMessageHisType fromValue(int value) {
      int i = 0;

      while(i < VALUES.length) {
         if(VALUES[i].getValue() == value) {
            return VALUES[i];
         }

         ++i;
      }

      if(!assertionsOff) {
         throw new AssertionError();
      } else {
         return null;
      }
   }

   public static EMessageHisType fromName(String name) {
      int i = 0;

      while(i < VALUES.length) {
         // Matches the protocol name such as kMSG_TYPE_GIFT, which toString returns.
         if(VALUES[i].toString().equals(name)) {
            return VALUES[i];
         }

         ++i;
      }

      if(!assertionsOff) {
         throw new AssertionError();
      } else {
         return null;
      }
   }

   public int getValue() {
      return this.value;
   }

   public String toString() {
      return this.name;
   }
}
