/*
 * An empty abstract type whose subclasses are the classes HostUrlManager.register accepts and
 * scans for annotated String fields.
 */
package com.dallevex.nimo.network.host;

public abstract class HostUrl {
}
