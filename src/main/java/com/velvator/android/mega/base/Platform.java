/*
 * Package-private static helpers for null or empty strings and for regex compilation. A single
 * PatternCompiler is chosen at class initialization by loadPatternCompiler, which always returns
 * the JDK-backed one. compile and isPcreLike both delegate to it.
 */
package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtCompatible;

import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible(emulated = true)
final class Platform {

    /**
     * Returns a {@link PatternCompiler} instance using the current implementation.
     */
    private static PatternCompiler loadPatternCompiler() {
        return new JdkPatternCompiler();
    }

    /**
     * Returns {@code true} if the supplied string is null or empty.
     */
    static boolean isNullOrEmpty(@NullableDecl String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Returns the string if it's not empty, or null otherwise.
     */
    static String emptyToNull(@NullableDecl String string) {
        // Built on isNullOrEmpty, so both null and empty input come back as null; nullToEmpty
        // converts the other way.
        return isNullOrEmpty(string) ? null : string;
    }

    static String nullToEmpty(@NullableDecl String string) {
        return string == null ? "" : string;
    }

    private static final Logger LOGGER = Logger.getLogger(Platform.class.getName());
    /**
     * Set once when the class initializes, and reused by every compile call.
     */
    private static final PatternCompiler patternCompiler = loadPatternCompiler();

    private Platform() {
    }

    static CommonPattern compile(String pattern) {
        // Rejects null up front through Preconditions rather than leaving it to the compiler.
        Preconditions.checkNotNull(pattern);
        return patternCompiler.compile(pattern);
    }

    static boolean isPcreLike() {
        return patternCompiler.supportsPcre();
    }

    private static final class JdkPatternCompiler implements PatternCompiler {
        @Override
        public CommonPattern compile(String pattern) {
            // Pattern.compile throws PatternSyntaxException for invalid syntax; a valid pattern is
            // wrapped in JdkPattern.
            return new JdkPattern(Pattern.compile(pattern));
        }

        @Override
        public boolean supportsPcre() {
            return true;
        }
    }

}
