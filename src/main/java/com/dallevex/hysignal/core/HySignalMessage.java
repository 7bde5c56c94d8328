/*
 * Holds one signal message's type, payload bytes, tag, timestamp, and encrypted and reply flags as
 * mutable fields. The constructor fills every field except the reply flag through the setters, so
 * reply stays false until setReply is called.
 */
package com.dallevex.hysignal.core;

@Deprecated
public final class HySignalMessage {

  int messageType = 0;

  long timestamp = 0;

  byte[] payload = null;

  String tag = "";

  boolean encrypted = false;

  boolean reply = false;

  public HySignalMessage(int messageType,
                         byte[] payload,
                         String tag,
                         long timestamp,
                         boolean encrypted) {
    
    setMessageType(messageType);
    // The array is stored by reference, not copied, so later changes to the caller's array show
    // through getPayload.
    setPayload(payload);
    setTag(tag);
    setTimestamp(timestamp);
    setEncrypted(encrypted);

  }

  public int getMessageType() {
    return messageType;
  }

  /**
   * Package-private, like setPayload and setTag, so only code in this package can change type,
   * payload or tag after construction.
   */
  void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public byte[] getPayload() {
    return payload;
  }

  void setPayload(byte[] payload) {
    this.payload = payload;
  }

  public String getTag() {
    return tag;
  }

  void setTag(String tag) {
    this.tag = tag;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public void setEncrypted(boolean encrypted) {
    this.encrypted = encrypted;
  }
  
  public boolean isReply() {
    return reply;
  }

  public void setReply(boolean reply) {
    this.reply = reply;
  }
  
}
