package com.dallevex.nimo.event;

/**
 * Posted when the recommended video list at the end of the follow page asks for its next page.
 */
public class FollowVideoLoadMoreEvent {
}
