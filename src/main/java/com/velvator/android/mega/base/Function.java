/*
 * One-method mapping from F to T in which both input and result may be null and callers may ignore
 * the result. equals is redeclared from Object with its own doc comment.
 */
package com.velvator.android.mega.base;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.velvator.android.mega.annotations.GwtCompatible;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public interface Function<F,T> {

    @NullableDecl
    @CanIgnoreReturnValue
    T apply(@NullableDecl F input);

    /**
     * Indicates whether another object is equal to this function.
     */
    @Override
    boolean equals(@NullableDecl Object object);

}
