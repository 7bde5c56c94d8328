package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtIncompatible;

/**
 * Internal interface for regular expression pattern factories.
 */
@GwtIncompatible
interface PatternCompiler {

    /**
     * Returns {@code true} if this regular expression implementation uses a pattern syntax compatible
     * with PCRE (used by {@link java.util.regex.Pattern}).
     */
    boolean supportsPcre();

    /**
     * Returns a {@link CommonPattern} instance using the current implementation.
     */
    CommonPattern compile(String pattern);


}
