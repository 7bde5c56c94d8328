/*
 * Holds a result as a relationship value, a response code, an anchor id and a success flag, each
 * exposed through a getter and setter.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FollowResult {
    /**
     * Every field starts at 0 or false, so an object read before its setters run reports success
     * false, anchorId 0 and relationShip 0.
     */
    private int relationShip;            //关系链
    private int responseCode;
    private long anchorId;
    private boolean success;

    public int getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
