package com.dallevex.hybrid.react.debug.windows.console;

/**
 * Takes a console line: its level bit, level name and text.
 */
public interface LogPrinter {

    void print(int bit, String level, String content);
}
