package com.duowan.ark.data.transporter;

import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

/***
 * 对具体存取实现的抽象封装
 * @param <Req> 参数
 * @param <Rsp> 数据
 */
public abstract class Transporter<Req extends Params, Rsp extends Result> implements Comparable {

    /**
     * Volatile so a priority set on one thread is seen by threads that compare without this lock.
     */
    private volatile int priority;

    /***
     * 刷新数据
     * @param params 参数
     * @param listener {@link TransportRequestListener}
     */
    public abstract void transport(Req params, TransportRequestListener<Rsp> listener);

    /***
     * 保存数据，参数及结果
     * @param params 参数
     * @param result 结果
     */
    public abstract void save(Req params, Rsp result);

    /***
     * 保存数据，参数及结果，并进行通知
     * @param params 参数
     * @param result 结果
     * @param listener 更新
     */
    public abstract void saveAndNotify(Req params, Rsp result, UpdateListener listener);

    /***
     * 缓存是否有效
     * @param params 参数
     * @return true为可用
     */
    public abstract boolean isCacheEnabled(Req params);

    /***
     * 加载数据
     * @param params 参数
     * @return 结果
     */
    public abstract Rsp load(Req params);

    /**
     * Casts the argument, so comparing against a non-Transporter throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return comparePriority((Transporter) another);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Higher priority sorts first. For example, this=1 and another=5 gives 4, so this comes after
     * another. A null argument compares as equal.
     */
    public synchronized int comparePriority(Transporter another) {
        if (another == null) {
            return 0;
        }
        return another.getPriority() - getPriority();
    }
}
