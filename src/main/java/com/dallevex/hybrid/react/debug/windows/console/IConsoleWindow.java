package com.dallevex.hybrid.react.debug.windows.console;

/**
 * The window that shows the React console's lines.
 */
public interface IConsoleWindow {

    /**
     * Where lines are written to be shown in the window.
     */
    LogPrinter getLogPrinter();
}
