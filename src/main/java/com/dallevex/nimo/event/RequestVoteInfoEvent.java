/*
 * Event carrying a code and an optional Long payload; it has no no-argument constructor.
 */
package com.dallevex.nimo.event;

public class RequestVoteInfoEvent extends EventCenter<Long> {

    public RequestVoteInfoEvent(int code) {
        super(code);
    }

    public RequestVoteInfoEvent(int code, Long data) {
        super(code, data);
    }
}
