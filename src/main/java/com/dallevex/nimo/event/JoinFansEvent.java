package com.dallevex.nimo.event;

/**
 * The viewer joined the anchor's fan club: open panels refresh.
 */
public class JoinFansEvent {
}
