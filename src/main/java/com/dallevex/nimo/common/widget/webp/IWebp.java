/*
 * Hooks for linking a span to its TextView and freeing it.
 */
package com.dallevex.nimo.common.widget.webp;

import android.widget.TextView;

public interface IWebp
{
    void bindView(TextView textView);

    void release();
}
