package com.dallevex.nimo.baseapi.listener;

/**
 * Opens web pages for the libraries; set through CommonManager.setJumpH5Listener.
 */
public interface IJumpH5 {
}
