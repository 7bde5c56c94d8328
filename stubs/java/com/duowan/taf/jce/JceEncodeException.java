/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 */
package com.duowan.taf.jce;

/** Thrown when a value cannot be encoded: a null element, an unsupported type, a tag over 255. */
public class JceEncodeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JceEncodeException(String message) {
        super(message);
    }
}
