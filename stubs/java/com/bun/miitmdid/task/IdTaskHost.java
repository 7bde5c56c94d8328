// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor SDK with native code
// that no registry serves. The host of an identifier request task: its result and its error listener.
package com.bun.miitmdid.task;

public class IdTaskHost {

    public static class IdTaskResult {
    }

    public interface TaskListener {
        /** The request failed with this exception, code and message. */
        void a(Exception exc, int code, String msg);
    }
}
