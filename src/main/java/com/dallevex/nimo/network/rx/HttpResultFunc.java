/*
 * Rx mapping step that passes each item through unchanged but turns a null item into a
 * ServerException with code 100.
 */
package com.dallevex.nimo.network.rx;

import huya.com.network.exception.ServerException;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<T, T>{

	@Override
	public T apply(T t) throws Exception {
		if(t == null) throw new ServerException(100);
		return t;
	}

}
