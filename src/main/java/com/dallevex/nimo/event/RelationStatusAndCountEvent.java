package com.dallevex.nimo.event;

/**
 * Posted when a relation query answers: the anchor's follower count and the viewer's relation to
 * the anchor (0 stranger, 1 fan, 2 badge fan).
 */
public class RelationStatusAndCountEvent {
    public int followCount;
    public int relationShip;

    public RelationStatusAndCountEvent(int followCount, int relationShip) {
        this.followCount = followCount;
        this.relationShip = relationShip;
    }
}
