/*
 * Treats null, the empty string and the literal text "null" in any letter case as empty.
 */
package com.dallevex.nimo.network.util;

public class StringUtil {

    public  static  boolean isEmptyOrNull(String s) {
        return ((s == null) || (s.length() == 0)
                || (s.equalsIgnoreCase("null")) || (s.isEmpty()) || s.equals(""));
    }
}
