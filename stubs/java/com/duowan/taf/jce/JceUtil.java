/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

import java.util.Arrays;

/**
 * Helpers for the generated equals, hashCode and compareTo methods.
 *
 * <p>Short names: {@code a(x, y)} tests equality, {@code a(x)} gives a hash code,
 * {@code b(x, y)} compares. The long names equals and hashCode do the same. Array fields (byte
 * arrays and others) are compared and hashed by content; arrays inside lists or maps follow the
 * collection's own equals.
 */
public final class JceUtil {

    private JceUtil() {
    }

    // ------------------------------------------------------------------ equality

    public static boolean a(boolean l, boolean r) {
        return l == r;
    }

    public static boolean a(byte l, byte r) {
        return l == r;
    }

    public static boolean a(char l, char r) {
        return l == r;
    }

    public static boolean a(short l, short r) {
        return l == r;
    }

    public static boolean a(int l, int r) {
        return l == r;
    }

    public static boolean a(long l, long r) {
        return l == r;
    }

    public static boolean a(float l, float r) {
        return Float.compare(l, r) == 0;
    }

    public static boolean a(double l, double r) {
        return Double.compare(l, r) == 0;
    }

    /** Null-safe equality; arrays are compared by content. */
    public static boolean a(Object l, Object r) {
        if (l == r) {
            return true;
        }
        if (l == null || r == null) {
            return false;
        }
        if (l.getClass().isArray() && r.getClass().isArray()) {
            return Arrays.deepEquals(new Object[] {l}, new Object[] {r});
        }
        return l.equals(r);
    }

    // ------------------------------------------------------------------ hash codes

    public static int a(boolean b) {
        return b ? 1231 : 1237;
    }

    public static int a(byte n) {
        return n;
    }

    public static int a(char n) {
        return n;
    }

    public static int a(short n) {
        return n;
    }

    public static int a(int n) {
        return n;
    }

    public static int a(long n) {
        return (int) (n ^ (n >>> 32));
    }

    public static int a(float n) {
        return Float.floatToIntBits(n);
    }

    public static int a(double n) {
        return a(Double.doubleToLongBits(n));
    }

    /** Null-safe hash code; 0 for null, content hash for arrays. */
    public static int a(Object o) {
        if (o == null) {
            return 0;
        }
        if (o.getClass().isArray()) {
            return Arrays.deepHashCode(new Object[] {o});
        }
        return o.hashCode();
    }

    // ------------------------------------------------------------------ comparison

    public static int b(long l, long r) {
        return l < r ? -1 : (l == r ? 0 : 1);
    }

    // ------------------------------------------------------------------ long names

    public static boolean equals(boolean l, boolean r) {
        return a(l, r);
    }

    public static boolean equals(byte l, byte r) {
        return a(l, r);
    }

    public static boolean equals(char l, char r) {
        return a(l, r);
    }

    public static boolean equals(short l, short r) {
        return a(l, r);
    }

    public static boolean equals(int l, int r) {
        return a(l, r);
    }

    public static boolean equals(long l, long r) {
        return a(l, r);
    }

    public static boolean equals(float l, float r) {
        return a(l, r);
    }

    public static boolean equals(double l, double r) {
        return a(l, r);
    }

    public static boolean equals(Object l, Object r) {
        return a(l, r);
    }

    public static int hashCode(boolean b) {
        return a(b);
    }

    public static int hashCode(byte n) {
        return a(n);
    }

    public static int hashCode(char n) {
        return a(n);
    }

    public static int hashCode(short n) {
        return a(n);
    }

    public static int hashCode(int n) {
        return a(n);
    }

    public static int hashCode(long n) {
        return a(n);
    }

    public static int hashCode(float n) {
        return a(n);
    }

    public static int hashCode(double n) {
        return a(n);
    }

    public static int hashCode(Object o) {
        return a(o);
    }
}
