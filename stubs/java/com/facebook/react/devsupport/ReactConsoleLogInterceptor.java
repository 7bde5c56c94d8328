// Stand-in for the console hook of the app's React Native build
// (com.facebook.react.devsupport.ReactConsoleLogInterceptor), which Maven Central's React Native
// lacks: the JavaScript console's lines (level and text) go to the printer set here. No script
// runs here (see the React stand-in), so no line arrives.
package com.facebook.react.devsupport;

public class ReactConsoleLogInterceptor {

    public interface Printer {
        void print(int bit, String level, String content);
    }

    private static volatile Printer printer;

    public static void setPrinter(Printer consolePrinter) {
        printer = consolePrinter;
    }

    public static Printer getPrinter() {
        return printer;
    }
}
