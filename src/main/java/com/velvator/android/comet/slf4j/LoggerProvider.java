/*
 * Supplies a named Logger; both the name and the logger are declared non-null.
 */
package com.velvator.android.comet.slf4j;

import androidx.annotation.NonNull;

public interface LoggerProvider {

    @NonNull
    String getName();

    @NonNull
    Logger getLogger();

}
