/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

/** One-call decoding of a struct from bytes. */
public final class JceParser {

    private JceParser() {
    }

    /**
     * Reads the bytes into the given struct and returns it, or returns null when the bytes are
     * null or empty, the struct is null, or decoding fails.
     */
    public static <T extends JceStruct> T parseJce(byte[] bytes, T struct) {
        if (bytes == null || bytes.length == 0 || struct == null) {
            return null;
        }
        try {
            struct.readFrom(new JceInputStream(bytes));
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
