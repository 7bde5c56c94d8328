package com.dallevex.nimo.push.model;

import java.io.Serializable;

/**
 * Payload of a Mi or HMS push, filled by Gson from the message JSON. Numbers arrive as strings;
 * isShowPush is "1" when the push is to be shown while the app is in front.
 */
public class MiHmsPushReceiveModel implements Serializable {

    private String pushId;
    private String servicetype;
    private String messagetype;
    private String title;
    private String content;
    private String contentId;
    private String action;
    private String actionJson;
    private String isShowPush;
    private String extend;
    private String kind;

    public String getPushId() {
        return pushId;
    }

    public String getServicetype() {
        return servicetype;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getAction() {
        return action;
    }

    public String getActionJson() {
        return actionJson;
    }

    public String getIsShowPush() {
        return isShowPush;
    }

    public boolean isShowPush() {
        return "1".equals(isShowPush);
    }

    public String getExtend() {
        return extend;
    }

    public String getKind() {
        return kind;
    }
}
