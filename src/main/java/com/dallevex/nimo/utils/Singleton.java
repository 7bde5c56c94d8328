/*
 * Lazily builds one T per Singleton object through newInstance with double-checked locking; the
 * first caller's arg wins and later args are ignored.
 */
package com.dallevex.nimo.utils;

public abstract class Singleton<T, V> {

    private volatile T mInstance;

    public final T getInstance(V arg) {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = newInstance(arg);
                }
            }
        }

        return mInstance;
    }

    protected abstract T newInstance(V arg);

}
