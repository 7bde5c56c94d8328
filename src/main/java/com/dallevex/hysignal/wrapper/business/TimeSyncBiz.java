package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.listener.TimeAdjustListener;

import java.util.Locale;

/**
 * description：时间同步
 */
public interface TimeSyncBiz {

    /**
     * @description 注册时间同步返回监听
     *
     * @return true 操作成功，false 操作失败
     */
    boolean addTimeAdjustListener(TimeAdjustListener timeAdjustListener);

    /**
    * @description 获取校准后的时间
    */
    long getAdjustedTime();

    /**
     * @description 移除同步监听
     *
     * @return true 操作成功，false 操作失败
     */
    boolean removeTimeAdjustListener(TimeAdjustListener timeAdjustListener);

    /**
     * @description 返回上次同步时间与本地时间的差值
     */
    long getTimeOffset();

    /**
     * @description 组装指定格式的时间给上层
     */
    String formatTimeForLocale(Locale locale);
}
