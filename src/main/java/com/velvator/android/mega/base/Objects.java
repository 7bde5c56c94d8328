package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtCompatible;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class Objects extends ExtraObjectsMethodsForWeb {

    /**
     * Determines whether two possibly-null objects are equal. Returns:
     * <ul>
     * <li>{@code true} if {@code a} and {@code b} are both null.
     * <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according
     * to {@link Object#equals(Object)}.
     * <li>{@code false} in all other situations.
     * </ul>
     *
     * <p>This assumes that any non-null objects passed to this function conform to the {@code
     * equals()} contract.
     */
    public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
        // a == b covers both-null and same-instance cases. Otherwise a must be non-null and
        // a.equals(b) decides, so (null, x) gives false.
        return a == b || a != null && a.equals(b);
    }

    /**
     * Order-sensitive. An empty argument list gives 1, and a null array gives 0.
     */
    public static int hash(@NullableDecl Object... objects) {
        return Arrays.hashCode(objects);
    }

    private Objects() {}
}
