/*
 * Lists link-mic session actions as a hand-built enum: sixteen singleton instances, each with a
 * value and a name, plus int constants carrying the same values 1 to 16. Each constructor call
 * stores the new instance in actionsByValue at its index, and static initialization fills all
 * sixteen slots before any lookup can run. fromValue and fromName then scan that array linearly.
 */
package com.dallevex.link.common.session.jce;

public final class ELinkMicSessionAction {
    public static final int inviteAcceptCode = 2;
    public static final int inviteCancelCode = 5;
    public static final int inviteHoldCode = 4;
    public static final int inviteRejectCode = 3;
    public static final int inviteTimeoutCode = 6;
    public static final int inviteUserCode = 1;
    public static final int heartbeatCode = 10;
    public static final int heartbeatTimeoutCode = 12;
    public static final int sessionCloseCode = 8;
    public static final int sessionOpenCode = 7;
    public static final int kickUserCode = 9;
    public static final int userHandupCode = 11;
    public static final int optionChangeCode = 13;
    public static final int inviteUserCodeExtra = 14;
    public static final int clientDataUpdateCodeExtra = 15;
    public static final int kickByServerCodeExtra = 16;
    /**
     * The static block sets $assertionsOff to true, so both lookups return null on a miss instead
     * of throwing AssertionError.
     */
    private static final boolean $assertionsOff;
    // must be created before the instances below register themselves in it
    private static ELinkMicSessionAction[] actionsByValue = new ELinkMicSessionAction[16];
    /**
     * Across all sixteen instances the index is the value minus 1; for example, sessionOpen sits
     * in slot 6 with value 7.
     */
    public static final ELinkMicSessionAction inviteUser = new ELinkMicSessionAction(0, 1, "LINKMIC_INVITE_USER");
    public static final ELinkMicSessionAction inviteAccept = new ELinkMicSessionAction(1, 2, "LINKMIC_INVITE_ACCEPT");
    public static final ELinkMicSessionAction inviteReject = new ELinkMicSessionAction(2, 3, "LINKMIC_INVITE_REJECET");
    public static final ELinkMicSessionAction inviteHold = new ELinkMicSessionAction(3, 4, "LINKMIC_INVITE_HOLD");
    public static final ELinkMicSessionAction inviteCancel = new ELinkMicSessionAction(4, 5, "LINKMIC_INVITE_CANCEL");
    public static final ELinkMicSessionAction inviteTimeout = new ELinkMicSessionAction(5, 6, "LINKMIC_INVITE_TIMEOUT");
    public static final ELinkMicSessionAction sessionOpen = new ELinkMicSessionAction(6, 7, "LINKMIC_SESSION_OPEN");
    public static final ELinkMicSessionAction sessionClose = new ELinkMicSessionAction(7, 8, "LINKMIC_SESSION_CLOSE");
    public static final ELinkMicSessionAction kickUser = new ELinkMicSessionAction(8, 9, "LINKMIC_KICK_USER");
    public static final ELinkMicSessionAction heartbeat = new ELinkMicSessionAction(9, 10, "LINKMIC_HEARTBEAT");
    public static final ELinkMicSessionAction userHandup = new ELinkMicSessionAction(10, 11, "LINKMIC_USER_HANDUP");
    public static final ELinkMicSessionAction heartbeatTimeout = new ELinkMicSessionAction(11, 12, "LINKMIC_HEARTBEAT_TIMEOUT");
    public static final ELinkMicSessionAction optionChange = new ELinkMicSessionAction(12, 13, "LINKMIC_OPTION_CHANGE");
    public static final ELinkMicSessionAction userPosChange = new ELinkMicSessionAction(13, 14, "LINKMIC_USER_POS_CHANGE");
    public static final ELinkMicSessionAction clientDataUpdate = new ELinkMicSessionAction(14, 15, "LINKMIC_CLIENT_DATA_UPDATE");
    public static final ELinkMicSessionAction kickByServer = new ELinkMicSessionAction(15, 16, "LINKMIC_KICK_BY_SERVER");
    /**
     * name starts as an empty string, but every constructor call overwrites it.
     */
    private String name = new String();
    private int value;

    static {
        $assertionsOff = true;
    }

    private ELinkMicSessionAction(int index, int value, String name) {
        this.name = name;
        this.value = value;
        actionsByValue[index] = this;
    }

    /**
     * Walks all sixteen slots comparing getValue. fromValue(7) stops at slot 6 and returns
     * sessionOpen, while fromValue(0) or fromValue(17) finds no match and returns null.
     */
    public static ELinkMicSessionAction fromValue(int value) {
        for (int i = 0; i < actionsByValue.length; i++) {
            if (actionsByValue[i].getValue() == value) {
                return actionsByValue[i];
            }
        }
        if ($assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Matches against toString, which returns the name given to the constructor, using
     * case-sensitive String.equals. fromName("LINKMIC_HEARTBEAT") returns heartbeat, and a null
     * argument matches nothing and returns null.
     */
    public static ELinkMicSessionAction fromName(String name) {
        for (int i = 0; i < actionsByValue.length; i++) {
            if (actionsByValue[i].toString().equals(name)) {
                return actionsByValue[i];
            }
        }
        if ($assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
