package com.dallevex.nimo.common.subscribe.event;

/**
 * Posted when the subscribe tip of a chat message is clicked; the chat list shows its subscribe
 * guide in answer.
 */
public class SubscribeTipClickEvent {
}
