package com.dallevex.hybrid.react.oak;

import androidx.annotation.Nullable;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.Map;

/**
 * Takes the errors of React pages: their kind, message, stack and what is known of the bundle
 * and the bridge they came from.
 */
public interface IFatalErrorHandler {

    enum ExceptionType {
        /**
         * A JavaScript error the page survives.
         */
        TYPE_SOFT,
        /**
         * A JavaScript error that ends the page.
         */
        TYPE_FATAL,
        /**
         * An error not raised by JavaScript.
         */
        TYPE_UNKNOWN
    }

    void onFatalError(ExceptionType type, String message, StackFrame[] frames,
                      @Nullable Map<String, String> extraSet, @Nullable Map<String, Object> extraStore);
}
