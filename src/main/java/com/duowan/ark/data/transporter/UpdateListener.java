package com.duowan.ark.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/***
 * 数据更新监听器
 */
public interface UpdateListener {

    /***
     * 数据更新
     */
    void onUpdated();

    /***
     * 完成数据更新
     */
    void onUpdateFinished();

    /***
     * 数据更新失败
     * @param e 错误原因
     */
    void onUpdateFailed(DataException e);
}
