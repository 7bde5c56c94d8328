// Stand-in for React Native's com.facebook.react.devsupport.StackTraceHelper (see the React
// stand-in): turns a JavaScript stack written in an error message ("method@file:line:column", one
// frame a line) or a Java throwable's stack into frames.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StackTraceHelper {

    private static final Pattern JS_FRAME = Pattern.compile("^(?:(.*?)@)?(.*?):(\\d+)(?::(\\d+))?$");

    public static StackFrame[] convertJsStackTrace(String stack) {
        List<StackFrame> frames = new ArrayList<>();
        if (stack != null) {
            for (String line : stack.split("\n")) {
                Matcher m = JS_FRAME.matcher(line.trim());
                // React Native's helper keeps a line that matches no frame pattern as a frame of
                // its own; this stub drops such lines, so there may be fewer frames than lines.
                if (m.matches()) {
                    frames.add(new Frame(m.group(2), m.group(1) == null ? "(unknown)" : m.group(1),
                            Integer.parseInt(m.group(3)), m.group(4) == null ? -1 : Integer.parseInt(m.group(4))));
                }
            }
        }
        return frames.toArray(new StackFrame[0]);
    }

    public static StackFrame[] convertJavaStackTrace(Throwable exception) {
        StackTraceElement[] elements = exception.getStackTrace();
        StackFrame[] frames = new StackFrame[elements.length];
        for (int i = 0; i < elements.length; i++) {
            frames[i] = new Frame(elements[i].getClassName(), elements[i].getMethodName(),
                    elements[i].getLineNumber(), -1);
        }
        return frames;
    }

    private static final class Frame implements StackFrame {
        private final String file;
        private final String method;
        private final int line;
        private final int column;

        Frame(String file, String method, int line, int column) {
            this.file = file;
            this.method = method;
            this.line = line;
            this.column = column;
        }

        @Override
        public String getFile() {
            return file;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public int getLine() {
            return line;
        }

        @Override
        public int getColumn() {
            return column;
        }
    }
}
