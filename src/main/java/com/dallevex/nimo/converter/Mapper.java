/*
 * Single-method contract that converts one value of type T into R.
 */
package com.dallevex.nimo.converter;

public interface Mapper<T,R> {
    R map(T data);
}
