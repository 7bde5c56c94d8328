package com.duowan.ark.data.exception;

/**
 * The data entity has no parser for its results.
 */
public class NoParserException extends ParseException {

    public NoParserException(String message) {
        super(message);
    }
}
