/*
 * Callback receiving a span once its image has loaded and the span is configured.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import androidx.annotation.NonNull;

public interface IWebPCallBack<T extends AbsImageSpan> {

    void onSpanReady(@NonNull T span);

}
