/*
 * Task listener bound at construction to one IdRequester; its single callback, taking an
 * exception, an int and a string, is native.
 */
package com.bun.miitmdid.task;

class IdRequestErrorListener implements IdTaskHost.TaskListener {
    final IdRequester requester;

    IdRequestErrorListener(IdRequester idRequester) {
        this.requester = idRequester;
    }

    @Override
    public native void a(Exception exc, int i, String str);
}
