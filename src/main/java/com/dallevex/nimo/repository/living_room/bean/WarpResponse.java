package com.dallevex.nimo.repository.living_room.bean;

/**
 * A response of a view model request: the data or the error, with the id of the request that
 * produced it, so that an observer can drop answers to other requests.
 */
public class WarpResponse<T> {
    public T data;
    public Throwable error;
    public String uuid;

    public WarpResponse(T data, Throwable error, String uuid) {
        this.data = data;
        this.error = error;
        this.uuid = uuid;
    }
}
