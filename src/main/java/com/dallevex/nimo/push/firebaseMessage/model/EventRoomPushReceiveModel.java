/*
 * Holds one language-specific entry of a push payload: a locale id and the action string for it,
 * filled by Gson in PushMessageHelper.parseEventRoomList.
 */
package com.dallevex.nimo.push.firebaseMessage.model;

import java.io.Serializable;

public class EventRoomPushReceiveModel implements Serializable {

    private String lcid;//语言id
    private String action;

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
