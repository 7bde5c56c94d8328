/*
 * Event carrying the outcome of a subscribe request as a result code and the resulting
 * subscription status, each an int matching the constants below.
 */
package com.dallevex.nimo.common.subscribe.event;

public class SubscribeResultEvent {
    public static final int RESULT_UNKNOWN = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    public static final int STATUS_SUBSCRIBED = 1;
    public static final int STATUS_UNSUBSCRIBED = 2;

    public int result;
    public int status;

    public SubscribeResultEvent() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves status at 0, which is neither STATUS_SUBSCRIBED nor STATUS_UNSUBSCRIBED.
     */
    public SubscribeResultEvent(int result) {
        this.result = result;
    }

    public SubscribeResultEvent(int result, int status) {
        this.result = result;
        this.status = status;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
