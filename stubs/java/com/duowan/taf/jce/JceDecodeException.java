/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 */
package com.duowan.taf.jce;

/** Thrown when bytes cannot be decoded: a required tag is absent, or a type does not match. */
public class JceDecodeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JceDecodeException(String message) {
        super(message);
    }

    public JceDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
