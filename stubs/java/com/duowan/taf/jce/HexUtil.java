/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

/** Hex text to bytes. */
public final class HexUtil {

    private HexUtil() {
    }

    /**
     * Turns hex text ("0a1B...", two digits a byte) into bytes. Null or empty text gives an empty
     * array; an odd trailing digit is ignored; a non-hex digit throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) ((digit(hex.charAt(2 * i)) << 4) | digit(hex.charAt(2 * i + 1)));
        }
        return out;
    }

    /** Same as {@link #hexToBytes(String)}. */
    public static byte[] hexStr2Bytes(String hex) {
        return hexToBytes(hex);
    }

    private static int digit(char c) {
        int d = Character.digit(c, 16);
        if (d < 0) {
            throw new IllegalArgumentException("not a hex digit: " + c);
        }
        return d;
    }
}
