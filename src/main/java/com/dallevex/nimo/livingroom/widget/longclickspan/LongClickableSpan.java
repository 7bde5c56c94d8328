/*
 * A ClickableSpan that also receives long presses, which LongClickLinkMovementMethod delivers
 * after a held touch.
 */
package com.dallevex.nimo.livingroom.widget.longclickspan;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {
    // Span with onLongClickEvent
    public abstract void onLongClick(View widget);
}
