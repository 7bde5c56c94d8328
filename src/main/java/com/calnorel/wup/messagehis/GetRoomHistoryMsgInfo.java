/*
 * Holds one room history message as a tagged union: an int type at JCE tag 0 plus three optional
 * payloads for chat, gift and paid chat at tags 1 to 3. writeTo always emits the type but emits a
 * payload only when it is non-null. readFrom decodes the payloads using shared static prototype
 * objects as templates. Parcel transport carries the same JCE bytes, so writeToParcel and CREATOR
 * round-trip through writeTo and readFrom.
 */
package com.calnorel.wup.messagehis;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.paychat.PayChatNotice;

import java.util.Arrays;

public class GetRoomHistoryMsgInfo extends JceStruct implements Parcelable, Cloneable {

   /**
    * Templates passed to is.b in readFrom, one for each payload tag. Each is created lazily on the
    * first read and then shared by all instances.
    */
   static SendItemSubBroadcastPacket cacheTContentGift = null;
   static MessageNotice cacheTContentMsg = null;
   static PayChatNotice cacheTContentPayChat = null;
   // 消息类型，其中的一种
   public int type = 0;
   // 类型为 kMSG_TYPE_CHAT 时有的内容
   public MessageNotice tContentMsg = null;
   // 类型为 kMSG_TYPE_GIFT 时有的内容
   public SendItemSubBroadcastPacket tContentGift = null;
   // 类型为 kMSG_TYPE_PAYCHAT 时有的内容
   public PayChatNotice tContentPayChat = null;
   /**
    * Rebuilds an instance by taking the byte array that writeToParcel stored and decoding it with
    * readFrom. newArray and createFromParcel only forward to the typed methods.
    */
   public static final Parcelable.Creator<GetRoomHistoryMsgInfo> CREATOR = new Creator() {
      public GetRoomHistoryMsgInfo[] createArray(int size) {
         return new GetRoomHistoryMsgInfo[size];
      }

      public GetRoomHistoryMsgInfo readFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream is = new JceInputStream();
         is.a(bytes);
         GetRoomHistoryMsgInfo info = new GetRoomHistoryMsgInfo();
         info.readFrom(is);
         return info;
      }

      public Object[] newArray(int size) {
         return this.createArray(size);
      }

      public Object createFromParcel(Parcel in) {
         return this.readFromParcel(in);
      }
   };

   /**
    * Runs each setter with the field's own default, so a new instance has type 0 and all three
    * payloads null.
    */
   public GetRoomHistoryMsgInfo() {
      this.setType(this.type);
      this.setTContentMsg(this.tContentMsg);
      this.setTContentGift(this.tContentGift);
      this.setTContentPayChat(this.tContentPayChat);
   }

   public GetRoomHistoryMsgInfo(int type, MessageNotice tContentMsg, SendItemSubBroadcastPacket tContentGift, PayChatNotice tContentPayChat) {
      this.setType(type);
      this.setTContentMsg(tContentMsg);
      this.setTContentGift(tContentGift);
      this.setTContentPayChat(tContentPayChat);
   }

   public int getType() {
      return this.type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public MessageNotice getTContentMsg() {
      return this.tContentMsg;
   }

   public void setTContentMsg(MessageNotice tContentMsg) {
      this.tContentMsg = tContentMsg;
   }

   public SendItemSubBroadcastPacket getTContentGift() {
      return this.tContentGift;
   }

   public void setTContentGift(SendItemSubBroadcastPacket tContentGift) {
      this.tContentGift = tContentGift;
   }

   public PayChatNotice getTContentPayChat() {
      return this.tContentPayChat;
   }

   public void setTContentPayChat(PayChatNotice tContentPayChat) {
      this.tContentPayChat = tContentPayChat;
   }

   /**
    * Requires the exact same runtime class, so an instance of a subclass never equals this one.
    * All four fields are compared through JceUtil.a.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         GetRoomHistoryMsgInfo other = (GetRoomHistoryMsgInfo)o;
         return JceUtil.a(this.type, other.type) && JceUtil.a(this.tContentMsg, other.tContentMsg) && JceUtil.a(this.tContentGift, other.tContentGift) && JceUtil.a(this.tContentPayChat, other.tContentPayChat);
      }
   }

   /**
    * Hashes the same four fields that equals compares, so equal objects get equal hashes.
    */
   public int hashCode() {
      int[] result = new int[]{JceUtil.a(this.type), JceUtil.a(this.tContentMsg), JceUtil.a(this.tContentGift), JceUtil.a(this.tContentPayChat)};
      return Arrays.hashCode(result);
   }

   /**
    * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   public void writeTo(JceOutputStream os) {
      // Type is written even when it is 0. A null payload is skipped entirely, so its tag is
      // absent from the output.
      os.a(this.type, 0);
      if(this.tContentMsg != null) {
         os.a(this.tContentMsg, 1);
      }

      if(this.tContentGift != null) {
         os.a(this.tContentGift, 2);
      }

      if(this.tContentPayChat != null) {
         os.a(this.tContentPayChat, 3);
      }

   }

   public void readFrom(JceInputStream is) {
      // All reads pass false as the last argument. For tag 0 the current type is passed in as the
      // default.
      this.setType(is.a(this.type, 0, false));
      // Built only once; later reads reuse the same template object.
      if(cacheTContentMsg == null) {
         cacheTContentMsg = new MessageNotice();
      }

      this.setTContentMsg((MessageNotice)is.b(cacheTContentMsg, 1, false));
      if(cacheTContentGift == null) {
         cacheTContentGift = new SendItemSubBroadcastPacket();
      }

      this.setTContentGift((SendItemSubBroadcastPacket)is.b(cacheTContentGift, 2, false));
      if(cacheTContentPayChat == null) {
         cacheTContentPayChat = new PayChatNotice();
      }

      this.setTContentPayChat((PayChatNotice)is.b(cacheTContentPayChat, 3, false));
   }

   public void display(StringBuilder sb, int level) {
      JceDisplayer _os = new JceDisplayer(sb, level);
      _os.a(this.type, "type");
      _os.a(this.tContentMsg, "tContentMsg");
      _os.a(this.tContentGift, "tContentGift");
      _os.a(this.tContentPayChat, "tContentPayChat");
   }

   /**
    * Encodes through writeTo and stores the result as one byte array; flags is not used.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream os = new JceOutputStream();
      this.writeTo(os);
      parcel.writeByteArray(os.b());
   }

   public String fullClassName() {
      return "com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo";
   }

   public String className() {
      return "Nimo.GetRoomHistoryMsgInfo";
   }

   public int describeContents() {
      return 0;
   }
}
