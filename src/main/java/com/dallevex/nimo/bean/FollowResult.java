/*
 * Plain holder for a timestamp, a done flag, a status code and a count, with a getter and a setter
 * for each. It has no validation and no serialization; fields default to 0 and false.
 */
package com.dallevex.nimo.bean;

public class FollowResult {

    /**
     * The setters take any value, so ranges and meaning depend on whoever fills the object in.
     */
    private long timestamp;
    private boolean done;

    private int status;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
