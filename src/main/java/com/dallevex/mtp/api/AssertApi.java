/*
 * A single callback that receives each failed assertion's message.
 */
package com.dallevex.mtp.api;

/**
 * <code>AssertApi</code> 断言接口，由宿主决定断言失败时的处理（如debug包崩溃、release包上报）
 */
public interface AssertApi {

    void fail(String message);
}
