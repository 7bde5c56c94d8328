package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.UidNickName;

/**
 * "@" a user in the message screen: the user picked on a user card.
 */
public class ImAtEvent {
    public UidNickName uidNickName;

    public ImAtEvent(UidNickName uidNickName) {
        this.uidNickName = uidNickName;
    }
}
