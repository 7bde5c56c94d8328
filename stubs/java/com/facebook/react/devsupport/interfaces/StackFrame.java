// Stand-in for React Native's com.facebook.react.devsupport.interfaces.StackFrame (see the React
// stand-in): one frame of a JavaScript or Java stack.
package com.facebook.react.devsupport.interfaces;

public interface StackFrame {

    String getFile();

    String getMethod();

    int getLine();

    int getColumn();
}
