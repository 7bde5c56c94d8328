/*
 * Adapts java.util.regex.Pattern and Matcher to the CommonPattern and CommonMatcher types, passing
 * each call straight through. Both constructors reject null with a NullPointerException.
 */
package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtIncompatible;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A {@link CommonPattern} backed by {@link java.util.regex.Pattern}.
 */
@GwtIncompatible
final class JdkPattern extends CommonPattern {

    private final Pattern pattern;

    JdkPattern(Pattern pattern) {
        this.pattern = Preconditions.checkNotNull(pattern);
    }

    @Override
    public CommonMatcher matcher(CharSequence t) {
        // Each call makes a new Matcher, so matchers from one pattern keep separate positions.
        return new JdkMatcher(pattern.matcher(t));
    }

    @Override
    public String pattern() {
        return pattern.pattern();
    }

    @Override
    public int flags() {
        return pattern.flags();
    }

    @Override
    public String toString() {
        return pattern.toString();
    }

    private static final class JdkMatcher extends CommonMatcher {
        private final Matcher matcher;

        JdkMatcher(Matcher matcher) {
            this.matcher = Preconditions.checkNotNull(matcher);
        }

        @Override
        public boolean matches() {
            return matcher.matches();
        }

        @Override
        public boolean find() {
            return matcher.find();
        }

        @Override
        public boolean findFrom(int index) {
            // Matcher.find(int) resets the matcher and searches from index; an index below 0 or
            // past the input length throws IndexOutOfBoundsException.
            return matcher.find(index);
        }

        @Override
        public String replaceAll(String replacement) {
            return matcher.replaceAll(replacement);
        }

        @Override
        public int end() {
            // start() and end() refer to the last successful match and throw IllegalStateException
            // when there is none.
            return matcher.end();
        }

        @Override
        public int start() {
            return matcher.start();
        }
    }
}
