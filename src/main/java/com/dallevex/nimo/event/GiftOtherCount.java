package com.dallevex.nimo.event;

/**
 * Posted by the gift count popup when a count is picked from its list or the "other" count entry
 * is opened; the gift panel then stops its send-optimizing animation.
 */
public class GiftOtherCount {
}
