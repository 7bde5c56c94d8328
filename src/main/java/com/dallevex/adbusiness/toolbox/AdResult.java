package com.dallevex.adbusiness.toolbox;

/**
 * Code and message of an ad origin's answer (AdJsonUtil.parseResult); both unset for origins
 * that send none.
 */
public class AdResult {
    public String code;
    public String msg;
}
