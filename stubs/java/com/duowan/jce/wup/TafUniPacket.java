/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.jce.wup;

/**
 * A {@link UniPacket} as answered by a TAF server: the server's result code travels in the
 * packet's status map under "STATUS_RESULT_CODE", its text under "STATUS_RESULT_DESC".
 *
 * <p>Short names: n() returns the result code, o() the result text.
 */
public class TafUniPacket extends UniPacket {

    static final String STATUS_RESULT_CODE = "STATUS_RESULT_CODE";
    static final String STATUS_RESULT_DESC = "STATUS_RESULT_DESC";

    public TafUniPacket() {
    }

    /**
     * The result code from the status map of the decoded packet; 0 (success) when the entry is
     * absent, -1 when it is not a number.
     */
    public int n() {
        String code = status().get(STATUS_RESULT_CODE);
        if (code == null || code.trim().isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The result text from the status map of the decoded packet; "" when absent. */
    public String o() {
        String desc = status().get(STATUS_RESULT_DESC);
        return desc == null ? "" : desc;
    }
}
