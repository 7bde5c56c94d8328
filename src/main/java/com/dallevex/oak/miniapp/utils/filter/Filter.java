package com.dallevex.oak.miniapp.utils.filter;

/**
 * Says whether a value passes.
 */
public interface Filter<T> {

    boolean accept(T value);
}
