/*
 * Fieldless event whose type alone is the signal.
 */
package com.dallevex.nimo.event;

/**
 * 错误的包名
 */
public class InvalidPackageErrorEvent {
    public InvalidPackageErrorEvent() {
    }
}
