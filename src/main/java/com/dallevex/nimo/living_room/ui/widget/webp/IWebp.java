/*
 * Lifecycle hooks for spans: bind to the showing TextView and free animation resources.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.widget.TextView;

public interface IWebp {

    void attachView(TextView view);

    void release();

}
