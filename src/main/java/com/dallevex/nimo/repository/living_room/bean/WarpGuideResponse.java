package com.dallevex.nimo.repository.living_room.bean;

/**
 * A guide request's result tagged with the anchor it was asked for: on success data is set and
 * error is null, on failure the other way round.
 */
public class WarpGuideResponse<T> {
    public long anchorId;
    public T data;
    public Throwable error;

    public WarpGuideResponse(T data, Throwable error, long anchorId) {
        this.data = data;
        this.error = error;
        this.anchorId = anchorId;
    }

}
