package com.dallevex.nimo.network.exception;

/**
 * name：MsgContextException<br>
 */
public class MsgContextException extends RuntimeException {
}
