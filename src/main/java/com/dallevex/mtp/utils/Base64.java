package com.dallevex.mtp.utils;

/**
 * Base64 of the default alphabet.
 */
public final class Base64 {

    private Base64() {
    }

    /** The bytes of a Base64 text (line breaks and padding allowed). */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
