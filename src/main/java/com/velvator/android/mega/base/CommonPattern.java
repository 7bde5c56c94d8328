package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtCompatible;

@GwtCompatible
abstract class CommonPattern {

    /**
     * Delegates to Platform, which rejects invalid syntax with PatternSyntaxException from
     * java.util.regex.Pattern.
     */
    public static CommonPattern compile(String pattern) {
        return Platform.compile(pattern);
    }

    /**
     * Returns {@code true} if this regular expression implementation uses a pattern syntax
     * compatible with PCRE (used by {@link java.util.regex.Pattern}).
     */
    public static boolean isPcreLike() {
        // Always true for the JDK-backed compiler in Platform.
        return Platform.isPcreLike();
    }

    public abstract String pattern();

    public abstract int flags();

    public abstract CommonMatcher matcher(CharSequence t);

    @Override
    public abstract String toString();

}
