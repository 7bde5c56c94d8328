/*
 * Turns a fatal React error into one multi-line log entry. The entry starts with the type and
 * message, then adds the extraSet map if it has entries, then one "at" line per JavaScript stack
 * frame. It is written at error level under the ReactError tag.
 */
package com.dallevex.nimo.react;

import androidx.annotation.Nullable;

import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.oak.IFatalErrorHandler;
import com.dallevex.nimo.utils.LogUtil;

import java.util.Map;

/**
 * Logs the errors of React pages: their kind, message, the bundle info the bridge adds and the
 * JavaScript stack.
 */
class ReactErrorHandler implements IFatalErrorHandler {
    private static final String TAG = "ReactError";

    @Override
    public void onFatalError(ExceptionType type, String message, StackFrame[] frames,
                             @Nullable Map<String, String> extraSet, @Nullable Map<String, Object> extraStore) {
        StringBuilder sb = new StringBuilder();
        sb.append(type).append(": ").append(message);
        // extraStore is never written out. A non-empty extraSet is appended using the map's
        // toString.
        if (extraSet != null && !extraSet.isEmpty()) {
            sb.append("\n").append(extraSet);
        }
        if (frames != null) {
            for (StackFrame frame : frames) {
                sb.append("\n  at ").append(frame.getMethod()).append(" (").append(frame.getFile())
                        .append(":").append(frame.getLine()).append(":").append(frame.getColumn()).append(")");
            }
        }
        LogUtil.error(TAG, sb.toString());
    }
}
