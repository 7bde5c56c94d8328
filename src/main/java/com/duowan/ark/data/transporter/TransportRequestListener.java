package com.duowan.ark.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/***
 * 数据传输Listener
 * @param <Rsp> 数据
 */
public interface TransportRequestListener<Rsp> {

    /**
     * Not every transporter calls this. The file and memory ones go straight to onSuccess or
     * onError.
     */
    void onStart();

    void onProgress(int progress);

    /***
     * 请求错误
     * @param exception 错误原因
     * @param transporter 传输类
     */
    void onError(DataException exception, Transporter<?, ?> transporter);

    /***
     * 请求成功
     * @param rsp 请求结果
     * @param transporter 传输类
     * @throws DataException 请求错误
     */
    void onSuccess(Rsp rsp, Transporter<?, ?> transporter) throws DataException;
}
