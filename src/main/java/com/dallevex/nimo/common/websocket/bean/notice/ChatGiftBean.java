/*
 * Wraps one SendItemSubBroadcastPacket together with the sender nickname, a price and optional
 * extra text, copying the recipient nickname out of the packet at construction.
 */
package com.dallevex.nimo.common.websocket.bean.notice;

import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

public class ChatGiftBean {

    private SendItemSubBroadcastPacket packet;

    private String senderNick;

    private float price;

    private String recipientNick;

    private String extraInfo;

    /**
     * Without extra text, so extraInfo stays null.
     */
    public ChatGiftBean(SendItemSubBroadcastPacket packet, String senderNick, float price){
        this.packet = packet;
        this.senderNick = senderNick;
        this.price = price;
        // Copied once here, so a later setPacket does not refresh the recipient nickname; a null
        // packet throws NullPointerException.
        recipientNick = packet.getSRecipientNick();
    }

    public ChatGiftBean(SendItemSubBroadcastPacket packet, String senderNick, String extraInfo, float price){
        this.packet = packet;
        this.senderNick = senderNick;
        this.price = price;
        this.extraInfo = extraInfo;
        recipientNick = packet.getSRecipientNick();
    }

    public SendItemSubBroadcastPacket getPacket() {
        return packet;
    }

    public void setPacket(SendItemSubBroadcastPacket packet) {
        this.packet = packet;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * There is no setter, so this value is fixed by the four-argument constructor.
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    public String getRecipientNick() {
        return recipientNick;
    }

    public void setRecipientNick(String recipientNick) {
        this.recipientNick = recipientNick;
    }
}
