/*
 * Abstract regex matcher contract covering whole-input and stepwise matching, the start and end of
 * the current match, and replacement of all matches.
 */
package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtCompatible;

@GwtCompatible
abstract class CommonMatcher {

    public abstract boolean matches();

    public abstract String replaceAll(String replacement);

    public abstract boolean find();

    public abstract boolean findFrom(int position);

    public abstract int start();

    public abstract int end();
}
