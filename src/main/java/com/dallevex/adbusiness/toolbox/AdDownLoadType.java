package com.dallevex.adbusiness.toolbox;

/**
 * 下载状态
 */
public interface AdDownLoadType {
    /** 开始下载 */
    int TYPE_START = 1;
    /** 下载完成 */
    int TYPE_COMPLETE = 2;
}
