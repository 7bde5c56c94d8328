package com.duowan.ark.data.transporter.param;

/**
 * What a transporter hands back for its params: the data it carried (null when it had none).
 */
public class Result<T> {

    public T data;

    public Result(T data) {
        this.data = data;
    }
}
