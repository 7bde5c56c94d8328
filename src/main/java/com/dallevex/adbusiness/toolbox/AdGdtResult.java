package com.dallevex.adbusiness.toolbox;

/**
 * Answer of a GDT click request: ret 0 on success, with the download link and click id in data.
 */
public class AdGdtResult {
    public int ret;
    public String msg;
    public AdGdtUrl data;
}
