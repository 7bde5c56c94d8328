package com.dallevex.nimo.push.server;

/**
 * Asks for the event topics that are excluded from Firebase.
 */
public class EventTopicRequest extends PushBaseRequest {
}
