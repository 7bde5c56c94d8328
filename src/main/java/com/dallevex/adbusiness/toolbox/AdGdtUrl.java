package com.dallevex.adbusiness.toolbox;

/**
 * data of a GDT click answer: the link to download from and the click id of later conversions.
 */
public class AdGdtUrl {
    public String dstlink;
    public String clickid;
}
