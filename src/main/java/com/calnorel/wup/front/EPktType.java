/*
 * Defines fourteen packet types as singleton instances, each pairing a numeric code with a name,
 * alongside int constants holding the same codes. Lookups scan the shared values array by code or
 * by name.
 */
package com.calnorel.wup.front;

/**
 * 协议类型
 */
public final class EPktType {
    public static final int LOGIN_REQ_CODE = 100;
    public static final int LOGIN_RSP_CODE = 101;
    public static final int LOGOUT_REQ_CODE = 102;
    public static final int LOGOUT_RSP_CODE = 103;
    public static final int SUB_REQ_CODE = 104;
    public static final int SUB_RSP_CODE = 105;
    public static final int UNSUB_REQ_CODE = 106;
    public static final int UNSUB_RSP_CODE = 107;
    public static final int HEARTBEAT_REQ_CODE = 108;
    public static final int HEARTBEAT_RSP_CODE = 109;
    public static final int UNBIND_GUID_REQ_CODE = 201;
    public static final int UNBIND_GUID_RSP_CODE = 202;
    public static final int UP_MSG_CODE = 300;
    public static final int DOWN_MSG_CODE = 301;
    /**
     * Sized for exactly the fourteen instances below; each constructor writes itself at its index,
     * so a new type needs a larger array and the next free index, and the array must stay declared
     * before the instances.
     */
    private static EPktType[] values = new EPktType[14];
    private String name = new String();
    private int code;

    /**
     * The int constants above repeat these codes by hand; nothing links them, so a changed code
     * must be changed in both places.
     */
    public static final EPktType loginReq = new EPktType(0, 100, "kTLoginReq");
    public static final EPktType loginRsp = new EPktType(1, 101, "kTLoginRsp");
    public static final EPktType logoutReq = new EPktType(2, 102, "kTLogoutReq");
    public static final EPktType logoutRsp = new EPktType(3, 103, "kTLogoutRsp");
    public static final EPktType subReq = new EPktType(4, 104, "kTSubReq");
    public static final EPktType subRsp = new EPktType(5, 105, "kTSubRsp");
    public static final EPktType unsubReq = new EPktType(6, 106, "kTUnsubReq");
    public static final EPktType unsubRsp = new EPktType(7, 107, "kTUnsubRsp");
    public static final EPktType heartBeatReq = new EPktType(8, 108, "kTHeartBeatReq");
    public static final EPktType heartBeatRsp = new EPktType(9, 109, "kTHeartBeatRsp");
    public static final EPktType unbindGuidReq = new EPktType(10, 201, "kTUnbindGuidReq");
    public static final EPktType unbindGuidRsp = new EPktType(11, 202, "kTUnbindGuidRsp");
    public static final EPktType upMsg = new EPktType(12, 300, "kTUpMsg");
    public static final EPktType downMsg = new EPktType(13, 301, "kTDownMsg");

    /**
     * Linear scan in index order; for example, fromCode(201) passes indices 0 to 9 and returns
     * unbindGuidReq at index 10. With assertions disabled, an unknown code such as 110 returns
     * null.
     */
    public static EPktType fromCode(int code) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == code) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the k-prefixed names exactly and case-sensitively; a null or unknown name yields
     * null when assertions are off.
     */
    public static EPktType fromName(String name) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    public int getCode() {
        return this.code;
    }

    public String toString() {
        return this.name;
    }

    private EPktType(int index, int code, String name) {
        this.name = name;
        this.code = code;
        EPktType.values[index] = this;
    }
}
