package com.duowan.ark.data.validator;

import com.duowan.ark.data.exception.ValidationException;

/**
 * Checks a loaded response; throws when it is not to be used.
 */
public interface Validator<T> {

    void validate(T data) throws ValidationException;
}
