/*
 * Holds only a private log tag and declares no methods.
 */
package com.dallevex.adbusiness.toolbox;

public class AdManager {

    private static final String logTag = "AdManager";
}
