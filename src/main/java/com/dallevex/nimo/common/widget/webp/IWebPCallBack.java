/*
 * Receives the span built once a requested image finishes loading.
 */
package com.dallevex.nimo.common.widget.webp;

public interface IWebPCallBack<T extends AbsImageSpan>
{
    void onResourceReady(T span);
}
