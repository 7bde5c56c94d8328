/*
 * Single-method contract that turns an input T into a filtered result R.
 */
package com.dallevex.nimo.converter;

public interface FilterStrategy<T,R> {
    R filter(T data);
}
